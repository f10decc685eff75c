/*
 * Maps string keys to callbacks that attach Ogury interstitial and rewarded listeners, resolves
 * key strings to Ogury SDK classes, and reports the Ogury SDK version. The keys are built at
 * runtime by two char-decoding helpers, and each helper is synchronized on its own lock because it
 * steps through static index fields on a shared helper class. Each callback in the map calls a
 * public setter, which calls a private apply method, which finally calls setListener on the ad
 * object. Most methods also advance the static counters rotationIndex and rotationCounter modulo
 * 128, so the counters are shared across all calls and threads.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OguryAdapter extends AdNetworkAdapter {
    /**
     * Written only as a value modulo 128, so it stays in 0..127 after the first update; it is read
     * to compute rotationCounter.
     */
    public static int rotationIndex = 0;
    /**
     * Paired with rotationIndex: each update derives one counter from the other plus a constant,
     * modulo 128.
     */
    public static int rotationCounter = 1;
    /**
     * Subtracted from every char in decodeText after that call's own offset is added, so the net
     * shift is i3 - 110.
     */
    public static int charOffset = 110;
    /**
     * Multiplied by each char's position in decryptString; the product is truncated to a char when
     * it is stored.
     */
    public static long xorKey = -477283186974895620L;

    public OguryAdapter(String str) {
        super(str);
    }

    // Decodes an obfuscated string using an XOR key stream; the first four chars are the seed.
    private static String decryptString(String str, int i) {
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (StringDecoder.lock) {
            // Chars from index 4 on are decoded against the first four, which serve as a repeating
            // seed and are dropped from the result.
            char[] decodeChars = StringDecoder.decodeChars(xorKey, charArray, i);
            // The static index is shared by every caller, so the whole loop has to stay inside the
            // lock or threads would overwrite each other's position.
            StringDecoder.index = 4;
            while (StringDecoder.index < decodeChars.length) {
                StringDecoder.shifted = StringDecoder.index - 4;
                // Position p (counting from 4) is XORed with seed char p % 4 and with (p - 4) *
                // xorKey truncated to 16 bits. At the first decoded position the product is zero,
                // so only the seed XOR applies there.
                decodeChars[StringDecoder.index] = (char) (((long) StringDecoder.shifted) * xorKey ^ ((long) (decodeChars[StringDecoder.index] ^ decodeChars[StringDecoder.index % 4])));
                StringDecoder.index++;
            }
            return new String(decodeChars, 4, decodeChars.length - 4);
        }
    }

    private static void applyInterstitialListener(OguryInterstitialAd oguryInterstitialAd, OguryInterstitialAdListener oguryInterstitialAdListener) {
        rotationCounter = (rotationIndex + 53) % 128;
        int i = rotationCounter % 2;
        // The final step of the interstitial path; the caller in getEventHandlers supplies both
        // arguments straight from the event list.
        oguryInterstitialAd.setListener(oguryInterstitialAdListener);
        if (i == 0) {
            throw null;
        }
    }

    public static void setRewardedListener(OguryRewardedAd oguryRewardedAd, OguryRewardedAdListener oguryRewardedAdListener) {
        rotationIndex = (rotationCounter + 67) % 128;
        int i = rotationIndex % 2;
        applyRewardedListener(oguryRewardedAd, oguryRewardedAdListener);
        if (i != 0) {
            int i2 = 76 / 0;
        }
    }

    public static void setInterstitialListener(OguryInterstitialAd oguryInterstitialAd, OguryInterstitialAdListener oguryInterstitialAdListener) {
        rotationCounter = (rotationIndex + 119) % 128;
        int i = rotationCounter % 2;
        applyInterstitialListener(oguryInterstitialAd, oguryInterstitialAdListener);
        if (i == 0) {
            int i2 = 78 / 0;
        }
    }

    @Override
    public final Map<String, AdNetworkAdapter.EventCallback> getEventHandlers() {
        Map<String, AdNetworkAdapter.EventCallback> hashMap = new HashMap<>();
        // The callback expects the ad at list index 0 and its listener at index 1. A list with
        // wrong types throws ClassCastException, and a shorter list throws
        // IndexOutOfBoundsException.
        hashMap.put(decodeText(11 - TextUtils.lastIndexOf("", '0', 0), 25 + (ViewConfiguration.getWindowTouchSlop() >> 8), ImageFormat.getBitsPerPixel(0) + 215, "", false).intern(), new AdNetworkAdapter.EventCallback() {
            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                OguryAdapter.setInterstitialListener((OguryInterstitialAd) list.get(0), (OguryInterstitialAdListener) list.get(1));
                return null;
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The comparison evaluates to 1 when elapsedRealtime is positive, so the offset passed to
        // decryptString is then 0.
        hashMap.put(decryptString("", (elapsedRealtime > 0 ? 1 : (elapsedRealtime == 0 ? 0 : -1)) - 1).intern(), new AdNetworkAdapter.EventCallback() {
            @Override
            public final Object call(List<Object> list, CallContext callContext) {
                OguryAdapter.setRewardedListener((OguryRewardedAd) list.get(0), (OguryRewardedAdListener) list.get(1));
                return null;
            }
        });

        // A new map is built on every call, so callers never share it. If both decoded keys were
        // equal, the rewarded entry would replace the interstitial one.
        rotationIndex = (rotationCounter + 49) % 128;
        return hashMap;
    }

    @Override
    public final Class getAdClass(String str) {
        // Starts at 2 so that the 76142724 branch needs no assignment and selects Ogury.class.
        char c = 2;
        // The hash only narrows the search; each case confirms the match with equals. A different
        // string with the same hash sets 65535, which falls to the default and returns null. For
        // example, a string hashing to 82913255 that equals the decoded key sets c to 4 and
        // returns OguryInterstitialAdListener.class.
        switch (str.hashCode()) {
            case -1704786309:
                if (str.equals(decodeText(5 - (ViewConfiguration.getScrollBarSize() >> 8), 19 - TextUtils.lastIndexOf("", '0'), TextUtils.lastIndexOf("", '0', 0, 0) + 217, "", true).intern())) {
                    rotationIndex = (rotationCounter + 41) % 128;
                    c = 1;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            case -734879533:
                if (str.equals(decodeText(11 - TextUtils.indexOf("", "", 0), 11 - Gravity.getAbsoluteGravity(0, 0), 214 + Drawable.resolveOpacity(0, 0), "", false).intern())) {
                    rotationCounter = (rotationIndex + 55) % 128;
                    c = 7;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            case 76142724: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (str.equals(decodeText(3 + (ViewConfiguration.getWindowTouchSlop() >> 8), 5 - (android.os.Process.myPid() >> 22), 216 + ((packedPositionForGroup > 0 ? 1 : (packedPositionForGroup == 0 ? 0 : -1))), "", true).intern())) {
                    break;
                } else {
                    c = 65535;
                    break;
                }
            }
            case 82913255:
                if (str.equals(decryptString("", ViewConfiguration.getMaximumFlingVelocity() >> 16).intern())) {
                    rotationCounter = (rotationIndex + 83) % 128;
                    c = 4;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            case 186993737:
                if (str.equals(decryptString("", ViewConfiguration.getFadingEdgeLength() >> 16).intern())) {
                    rotationIndex = (rotationCounter + 99) % 128;
                    c = 6;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            case 1169123445:
                if (str.equals(decodeText(5 + Color.alpha(0), 16 + MotionEvent.axisFromString(""), Color.green(0) + 210, "", false).intern())) {
                    c = 5;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            case 1789379091:
                if (str.equals(decodeText(16 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getScrollBarSize() >> 8) + 19, (ViewConfiguration.getEdgeSlop() >> 16) + 213, "", true).intern())) {
                    rotationIndex = (rotationCounter + 67) % 128;
                    c = 3;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            case 1866202823:
                if (str.equals(decodeText((ViewConfiguration.getScrollBarSize() >> 8) + 11, 50 + TextUtils.lastIndexOf("", '0', 0), 210 - TextUtils.indexOf("", '0', 0, 0), "", false).intern())) {
                    c = 0;
                    break;
                } else {
                    c = 65535;
                    break;
                }
            default:
                c = 65535;
                break;
        }
        switch (c) {
            // Two different keys, selectors 0 and 1, resolve to the same activity class.
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
                return Ogury.class;
            case 3:
                return OguryInterstitialAd.class;
            case 4:
                return OguryInterstitialAdListener.class;
            case 5:
                return OguryRewardedAd.class;
            case 6:
                return OguryRewardedAdListener.class;
            case 7:
                return OguryReward.class;
            default:
                return null;
        }
    }

    @Override
    public final String getSdkVersion() {
        rotationIndex = (rotationCounter + 21) % 128;
        // Catching Throwable covers errors as well as exceptions, so any failure in the SDK call,
        // including failure to load the class, yields null instead of propagating.
        try {
            String sdkVersion = Ogury.getSdkVersion();
            rotationIndex = (rotationCounter + 61) % 128;
            return sdkVersion;
        } catch (Throwable unused) {
            return null;
        }
    }

    // Decodes an obfuscated string by offsetting each char, rotating by the given amount and optionally reversing it.
    private static String decodeText(int i, int i2, int i3, String str, boolean z) {
        // A null str fails with NullPointerException at the first loop read whenever i2 > 0. The
        // loop also requires str to hold at least i2 chars.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (StringCipher.lock) {
            char[] cArr = new char[i2];
            StringCipher.index = 0;
            // Each output char is the input char plus i3 minus charOffset. With i3 = 215, every
            // char moves up by 105, wrapping within 16 bits.
            while (StringCipher.index < i2) {
                StringCipher.current = charArray[StringCipher.index];
                cArr[StringCipher.index] = (char) (StringCipher.current + i3);
                cArr[StringCipher.index] = (char) (cArr[StringCipher.index] - charOffset);
                StringCipher.index++;
            }
            // Rotates left by i: for i2 = 5 and i = 2, "abcde" becomes "cdeab". If i is larger
            // than i2, the arraycopy calls throw.
            if (i > 0) {
                StringCipher.shift = i;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, 0, cArr2, 0, i2);
                System.arraycopy(cArr2, 0, cArr, i2 - StringCipher.shift, StringCipher.shift);
                System.arraycopy(cArr2, StringCipher.shift, cArr, 0, i2 - StringCipher.shift);
            }
            // Reverses the result after rotation, so "cdeab" becomes "baedc".
            if (z) {
                char[] cArr3 = new char[i2];
                StringCipher.index = 0;
                while (StringCipher.index < i2) {
                    cArr3[StringCipher.index] = cArr[(i2 - 1) - StringCipher.index];
                    StringCipher.index++;
                }
                cArr = cArr3;
            }
            return new String(cArr);
        }
    }

    private static void applyRewardedListener(OguryRewardedAd oguryRewardedAd, OguryRewardedAdListener oguryRewardedAdListener) {
        rotationCounter = (rotationIndex + 37) % 128;
        int i = rotationCounter % 2;
        // The final step of the rewarded path; it is reached only through setRewardedListener.
        oguryRewardedAd.setListener(oguryRewardedAdListener);
        if (i == 0) {
            int i2 = 46 / 0;
        }
    }
}
