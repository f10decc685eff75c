/*
 * Signs a text with HMAC-SHA256, keyed by the app's package name. The result is returned as Base64
 * on one line, the same for the same package and text.
 */
package com.lib.http.common;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request text with a key bound to the installed package: HMAC-SHA256, Base64 without
 * line breaks. Returns "" when signing is not possible.
 */
public final class NRKeyManager {
    /**
     * Any failure, including a null context, is caught, and "" is returned.
     */
    public static String getKey(Context context, String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(context.getPackageName().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            // A null text is signed as the string "null" because of String.valueOf.
            byte[] sign = mac.doFinal(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(sign, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
