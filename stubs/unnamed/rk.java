package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's listOf(vararg) as the app's build renamed it; hands on to kotlin-stdlib. */
public final class rk {
    private rk() {
    }

    @SafeVarargs
    public static <T> List<T> J(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
