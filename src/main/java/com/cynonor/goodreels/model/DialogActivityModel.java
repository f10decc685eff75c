/*
 * Describes activity dialogs: a list of Info entries, an optional BenefitPopup, and a
 * lastNotificationsId that callers set. Info carries styling, a start and end time, action routing
 * and tracking data for one activity. Of its fields, only action, actionType, coverPath and
 * imgPath can be rewritten after it is populated. BenefitPopup holds an exact decimal multiplier
 * with a countdown and interval values. SignRecord and SignTaskPopup model a sign-in task with
 * per-day records. Java serialization of the whole model succeeds only if every nested and
 * referenced type is itself Serializable.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class DialogActivityModel implements Serializable {
    /**
     * Returned by getActivities as the same list instance, and null when never populated.
     */
    private List<DialogActivityModel.Info> activities;
    private BenefitPopup benefitPopup;
    /**
     * Written only through setLastNotificationsId, with no getter, and 0 until set.
     */
    private int lastNotificationsId;

    public List<DialogActivityModel.Info> getActivities() {
        return activities;
    }

    public BenefitPopup getBenefitPopup() {
        return benefitPopup;
    }

    public void setLastNotificationsId(int lastNotificationsId) {
        this.lastNotificationsId = lastNotificationsId;
    }

    /**
     * One activity entry. Its referenced types, OfferWallSdkConfigResponse and the ad-manager
     * TracksBean, must also be Serializable for Java serialization of an Info to succeed.
     */
    public static class Info implements Serializable {
        private String action;
        private String actionType;
        private String backgroundColor;
        private int bookType;
        private String buttonFontColor;
        private String bookCover;
        /**
         * coverPath and imgPath have setters while bookCover and img do not. The path fields can
         * therefore be rewritten after the entry is populated, while the source fields stay as
         * received.
         */
        private String coverPath;
        /**
         * Both times are longs, not ints, so values above Integer.MAX_VALUE fit. Both default to 0
         * when absent, and nothing in this class checks that startTime is at or before endTime.
         */
        private long endTime;
        private String fontColor;
        private String id;
        private String img;
        private String imgPath;
        /**
         * imgStyle, independentButton, bookType and skipTime are int codes that read as 0 when the
         * entry did not carry them.
         */
        private int imgStyle;
        private int independentButton;
        private String introduction;
        private String layerId;
        private String linkedActivityId;
        private String logExtStr;
        private String name;
        private OfferWallSdkConfigResponse ofwConfResp;
        private String position;
        private int skipTime;
        private long startTime;
        /**
         * Written fully qualified, both here and in getTrack, because the type comes from
         * com.lib.admanager.model without an import.
         */
        private com.lib.admanager.model.TracksBean track;

        public String getAction() {
            return action;
        }

        public int getBookType() {
            return bookType;
        }

        public String getActionType() {
            return actionType;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getButtonFontColor() {
            return buttonFontColor;
        }

        public String getBookCover() {
            return bookCover;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public int getImgStyle() {
            return imgStyle;
        }

        public int getIndependentButton() {
            return independentButton;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getLayerId() {
            return layerId;
        }

        public String getLinkedActivityId() {
            return linkedActivityId;
        }

        public String getLogExtStr() {
            return logExtStr;
        }

        public String getName() {
            return name;
        }

        public OfferWallSdkConfigResponse getOfwConfResp() {
            return ofwConfResp;
        }

        public String getPosition() {
            return position;
        }

        public int getSkipTime() {
            return skipTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public com.lib.admanager.model.TracksBean getTrack() {
            return track;
        }

        /**
         * action and actionType can be replaced independently. Nothing here keeps the pair
         * consistent, so callers that reroute an entry should set both.
         */
        public void setAction(String action) {
            this.action = action;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }
    }

    /**
     * Benefit popup parameters. multiplier is a BigDecimal, so a value such as 1.5 stays exactly
     * 1.5 without binary rounding, and it is null when absent. The int fields instead default to
     * 0.
     */
    public static class BenefitPopup implements Serializable {
        private BigDecimal multiplier;
        private int remainSeconds;
        private int intervalLimit;
        private int intervalMinutes;

        public int getIntervalLimit() {
            return intervalLimit;
        }

        public int getIntervalMinutes() {
            return intervalMinutes;
        }

        public BigDecimal getMultiplier() {
            return multiplier;
        }

        public int getRemainSeconds() {
            return remainSeconds;
        }
    }

    /**
     * One day of a sign-in record, with bonus, day number and status code, all read through
     * getters.
     */
    public static class SignRecord implements Serializable {
        private int bonus;
        private int dayNum;
        private int status;

        public int getBonus() {
            return bonus;
        }

        public int getDayNum() {
            return dayNum;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Public-field holder for a sign-in task. signRecords is a list of SignRecord that is null
     * until assigned, and signToday is an int code rather than a boolean.
     */
    public static class SignTaskPopup implements Serializable {
        public int continuousSignedDays;
        public List<SignRecord> signRecords;
        public int signToday;
        public int signTodayBonus;
        public String title;
    }
}
