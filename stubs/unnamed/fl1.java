// Stand-in for Compose's updateChangedFlags; hands on to the served runtime.
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class fl1 {
    private fl1() {
    }

    public static int T(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
