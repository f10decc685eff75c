/*
 * Holds one history entry with getters only, so nothing in this class changes it after it is
 * filled. Money and both times stay as unparsed strings, while coins and bonus are ints that read
 * 0 when unset.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

/**
 * One row of the wallet history: a top-up (money, coins, bonus) or a bonus grant (bonus, expiry).
 */
public class RecordInfo implements Serializable {
    private String money;
    private int coins;
    private int bonus;
    private String desc;
    private String ctime;
    private String expireTime;

    public String getMoney() {
        return money;
    }

    public int getCoins() {
        return coins;
    }

    public int getBonus() {
        return bonus;
    }

    public String getDesc() {
        return desc;
    }

    public String getCtime() {
        return ctime;
    }

    public String getExpireTime() {
        return expireTime;
    }
}
