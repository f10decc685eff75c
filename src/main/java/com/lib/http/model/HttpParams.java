/*
 * An ordered map of parameter names to values.
 */
package com.lib.http.model;

import java.util.LinkedHashMap;

/**
 * Request parameters shared by every request of a RequestApi.
 */
public class HttpParams {
    /**
     * LinkedHashMap keeps keys in the order they were first added.
     */
    private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();

    public void put(HttpParams other) {
        // Copies every entry of other into this map. Where a key exists in both, other's value
        // wins but the key keeps its first position. A null other throws NullPointerException.
        params.putAll(other.params);
    }
}
