/*
 * Describes one social entry: an id, type, image, default URL and a tip string per language
 * suffix. Each value has a plain getter and setter, with nothing derived or validated.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class SocialInfo implements Serializable {

    /**
     * Fixed serial id so stored instances stay readable while the field set remains compatible.
     */
    private static final long serialVersionUID = 7009343397955483298L;

    private String socialImg;
    private String socialDefUrl;
    /**
     * Each socialTips* field holds the text for one suffix and is set independently. No method
     * chooses between them or falls back when one is null, so callers must pick the right field
     * and handle missing text.
     */
    private String socialTipsIn;
    private String socialTipsEn;
    /**
     * socialType is an int that defaults to 0 when unset, so 0 cannot be told apart from "not
     * provided".
     */
    private int socialType;
    private String socialTipsEs;
    private String socialTipsRu;
    private String socialTipsPt;
    private String socialTipsKo;
    private String socialTipsTh;
    private String socialTipsFr;
    private String socialTipsFil;
    /**
     * socialId is a String, so matching it against numeric ids needs conversion.
     */
    private String socialId;

    /**
     * Returns the stored URL unchanged, possibly null.
     */
    public String getSocialDefUrl() {
        return socialDefUrl;
    }

    public String getSocialId() {
        return socialId;
    }

    public String getSocialImg() {
        return socialImg;
    }

    public String getSocialTipsEn() {
        return socialTipsEn;
    }

    public String getSocialTipsEs() {
        return socialTipsEs;
    }

    public String getSocialTipsFil() {
        return socialTipsFil;
    }

    public String getSocialTipsFr() {
        return socialTipsFr;
    }

    public String getSocialTipsIn() {
        return socialTipsIn;
    }

    public String getSocialTipsKo() {
        return socialTipsKo;
    }

    public String getSocialTipsPt() {
        return socialTipsPt;
    }

    public String getSocialTipsRu() {
        return socialTipsRu;
    }

    public String getSocialTipsTh() {
        return socialTipsTh;
    }

    public int getSocialType() {
        return socialType;
    }

    /**
     * Setters store the argument as-is, so null or empty strings pass through to readers.
     */
    public void setSocialDefUrl(String socialDefUrl) {
        this.socialDefUrl = socialDefUrl;
    }

    public void setSocialId(String socialId) {
        this.socialId = socialId;
    }

    public void setSocialImg(String socialImg) {
        this.socialImg = socialImg;
    }

    public void setSocialTipsEn(String socialTipsEn) {
        this.socialTipsEn = socialTipsEn;
    }

    public void setSocialTipsEs(String socialTipsEs) {
        this.socialTipsEs = socialTipsEs;
    }

    public void setSocialTipsFil(String socialTipsFil) {
        this.socialTipsFil = socialTipsFil;
    }

    public void setSocialTipsFr(String socialTipsFr) {
        this.socialTipsFr = socialTipsFr;
    }

    public void setSocialTipsIn(String socialTipsIn) {
        this.socialTipsIn = socialTipsIn;
    }

    public void setSocialTipsKo(String socialTipsKo) {
        this.socialTipsKo = socialTipsKo;
    }

    public void setSocialTipsPt(String socialTipsPt) {
        this.socialTipsPt = socialTipsPt;
    }

    public void setSocialTipsRu(String socialTipsRu) {
        this.socialTipsRu = socialTipsRu;
    }

    public void setSocialTipsTh(String socialTipsTh) {
        this.socialTipsTh = socialTipsTh;
    }

    public void setSocialType(int socialType) {
        this.socialType = socialType;
    }
}
