/*
 * Returns the values view of a bimap, typed as a plain collection.
 */
package guava.adapters;

import com.google.common.collect.BiMap;

import java.util.Collection;

public final class BiMapValues {
    public static Collection<?> values(BiMap<?, ?> bimap) {
        return bimap.values();
    }
}
