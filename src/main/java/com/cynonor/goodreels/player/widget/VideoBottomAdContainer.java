/*
 * Vertical container that hosts the player's bottom banner ad and its close control, wrapping the
 * inflated bannerAd view. setConfig reads the banner settings from ReaderGlobalConfig into
 * adUnitId, agentCode, tracks, scene and allowClose, and showBanner then starts the banner with
 * them, so setConfig has to come first. setAdShow and the pause and resume helpers toggle
 * visibility and playback afterwards, while hide and the missing-config paths destroy the banner.
 * Close taps go to a VideoBottomAdViewListener with the stored scene and tracks.
 */
package com.cynonor.goodreels.player.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.lib.admanager.model.AdIdNewConfVo;
import com.lib.admanager.model.AgentAdUnit;
import com.lib.admanager.model.TracksBean;
import com.lib.admanager.utils.ListUtils;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewBottomAdContianerLayoutBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ReaderGlobalConfig;
import com.cynonor.goodreels.model.WebBannerAdInfo;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.ui.home.player.pip.PipUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class VideoBottomAdContainer extends LinearLayout {
    /**
     * Set through setNoAds; setAdShow checks it, but showBanner does not.
     */
    public boolean noAds = false;

    public ViewBottomAdContianerLayoutBinding binding;

    public TracksBean tracks;

    public String scene;

    /**
     * Ad network code passed to the banner; it is 1 when no agent unit list is configured.
     */
    public int agentCode = 1;

    public String adUnitId;

    public boolean allowClose;

    public VideoBottomAdViewListener listener;
    /**
     * Keeps the close-option log to one event per container, however often setConfig is called.
     */
    public boolean closeLogged;

    public VideoBottomAdContainer(@NonNull Context context) {
        this(context, null);
    }

    public VideoBottomAdContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void hide() {
        if (binding != null) {
            binding.bannerAd.destroy();
        }
        setVisibility(GONE);
    }

    public void trimRevenue(int index) {
        if (binding == null || binding.bannerAd == null) return;
        binding.bannerAd.trimRevenue(index);
    }

    public interface VideoBottomAdViewListener {
        void onCloseClick(String scene, TracksBean tracks);
    }

    public final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Attaches the inflated layout to this view; bindClick and the style call below need
        // binding to be non-null.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_bottom_ad_contianer_layout, this, true);
        bindClick();
        TextViewUtils.setPopRegularStyle(binding.tvClose);

        // 阿语模式使用从右到左布局
        if (LanguageUtils.isAr()) {
            binding.tvClose.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_RTL);
        } else {
            binding.tvClose.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
        }
    }

    public boolean isBannerEmpty() {
        // True only when the banner view exists and its getMaxAdView returns null; a missing
        // binding gives false, not true.
        return binding != null && binding.bannerAd != null && binding.bannerAd.getMaxAdView() == null;
    }

    public boolean isNoAds() {
        return noAds;
    }

    public final void bindClick() {
        binding.llClose.setOnClickListener(view -> onCloseViewClick(view));
    }

    public List<Double> getRevenueList() {
        // Returns null, not an empty list, when the binding or banner view is missing.
        if (binding == null || binding.bannerAd == null) return null;
        return binding.bannerAd.getRevenueList();
    }

    public void resume() {
        // Resume and pause act only while the banner view itself is visible, whatever the
        // container's own visibility.
        if (binding.bannerAd.getVisibility() == VISIBLE) {
            binding.bannerAd.resume();
        }
    }

    /**
     * 填充banner
     */
    public void setConfig(ReaderGlobalConfig info, String scene) {
        if (info != null && info.webBannerAdConfVo != null) {
            AdIdNewConfVo adIdNewConfVo = info.webBannerAdConfVo.adIdNewConfVo;
            final List<AgentAdUnit> agentAdUnitIdList = (adIdNewConfVo != null) ? adIdNewConfVo.getAgentAdUnitIdList() : null;
            // The first agent unit wins: its agent code and unit id are used, and the top-level
            // adUnitId is only a fallback with agent code 1.
            if (!ListUtils.isEmpty(agentAdUnitIdList)) {
                agentCode = agentAdUnitIdList.get(0).getAgentCode();
                adUnitId = agentAdUnitIdList.get(0).getAdUnitId();
            } else {
                agentCode = 1;
                adUnitId = info.webBannerAdConfVo.adUnitId;
            }
            tracks = info.webBannerAdConfVo.tracks;
            allowClose = info.webBannerAdConfVo.allowClose;
            if (allowClose) {
                //允许关闭banner
                if (!closeLogged) {
                    closeLogged = true;
                    NRTrackLog.INSTANCE.logBannerCloseAd("1", scene);
                }
                binding.llClose.setVisibility(VISIBLE);
            } else {
                binding.llClose.setVisibility(GONE);
            }
            this.scene = scene;
        } else {
            // Without banner config the banner is paused, destroyed and hidden, and fields from
            // any earlier setConfig are left unchanged.
            binding.bannerAd.pause();
            binding.bannerAd.destroy();
            setVisibility(GONE);
        }
    }

    /**
     * 设置底部广banner是否需要展示
     */
    public void showBanner() {
        // An empty or null unit id hides and tears down the banner and logs a no-op banner
        // position instead of loading.
        if (TextUtils.isEmpty(adUnitId)) {
            setVisibility(GONE);
            binding.bannerAd.pause();
            binding.bannerAd.destroy();
            NRTrackLog.INSTANCE.noopPosition("AD_BANNER", 0, 0);
            return;
        }
        // The context is cast to Activity for the picture-in-picture check, so this view has to
        // live in an Activity; in PiP nothing is shown.
        if (getContext() == null || PipUtils.INSTANCE.isInPipMode((Activity) getContext())) {
            return;
        }
        binding.bannerAd.setVisibility(VISIBLE);
        binding.bannerAd.showAd(adUnitId, scene, tracks, agentCode);
    }

    public void pauseBanner() {
        if (binding.bannerAd.getVisibility() == VISIBLE) {
            binding.bannerAd.pause();
        }
    }

    public void setAdShow(boolean show) {
        if (TextUtils.isEmpty(adUnitId)) {
            return;
        }
        if (noAds) {
            return;
        }
        // Showing needs the container hidden, outside PiP, and not blocked by the host, which is
        // cast to VideoPlayerActivity.
        if (show && getVisibility() != VISIBLE) {
            //画中画模式下或播放页不允许时，不展示banner广告
            if (getContext() == null || PipUtils.INSTANCE.isInPipMode((Activity) getContext())) {
                return;
            }
            if (((VideoPlayerActivity) getContext()).isBottomAdBlocked()) {
                return;
            }
            setVisibility(VISIBLE);
            resume();
        }

        if (!show && getVisibility() == VISIBLE) {
            // INVISIBLE keeps the container's space in the layout, unlike the GONE used when
            // tearing down.
            setVisibility(INVISIBLE);
            pauseBanner();
        }
    }


    @SensorsDataInstrumented
    public final void onCloseViewClick(View v) {
        if (null != listener) {
            listener.onCloseClick(scene, tracks);
        }
        // Reports the click for analytics after the listener runs, even when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setNoAds(boolean noAds) {
        this.noAds = noAds;
    }

    public void setVideoBottomAdViewListener(VideoBottomAdViewListener listener) {
        this.listener = listener;
    }
}
