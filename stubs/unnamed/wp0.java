package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's EmptyList. */
public final class wp0 {
    public static final List g = CollectionsKt.emptyList();

    private wp0() {
    }
}
