/*
 * Describes one item of a store section: book identity and display text, chapter and release data,
 * labels, reminder and library flags, and a second set of introduce fields for a book reached
 * through this item. Almost all fields are private with getters. A small set of setters lets code
 * update line count, chapter count, reminder and library state, introduce data, animation, release
 * time, view type and write status after the item arrives. getRealBookId and getRealCover choose
 * between the item's own book and the introduced one, using isIntroduceFrom to compare the
 * caller's source with introduceFrom.
 */
package com.cynonor.goodreels.model;

import android.text.TextUtils;
import java.io.Serializable;
import java.util.List;

public class StoreItemInfo implements Serializable {
    private String action;
    private String actionType;
    private List<String> actors;
    /**
     * The item's own book id, which getRealBookId returns whenever the introduce test fails.
     */
    private String bookId;
    private String bookName;
    /**
     * Has a setter, so it can be changed after the item is filled; it is 0 until then.
     */
    private int bookNameLineCount;
    private int bookType;
    private boolean canPlay;
    private int chapterCount;
    private int chapterIndex;
    private boolean clickableTags;
    private boolean comeSoonBook;
    private String cornerText;
    private int cornerType;
    /**
     * An int, while scheduledReleaseTime is a long. The two are kept separately, and nothing in
     * this class derives one from the other.
     */
    private int countDownReleaseTime;
    private String cover;
    private String experimentId;
    private String ext;
    private String firstChapterFilePath;
    private boolean firstComeSoon;
    private String groupStr;
    /**
     * hasRemind and hasRemindStatus are set independently, and setting one leaves the other
     * unchanged, so keeping them consistent is up to the code that updates them.
     */
    private boolean hasRemind;
    private int hasRemindStatus;
    private boolean hasSerialUpdate;
    /**
     * Separate from bookId; getRealBookId never returns it.
     */
    private String id;
    private String image;
    private boolean inLibrary;
    private String introduceBookCover;
    /**
     * Gates the introduce test: while this is null or empty, getRealBookId and getRealCover always
     * fall back to the item's own bookId and cover.
     */
    private String introduceBookId;
    private String introduceBookLabels;
    private String introduceBookName;
    private String introduceBookViews;
    private long introduceChapterId;
    private String introduceDesc;
    /**
     * Compared with the caller's from by TextUtils.equals, so a null here matches a null from.
     */
    private String introduceFrom;
    private String introduceTitle;
    private String introduction;
    private int introductionGenderType;
    private String introductionLabelStr;
    private int introductionLabelType;
    private String introductionRankStr;
    private int introductionRankType;
    private List<LabelInfos> labelInfos;
    private List<String> labels;
    private String linkedActivityId;
    private int locationPosition;
    private String moduleId;
    private String monthWeekStr;
    private String name;
    private boolean needAnimation;
    /**
     * A nested object returned as held, which may be null.
     */
    private PromotionInfo promotionInfo;
    private String rankLabelStr;
    private int rankLabelType;
    private String recommendSource;
    private boolean scheduledReleaseBook;
    private String scheduledReleaseDay;
    private String scheduledReleaseDayOfTime;
    /**
     * A long with a setter; it is 0 when never set.
     */
    private long scheduledReleaseTime;
    private String sessionId;
    private boolean showLike;
    private String viewCountDisplay;
    private int viewType;
    private boolean vipOnly;
    private String writeStatus;
    private String yearStr;

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public List<String> getActors() {
        return actors;
    }

    public String getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getBookNameLineCount() {
        return bookNameLineCount;
    }

