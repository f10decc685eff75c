/*
 * Holds one process-wide map that any thread may read or write at once; the only operation here
 * empties the whole map.
 */
package com.cynonor.goodreels.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory cache of server data for this process, beside the database cache (DBCache); emptied
 * when the language changes so no text in the old language is shown again.
 */
public class MMCache {

    private static final Map<String, Object> CACHE = new ConcurrentHashMap<>();

    public static void clear() {
        CACHE.clear();
    }
}
