/*
 * Checks that the ad helpers end in the expected listener callback when no ad is shown: no fill
 * from MAX or AdMob, a unit the server has disabled, and a rewarded ad closed early. It also
 * checks the daily reward-revenue counter. setUp initialises AdManager with proxy hosts and builds
 * a plain Activity. Every listener appends a short string to events, so each test compares the
 * whole sequence of callbacks.
 */
package com.lib.admanager.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lib.admanager.AdManager;
import com.lib.admanager.contract.IAdApiService;
import com.lib.admanager.contract.IAdConfig;
import com.lib.admanager.contract.IAdTracker;
import com.lib.admanager.model.AdIdNewConfVo;
import com.lib.admanager.model.AgentAdUnit;
import com.lib.admanager.utils.SpAdmobUtils;
import com.lib.admanager.view.NativeAdContainerView;
import com.lib.ads.mob.AdMobRewardedBuffer;
import com.lib.ads.utils.AdMobListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdHelperFallbackTest {
    /**
     * Callback records in call order; each test instance gets its own list.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    /** A host whose methods answer defaults; the config hands out the test application. */
    @SuppressWarnings("unchecked")
    private static <T> T host(Class<T> type) {
        // Primitive return types get false, 0 or 0L because a proxy returning null for a primitive
        // would throw when unboxed. Strings get an empty string and every other type null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            if (m.getName().equals("getAppContext")) return RuntimeEnvironment.getApplication();
            Class<?> r = m.getReturnType();
            if (r == boolean.class) return false;
            if (r == int.class) return 0;
            if (r == long.class) return 0L;
            if (r == String.class) return "";
            return null;
        });
    }

    @Before
    public void setUp() {
        AdManager.init(host(IAdTracker.class), host(IAdConfig.class), host(IAdApiService.class));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty disabled list means no unit is turned off unless a test sets one.
        AdSdkBridge.setDisableB2BAdUnitIds(activity, "");
    }

    /**
     * Each callback appends its name, plus the code and mark for errors, so a test can match the
     * exact sequence.
     */
    private MaxAdUtilListener recorder() {
        return new MaxAdUtilListener() {
            public void setWebCallback(String s) { events.add("web"); }
            public void loadSuccess() { events.add("loaded"); }
            public void loadErrorWithCode(int code, String mark) { events.add("loadError " + code + " " + mark); }
            public void failToShow(String mark) { events.add("failToShow " + mark); }
            public void onAdClose(boolean ok, String mark) { events.add("close"); }
            public void onAdOpened() { events.add("opened"); }
            public void onAdRevenuePaid() { events.add("revenue"); }
            public void earnedReward(String type, int amount) { events.add("reward"); }
        };
    }

    private static AdIdNewConfVo maxConf(String unit) {
        List<AgentAdUnit> units = new ArrayList<>();
        // One MAX unit with the given id, wrapped in a config that holds only that unit.
        units.add(new AgentAdUnit(AdSdkBridge.AGENT_MAX, unit, 0, 0, 0));
        return new AdIdNewConfVo(0, units);
    }

    @Test
    public void rewardedNoFillEndsInTheLoadErrorCallback() {
        AdHelper.getInstance().showRewardedAd(activity, maxConf("max-reward"), "AD_CHAPTER_UNLOCK", true,
                "rewarded_chapter_unlock", "", new HashMap<>(), "book1", "mark1", false, 0, recorder());
        // The load starts before the looper runs, so the loading id is already set.
        assertEquals("max-reward", AdSdkBridge.getRewardedLoadingId());
        // Idling delivers the no-fill result, which reaches loadErrorWithCode as 204 with the
        // caller's mark and clears the loading id.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("loadError 204 mark1"), events);
        assertNull(AdSdkBridge.getRewardedLoadingId());
    }

    @Test
    public void playerNativeAdNoFillEndsInTheLoadErrorCallback() {
        MaxAdUtils.playNativeManualAd(activity, "max-native", "AD_CHAPTER_NATIVE", true, "native_chapter_transition",
                "", new HashMap<>(), "flag1", new NativeAdContainerView(activity), recorder());
        shadowOf(Looper.getMainLooper()).idle();

        // The native path reports the same 204, with its flag as the mark.
        assertEquals(List.of("loadError 204 flag1"), events);
    }

    @Test
    public void admobRewardedNoFillEndsInTheLoadErrorCallback() throws InterruptedException {
        AdMobUtils.playRewardedAd(activity, "admob-reward", null, "AD_CHAPTER_UNLOCK", 1, "", "",
                new HashMap<>(), "", "lvl1", false, 0, recorder());
        // AdMob starts up on the IO pool, which posts back to the main thread.
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            // Each turn advances the main looper by 10 ms and sleeps 10 ms for the IO thread, for
            // up to 200 turns, stopping once any callback arrives.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            Thread.sleep(10);
        }

        // AdMob's no fill arrives as code 3, with the level string as the mark.
        assertEquals(List.of("loadError 3 lvl1"), events);
    }

    @Test
    public void admobRewardedClosedBeforeTheRewardIsNotRewarded() {
        FullScreenContentCallback[] callback = new FullScreenContentCallback[1];
        // This RewardedAd only captures the content callback that bindAdCallbacks installs, so the
        // test can fire its events by hand.
        RewardedAd ad = new RewardedAd() {
            public String getAdUnitId() { return "admob-closed"; }
            public ResponseInfo getResponseInfo() { return null; }
            public void setFullScreenContentCallback(FullScreenContentCallback c) { callback[0] = c; }
            public void setOnPaidEventListener(OnPaidEventListener listener) { }
            public void show(Activity activity, OnUserEarnedRewardListener listener) { }
        };
        // The listener is registered under the same unit id that bindAdCallbacks receives, so
        // close events are routed to it.
        AdMobRewardedBuffer.getInstance().listeners.put("admob-closed", new AdMobListener() {
            public void onAdClosed(boolean isPreload, boolean isRewarded, String adId, String name, String id) {
                events.add("close rewarded=" + isRewarded);
            }
        });
        AdMobRewardedBuffer.getInstance().bindAdCallbacks(ad, "admob-closed", "", "");

        // The user watches the start of the ad and closes it before earning the reward.
        callback[0].onAdShowedFullScreenContent();
        callback[0].onAdImpression();
        // The ad is dismissed without any reward listener having fired, so the close reports
        // isRewarded false.
        callback[0].onAdDismissedFullScreenContent();

        assertEquals(List.of("close rewarded=false"), events);
    }

    @Test
    public void unitsTurnedOffByTheServerAreNotRequested() {
        // With max-off listed as disabled, showInterAd refuses the unit and reports -1 with mark2
        // and nothing else.
        AdSdkBridge.setDisableB2BAdUnitIds(activity, "max-off");
        AdHelper.getInstance().showInterAd(activity, maxConf("max-off"), "AD_CHAPTER_INTER", true,
                "", "", null, "book1", "mark2", false, 0, recorder());

        assertEquals(List.of("loadError -1 mark2"), events);
    }

    @Test
    public void dailyRevenueAddsUpUntilTheDayIsReset() {
        SpAdmobUtils.getInstance().addRewardRevenue(0.5);
        SpAdmobUtils.getInstance().addRewardRevenue(0.25);
        // 0.5 + 0.25 adds up to 0.75, which is read back as a string.
        assertEquals("0.75", SpAdmobUtils.getRewardRev());

        // resetDailyCount sets the sum back to zero, which reads back as "0".
        SpAdmobUtils.getInstance().resetDailyCount();
        assertEquals("0", SpAdmobUtils.getRewardRev());
    }
}
