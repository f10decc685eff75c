/*
 * Sets one named color uniform on a BilinearGradientApi33, forwarding the name and int color value
 * unchanged.
 */
package app.shader;

import io.bidmachine.util.gradient.BilinearGradientApi33;

public final class ShaderColorUniforms {

    public static void setColor(BilinearGradientApi33 gradient, String uniform, int value) {
        gradient.setColorUniform(uniform, value);
    }
}
