/*
 * Static helpers that turn an untyped value into a Boolean, Double, Float, Integer or String
 * through a DataConverter the caller passes in. The three primitive getters unbox the converter's
 * result and fall back to the caller's default when that result is null. The OrNull getters return
 * the converter's result directly, passing null as its second argument.
 */
package dataaccess;

import androidx.annotation.Nullable;

import io.bidmachine.utils.data.DataConverter;

public final class DataConverterUtils {

    /**
     * Example: if converter.i returns null and defaultValue is true, the result is true; a
     * non-null result is unboxed unchanged.
     */
    public static boolean getBoolean(final DataConverter converter, @Nullable final Object value, final boolean defaultValue) {
        final Boolean converted = converter.i(value);
        return converted != null ? converted : defaultValue;
    }

    @Nullable
    public static Boolean getBooleanOrNull(final DataConverter converter, @Nullable final Object value) {
        return converter.h(value, null);
    }

    @Nullable
    public static Double getDoubleOrNull(final DataConverter converter, @Nullable final Object value) {
        return converter.m(value, null);
    }

    public static float getFloat(final DataConverter converter, @Nullable final Object value, final float defaultValue) {
        final Float converted = converter.d(value);
        return converted != null ? converted : defaultValue;
    }

    @Nullable
    public static Float getFloatOrNull(final DataConverter converter, @Nullable final Object value) {
        return converter.l(value, null);
    }

    public static int getInt(final DataConverter converter, @Nullable final Object value, final int defaultValue) {
        final Integer converted = converter.b(value);
        return converted != null ? converted : defaultValue;
    }

    @Nullable
    public static Integer getIntegerOrNull(final DataConverter converter, @Nullable final Object value) {
        return converter.k(value, null);
    }

    @Nullable
    public static String getStringOrNull(final DataConverter converter, @Nullable final Object value) {
        return converter.f(value, null);
    }
}
