/*
 * Adapts a mobile ads SDK to the tracking layer by extending AdNetworkAdapter, handing it a map of
 * named EventCallback objects and a class resolver, and reporting the SDK's library version. Each
 * callback takes a positional List<Object>, casts its items to ads SDK types, and passes them
 * through a public static wrapper to a private reader or setter that makes the actual SDK call.
 * Every wrapper and reader reads and rewrites the shared static counters opState and opCounter
 * modulo 128, so the branch a call takes depends on the parity left by earlier calls anywhere in
 * the process. The names used as map keys and class lookups are built at run time by decryptString
 * and decodeString, each of which holds its own lock while it works.
 */
package com.ironsource.adqualitysdk.sdk.tracking;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Links run-time names to ads SDK calls; the constructor only forwards the key to the superclass,
 * and every other piece of state is static and shared by all instances.
 */
public final class YandexAdMapper extends AdNetworkAdapter {
    // Counters stepped on every call; their parity guards deliberate failure paths.
    public static int opCounter;
    /**
     * Starts at 1 while opCounter starts at 0; methods alternate which of the two they read and
     * write, and each update is taken modulo 128, so both stay in 0..127 as long as they start
     * non-negative.
     */
    public static int opState = 1;
    /**
     * Source of characters for decodeString, which copies params[1] characters starting at
     * params[0]; a slice outside its bounds makes System.arraycopy throw.
     */
    public static char[] charTable = {};
    /**
     * XORed into every character by decryptString, so changing it changes every name that method
     * produces, and with it every handler key and class lookup.
     */
    public static long seedKey = 3618221875976612993L;

    public YandexAdMapper(String key) {
        super(key);
    }

    /**
     * Delegates to readRewardedAdInfo. Example from the initial values opState 1 and opCounter 0:
     * opCounter becomes 50, readRewardedAdInfo leaves opState at 53, and 53 + 19 = 72 is even, so
     * the method returns the AdInfo and opCounter ends at 72.
     */
    public static AdInfo getRewardedAdInfo(RewardedAd ad) {
        opCounter = (opState + 49) % 128;
        AdInfo info = readRewardedAdInfo(ad);
        int current = opState + 19;
        opCounter = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return info;
    }

    /**
     * Returns the raw impression string through readRawData; the parity of opCounter + 77, taken
     * after readRawData has moved the counters, decides which path the method ends on.
     */
    public static String getImpressionRawData(ImpressionData data) {
        opCounter = (opState + 105) % 128;
        String rawData = readRawData(data);
        int current = opCounter + 77;
        opState = current % 128;
        if (current % 2 == 0) {
            int trap = 78 / 0;
        }
        return rawData;
    }

    /**
     * Reads opCounter after readAdUnitId has rewritten it, so the order of the SDK call and the
     * parity check cannot be swapped without changing which branch runs.
     */
    public static String getAdUnitId(AdInfo info) {
        opState = (opCounter + 81) % 128;
        String adUnitId = readAdUnitId(info);
        int current = opCounter + 43;
        opState = current % 128;
        if (current % 2 == 0) {
            int trap = 67 / 0;
        }
        return adUnitId;
    }

    /**
     * Two parities are checked, one computed before the SDK call and one after; the reward amount
     * is read before either check is acted on.
     */
    public static int getRewardAmount(Reward reward) {
        int current = opCounter + 15;
        opState = current % 128;
        int parity = current % 2;
        int amount = readRewardAmount(reward);
        if (parity == 0) {
            int trap = 73 / 0;
        }
        int next = opCounter + 123;
        opState = next % 128;
        if (next % 2 == 0) {
            int trap = 95 / 0;
        }
        return amount;
    }

    /**
     * Same counter pattern as getAdUnitId, around fetchInterstitialInfo.
     */
    public static AdInfo getInterstitialAdInfo(InterstitialAd ad) {
        opState = (opCounter + 33) % 128;
        AdInfo info = fetchInterstitialInfo(ad);
        int current = opCounter + 41;
        opState = current % 128;
        if (current % 2 == 0) {
            int trap = 37 / 0;
        }
        return info;
    }

