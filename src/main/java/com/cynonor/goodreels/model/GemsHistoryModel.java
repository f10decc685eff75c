/*
 * Gem history response: a total gemCount, a paged GemHistorys block of RecordBean entries, and a
 * grant list of name/count pairs.
 */
package com.cynonor.goodreels.model;

import java.util.List;

public class GemsHistoryModel {
    private int gemCount;
    private GemHistorys gemHistorys;
    private List<GrantListBean> grantList;

    public int getGemCount() {
        return gemCount;
    }

    public GemHistorys getGemHistorys() {
        return gemHistorys;
    }

    public List<GrantListBean> getGrantList() {
        return grantList;
    }

    /**
     * Non-static inner class, so creating one directly needs an enclosing GemsHistoryModel
     * instance; the static RecordBean and GrantListBean have no such requirement.
     */
    public class GemHistorys{
        private int current;
        private int pages;
        private List<RecordBean> records;
        private int size;
        /**
         * total is a long while the other counters are ints, so arithmetic mixing them widens to
         * long.
         */
        private long total;

        public int getCurrent() {
            return current;
        }

        public List<RecordBean> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        public long getTotal() {
            return total;
        }
    }


    public static class RecordBean {
        private String gemCountDisplay;
        /**
         * recordTime is a raw long, with no unit conversion or formatting done here.
         */
        private long recordTime;
        private String title;
        private String type;

        public String getGemCountDisplay() {
            return gemCountDisplay;
        }

        public long getRecordTime() {
            return recordTime;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }

    public static class GrantListBean {
        /**
         * count is a String, not a number, so callers parse it before doing arithmetic.
         */
        private String count;
        private String name;

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }
    }
}
