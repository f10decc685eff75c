/*
 * Sets one named float uniform on a BilinearGradientApi33, forwarding the name and value
 * unchanged.
 */
package app.shader;

import io.bidmachine.util.gradient.BilinearGradientApi33;

public final class ShaderFloatUniforms {

    public static void setFloat(BilinearGradientApi33 gradient, String uniformName, float value) {
        gradient.setFloatUniform(uniformName, value);
    }
}
