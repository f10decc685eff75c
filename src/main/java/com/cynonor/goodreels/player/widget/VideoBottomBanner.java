/*
 * FrameLayout that loads a banner through BannerAdManager into itself and logs each ad event.
 * showAd first builds customData and tracksData from the tracks in prepareShow, then loadAd loads
 * the banner, skipping the reload when the same unit and agent code are already shown. Paid events
 * append to revenueList, which callers read and trim by index.
 */
package com.cynonor.goodreels.player.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.lib.admanager.core.AdPositionUtil;
import com.lib.admanager.core.BannerAdManager;
import com.lib.admanager.model.TracksBean;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.CheckUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 播放页底部 Banner 广告容器。
 * 对接 {@link BannerAdManager}，负责 UI 呈现、事件配置与日志上报。
 */
public class VideoBottomBanner extends FrameLayout {

    public final BannerAdManager adManager = new BannerAdManager();
    public String adUnitId;
    public String scene;
    public String customData = "";
    public HashMap<String, Object> tracksData;
    public List<Double> revenueList = new ArrayList<>();
    /**
     * -1 means nothing has been loaded yet; together with the child count it decides whether
     * loadAd can reuse the current banner.
     */
    public int loadedAgentCode = -1;

    public VideoBottomBanner(Context context) {
        super(context);
    }

    public VideoBottomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoBottomBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 加载 Banner 广告，支持 MAX 或 AdMob 渠道。
     */
    public final void loadAd(String adId, String sceneStr, int code) {
        Activity activity = (Activity) getContext();
        if (CheckUtils.activityIsDestroy(activity)) {
            return;
        }
        // Reuse case: only scene is updated, so the callbacks from the earlier load keep logging
        // the sceneStr they captured then.
        if (getChildCount() > 0 && TextUtils.equals(adUnitId, adId) && code == loadedAgentCode) {
            scene = sceneStr;
            return;
        }
        adUnitId = adId;
        scene = sceneStr;
        loadedAgentCode = code;
        // Agent code 2 is labelled admob and any other code max in the loaded and click logs.
        final String source = (code == 2) ? "admob" : "max";
        // Clears the previous banner view before asking the manager to load into this container.
        removeAllViews();
        adManager.loadBanner(this, adId, code, "banner", customData, new BannerAdManager.BannerAdCallback() {
            @Override
            public void onPaidEvent(String adSource, double revenue, double previousRevenue,
                          String network, String adFormat, String precision, boolean isRecreate) {
                // Revenue is appended per paid event and also written to tracksData under
                // banner_revenue once prepareShow has set it.
                revenueList.add(revenue);
                if (tracksData != null) {
                    tracksData.put("banner_revenue", revenue);
                }
                // adUnitId is read from the field when the callback runs, so it shows the unit of
                // the latest load.
                NRTrackLog.INSTANCE.logAdRevenueEvent(9, adSource, "AD_BANNER", "BNANER", adUnitId, precision, network, false, "", "", sceneStr, tracksData, previousRevenue, adFormat, 0);
            }

            @Override public void onAdLoaded() {
                NRTrackLog.INSTANCE.logAdEvent(8, source, "AD_BANNER", "BNANER", adUnitId, "", "", false, "", "", sceneStr, tracksData, 0);
            }
            @Override public void onAdFailed(String adSource, String errorCode, String errorMessage) {
                NRTrackLog.INSTANCE.logAdEvent(10, adSource, "AD_BANNER", "BNANER", adUnitId, "", "", false, errorCode, errorMessage, sceneStr, tracksData, 0);
            }
            @Override public void onAdClicked2(String clickSource, String name) {
                NRTrackLog.INSTANCE.logAdEvent(3, source, "AD_BANNER", "BNANER", adUnitId, "", "", false, "", "", sceneStr, tracksData, 0);
            }
        });
    }

    /**
     * 销毁 Banner 并移除视图。
     */
    public void destroy() {
        adManager.destroy();
        removeAllViews();
    }

    /**
     * 获取当前展示的 Banner 视图。
     */
    public View getMaxAdView() {
        // The first child is taken as the banner; null means nothing is loaded or destroy has run.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * 淘汰指定索引之前的 revenue。
     */
    public void trimRevenue(int index) {
        // Drops the first index entries: with 5 entries, index 2 keeps the last 3, while index 5,
        // 0, a negative index or one above 5 clear the whole list.
        if (revenueList.size() == index) {
            revenueList.clear();
        } else if (index > 0 && revenueList.size() > index) {
            revenueList.subList(0, index).clear();
        } else {
            revenueList.clear();
        }
    }

    /**
     * 获取 Banner 收益列表。
     */
    public List<Double> getRevenueList() {
        // Returns the live list, so callers see later additions and trims.
        return revenueList;
    }

    /**
     * 恢复 Banner。
     */
    public void resume() {
        adManager.resume();
    }

    /**
     * 暂停 Banner。
     */
    public void pause() {
        adManager.pause();
    }

    /**
     * 准备并配置展示参数（广告位、场景、追踪数据）。
     */
    public final void prepareShow(String adUnitId, String scene, TracksBean tracks, int agentCode) {
        final String source = agentCode == 2 ? "admob" : "max";
        this.customData = AdPositionUtil.getMaxCustomData("0", tracks, scene);
        this.tracksData = AdPositionUtil.getTracksData("0", tracks);
        // Event 1 is logged on every showAd, even when loadAd then reuses the existing banner.
        NRTrackLog.INSTANCE.logAdEvent(1, source, "AD_BANNER", "BNANER", adUnitId, "", "", false, "", "", scene, tracksData, 0);
    }

    /**
     * 展示 Banner 广告（先配置展示参数再加载）。
     */
    public void showAd(String adId, String sceneStr, TracksBean tracksBean, int code) {
        prepareShow(adId, sceneStr, tracksBean, code);
        loadAd(adId, sceneStr, code);
    }
}
