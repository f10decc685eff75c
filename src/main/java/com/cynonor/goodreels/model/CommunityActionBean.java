/*
 * Mutable holder of five values describing a community action, with a getter and setter for each
 * and no validation or derived state. The spelling postion is used consistently by the field and
 * both accessors, so code that maps fields by name must match it.
 */
package com.cynonor.goodreels.model;

public class CommunityActionBean {
    private String action;
    private int layoutType;
    private String noticeUserId;
    /**
     * postion and source are plain ints with no range check; any value passed to the setter is
     * kept.
     */
    private int postion;
    private int source;

    public String getAction() {
        return action;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public String getNoticeUserId() {
        return noticeUserId;
    }

    public int getPostion() {
        return postion;
    }

    public int getSource() {
        return source;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setNoticeUserId(String noticeUserId) {
        this.noticeUserId = noticeUserId;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setSource(int source) {
        this.source = source;
    }
}
