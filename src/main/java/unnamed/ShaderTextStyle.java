package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {

    public final dk2 colorState;
    public final ug0 shader;
    public final gc3 brush;
    public final float alpha;

    public ShaderTextStyle(gc3 brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // This runs at construction, so colorState and shader exist before updateDrawState.
        this.colorState = jm1.E(new ne3(9205357640488583168L));
        this.shader = jm1.q(new ShaderFactory(10, this));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Alpha is applied before the shader is set, on every draw.
        lt.y(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader.getValue());
    }
}
