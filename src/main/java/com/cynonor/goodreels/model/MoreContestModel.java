/*
 * Wraps one WebContestBooksBean, whose book records are reached through getItemData and
 * setItemData.
 */
package com.cynonor.goodreels.model;

import java.util.List;

public class MoreContestModel {
    private WebContestBooksBean webContestBooks;



    public static class FilterBean {
        public String code;
        public String name;
    }

    public static class WebContestBooksBean {
        private int current;
        private int pages;
        private List<RecordsBean> records;
        private int size;
        private int total;

        /**
         * Returns the records list itself, null if never set.
         */
        public List<RecordsBean> getItemData() {
            return records;
        }

        /**
         * Replaces the stored reference; later changes to the passed list show through this bean.
         */
        public void setItemData(List<RecordsBean> itemdata) {
            records = itemdata;
        }
    }
    public WebContestBooksBean getWebContestBooksBean() {
        return webContestBooks;
    }
}
