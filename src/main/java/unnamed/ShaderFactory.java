package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lambda of the app's build giving a span's shader: the brush's shader for the size in colorState,
 * null while that size is unspecified. kind is its index in the generated class (only 10 is built).
 */
public final class ShaderFactory implements Function0 {
    public final int kind;
    public final ShaderTextStyle style;

    public ShaderFactory(int kind, ShaderTextStyle style) {
        this.kind = kind;
        this.style = style;
    }

    @Override
    public Object invoke() {
        ne3 size = style.colorState.getValue();
        return size.isUnspecified() ? null : style.brush.createShader(size);
    }
}
