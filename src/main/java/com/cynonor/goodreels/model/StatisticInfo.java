/*
 * Statistics screen data. StatisticInfo holds an index plus six sections, all of the shared
 * ItemInfo type, so each section carries the full set of counters, tips and graph data, and
 * callers read whichever fields apply. Graph points are ArrayInfo key/value string pairs with
 * optional MarkInfo annotations. getFloatValue is the one place where a value is converted and
 * rounded.
 */
package com.cynonor.goodreels.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class StatisticInfo implements Serializable {

    /**
     * Fixed serial id; changing it makes earlier serialized StatisticInfo data unreadable.
     */
    private static final long serialVersionUID = -177726239309344154L;

    /**
     * Plain int with no range check, 0 by default.
     */
    private int index;
    /**
     * Sections are independent references; any of them may be null, so callers check each before
     * use.
     */
    private ItemInfo genderTypeTrendInfo;
    private ItemInfo interactiveStatisticsInfo;
    private ItemInfo readTimeTrendInfoResponse;
    private ItemInfo readingStatisticsInfoResponse;
    private ItemInfo recommendedBoardInfoResponse;
    private ItemInfo releaseStatisticsInfo;

    public ItemInfo getGenderTypeTrendInfo() {
        return genderTypeTrendInfo;
    }

    public int getIndex() {
        return index;
    }

    public ItemInfo getInteractiveStatisticsInfo() {
        return interactiveStatisticsInfo;
    }

    public ItemInfo getReadTimeTrendInfoResponse() {
        return readTimeTrendInfoResponse;
    }

    public ItemInfo getReadingStatisticsInfoResponse() {
        return readingStatisticsInfoResponse;
    }

    public ItemInfo getRecommendedBoardInfoResponse() {
        return recommendedBoardInfoResponse;
    }

    public ItemInfo getReleaseStatisticsInfo() {
        return releaseStatisticsInfo;
    }

    public void setGenderTypeTrendInfo(ItemInfo genderTypeTrendInfo) {
        this.genderTypeTrendInfo = genderTypeTrendInfo;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setInteractiveStatisticsInfo(ItemInfo interactiveStatisticsInfo) {
        this.interactiveStatisticsInfo = interactiveStatisticsInfo;
    }

    public void setReadTimeTrendInfoResponse(ItemInfo readTimeTrendInfoResponse) {
        this.readTimeTrendInfoResponse = readTimeTrendInfoResponse;
    }

    public void setReadingStatisticsInfoResponse(ItemInfo readingStatisticsInfoResponse) {
        this.readingStatisticsInfoResponse = readingStatisticsInfoResponse;
    }

    public void setRecommendedBoardInfoResponse(ItemInfo recommendedBoardInfoResponse) {
        this.recommendedBoardInfoResponse = recommendedBoardInfoResponse;
    }

    public void setReleaseStatisticsInfo(ItemInfo releaseStatisticsInfo) {
        this.releaseStatisticsInfo = releaseStatisticsInfo;
    }


    /**
     * Static nested class, not declared Serializable, so serializing a StatisticInfo with a
     * non-null section fails with NotSerializableException.
     */
    public static class ItemInfo {
        /**
         * Graph points in the order the list holds them; this class never sorts or filters them.
         */
        private List<ArrayInfo> graphData;
        private int addInShelfCount;
        private int averageChapterWords;
        private int commentCount;
        private int gemCount;
        private int notePraiseNum;
        /**
         * Stored as an int, so any fractional part of this rate is not kept.
         */
        private int read3ChapterRate;
        private int releasedDays;
        private int viewCount;
        private int visitorCount;
        private int wordCount;
        /**
         * viewCountRate is a double, unlike the int counters beside it.
         */
        private double viewCountRate;

        /**
         * The three tips strings are stored separately per purpose, so each section fills only the
         * ones it needs and the rest stay null.
         */
        private String readingStatisticsTips;

        private String readTimeTrendTips;

        private String recommendedBoardTips;

        public int getAddInShelfCount() {
            return addInShelfCount;
        }


        public int getAverageChapterWords() {
            return averageChapterWords;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getGemCount() {
            return gemCount;
        }

        public List<ArrayInfo> getGraphData() {
            return graphData;
        }

        public int getNotePraiseNum() {
            return notePraiseNum;
        }

        public int getRead3ChapterRate() {
            return read3ChapterRate;
        }

        public String getReadingStatisticsTips() {
            return readingStatisticsTips;
        }

        public String getReadTimeTrendTips() {
            return readTimeTrendTips;
        }

        public String getRecommendedBoardTips() {
            return recommendedBoardTips;
        }

        public int getReleasedDays() {
            return releasedDays;
        }

        public int getViewCount() {
            return viewCount;
        }

        public double getViewCountRate() {
            return viewCountRate;
        }

        public int getVisitorCount() {
            return visitorCount;
        }

        public int getWordCount() {
            return wordCount;
        }

        public void setAddInShelfCount(int addInShelfCount) {
            this.addInShelfCount = addInShelfCount;
        }

        public void setAverageChapterWords(int averageChapterWords) {
            this.averageChapterWords = averageChapterWords;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public void setGemCount(int gemCount) {
            this.gemCount = gemCount;
        }

        public void setGraphData(List<ArrayInfo> graphData) {
            this.graphData = graphData;
        }

        public void setNotePraiseNum(int notePraiseNum) {
            this.notePraiseNum = notePraiseNum;
        }

        public void setRead3ChapterRate(int read3ChapterRate) {
            this.read3ChapterRate = read3ChapterRate;
        }

        public void setReleasedDays(int releasedDays) {
            this.releasedDays = releasedDays;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public void setViewCountRate(int viewCountRate) {
            this.viewCountRate = viewCountRate;
        }

        public void setVisitorCount(int visitorCount) {
            this.visitorCount = visitorCount;
        }

        public void setWordCount(int wordCount) {
            this.wordCount = wordCount;
        }
    }

    /**
     * One graph point with a string key, a string value and optional marks. Like ItemInfo it is
     * not declared Serializable.
     */
    public static class ArrayInfo {
        private List<MarkInfo> markInfos;
        private String key;
        private String val;

        public List<MarkInfo> getMarkInfos() {
            return markInfos;
        }

        public String getKey() {
            return key;
        }

        /**
         * Returns the raw string held in val, unparsed.
         */
        public String getValue() {
            return val;
        }

        /**
         * Converts val to a float rounded to two decimals, for example "3.14159" gives 3.14 and
         * "1e3" gives 1000.0. A null or empty val returns 0 at once, and a string that fails to
         * parse also ends as 0.
         */
        public float getFloatValue() {
            if (TextUtils.isEmpty(val)) {
                return 0F;
            }
            float value = 0F;
            try {
                // Double.parseDouble accepts surrounding whitespace and exponent notation. "NaN"
                // parses, but the BigDecimal constructor then throws NumberFormatException, which
                // is caught, so the result is 0.
                double temp = Double.parseDouble(val);
                // new BigDecimal(double) takes the exact binary value, so a decimal that sits
                // exactly halfway, such as 2.675 (stored slightly below), rounds to 2.67 under
                // HALF_UP.
                value = new BigDecimal(temp).setScale(2, RoundingMode.HALF_UP).floatValue();
            } catch (Exception e) {
                // On failure the stack trace is printed and value keeps its initial 0F, so callers
                // see 0 rather than an exception.
                e.printStackTrace();
            }
            return value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setMarkInfos(List<MarkInfo> markInfos) {
            this.markInfos = markInfos;
        }

        public void setValue(String val) {
            this.val = val;
        }
    }

    /**
     * Annotation on a graph point: a channel name and a column name.
     */
    public static class MarkInfo {
        private String channelName;
        private String columnName;

        /**
         * Accessors are spelled getChanelName/setChanelName while the field is channelName;
         * name-based mappers see the two spellings.
         */
        public String getChanelName() {
            return channelName;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setChanelName(String channelName) {
            this.channelName = channelName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }
    }
}
