package unnamed;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's collectionSizeOrDefault as the app's build renamed it; hands on to kotlin-stdlib. */
public final class t10 {
    private t10() {
    }

    public static int V(Iterable<?> items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}
