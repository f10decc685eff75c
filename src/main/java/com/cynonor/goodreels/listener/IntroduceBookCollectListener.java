/*
 * Notified when a store item's collected state changes, with its list position and JSON shelf-add
 * info.
 */
package com.cynonor.goodreels.listener;

import com.cynonor.goodreels.model.StoreItemInfo;

import org.json.JSONObject;

public interface IntroduceBookCollectListener {
    void onCollectChanged(StoreItemInfo info, boolean collect, int position, JSONObject addShelfInfo);
}
