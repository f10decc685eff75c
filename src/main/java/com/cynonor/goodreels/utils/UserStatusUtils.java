/*
 * Passes the member flag from a server answer straight to SpData.setVipStatus.
 */
package com.cynonor.goodreels.utils;

/**
 * Applies the member status a server answer carries to the stored VIP status.
 */
public class UserStatusUtils {

    public static void setUserStatus(boolean isMember) {
        SpData.setVipStatus(isMember);
    }
}
