/*
 * A layout placement step that puts the measured child held by the wrapped value at the layout's
 * origin.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Placement lambda: places the measured child at the origin.
 */
public final class PlaceAtOrigin implements Function1<Placeable.PlacementScope, Unit> {
    public final om2 placeable;

    public PlaceAtOrigin(om2 placeable) {
        this.placeable = placeable;
    }

    @Override
    public Unit invoke(Placeable.PlacementScope scope) {
        // Offset (0, 0) and z-index 0f keep the child at the origin without drawing it above its
        // siblings.
        scope.place(placeable.placeable, 0, 0, 0f);
        return Unit.INSTANCE;
    }
}
