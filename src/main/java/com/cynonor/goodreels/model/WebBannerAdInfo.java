/*
 * Serializable web banner ad settings held in public fields: ad-library config and tracking
 * objects, an ad unit id and a close flag.
 */
package com.cynonor.goodreels.model;

import com.lib.admanager.model.AdIdNewConfVo;
import java.io.Serializable;

public class WebBannerAdInfo implements Serializable {
    public AdIdNewConfVo adIdNewConfVo;
    public String adUnitId;
    public boolean allowClose;
    public com.lib.admanager.model.TracksBean tracks;
}
