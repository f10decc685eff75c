/*
 * Five public integers, each 0 when absent and read directly as fields.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ReaderAdMarketingInfo implements Serializable {
    public int countdownEndTime;
    public int marketingLabel;
    public int totalAdNum;
    public int totalUnlockNum;
    public int unlockChapterPerAd;
}
