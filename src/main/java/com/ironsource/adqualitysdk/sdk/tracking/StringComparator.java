/*
 * Orders two objects by casting both to String and returning CharFlagUtils.compare's result.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import java.util.Comparator;

public final class StringComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return CharFlagUtils.compare((String) first, (String) second);
    }
}
