/*
 * Holds only string constants and cannot be instantiated; every key carries the recharge_ prefix.
 * RECHARGE_MSG_TYPE is the same string as RECHARGE_WAY, so in one map the two share an entry and
 * writing either overwrites the other. The SKU key's text, recharge_product_id, differs from the
 * constant's name, so always look it up through the constant.
 */
package com.lib.recharge.constant;

/**
 * Keys of the parameter and result maps that pass between the app and the recharge library.
 */
public final class RechargeMsgResult {
    public static final String USER_ID = "recharge_user_id";
    public static final String MONEY_ID = "recharge_money_id";
    public static final String MONEY_NAME = "recharge_money_name";
    public static final String ACTIVITY_ID = "recharge_activity_id";
    public static final String CONSUME_ID = "recharge_consume_id";
    /** The pay way ("2" Google Play, "22" subscription, "21"/"23" restore, web ways...). */
    public static final String RECHARGE_WAY = "recharge_way";
    /** Pay way of a result reported to the app; read back under RECHARGE_WAY. */
    public static final String RECHARGE_MSG_TYPE = RECHARGE_WAY;
    /** The order type (coins, member, subscription...). */
    public static final String RECHARGE_TYPE = "recharge_type";
    public static final String GH_PARAMS = "recharge_gh_params";
    public static final String COIN = "recharge_coin";
    public static final String PRICE = "recharge_price";
    public static final String ORIGINAL_PRICE = "recharge_original_price";
    /** The store product id; the app puts it under this key. */
    public static final String SKU = "recharge_product_id";

    private RechargeMsgResult() {
    }
}
