/*
 * Static helpers that read a value by key from a DataRetriever, each passing a fixed second
 * argument (false, 0F, 0 or null) to the retriever's call. getMappedObjectOrDefault works
 * differently: it reads the raw value itself, applies the mapper, and turns any exception into the
 * default.
 */
package dataaccess;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.Function;
import io.bidmachine.utils.data.DataRetriever;

public final class DataRetrieverUtils {

    public static boolean getBoolean(final DataRetriever dataRetriever, @NonNull final Object key) {
        return dataRetriever.l(key, false);
    }

    public static float getFloat(final DataRetriever dataRetriever, @NonNull final Object key) {
        return dataRetriever.b(key, 0F);
    }

    @Nullable
    public static Float getFloatOrNull(final DataRetriever dataRetriever, @NonNull final Object key) {
        return dataRetriever.a(key, null);
    }

    public static int getInt(final DataRetriever dataRetriever, @NonNull final Object key) {
        return dataRetriever.f(key, 0);
    }

    @Nullable
    public static Object getObject(final DataRetriever dataRetriever, @NonNull final Object key) {
        return dataRetriever.j(key, null);
    }

    @Nullable
    public static Object getMappedObject(final DataRetriever dataRetriever, @NonNull final Object key, @NonNull final Function mapper) {
        return dataRetriever.h(key, null, mapper);
    }

    /**
     * Example: with defaultValue "x", a mapper that throws yields "x". If j returns null the
     * mapper is skipped and the result is null, not defaultValue.
     */
    @Nullable
    public static Object getMappedObjectOrDefault(final DataRetriever dataRetriever, @NonNull final Object key, @Nullable final Object defaultValue, @NonNull final Function mapper) {
        try {
            final Object rawValue = dataRetriever.j(key, defaultValue);
            return rawValue != null ? mapper.apply(rawValue) : null;
        } catch (Exception ignored) {
            // Only Exception is caught, so Errors still propagate.
            return defaultValue;
        }
    }

    @Nullable
    public static String getString(final DataRetriever dataRetriever, @NonNull final Object key) {
        return dataRetriever.i(key, null);
    }
}
