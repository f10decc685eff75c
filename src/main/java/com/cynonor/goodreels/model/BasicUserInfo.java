/*
 * User profile and account state: names, avatar, email, balance strings, membership flags, a
 * member card and pay history. lastNotificationsId is the one field that is only written, through
 * its setter, with no getter. Like BootStrpModel, it is a PayHistoryModel.Owner and exposes
 * getPayHistory.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class BasicUserInfo implements Serializable, PayHistoryModel.Owner {
    private String about;
    private String avatar;
    /**
     * bonus and coins are Strings, not numbers, so any arithmetic needs parsing first.
     */
    private String bonus;
    private String coins;
    /**
     * discountRate is a boxed Integer and may be null; unboxing null into an int throws.
     */
    private Integer discountRate;
    private String email;
    private int lastNotificationsId;
    private String loginRewards;
    private boolean member;
    private BasicUserMemberInfo memberCard;
    private long memberExpireTime;
    private int memberStyle;
    private String nickname;
    private PayHistoryModel payHistory;
    private String pseudonym;
    private String role;
    private boolean showDestroyAccount;
    private int timeMemberStatus;
    private String uid;

    public String getAbout() {
        return about;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBonus() {
        return bonus;
    }

    public String getCoins() {
        return coins;
    }

    public Integer getDiscountRate() {
        return discountRate;
    }

    public String getEmail() {
        return email;
    }

    public String getLoginRewards() {
        return loginRewards;
    }

    public BasicUserMemberInfo getMemberCard() {
        return memberCard;
    }

    public long getMemberExpireTime() {
        return memberExpireTime;
    }

    public int getMemberStyle() {
        return memberStyle;
    }

    public String getNickname() {
        return nickname;
    }

    public PayHistoryModel getPayHistory() {
        return payHistory;
    }

    public String getPseudonym() {
        return pseudonym;
    }

    public String getRole() {
        return role;
    }

    public int getTimeMemberStatus() {
        return timeMemberStatus;
    }

    /**
     * getUId and getUid both return the same uid field, so either spelling reads the same value.
     */
    public String getUId() {
        return uid;
    }

    public String getUid() {
        return uid;
    }

    public boolean isMember() {
        return member;
    }

    public boolean isShowDestroyAccount() {
        return showDestroyAccount;
    }

    public void setLastNotificationsId(int lastNotificationsId) {
        this.lastNotificationsId = lastNotificationsId;
    }
}
