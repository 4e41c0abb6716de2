package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's emptyList(); hands on to kotlin-stdlib. */
public final class ListHelper {
    private ListHelper() {
    }

    public static <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }
}
