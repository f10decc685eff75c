/*
 * Holds, as a lazily created singleton, the configuration and state for a native ad shown inside
 * the player. setConfig stores the scene, ad unit, tracks, type and position that loadCache,
 * showAd and requestAd then read. requestAd is gated by canRequest and, once the server call
 * succeeds, records the index through markShown so the same scene and index are not requested
 * twice. showAd renders into a NativeAdContainerView and relays SDK callbacks to a
 * NativePlayerListener; reset clears the state and drops the singleton.
 */
package com.cynonor.goodreels.player.max;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.lib.admanager.core.AdPositionUtil;
import com.lib.admanager.core.AdSdkBridge;
import com.lib.admanager.core.MaxAdUtilListener;
import com.lib.admanager.core.MaxAdUtils;
import com.lib.admanager.model.TracksBean;
import com.lib.admanager.view.NativeAdContainerView;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.CheckDoubleClick;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * player内广告
 */
public class PlayerAdControl {

    public boolean enabled = true;
    public String adUnitId = "";
    public TracksBean tracks;
    public String adType = "AD_CT_NATIVE";
    /**
     * Local flag read by isAdOpen and written only by setAdOpen; setShowAdOpen does not touch it.
     */
    public boolean adOpen = false;

    /**
     * Indexes already requested for the current sceneKey; setConfig leaves the set as it is, and
     * only reset empties it.
     */
    public Set<Integer> shownPositions = new LinkedHashSet<>();

    public static PlayerAdControl instance;

    public static PlayerAdControl getInstance() {
        if (null == instance) {
            synchronized (PlayerAdControl.class) {
                if (null == instance) {
                    instance = new PlayerAdControl();
                }
            }
        }
        return instance;
    }

    public int position;

    public String sceneKey = "";

    public boolean isReady() {
        if (TextUtils.isEmpty(adUnitId)) {
            return false;
        }
        return AdSdkBridge.isNativeManualReady(adUnitId);
    }

    public boolean canRequest(String scene, int currentIndex) {
        // Blocks only the exact pair: with sceneKey "a" and shownPositions {3}, ("a", 3) is
        // refused while ("a", 4) or ("b", 3) pass.
        if (TextUtils.equals(sceneKey, scene) && shownPositions != null && shownPositions.contains(currentIndex)) {
            // 同一场景、同一 index 已标记过 → 屏蔽当前调用
            return false;
        }

        return true;
    }

    public boolean isAdOpen() {
        return adOpen;
    }

    public void destroy() {
        AdSdkBridge.destroyNativeManual();
    }

    public void reset() {
        enabled = false;
        adUnitId = null;
        tracks = null;
        adType = null;
        position = 0;
        if (null != shownPositions) {
            shownPositions.clear();
        }
        // Dropping the singleton makes the next getInstance build a fresh object; callers still
        // holding this one see the cleared values, including a null adUnitId that makes isReady
        // false.
        instance = null;
        destroy();
    }

    public void requestAd(String scene, int currentIndex) {
        if (canRequest(scene, currentIndex)) {
            // The configured position is sent along with the scene and index; markShown runs only
            // from onNetSuccess, so a request that does not succeed leaves the index open for
            // another try.
            RequestApiLib.getInstance().getChapterLimitInfo(scene, currentIndex, position, new BaseObserver() {
                @Override
                public void onNetSuccess(Object resultBaseBSRpcModel) {
                    // 请求成功后标记
                    markShown(scene, currentIndex);
                }
            });
        }
    }

    public void setConfig(String sceneKey, String adUnitId, TracksBean tracks, String adType, int position) {
        this.sceneKey = sceneKey;
        this.adUnitId = adUnitId;
        this.tracks = tracks;
        this.adType = adType;
        this.position = position;
    }

    public void setShowAdOpen(boolean open) {
        AdSdkBridge.setNativeManualShowAdOpen(open);
    }

    public void markShown(String scene, int currentIndex) {
        // Indexes for a scene other than the configured sceneKey are not recorded, matching
        // canRequest, which only consults the set for that scene.
        if (TextUtils.equals(sceneKey, scene)) {
            if (shownPositions != null) shownPositions.add(currentIndex); // 标记为“已锁定”
        }
    }

    public void setAdOpen(boolean adOpen) {
        this.adOpen = adOpen;
    }

    public void logShow(int currentIndex) {
        boolean ready = PlayerAdControl.getInstance().isReady();
        // 展示日志打点
        NRTrackLog.INSTANCE.logShowAdPage(ready, sceneKey, adUnitId, currentIndex);
    }

    public void loadCache(Activity activity) {
        if (TextUtils.isEmpty(adUnitId)) {
            // The last argument is 1 here and 0 in showAd, which tells the two empty-unit cases
            // apart in the log.
            NRTrackLog.INSTANCE.noopPosition(adType, 0, 1);
            return;
        }
        // Preloading sets the SDK's show flag to false; showAd sets it to true before playing.
        setShowAdOpen(false);
        String customData = AdPositionUtil.getMaxCustomData("0", tracks, sceneKey);
        HashMap<String, Object> tracksData = AdPositionUtil.getTracksData("0", tracks);
        MaxAdUtils.loadNativeManualCache(activity, adUnitId, adType, "native_chapter_transition", customData, tracksData);
    }

    public void showAd(Activity activity, View containerView, NativePlayerListener playerListener) {
        // A rapid second call is ignored before any other check, so the listener hears nothing for
        // it.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(adUnitId)) {
            NRTrackLog.INSTANCE.noopPosition(adType, 0, 0);
            return;
        }
        // The SDK call below needs a NativeAdContainerView; any other view reports onLoadError and
        // stops.
        if (!(containerView instanceof NativeAdContainerView)) {
            if (null != playerListener) {
                playerListener.onLoadError();
            }
            return;
        }

        setShowAdOpen(true);
        String customData = AdPositionUtil.getMaxCustomData("0", tracks, sceneKey);
        HashMap<String, Object> tracksData = AdPositionUtil.getTracksData("0", tracks);
        MaxAdUtils.playNativeManualAd(activity, adUnitId, adType, enabled, "native_chapter_transition", customData, tracksData, "", (NativeAdContainerView) containerView, new MaxAdUtilListener() {
            @Override
            public void earnedReward(String adMediation, int amount) {

            }

            @Override
            public void failToShow(String error) {

            }

            @Override
            public void loadErrorWithCode(int error, String message) {
                if (null != playerListener) {
                    playerListener.onLoadError();
                }
            }

            @Override
            public void loadSuccess() {
                if (null != playerListener) {
                    playerListener.onLoadSuccess();
                }
            }

            @Override
            public void onAdClose(boolean ecpm, String adUnitId) {

            }

            @Override
            public void onAdOpened() {
                if (null != playerListener) {
                    playerListener.onAdOpened();
                }
            }

            @Override
            public void onAdRevenuePaid() {
                if (null != playerListener) {
                    playerListener.onAdRevenuePaid();
                }
            }

            // Defers to the interface default; earnedReward, failToShow, onAdClose and
            // setWebCallback do nothing.
            @Override
            public void pendingShowCancelled(String cancelReason) {
                MaxAdUtilListener.super.pendingShowCancelled(cancelReason);
            }

            @Override
            public void setWebCallback(String webFullScreenResponse) {

            }
        });

    }

}
