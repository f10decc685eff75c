/*
 * Declares the three callbacks a host implements for play, open and remind taps; play receives a
 * LogInfo, while open and remind receive a JSONObject instead.
 */
package com.cynonor.goodreels.view;

import com.cynonor.goodreels.model.LogInfo;
import com.cynonor.goodreels.model.StoreItemInfo;

import org.json.JSONObject;

/**
 * Clicks of the coming-soon and floating-banner items: play, open, and remind (remindFlag 1 books
 * the reminder, 0 cancels it). from names the item kind ("comingSoon", "bannerFloating").
 */
public interface BookComingSoonClickListener {

    void onPlayClick(StoreItemInfo itemInfo, String from, LogInfo logInfo);

    void onItemClick(StoreItemInfo itemInfo, String from, JSONObject ghInfo);

    void onRemindClick(StoreItemInfo itemInfo, int remindFlag, String from, JSONObject ghInfo);
}
