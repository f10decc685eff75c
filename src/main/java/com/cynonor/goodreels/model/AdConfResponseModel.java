/*
 * Ad configuration for unlocking chapters: ad unit ids, day or book limits, viewed counters and
 * media display switches. Most values are private with getters. dayLimit, dayViewedChapter,
 * popupStyle and the showMedia fields are public and writable by callers.
 */
package com.cynonor.goodreels.model;

import android.text.TextUtils;
import com.lib.admanager.model.AdIdNewConfVo;
import java.io.Serializable;

public class AdConfResponseModel implements Serializable {
    private AdIdNewConfVo adIdNewConfVo;
    private int adNumUnlock;
    private String adUnitId;
    public int dayLimit;
    private int dayOrBookLimit;
    private int dayOrBookViewedChapter;
    public int dayViewedChapter;
    private int limitType;
    public int popupStyle;
    public int showMediaAd;
    public int showMediaPopup;
    public int showMediaSequence;
    private TracksBean tracks;
    private int viewedAdNum;

    public AdIdNewConfVo getAdIdNewConfVo() {
        return adIdNewConfVo;
    }

    public int getAdNumUnlock() {
        return adNumUnlock;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getDayOrBookLimit() {
        return dayOrBookLimit;
    }

    public int getDayOrBookViewedChapter() {
        return dayOrBookViewedChapter;
    }

    public int getLimitType() {
        return limitType;
    }

    public TracksBean getTracks() {
        return tracks;
    }

    public int getViewedAdNum() {
        return viewedAdNum;
    }

    /** limitType 1 counts the ad unlocks per day; other types count them per book. */
    public boolean unlockByDay() {
        return limitType == 1;
    }

    /**
     * Ad unlocking is on only when adNumUnlock is positive; 0 or a negative value turns it off.
     */
    public boolean unlockByAd() {
        return adNumUnlock > 0;
    }

    /**
     * Either a non-empty adUnitId or a non-null adIdNewConfVo is enough. TextUtils.isEmpty treats
     * null and "" alike.
     */
    public boolean hasAdMsg() {
        return !TextUtils.isEmpty(adUnitId) || adIdNewConfVo != null;
    }
}
