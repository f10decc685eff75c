/*
 * Holds integer codes shared by the unlock and player pages; codes in different groups reuse the
 * same values, so a code has meaning only within the group it came from.
 */
package com.cynonor.goodreels.config;

/**
 * Unlock-page constants. The page an unlock page was opened from (PAGE_FROM_* in UnlockChapterActivity,
 * ORDER_FROM_* in WhiteUnlockChapterActivity) is passed on as openType, where b stands for the book
 * detail page and d for a caller that keeps showing the episode itself, so the player is not
 * opened again (no unlock page passes it: one opened from the player reopens the player at the
 * unlocked episode and closes); a is the unit sent with a coin unlock.
 */
public class Constants {
    public static final int PAGE_FROM_PLAYER = 1;
    public static final int PAGE_FROM_DETAIL = 2;
    public static final int PAGE_FROM_READER = 3;

    public static final int ORDER_FROM_PLAYER = 1;
    public static final int ORDER_FROM_BOOK_DETAIL = 2;
    public static final int ORDER_FROM_CHAPTER_LIST = 3;

    public static final int a = 1;
    /**
     * Defined from PAGE_FROM_DETAIL so the two cannot drift apart; its value, 2, is also the value
     * of ORDER_FROM_BOOK_DETAIL.
     */
    public static final int b = PAGE_FROM_DETAIL;
    /**
     * 4 lies outside both origin ranges (1 to 3), so it never matches a real page origin.
     */
    public static final int d = 4;

    public static final int PAGE_TYPE_NO_TITLE = 1;

    public static final int UNLOCK_PAGE_NO_TITLE = 1;
    public static final int UNLOCK_PAGE_BOOK = 2;

    public static final int UNLOCK_TYPE_NO_TITLE = 1;
    public static final int UNLOCK_TYPE_BOOK = 2;
}
