package unnamed;

import java.io.Closeable;

/** Stand-in for Kotlin's closeFinally (the close at the end of use {}); the same as Closeables.closeFinally. */
public final class zj {
    private zj() {
    }

    public static void s(Closeable closeable, Throwable cause) {
        Closeables.closeFinally(closeable, cause);
    }
}
