// Stand-in for Compose's TextPaint alpha helper (ui-text on Android, not served).
package unnamed;

import android.text.TextPaint;

public final class lt {
    private lt() {
    }

    /** Sets the paint's alpha from a 0..1 fraction (clamped, rounded to 0..255); NaN leaves it. */
    public static void y(TextPaint paint, float alpha) {
        if (!Float.isNaN(alpha)) {
            paint.setAlpha(Math.round(Math.max(0.0f, Math.min(1.0f, alpha)) * 255.0f));
        }
    }
}
