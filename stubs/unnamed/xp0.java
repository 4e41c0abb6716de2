// Stand-in for Kotlin's EmptyMap.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class xp0 {
    public static final Map g = MapsKt.emptyMap();

    private xp0() {
    }
}
