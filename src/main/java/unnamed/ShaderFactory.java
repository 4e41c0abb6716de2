package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lambda giving a span's shader: the brush's shader for the size in colorState,
 * null while that size is unspecified.
 */
public final class ShaderFactory implements Function0 {
    public final ShaderTextStyle style;

    public ShaderFactory(ShaderTextStyle style) {
        this.style = style;
    }

    @Override
    public Object invoke() {
        ne3 size = style.colorState.getValue();
        return size.isUnspecified() ? null : style.brush.createShader(size);
    }
}