    /**
     * Builds a new HashMap from run-time decoded names to callbacks on each call. Each callback
     * takes its inputs from args by position, casts them, and ignores context; getter handlers
     * return the SDK value, while listener handlers return null after wiring the listener. A
     * too-short args list throws IndexOutOfBoundsException and a wrong argument type throws
     * ClassCastException inside call.
     */
    @Override
    public final Map<String, EventCallback> createHandlers() {
        Map<String, EventCallback> callbacks = new HashMap<>();
        YandexAdMapper self = this;
        // intern() returns the pooled instance, so a key equal to another interned string is also
        // the same object.
        callbacks.put(decryptString("", 28723 - Color.alpha(0)).intern(), new EventCallback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getAdUnitId((AdInfo) args.get(0));
            }
        });
        // A non-null third argument to decodeString turns on its bit-driven decoding step; null
        // skips that step, as in the getVideoInfo entry below.
        callbacks.put(decodeString(true, new int[]{}, "").intern(), new EventCallback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getImpressionRawData((ImpressionData) args.get(0));
            }
        });
        callbacks.put(decryptString("", AndroidCharacter.getMirror('0') + 33515).intern(), new EventCallback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                // Controller comes first and listener second in args; the handler returns null
                // because the setter has no result.
                bindVideoListener((VideoController) args.get(0), (VideoEventListener) args.get(1));
                return null;
            }
        });
        callbacks.put(decryptString("", TextUtils.indexOf("", "", 0, 0) + 26083).intern(), new EventCallback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getInterstitialAdInfo((InterstitialAd) args.get(0));
            }
        });
        callbacks.put(decryptString("", (ViewConfiguration.getLongPressTimeout() >> 16) + 25997).intern(), new EventCallback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                // The reward amount is returned boxed as an Integer, since call returns Object.
                return getRewardAmount((Reward) args.get(0));
            }
        });
        callbacks.put(decryptString("", 35879 - KeyEvent.keyCodeFromString("")).intern(), new EventCallback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getRewardType((Reward) args.get(0));
            }
        });
        callbacks.put(decryptString("", TextUtils.indexOf("", "", 0, 0) + 12671).intern(), new EventCallback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getRewardedAdInfo((RewardedAd) args.get(0));
            }
        });
        callbacks.put(decodeString(false, new int[]{}, "").intern(), new EventCallback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                // The listener is installed on the rewarded ad passed in, not stored in this
                // adapter.
                bindRewardedListener((RewardedAd) args.get(0), (RewardedAdEventListener) args.get(1));
                return null;
            }
        });
        callbacks.put(decryptString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 56113).intern(), new EventCallback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                bindInterstitialListener((InterstitialAd) args.get(0), (InterstitialAdEventListener) args.get(1));
                return null;
            }
        });
        callbacks.put(decodeString(false, new int[]{}, "").intern(), new EventCallback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getMediaFileUrl((MediaFile) args.get(0));
            }
        });
        callbacks.put(decryptString("", Color.argb(0, 0, 0, 0) + 8101).intern(), new EventCallback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                // Returns the MediaFile object itself, while the separate handler above returns
                // only its URL string.
                return getMediaFile((VideoAd) args.get(0));
            }
        });
        callbacks.put(decodeString(true, new int[]{}, null).intern(), new EventCallback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                return getVideoInfo((VideoAd) args.get(0));
            }
        });
        callbacks.put(decryptString("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10937).intern(), new EventCallback() {
            @Override
            public final Object call(List<Object> args, CallContext context) {
                setBannerEventListener((BannerAdView) args.get(0), (BannerAdEventListener) args.get(1));
                return null;
            }
        });

        // None of the put calls above change opState, so the outcome here depends only on the
        // counters left by earlier calls.
        int current = opState + 19;
        opCounter = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return callbacks;
    }

    /**
     * Maps a decoded class name to an ads SDK Class in two passes: the first switch narrows by
     * hashCode and confirms with equals, turning a collision or unknown name into index -1; the
     * second switch turns the index into a Class literal, and -1 or any unlisted index returns
     * null. A null className throws NullPointerException at hashCode.
     */
    @Override
    public final Class resolveClass(String className) {
        int hashCode = className.hashCode();
        int index = 0;
        switch (hashCode) {
            case -1850459313:
                // On a match the index depends on parity: opCounter + 55 even gives 51, which the
                // second switch does not list, so the result is null; odd gives 14, which returns
                // Reward.class.
                if (className.equals(decryptString("", ExpandableListView.getPackedPositionChild(0L) + 26982).intern())) {
                    int current = opCounter + 55;
                    opState = current % 128;
                    index = current % 2 == 0 ? 51 : 14;
                    break;
                }
                index = -1;
                break;
            case -1836618638:
                // A match leaves index at its starting value 0, which returns AdActivity.class.
                if (className.equals(decodeString(true, new int[]{}, "").intern())) {
                    break;
                }
                index = -1;
                break;
            case -1666698098:
                if (className.equals(decodeString(true, new int[]{}, null).intern())) {
                    opCounter = (opState + 39) % 128;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -1401317165:
                if (className.equals(decodeString(false, new int[]{}, "").intern())) {
                    int current = opCounter + 85;
                    opState = current % 128;
                    // Even opCounter + 85 gives 121, an unlisted index that returns null; odd
                    // gives 10, VideoEventListener.class.
                    index = current % 2 == 0 ? 121 : 10;
                    break;
                }
                index = -1;
                break;
            case -1338246468:
                if (className.equals(decryptString("", TextUtils.indexOf("", '0', 0) + 4932).intern())) {
                    int current = opCounter + 29;
                    opState = current % 128;
                    index = current % 2 == 0 ? 31 : 8;
                    break;
                }
                index = -1;
                break;
            case -1139615429:
                if (className.equals(decryptString("", 11789 - Color.argb(0, 0, 0, 0)).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -1115843213:
                {
                    // Only the sign of the uptime feeds the key, so the name compared here is the
                    // same for any positive uptime.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (className.equals(decryptString("", 46602 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                        // Even opCounter + 13 picks AdRequest.class (3); odd picks
                        // ImpressionData.class (5).
                        int current = opCounter + 13;
                        opState = current % 128;
                        if (current % 2 == 0) {
                            index = 3;
                            break;
                        }
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                }
            case -650052115:
                if (className.equals(decodeString(false, new int[]{}, "").intern())) {
                    int current = opState + 107;
                    opCounter = current % 128;
                    // Odd opState + 107 gives 55, unlisted and so null; even gives 17,
                    // VideoAdPlaybackListener.class.
                    index = current % 2 != 0 ? 55 : 17;
                    break;
                }
                index = -1;
                break;
            case -610771047:
                if (className.equals(decodeString(true, new int[]{}, "").intern())) {
                    index = 20;
                    break;
                }
                index = -1;
                break;
            case -609786639:
                if (className.equals(decryptString("", 9883 - View.resolveSize(0, 0)).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case -572702516:
                if (className.equals(decryptString("", 28200 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -564429827:
                if (!className.equals(decodeString(false, new int[]{}, "").intern())) {
                    index = -1;
                    break;
                }
                opCounter = (opState + 31) % 128;
                index = 16;
                break;
            case -150968480:
                if (className.equals(decryptString("", 1499 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    opState = (opCounter + 87) % 128;
                    index = 18;
                    break;
                }
                index = -1;
                break;
            case 308060116:
                if (className.equals(decodeString(false, new int[]{}, "").intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 320151695:
                {
                    // Only the sign of the maximum volume enters the key, not its value.
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decryptString("", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 41842).intern())) {
                        index = 12;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 871099991:
                if (className.equals(decodeString(false, new int[]{}, "").intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 957243679:
                if (className.equals(decryptString("", 24229 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    opState = (opCounter + 79) % 128;
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case 1228411167:
                // Thread priority plus 20, shifted right by 6, adds an offset to the key;
                // priorities in the standard -20..19 range all give 0.
                if (className.equals(decryptString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 24733).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            case 1955530641:
                {
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decryptString("", 13127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        // Even opCounter + 21 gives AdType.class (4); odd gives AdInfo.class (2).
                        int current = opCounter + 21;
                        opState = current % 128;
                        if (current % 2 == 0) {
                            index = 4;
                            break;
                        }
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1955869213:
                if (className.equals(decryptString("", android.os.Process.getGidForName("") + 56768).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 2117435870:
                if (className.equals(decryptString("", 21803 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Some indices share a class (0 with 1, 7 with 8), so two different names can resolve to
        // the same type.
        switch (index) {
            case 0:
            case 1:
                    return AdActivity.class;
            case 2:
                    return AdInfo.class;
            case 3:
                    return AdRequest.class;
            case 4:
                    return AdType.class;
            case 5:
                    return ImpressionData.class;
            case 6:
                    return MobileAds.class;
            case 7:
            case 8:
                    return BannerAdView.class;
            case 9:
                    return VideoController.class;
            case 10:
                    return VideoEventListener.class;
            case 11:
                    return BannerAdEventListener.class;
            case 12:
                    return InterstitialAd.class;
            case 13:
                    return InterstitialAdEventListener.class;
            case 14:
                    return Reward.class;
            case 15:
                    return RewardedAd.class;
            case 16:
                    return RewardedAdEventListener.class;
            case 17:
                    return VideoAdPlaybackListener.class;
            case 18:
                    return MediaFile.class;
            case 19:
                    return VideoAd.class;
            case 20:
                    return RewardData.class;
            default:
                    return null;
        }
    }

    /**
     * Returns the ads SDK's library version; both branches make the same MobileAds call, and
     * opState is then set from the new opCounter.
     */
    @Override
    public final String getSdkVersion() {
        int current = opState + 11;
        opCounter = current % 128;
        String libraryVersion;
        if (current % 2 != 0) {
            libraryVersion = MobileAds.getLibraryVersion();
            int trap = 97 / 0;
        } else {
            libraryVersion = MobileAds.getLibraryVersion();
        }
        opState = (opCounter + 119) % 128;
        return libraryVersion;
    }

    /**
     * In both branches readMediaFile runs before the parity decision, so its counter updates
     * always happen first.
     */
    public static MediaFile getMediaFile(VideoAd ad) {
        int current = opCounter + 119;
        opState = current % 128;
        if (current % 2 == 0) {
            readMediaFile(ad);
            throw null;
        }
        MediaFile file = readMediaFile(ad);
        int next = opCounter + 1;
        opState = next % 128;
        if (next % 2 == 0) {
            int trap = 88 / 0;
        }
        return file;
    }

    /**
     * Parity is taken from opCounter before the call, while applyBannerListener itself reads
     * opState, so the two checks depend on different counters.
     */
    public static void setBannerEventListener(BannerAdView view, BannerAdEventListener listener) {
        int current = opCounter + 73;
        opState = current % 128;
        int parity = current % 2;
        applyBannerListener(view, listener);
        if (parity == 0) {
            int trap = 91 / 0;
        }
    }

    /**
     * Has no parity check of its own; the only branching is inside readRewardType.
     */
    public static String getRewardType(Reward reward) {
        opState = (opCounter + 33) % 128;
        String type = readRewardType(reward);
        opState = (opCounter + 49) % 128;
        return type;
    }

    /**
     * readVideoInfo rewrites and reads the counters itself, so the parity here follows from the
     * values it leaves behind.
     */
    public static String getVideoInfo(VideoAd ad) {
        opState = (opCounter + 95) % 128;
        String info = readVideoInfo(ad);
        int current = opCounter + 111;
        opState = current % 128;
        if (current % 2 == 0) {
            throw null;
        }
        return info;
    }

    /**
     * No parity check here; only applyInterstitialListener branches on the counters.
     */
    public static void bindInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
        opCounter = (opState + 13) % 128;
        applyInterstitialListener(ad, listener);
        opState = (opCounter + 119) % 128;
    }

    /**
     * Returns the URL string of the media file through readMediaFileUrl, updating opCounter before
     * and opState after.
     */
    public static String getMediaFileUrl(MediaFile file) {
        opCounter = (opState + 47) % 128;
        String url = readMediaFileUrl(file);
        opState = (opCounter + 9) % 128;
        return url;
    }

    /**
     * Calls InterstitialAd.getInfo; a null ad throws NullPointerException before any parity check.
     */
    private static AdInfo fetchInterstitialInfo(InterstitialAd ad) {
        opCounter = (opState + 115) % 128;
        AdInfo info = ad.getInfo();
        int current = opCounter + 75;
        opState = current % 128;
        if (current % 2 == 0) {
            int trap = 59 / 0;
        }
        return info;
    }

    /**
     * Unlike most wrappers, the final check reads opState, which applyVideoListener does not
     * write, so its parity comes from the update made at the start of this method.
     */
    public static void bindVideoListener(VideoController controller, VideoEventListener listener) {
        opState = (opCounter + 67) % 128;
        applyVideoListener(controller, listener);
        int current = opState + 69;
        opCounter = current % 128;
        if (current % 2 != 0) {
            int trap = 13 / 0;
        }
    }

    /**
     * Both counter updates write opState from opCounter; the branching, if any, happens inside
     * applyRewardedListener.
     */
    public static void bindRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        opState = (opCounter + 15) % 128;
        applyRewardedListener(ad, listener);
        opState = (opCounter + 45) % 128;
    }

    /**
     * Reads the ad unit id straight from AdInfo; the parity check runs after the value is read.
     */
    private static String readAdUnitId(AdInfo info) {
        opCounter = (opState + 67) % 128;
        String adUnitId = info.getAdUnitId();
        int current = opCounter + 121;
        opState = current % 128;
        if (current % 2 == 0) {
            int trap = 86 / 0;
        }
        return adUnitId;
    }

    /**
     * The SDK call happens before the parity result is used.
     */
    private static int readRewardAmount(Reward reward) {
        int current = opCounter + 63;
        opState = current % 128;
        int parity = current % 2;
        int amount = reward.getAmount();
        if (parity == 0) {
            int trap = 12 / 0;
        }
        return amount;
    }

    /**
     * In both branches reward.getType is called before the outcome is settled.
     */
    private static String readRewardType(Reward reward) {
        int current = opCounter + 67;
        opState = current % 128;
        if (current % 2 == 0) {
            reward.getType();
            throw null;
        }
        String type = reward.getType();
        opCounter = (opState + 65) % 128;
        return type;
    }

    /**
     * No branching; only the two counter updates surround the SDK call.
     */
    private static AdInfo readRewardedAdInfo(RewardedAd ad) {
        opState = (opCounter + 15) % 128;
        AdInfo info = ad.getInfo();
        opState = (opCounter + 3) % 128;
        return info;
    }

    /**
     * Sets the video event listener on the controller; opCounter is updated from opState after the
     * call.
     */
    private static void applyVideoListener(VideoController controller, VideoEventListener listener) {
        opState = (opCounter + 51) % 128;
        controller.setVideoEventListener(listener);
        opCounter = (opState + 3) % 128;
    }

    /**
     * Reads the raw impression string; parity is taken before the SDK call and acted on after it.
     */
    private static String readRawData(ImpressionData data) {
        int current = opCounter + 59;
        opState = current % 128;
        int parity = current % 2;
        String rawData = data.getRawData();
        if (parity == 0) {
            int trap = 14 / 0;
        }
        return rawData;
    }

    /**
     * Installs the rewarded ad listener with no branching.
     */
    private static void applyRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        opCounter = (opState + 35) % 128;
        ad.setAdEventListener(listener);
        opState = (opCounter + 89) % 128;
    }

    /**
     * Parity of opState + 99 is fixed before setAdEventListener, and a second parity of opState +
     * 111 is checked after it, so the listener is set before either result is acted on.
     */
    private static void applyInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
        int current = opState + 99;
        opCounter = current % 128;
        int parity = current % 2;
        ad.setAdEventListener(listener);
        if (parity != 0) {
            throw null;
        }
        int next = opState + 111;
        opCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reads the VideoAd's media file; getMediaFile is called in both branches.
     */
    private static MediaFile readMediaFile(VideoAd ad) {
        int current = opCounter + 87;
        opState = current % 128;
        if (current % 2 == 0) {
            ad.getMediaFile();
            throw null;
        }
        return ad.getMediaFile();
    }

    // Rebuilds a literal from a slice of the shared character table.
    private static String decodeString(boolean reverse, int[] params, String flags) {
        // getBytes with a named charset throws the checked UnsupportedEncodingException, so the
        // body sits in a try that passes every Throwable to rethrow unchanged.
        try {
            byte[] bits = flags != null ? flags.getBytes("") : null;
            // The lock guards DecodeState2.position, a shared loop index, so concurrent decodes
            // cannot step on each other's position.
            synchronized (DecodeState2.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // Takes the slice before any transform, so all later steps work on a private copy
                // and leave charTable unchanged.
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] decoded = new char[length];
                    DecodeState2.position = 0;
                    char previous = '\0';
                    while (DecodeState2.position < length) {
                        // Each output character is twice the table character, plus 1 when the
                        // matching byte of flags is 1, minus the previous output character.
                        // Example: table chars 5 and 7 with bytes 1 and 0 give 2*5+1-0 = 11, then
                        // 2*7-11 = 3. flags must supply at least length bytes.
                        decoded[DecodeState2.position] = bits[DecodeState2.position] == 1 ? (char) ((chars[DecodeState2.position] << 1) + 1 - previous) : (char) ((chars[DecodeState2.position] << 1) - previous);
                        previous = decoded[DecodeState2.position];
                        DecodeState2.position++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places. Example with length 5 and rotation 2: abcde
                // becomes cdeab, the first two characters moving to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                // Reversal runs after rotation, so the two steps give a different result if their
                // order is changed.
                if (reverse) {
                    char[] reversedChars = new char[length];
                    DecodeState2.position = 0;
                    while (DecodeState2.position < length) {
                        reversedChars[DecodeState2.position] = chars[(length - DecodeState2.position) - 1];
                        DecodeState2.position++;
                    }
                    chars = reversedChars;
                }
                // Subtracts the shift from every character; a shift of 0 or less leaves them
                // unchanged.
                if (shift > 0) {
                    DecodeState2.position = 0;
                    while (DecodeState2.position < length) {
                        chars[DecodeState2.position] = (char) (chars[DecodeState2.position] - params[2]);
                        DecodeState2.position++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    private static String readMediaFileUrl(MediaFile file) {
        int current = opCounter + 19;
        opState = current % 128;
        if (current % 2 == 0) {
            file.getUrl();
            throw null;
        }
        String url = file.getUrl();
        opState = (opCounter + 23) % 128;
        return url;
    }

    private static void applyBannerListener(BannerAdView view, BannerAdEventListener listener) {
        int current = opState + 9;
        opCounter = current % 128;
        int parity = current % 2;
        view.setBannerAdEventListener(listener);
        if (parity != 0) {
            throw null;
        }
    }

    private static String readVideoInfo(VideoAd ad) {
        opCounter = (opState + 67) % 128;
        String info = ad.getInfo();
        int current = opState + 111;
        opCounter = current % 128;
        if (current % 2 != 0) {
            throw null;
        }
        return info;
    }

    // Decodes a literal by XOR with a position-dependent key and the seed.
    private static String decryptString(String str, int key) {
        char[] chars = str != null ? str.toCharArray() : null;
        // DecodeState.key and DecodeState.index are shared statics, so the lock keeps concurrent
        // calls from overwriting them mid-loop.
        synchronized (DecodeState.lock) {
            DecodeState.key = key;
            char[] result = new char[chars.length];
            DecodeState.index = 0;
            while (DecodeState.index < chars.length) {
                // Multiplication binds tighter than XOR, so each output character is input XOR
                // (key times index) XOR seedKey, then narrowed to 16 bits by the char cast; at
                // index 0 the key term is 0, leaving only seedKey's low 16 bits.
                result[DecodeState.index] = (char) (chars[DecodeState.index] ^ DecodeState.key * DecodeState.index ^ seedKey);
                DecodeState.index++;
            }
            return new String(result);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original Throwable is
        // thrown as is, checked or not; the RuntimeException return type lets callers write throw
        // rethrow(error).
        throw (T) thrown;
    }
}