    public int getBookType() {
        return bookType;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public String getCornerText() {
        return cornerText;
    }

    public int getCornerType() {
        return cornerType;
    }

    public int getCountDownReleaseTime() {
        return countDownReleaseTime;
    }

    public String getCover() {
        return cover;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getExt() {
        return ext;
    }

    public String getFirstChapterFilePath() {
        return firstChapterFilePath;
    }

    public String getGroupStr() {
        return groupStr;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduceBookCover() {
        return introduceBookCover;
    }

    public String getIntroduceBookId() {
        return introduceBookId;
    }

    public String getIntroduceBookLabels() {
        return introduceBookLabels;
    }

    public String getIntroduceBookName() {
        return introduceBookName;
    }

    public String getIntroduceBookViews() {
        return introduceBookViews;
    }

    public long getIntroduceChapterId() {
        return introduceChapterId;
    }

    public String getIntroduceDesc() {
        return introduceDesc;
    }

    public String getIntroduceFrom() {
        return introduceFrom;
    }

    public String getIntroduceTitle() {
        return introduceTitle;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getIntroductionGenderType() {
        return introductionGenderType;
    }

    public String getIntroductionLabelStr() {
        return introductionLabelStr;
    }

    public int getIntroductionLabelType() {
        return introductionLabelType;
    }

    public String getIntroductionRankStr() {
        return introductionRankStr;
    }

    public int getIntroductionRankType() {
        return introductionRankType;
    }

    public List<LabelInfos> getLabelInfos() {
        return labelInfos;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getLinkedActivityId() {
        return linkedActivityId;
    }

    public int getLocationPosition() {
        return locationPosition;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getMonthWeekStr() {
        return monthWeekStr;
    }

    public String getName() {
        return name;
    }

    public PromotionInfo getPromotionInfo() {
        return promotionInfo;
    }

    public String getRankLabelStr() {
        return rankLabelStr;
    }

    public int getRankLabelType() {
        return rankLabelType;
    }

    public String getRecommendSource() {
        return recommendSource;
    }

    public String getScheduledReleaseDay() {
        return scheduledReleaseDay;
    }

    public String getScheduledReleaseDayOfTime() {
        return scheduledReleaseDayOfTime;
    }

    public long getScheduledReleaseTime() {
        return scheduledReleaseTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getViewCountDisplay() {
        return viewCountDisplay;
    }

    public int getViewType() {
        return viewType;
    }

    public String getWriteStatus() {
        return writeStatus;
    }

    public String getYearStr() {
        return yearStr;
    }

    public boolean isCanPlay() {
        return canPlay;
    }

    public boolean isClickableTags() {
        return clickableTags;
    }

    public boolean isComeSoonBook() {
        return comeSoonBook;
    }

    public boolean isFirstComeSoon() {
        return firstComeSoon;
    }

    public boolean isHasRemind() {
        return hasRemind;
    }

    public boolean isHasSerialUpdate() {
        return hasSerialUpdate;
    }

    public boolean isInLibrary() {
        return inLibrary;
    }

    public boolean isNeedAnimation() {
        return needAnimation;
    }

    public boolean isScheduledReleaseBook() {
        return scheduledReleaseBook;
    }

    public boolean isShowLike() {
        return showLike;
    }

    public boolean isVipOnly() {
        return vipOnly;
    }

    public void setBookNameLineCount(int bookNameLineCount) {
        this.bookNameLineCount = bookNameLineCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    /**
     * Changes only hasRemind; hasRemindStatus keeps its previous value.
     */
    public void setHasRemind(boolean hasRemind) {
        this.hasRemind = hasRemind;
    }

    public void setHasRemindStatus(int hasRemindStatus) {
        this.hasRemindStatus = hasRemindStatus;
    }

    public void setInLibrary(boolean inLibrary) {
        this.inLibrary = inLibrary;
    }

    /**
     * Read by getRealCover when the introduce test passes. If this stays null while
     * introduceBookId is set, matching callers get a null cover.
     */
    public void setIntroduceBookCover(String introduceBookCover) {
        this.introduceBookCover = introduceBookCover;
    }

    /**
     * A non-empty id turns the introduce test on for callers whose from equals introduceFrom, and
     * null turns it off for every caller.
     */
    public void setIntroduceBookId(String introduceBookId) {
        this.introduceBookId = introduceBookId;
    }

    public void setIntroduceBookLabels(String introduceBookLabels) {
        this.introduceBookLabels = introduceBookLabels;
    }

    public void setIntroduceBookName(String introduceBookName) {
        this.introduceBookName = introduceBookName;
    }

    public void setIntroduceBookViews(String introduceBookViews) {
        this.introduceBookViews = introduceBookViews;
    }

    public void setIntroduceChapterId(long introduceChapterId) {
        this.introduceChapterId = introduceChapterId;
    }

    public void setIntroduceDesc(String introduceDesc) {
        this.introduceDesc = introduceDesc;
    }

    /**
     * Changing this changes which from values select the introduced book over the item's own.
     */
    public void setIntroduceFrom(String introduceFrom) {
        this.introduceFrom = introduceFrom;
    }

    public void setIntroduceTitle(String introduceTitle) {
        this.introduceTitle = introduceTitle;
    }

    public void setNeedAnimation(boolean needAnimation) {
        this.needAnimation = needAnimation;
    }

    public void setScheduledReleaseTime(long scheduledReleaseTime) {
        this.scheduledReleaseTime = scheduledReleaseTime;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setWriteStatus(String writeStatus) {
        this.writeStatus = writeStatus;
    }

    /** The introduced book's id when the item was used from its introduce source, else the item's own. */
    public String getRealBookId(String from) {
        // Example: bookId B1, introduceBookId B2 and introduceFrom home; from home returns B2,
        // while from shelf or null returns B1.
        return isIntroduceFrom(from) ? introduceBookId : bookId;
    }

    /**
     * Uses the same test as getRealBookId, so for a given from the id and the cover always come
     * from the same side.
     */
    public String getRealCover(String from) {
        return isIntroduceFrom(from) ? introduceBookCover : cover;
    }

    /**
     * TextUtils.isEmpty is true for null or zero length, and TextUtils.equals is true for two
     * nulls. With introduceBookId B2 and introduceFrom home, from home gives true and from shelf
     * gives false; with introduceFrom null, a null from gives true.
     */
    private boolean isIntroduceFrom(String from) {
        return !TextUtils.isEmpty(introduceBookId) && TextUtils.equals(from, introduceFrom);
    }
}
