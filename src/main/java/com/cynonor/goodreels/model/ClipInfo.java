/*
 * Bundles a book id, chapter id and chapter index with a set of string fields, among them
 * campaign, channel code, media, pixel id, click ids, share code, token and url, each exposed
 * through a getter. Only channelCode and media have setters, so they are the only fields callers
 * can replace after the instance is populated. Every other field keeps the value it was given when
 * the object was filled. Because no serialVersionUID is declared, adding or removing a field
 * changes the computed default and breaks reading previously serialized instances.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class ClipInfo implements Serializable {
    /**
     * Defaults to false when never assigned.
     */
    private boolean andRef;
    private String bookId;
    /**
     * An int that defaults to 0 when unset, while chapterId is a String that defaults to null. The
     * getter keeps the lowercase c, as getcIndex.
     */
    private int cIndex;
    private String campaign;
    private String channelCode;
    private String chapterId;
    private String ext;
    private String extCode;
    private String extType;
    private String fbc;
    private String fbp;
    private String gclid;
    private String ip;
    private String media;
    private String pixelId;
    private String shareCode;
    private String token;
    private String ua;
    private String url;

    public String getBookId() {
        return bookId;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChapterId() {
        return chapterId;
    }

    public String getExt() {
        return ext;
    }

    public String getExtCode() {
        return extCode;
    }

    public String getExtType() {
        return extType;
    }

    public String getFbc() {
        return fbc;
    }

    public String getFbp() {
        return fbp;
    }

    public String getGclid() {
        return gclid;
    }

    public String getIp() {
        return ip;
    }

    public String getMedia() {
        return media;
    }

    public String getPixelId() {
        return pixelId;
    }

    public String getShareCode() {
        return shareCode;
    }

    public String getToken() {
        return token;
    }

    public String getUa() {
        return ua;
    }

    public String getUrl() {
        return url;
    }

    public int getcIndex() {
        return cIndex;
    }

    public boolean isAndRef() {
        return andRef;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setMedia(String media) {
        this.media = media;
    }
}
