/*
 * Decides whether the stored coin and bonus balances together pay for an episode, reading each
 * stored string through parse so that empty or malformed values count as zero.
 */
package com.cynonor.goodreels.utils;

/**
 * Balance checks for unlocking episodes with coins. The balance is the current user's coins plus
 * bonus as stored in SpData.
 */
public class MoneyEpisodeUtils {

    /** True when coins + bonus cover {@code price}; a missing or unreadable balance counts as 0. */
    public static boolean isEnoughForUnLockEpisode(int price) {
        // The sum is taken in long, so two large balances cannot overflow int before the
        // comparison.
        return parse(SpData.getUserCoins()) + parse(SpData.getUserBonus()) >= price;
    }

    private static long parse(String value) {
        try {
            return StringUtil.isEmpty(value) ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
