// Stand-in for Compose's state builders: E is mutableStateOf, q is derivedStateOf; hands on to the runtime.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class jm1 {
    private jm1() {
    }

    public static dk2 E(Object value) {
        return new dk2(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    public static ug0 q(Function0 calculation) {
        return new ug0(SnapshotStateKt.derivedStateOf(calculation::invoke));
    }
}
