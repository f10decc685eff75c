/*
 * Describes one store section: its layout fields, introduce-book fields and the StoreItemInfo
 * items it shows. Instances come from three constructors: an empty one, a copy that adds a
 * groupStr, and a full one that sets most fields at once. isContainsData is the check for whether
 * items holds anything. items, rankType, timelinePos and bannerSlideSeconds are public and may be
 * written directly, while the introduce fields, name and viewType change through setters.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class SectionInfo implements Serializable {
    private String action;
    private String aggregationComponentBgColor;
    /**
     * Integer rather than int, so it stays null when never set; the full constructor always stores
     * a value, boxed from its int argument.
     */
    public Integer bannerSlideSeconds;
    private String channelId;
    private String columnId;
    /**
     * groupStr has no getter or setter, and only the copy constructor assigns it.
     */
    private String groupStr;
    private String introduceBookId;
    private int introduceChapterCount;
    private long introduceChapterId;
    private String introduceDesc;
    private String introduceFrom;
    private boolean introduceInLibrary;
    private String introduceWriteStatus;
    /**
     * Shared by reference: the copy constructor stores the same list, so adding to or clearing it
     * through one section shows in the copy too.
     */
    public List<StoreItemInfo> items;
    private String layerId;
    private String name;
    /**
     * Copied by the copy constructor, but the full constructor has no parameter for it, so it
     * stays null there.
     */
    private LabelConfigs rankConfig;
    public int rankType;
    private String selectComment;
    private int showPv;
    private int slide;
    private String style;
    public int timelinePos;
    private int viewType;

    public String getAction() {
        return action;
    }

    public String getAggregationComponentBgColor() {
        return aggregationComponentBgColor;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getIntroduceBookId() {
        return introduceBookId;
    }

    public int getIntroduceChapterCount() {
        return introduceChapterCount;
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

    public String getIntroduceWriteStatus() {
        return introduceWriteStatus;
    }

    public String getLayerId() {
        return layerId;
    }

    public String getName() {
        return name;
    }

    public LabelConfigs getRankConfig() {
        return rankConfig;
    }

    public String getSelectComment() {
        return selectComment;
    }

    public int getShowPv() {
        return showPv;
    }

    public int getSlide() {
        return slide;
    }

    public String getStyle() {
        return style;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isIntroduceInLibrary() {
        return introduceInLibrary;
    }

    /**
     * Setters exist only for the introduce fields, name and viewType; the other private fields
     * change only through the constructors.
     */
    public void setIntroduceBookId(String introduceBookId) {
        this.introduceBookId = introduceBookId;
    }

    public void setIntroduceChapterCount(int introduceChapterCount) {
        this.introduceChapterCount = introduceChapterCount;
    }

    public void setIntroduceChapterId(long introduceChapterId) {
        this.introduceChapterId = introduceChapterId;
    }

    public void setIntroduceDesc(String introduceDesc) {
        this.introduceDesc = introduceDesc;
    }

    public void setIntroduceFrom(String introduceFrom) {
        this.introduceFrom = introduceFrom;
    }

    public void setIntroduceInLibrary(boolean introduceInLibrary) {
        this.introduceInLibrary = introduceInLibrary;
    }

    public void setIntroduceWriteStatus(String introduceWriteStatus) {
        this.introduceWriteStatus = introduceWriteStatus;
    }

    /** True when the section has books to show. */
    public boolean isContainsData() {
        // Null and empty both count as no data: items null gives false, a list of size 0 gives
        // false, and a list of size 3 gives true.
        return items != null && !items.isEmpty();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Leaves every field at its default: null references, including bannerSlideSeconds, 0 for ints
     * and false for booleans.
     */
    public SectionInfo() {
    }

    /** A copy of src's fields, with groupStr set. */
    public SectionInfo(SectionInfo src, String groupStr) {
        // src must be non-null. The copy is shallow, so items and rankConfig are the same objects
        // as in src. src's own groupStr is never read; the argument replaces it, so passing null
        // gives a null groupStr.
        this.action = src.action;
        this.aggregationComponentBgColor = src.aggregationComponentBgColor;
        this.bannerSlideSeconds = src.bannerSlideSeconds;
        this.channelId = src.channelId;
        this.columnId = src.columnId;
        this.introduceBookId = src.introduceBookId;
        this.introduceChapterCount = src.introduceChapterCount;
        this.introduceChapterId = src.introduceChapterId;
        this.introduceDesc = src.introduceDesc;
        this.introduceFrom = src.introduceFrom;
        this.introduceInLibrary = src.introduceInLibrary;
        this.introduceWriteStatus = src.introduceWriteStatus;
        this.items = src.items;
        this.layerId = src.layerId;
        this.name = src.name;
        this.rankConfig = src.rankConfig;
        this.rankType = src.rankType;
        this.selectComment = src.selectComment;
        this.showPv = src.showPv;
        this.slide = src.slide;
        this.style = src.style;
        this.timelinePos = src.timelinePos;
        this.viewType = src.viewType;
        this.groupStr = groupStr;
    }

    /** The section built in place, as StoreNativeFragment does for its footer row; the flags without a field are not kept. */
    public SectionInfo(int slide, long introduceChapterId, String name, String style, boolean introduceInLibrary,
                       String action, int showPv, String layerId, int viewType, List<StoreItemInfo> items,
                       String selectComment, String channelId, String columnId, String introduceBookId,
                       int introduceChapterCount, String introduceDesc, int timelinePos, String introduceFrom,
                       boolean flag1, boolean flag2, String introduceWriteStatus, long time, int rankType,
                       int bannerSlideSeconds, boolean flag3, boolean flag4) {
        // Arguments are stored as given with no checks; groupStr, aggregationComponentBgColor and
        // rankConfig have no parameters and stay null.
        this.slide = slide;
        this.introduceChapterId = introduceChapterId;
        this.name = name;
        this.style = style;
        this.introduceInLibrary = introduceInLibrary;
        this.action = action;
        this.showPv = showPv;
        this.layerId = layerId;
        this.viewType = viewType;
        this.items = items;
        this.selectComment = selectComment;
        this.channelId = channelId;
        this.columnId = columnId;
        this.introduceBookId = introduceBookId;
        this.introduceChapterCount = introduceChapterCount;
        this.introduceDesc = introduceDesc;
        this.timelinePos = timelinePos;
        this.introduceFrom = introduceFrom;
        this.introduceWriteStatus = introduceWriteStatus;
        this.rankType = rankType;
        // The int is boxed here, so bannerSlideSeconds is never null after this constructor, even
        // when 0 is passed.
        this.bannerSlideSeconds = bannerSlideSeconds;
    }
}
