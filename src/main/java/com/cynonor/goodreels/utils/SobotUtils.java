/*
 * Opens the support chat through ZCSobotApi with the language-specific key from LanguageUtils and
 * the stored user id.
 */
package com.cynonor.goodreels.utils;

import android.app.Activity;

import com.sobot.chat.ZCSobotApi;

/**
 * Opens the Sobot support chat (the "moments"/help page of the mine tab) for the current user.
 */
public class SobotUtils {

    /** {@code unreadCount} is the badge count shown before opening; the chat shows its own messages. */
    public static void startSobotV6(Activity activity, int unreadCount) {
        // Returns without opening anything when no activity is given.
        if (activity == null) {
            return;
        }
        ZCSobotApi.openZCChat(activity, LanguageUtils.getSobotKey(), SpData.getUserId());
    }
}
