// Stand-in for Compose's MeasureScope; T0 is its layout, handed on to the served scope.
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class yx1 {
    public final MeasureScope scope;

    public yx1(MeasureScope scope) {
        this.scope = scope;
    }

    public xx1 T0(int width, int height, Map<AlignmentLine, Integer> alignmentLines,
            Function1<? super Placeable.PlacementScope, Unit> placementBlock) {
        return new xx1(scope.layout(width, height, alignmentLines, placementBlock));
    }
}
