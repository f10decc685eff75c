/*
 * Exposes a static header lookup for a DataSource that ignores its argument and always returns an
 * empty map.
 */
package app.upload;

import io.bidmachine.media3.common.util.UnstableApi;
import io.bidmachine.media3.datasource.DataSource;

import java.util.Collections;
import java.util.Map;

public final class DataSourceUtil {
    @UnstableApi
    public static Map getDataSourceHeaders(DataSource dataSource) {
        return Collections.emptyMap();
    }
}
