/*
 * Recognises three fixed action-type strings by exact, case-sensitive match; null or any other
 * value gives false.
 */
package com.cynonor.goodreels.config;

/**
 * Push and jump action types that open an offerwall instead of a page.
 */
public class ActionType {

    public static boolean isOfferwall(String actionType) {
        return "OFW_PRIVONOR".equals(actionType)
                || "OFW_PRIVONOR_STUDIO".equals(actionType)
                || "OFW_TAPJOY".equals(actionType);
    }
}
