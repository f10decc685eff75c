/*
 * One chapter node with its file path, id, int type, read time and charge state, plus a list of
 * options. All fields are public and writable.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class ChapterNode implements Serializable {
    public boolean charged;
    public String filePath;
    public String nodeId;
    public List<Option> options;
    public long readTime;
    public int nodeType;

    /**
     * Each option has a choice string, a target string and price ints. interactBtnStyle and
     * interactPayBtnStyle can be read as public fields or through the getters. needPay is an int,
     * not a boolean.
     */
    public static class Option implements Serializable {
        public boolean charged;
        public String choice;
        public int needPay;
        public int originPrice;
        public int price;
        public String target;
        public boolean interactBtnStyle;
        public int interactPayBtnStyle;

        public boolean getInteractBtnStyle() {
            return interactBtnStyle;
        }

        public int getInteractPayBtnStyle() {
            return interactPayBtnStyle;
        }
    }
}
