// Stand-in for Compose's state builders: E is mutableStateOf, q is derivedStateOf; hands on to the runtime.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

public final class jm1 {
    private jm1() {
    }

    public static dk2 E(Object value) {
        return new dk2(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static ug0 q(o01 calculation) {
        return new ug0(SnapshotStateKt.derivedStateOf(calculation::a));
    }
}
