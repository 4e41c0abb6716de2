// Stand-in for Compose's Updater: l is set, k is reconcile.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class p84 {
    private p84() {
    }

    /** Applies the setter when inserting or when the value differs from the one remembered. */
    public static void l(cd setter, w11 composer, Object value) {
        if (composer.S || !Intrinsics.areEqual(composer.M(), value)) {
            composer.j0(value);
            composer.apply(value, setter);
        }
    }

    /** Runs the block on the node on every pass. */
    public static void k(c7 block, w11 composer) {
        composer.apply(Unit.INSTANCE, (node, unit) -> block.invoke(node));
    }
}
