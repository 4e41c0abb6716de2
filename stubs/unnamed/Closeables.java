package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Stand-in for Kotlin's closeFinally (the close of `use`); hands on to kotlin-stdlib. */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
