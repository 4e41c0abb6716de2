package unnamed;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Stand-in for Kotlin's closeFinally (the close at the end of use {}); hands on to kotlin-stdlib. */
public final class zj {
    private zj() {
    }

    public static void s(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
