// Stand-in for Compose's easing curves (animation-core, not served); c is FastOutSlowInEasing, solved with ui-graphics' Bezier helpers.
package unnamed;

import androidx.compose.ui.graphics.BezierKt;

public final class tg {
    public static final tg c = new tg(0.4f, 0.0f, 0.2f, 1.0f);

    private final float x1;
    private final float y1;
    private final float x2;
    private final float y2;

    public tg(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /** The eased value of fraction; 0, 1 and values outside (0, 1) pass unchanged. */
    public float f(float fraction) {
        if (fraction > 0.0f && fraction < 1.0f) {
            float t = BezierKt.findFirstCubicRoot(-fraction, x1 - fraction, x2 - fraction, 1.0f - fraction);
            return BezierKt.evaluateCubic(y1, y2, t);
        }
        return fraction;
    }
}
