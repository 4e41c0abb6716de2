package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement lambda of the app's build: places the measured child at the origin. kind is its index
 * in the generated class (only 10 is built).
 */
public final class qg implements Function1<Placeable.PlacementScope, Unit> {
    public final om2 placeable;
    public final int kind;

    public qg(om2 placeable, int kind) {
        this.placeable = placeable;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Placeable.PlacementScope scope) {
        scope.place(placeable.placeable, 0, 0, 0f);
        return Unit.INSTANCE;
    }
}
