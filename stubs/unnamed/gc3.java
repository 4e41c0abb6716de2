// Stand-in for Compose's ShaderBrush on Android: makes the shader for a draw size.
package unnamed;

import android.graphics.Shader;

public abstract class gc3 {
    public abstract Shader createShader(ne3 size);
}
