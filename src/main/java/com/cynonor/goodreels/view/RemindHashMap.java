/*
 * Relies on LinkedHashMap calling removeEldestEntry after each put, so the first-inserted entry
 * goes once the size passes maxSize. Re-putting an existing key does not move it.
 */
package com.cynonor.goodreels.view;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An insertion-ordered map that keeps at most maxSize entries, dropping the oldest one first.
 */
public class RemindHashMap<K, V> extends LinkedHashMap<K, V> {

    private final int maxSize;

    public RemindHashMap(int maxSize) {
        super();
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
        // With maxSize 3 a fourth new key evicts the first; with maxSize 0 nothing is kept.
        return size() > maxSize;
    }
}
