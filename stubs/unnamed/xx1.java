// Stand-in for Compose's MeasureResult; holds the served one.
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

public final class xx1 {
    public final MeasureResult result;

    public xx1(MeasureResult result) {
        this.result = result;
    }
}
