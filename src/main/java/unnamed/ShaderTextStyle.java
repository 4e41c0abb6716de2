/*
 * Colours text through a Compose-derived Shader. colorState holds an ne3 value under structural
 * equality, so writing an equal value does not invalidate anything. shader is derived through
 * ShaderFactory from this instance and recomputes when the snapshot state it reads changes.
 * updateDrawState applies alpha with lt.y and then installs the current shader on the paint.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

public final class ShaderTextStyle extends CharacterStyle implements UpdateAppearance {

    public final MutableState<ne3> colorState;
    public final State<Shader> shader;
    public final gc3 brush;
    public final float alpha;

    public ShaderTextStyle(gc3 brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        // The starting ne3 wraps a fixed packed long constant that ShaderFactory's derivation can
        // read.
        this.colorState = SnapshotStateKt.mutableStateOf(new ne3(9205357640488583168L), SnapshotStateKt.structuralEqualityPolicy());
        this.shader = SnapshotStateKt.derivedStateOf(new ShaderFactory(this));
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        lt.y(textPaint, this.alpha);
        textPaint.setShader(this.shader.getValue());
    }
}
