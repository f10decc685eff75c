/*
 * Runs the offerwall SDK through one shared helper. initSdk reads a JSON config and configures the
 * SDK through initPlaytimeSdk. loadCampaigns then fetches campaigns, sortByInstalledCampaigns
 * looks up which are installed, and deliverCampaigns orders them, caches them and passes them to
 * the IGetCampaigns callback as a JSON string. openWithPermissions and openWithCampaignJson lead
 * into openCampaignFromJson, which deep-links to app details or opens the installed app or store
 * page, and falls back to showCatalog. Results go to the shared preloadListener, and openState
 * blocks further opens until setOpenState clears it.
 */
package com.lib.ads.offerwall.privonor;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.OfferwallPreloadListener;

import io.privonor.sdk.Playtime;
import io.privonor.sdk.PlaytimeCatalogLaunchListener;
import io.privonor.sdk.PlaytimeException;
import io.privonor.sdk.PlaytimeOptions;
import io.privonor.sdk.PlaytimeOptionsListener;
import io.privonor.sdk.PlaytimeParams;
import io.privonor.sdk.studio.PlaytimeCampaign;
import io.privonor.sdk.studio.PlaytimeCampaignsListener;
import io.privonor.sdk.studio.PlaytimeCampaignsResponse;
import io.privonor.sdk.studio.PlaytimeDeeplinkListener;
import io.privonor.sdk.studio.PlaytimeOpenInstalledCampaignListener;
import io.privonor.sdk.studio.PlaytimeOpenStoreListener;
import io.privonor.sdk.studio.PlaytimePermissionsListener;
import io.privonor.sdk.studio.PlaytimePermissionsResponse;
import io.privonor.sdk.studio.PlaytimeResponseError;
import io.privonor.sdk.studio.PlaytimeStudio;

import java.util.Objects;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import privonor.playtime.PlaytimeCampaignJson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton whose public mutable fields are shared by every SDK callback below, so a
 * change made by one flow is seen by the next.
 */
public class PrivonorOfferwallHelper {

    /**
     * Built in initSdk and reused by loading, opening and the catalog; null before the first init
     * and reset to null when the uid or key changes.
     */
    public PlaytimeOptions playtimeOptions;
    /**
     * Last list given to deliverCampaigns; its first entry is opened when no JSON is given, and a
     * non-empty list is required by isInitializedFor.
     */
    public List<PlaytimeCampaign> campaigns;
    /**
     * uid from the last accepted config, compared with the next config to detect a credential
     * change.
     */
    public String userId;
    /**
     * ajKey from the last accepted config, compared like userId.
     */
    public String sdkHash;
    public final String placement = "offerwall_playtime";
    /**
     * Receives open and show results; replaced by openWithCampaignJson, showCatalog and
     * openWithPermissions, and checked for null before most calls.
     */
    public OfferwallPreloadListener preloadListener;
    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public volatile static PrivonorOfferwallHelper instance = null;
    /**
     * 1 (the default) sorts campaigns with not-installed ones first and then by coins descending;
     * any other value keeps the SDK's order.
     */
    public int amountDescOrder = 1;
    /**
     * 1 (the default) opens app details by deep link; any other value checks install state and
     * opens either the installed app or the store page.
     */
    public int enableDeeplink = 1;
    /**
     * Set true by every success callback that opens something; while true, openCampaignFromJson
     * and showCatalog refuse to open, and only setOpenState resets it.
     */
    public volatile boolean openState = false;
    /**
     * True once the SDK accepted the options; cleared when initSdk sees new credentials.
     */
    public boolean initialized = false;
    /**
     * Rejects a second initSdk while setPlaytimeOptions has not yet answered.
     */
    public volatile boolean initInProgress = false;

    /**
     * The second null check inside the lock stops two threads that both saw null from creating two
     * instances.
     */
    public static PrivonorOfferwallHelper getInstance() {
        if (instance == null) {
            synchronized (PrivonorOfferwallHelper.class) {
                if (instance == null) {
                    instance = new PrivonorOfferwallHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 查找已安装的game,并将其排在后面
     *
     * @param activity
     * @param options
     * @param callback
     */
    public void sortByInstalledCampaigns(Activity activity, PlaytimeOptions options, IGetCampaigns callback, @Nullable List<PlaytimeCampaign> campaigns) {
        // A null or empty list answers "[]" at once and leaves the cached campaigns untouched.
        if (campaigns == null || campaigns.isEmpty()) {
            if (callback != null) {
                callback.getCampaigns("[]");
            }
            return;
        }
        // Without a usable activity the list is still delivered, but with no install data, so
        // every campaign counts as not installed.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            deliverCampaigns(callback, campaigns, null);
            return;
        }
        // The install lookup is asynchronous; the captured list is only sorted and delivered
        // inside its callbacks.
        PlaytimeStudio.getInstalledCampaigns(activity, options, new PlaytimeCampaignsListener() {
            @Override
            public void onReceived(@NonNull PlaytimeCampaignsResponse response) {
                // Collects installed app IDs, skipping null IDs, so the comparator can test
                // membership quickly.
                Set<String> installedAppIds = new HashSet<>();
                if (response.getCampaigns() != null) {
                    for (PlaytimeCampaign campaign : response.getCampaigns()) {
                        if (campaign.getAppID() != null) {
                            installedAppIds.add(campaign.getAppID());
                        }
                    }
                    if (AdLog.isDebuggable()) {
                        for (int i = 0; i < response.getCampaigns().size(); i++) {
                            AdLog.d("muccc_Offerwall privonor 已安装 campaign index = " + i + "  package = " + response.getCampaigns().get(i).getAppName());
                        }
                    }
                }
                // An empty set behaves like no install data: nothing is pushed to the end.
                deliverCampaigns(callback, campaigns, installedAppIds);
            }

            @Override
            public void onError(@NonNull PlaytimeResponseError playtimeResponseError) {
                // On a lookup failure the list is still delivered, unsorted by install state, so
                // the callback always gets an answer.
                deliverCampaigns(callback, campaigns, null);
            }
        });
    }

    public final void notifyInitSuccess(IGetCampaigns callback, long startMs) {
        if (callback == null) {
            return;
        }
        // Clamped at zero; for example startMs 1000 and now 1350 reports 350 ms.
        long elapsed = Math.max(0L, SystemClock.elapsedRealtime() - startMs);
        callback.initSuccess(elapsed);
    }

    public void loadCampaigns(Activity activity, PlaytimeOptions options, IGetCampaigns callback) {
        // Returns silently, so the callback never hears back when the activity is gone.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        PlaytimeStudio.getCampaigns(activity, options, new PlaytimeCampaignsListener() {
            @Override
            public void onReceived(@NonNull PlaytimeCampaignsResponse response) {
                // May be null; sortByInstalledCampaigns then answers "[]".
                List<PlaytimeCampaign> cpm = response.getCampaigns();
                sortByInstalledCampaigns(activity, options, callback, cpm);
            }

            @Override
            public void onError(@NonNull PlaytimeResponseError error) {
                // A fetch error takes the same path as an empty result and yields "[]".
                sortByInstalledCampaigns(activity, options, callback, null);
            }
        });
    }

    /**
     * 打开指定的game
     *
     * @param activity
     * @param json
     */
    public void openCampaignFromJson(Activity activity, PlaytimeOptions options, String json) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc_Offerwall privonor getInstalledCampaigns json = " + json);
        }
        // An earlier open is still counted as active, so this reports failure code 1 without
        // opening.
        if (openState) {
            preloadListener.onShowFailed(1, "muccc_Offerwall" + "privonor open openState -> true");
            return;
        }
        // 把 JSON 字符串解析为 PlaytimeCampaign；json 为空时使用已加载列表中的第一个
        PlaytimeCampaign selectedCampaign;
        // Empty JSON picks the first cached campaign, which after the default sort is the top-coin
        // campaign among those not installed, if any.
        if (TextUtils.isEmpty(json)) {
            if (campaigns == null || campaigns.isEmpty()) {
                showCatalog(activity, preloadListener);
                return;
            }
            selectedCampaign = campaigns.get(0);
        } else {
            // A string that does not parse gives null and falls back to the catalog below.
            selectedCampaign = PlaytimeCampaignJson.campaignFromString(json);
        }
        if (selectedCampaign == null) {
            showCatalog(activity, preloadListener);
            return;
        }
        // Deep-link branch: success marks openState and reports onOpenResult; errors use code 1,
        // unlike the code 0 of the other branch.
        if (enableDeeplink == 1) {
            PlaytimeStudio.showAppDetails(activity, selectedCampaign, new PlaytimeDeeplinkListener() {
                @Override
                public void onOpened() {
                    openState = true;
                    if (preloadListener != null) {
                        preloadListener.onOpenResult(true, "onOpened");
                    }
                }

                @Override
                public void onError(@Nullable PlaytimeResponseError playtimeResponseError) {
                    if (preloadListener != null) {
                        if (playtimeResponseError != null && playtimeResponseError.getError() != null) {
                            preloadListener.onShowFailed(1, playtimeResponseError.getError().getMessage());
                        } else {
                            preloadListener.onShowFailed(1, "muccc_Offerwall"+"privonor open deeplink error");
                        }
                    }
                }
            });
        } else {
            // Copied into an effectively final variable so the anonymous listener can read it.
            PlaytimeCampaign finalSelectedCampaign = selectedCampaign;
            // Install state is fetched fresh at open time rather than read from the cached sort.
            PlaytimeStudio.getInstalledCampaigns(activity, options, new PlaytimeCampaignsListener() {
                @Override
                public void onReceived(@NonNull PlaytimeCampaignsResponse response) {
                    // The activity may have closed while the lookup ran; then nothing opens and no
                    // result is reported.
                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                    boolean alreadyInstalled = false;
                    if (response.getCampaigns() != null && response.getCampaigns().size() > 0) {
                        for (final PlaytimeCampaign campaign : response.getCampaigns()) {
                            // Matched by app ID; TextUtils.equals treats two null IDs as equal, so
                            // a campaign with a null ID matches an installed entry with a null ID.
                            if (TextUtils.equals(campaign.getAppID(), finalSelectedCampaign.getAppID())) {
                                alreadyInstalled = true;
                                break;
                            }
                        }
                    }
                    if (alreadyInstalled) {
                        openInstalledCampaign(activity, finalSelectedCampaign);
                    } else {
                        openInStore(activity, finalSelectedCampaign);
                    }
                }

                @Override
                public void onError(@NonNull PlaytimeResponseError response) {
                    // Stays empty when the SDK gives no error object, so the listener gets an
                    // empty message.
                    String errMsg = "";
                    if (response != null && response.getError() != null) {
                        errMsg = response.getError().getMessage();
                    }
                    if (preloadListener != null) {
                        preloadListener.onShowFailed(0, errMsg);
                    }
                    if (AdLog.isDebuggable()) {
                        AdLog.e("muccc_Offerwall"+"privonor getInstalledCampaigns onError = " + errMsg);
                    }
                }
            });
        }
    }

    /**
     * 根据json打开指定的game
     *
     * @param activity
     * @param json
     * @param preloadListener
     */
    public void openWithCampaignJson(Activity activity, String json, OfferwallPreloadListener preloadListener) {
        // Empty JSON is ignored and the listener is not even stored, whereas openWithPermissions
        // passes empty JSON on and opens the first cached campaign.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // Stored before opening so every callback of this open reports to this caller.
        this.preloadListener = preloadListener;
        openCampaignFromJson(activity, playtimeOptions, json);
    }

    public void openInStore(Activity activity, PlaytimeCampaign campaign) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc_Offerwall" + " privonor openInStore");
        }
        // Returns silently with no listener call when the activity is gone.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        PlaytimeStudio.openInStore(activity, campaign, new PlaytimeOpenStoreListener() {
            @Override
            public void onFinished() {
                // Finishing the store open counts as a successful open and blocks later opens.
                openState = true;
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_Offerwall" + " privonor openInStore  = onFinished");
                }
                if (preloadListener != null) {
                    preloadListener.onOpenResult(true, "onFinished");
                }
            }

            @Override
            public void onAlreadyClicking() {
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_Offerwall" + " privonor openInStore  = onAlreadyClicking = ");
                }
                if (preloadListener != null) {
                    // A click already in progress is reported both as a failed open result and as
                    // a show failure.
                    preloadListener.onOpenResult(false, "onAlreadyClicking");
                    preloadListener.onShowFailed(0, "onAlreadyClicking");
                }
            }

            @Override
            public void onError(@Nullable PlaytimeResponseError response) {
                String errMsg = "";
                if (response != null && response.getError() != null) {
                    if (AdLog.isDebuggable()) {
                        AdLog.e("muccc_Offerwall" + " privonor openInStore  = onError = " + response.getError().getMessage());
                    }
                    errMsg = response.getError().getMessage();
                }
                if (preloadListener != null) {
                    preloadListener.onOpenResult(false, errMsg);
                    preloadListener.onShowFailed(0, errMsg);
                }
            }
        });
    }

    /**
     * 打开已安装的game
     *
     * @param activity
     * @param campaign
     */

    public void openInstalledCampaign(Activity activity, PlaytimeCampaign campaign) {

        if (AdLog.isDebuggable()) {
            AdLog.e("muccc_Offerwall"+"privonor openInstalledCampaign ");
        }
        // Same silent return as openInStore when the activity is unusable.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        PlaytimeStudio.openInstalledCampaign(activity, campaign, new PlaytimeOpenInstalledCampaignListener() {

            @Override
            public void onOpened() {
                // Launching the installed app counts as shown and sets openState.
                openState = true;
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_Offerwall"+"privonor" + "OPen onOpen = ");
                }
                if (preloadListener != null) {
                    preloadListener.onShown("playtime studio");
                }
            }

            @Override
            public void onError(@Nullable PlaytimeResponseError playtimeResponseError) {
                String errMsg = "";
                if (playtimeResponseError != null && playtimeResponseError.getError() != null) {
                    errMsg = playtimeResponseError.getError().getMessage();
                }
                if (AdLog.isDebuggable()) {
                    AdLog.e("muccc_Offerwall"+"privonor"+"OPen error = " + errMsg);
                }
                if (preloadListener != null) {
                    // An error is reported as unready content with an empty first argument, then
                    // as a show failure with code 0.
                    preloadListener.onContentUnready("", errMsg);
                    preloadListener.onShowFailed(0, errMsg);
                }
            }
        });
    }

    /**
     * 初始化
     *
     * @param activity
     * @param ext
     * @param callback
     */
    public void initSdk(Activity activity, String ext, @NonNull final IGetCampaigns callback) {
        // Taken before parsing so the reported init time covers the whole call.
        final long startMs = SystemClock.elapsedRealtime();
        String uid;
        String ajKey;
        try {
            // ext must be a JSON object; a parse error returns without calling the callback.
            JSONObject jsonObject = new JSONObject(ext);
            uid = jsonObject.optString("uid");
            ajKey = jsonObject.optString("ajKey");
            // Both flags are set before the uid and key are checked, so even a rejected config
            // changes sorting and open mode.
            amountDescOrder = jsonObject.optInt("amountDescOrder", 1);
            enableDeeplink = jsonObject.optInt("enableDeeplink", 1);
        } catch (JSONException e) {
            return;
        }
        // A missing uid or key returns silently with no callback.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(ajKey)) {
            return;
        }
        // Same credentials with a non-empty cache skip SDK setup and only reload campaigns.
        if (isInitializedFor(uid, ajKey)) {
            loadCampaigns(activity, playtimeOptions, callback);
            return;
        }
        // A second call during a pending init fails at once instead of queuing.
        if (initInProgress) {
            callback.initFailed("initInProgress");
            return;
        }
        // Example: initialized for uid "a", then called with uid "b": changeKey is true, so
        // initialized and the old options are cleared before rebuilding.
        boolean changeKey = initialized && (!Objects.equals(userId, uid) || !Objects.equals(sdkHash, ajKey));
        this.userId = uid;
        this.sdkHash = ajKey;
        if (changeKey) {
            initialized = false;
            this.playtimeOptions = null;
        }
        try {
            PlaytimeParams params = new PlaytimeParams.Builder().setUaNetwork("").setUaChannel("sign").setPlacement(placement).build();
            this.playtimeOptions = new PlaytimeOptions().setUserId(this.userId).setSDKHash(this.sdkHash).setParams(params);
            // Set just before the asynchronous call; cleared in both SDK callbacks, or in the
            // catch if building options throws.
            initInProgress = true;
            initPlaytimeSdk(activity, this.playtimeOptions, callback, startMs);
        } catch (Exception e) {
            initInProgress = false;
            e.printStackTrace();
        }
    }

    public void setOpenState(boolean openState) {
        this.openState = openState;
    }

    public final void initPlaytimeSdk(Activity activity, PlaytimeOptions options, IGetCampaigns callback, long startMs) {
        Playtime.setPlaytimeOptions(options, new PlaytimeOptionsListener() {
            @Override
            public void onSuccess() {
                // Flags are updated before initSuccess, so a callback that calls initSdk again
                // sees the finished state; campaigns then load and arrive later through
                // getCampaigns.
                initialized = true;
                initInProgress = false;
                if (AdLog.isDebuggable()) {
                    AdLog.d("muccc_Offerwall"+" privonor SDK was initialized successfully");
                }
                notifyInitSuccess(callback, startMs);
                loadCampaigns(activity, options, callback);
            }

            @Override
            public void onError(@NonNull String error) {
                // Clearing the flag lets the next initSdk try again.
                initInProgress = false;
                if (AdLog.isDebuggable()) {
                    AdLog.d("muccc_Offerwall"+" privonor" + " An error occured initalizing the SDK: " + error);
                }
                if (callback != null) {
                    callback.initFailed(error);
                }
            }
        });
    }

    public boolean isInitializedFor(String ext, String playtimeId) {
        // The first argument is compared with userId and the second with sdkHash, as initSdk
        // passes uid then ajKey; an empty cache forces a fresh init.
        return initialized && campaigns != null && !campaigns.isEmpty() && Objects.equals(this.userId, ext) && Objects.equals(this.sdkHash, playtimeId);
    }

    /**
     * Each initSdk attempt that gets past validation reports initSuccess or initFailed, except
     * when option building throws, and a finished load reports a JSON array string, "[]" when
     * empty.
     */
    public interface IGetCampaigns {
        void getCampaigns(String playtimeJson);

        void initSuccess(long elapseTime);

        void initFailed(String error);
    }

    public void showCatalog(Activity activity, OfferwallPreloadListener listener) {
        if (AdLog.isDebuggable()) {
            AdLog.e("muccc_Offerwall"+" privonor showCatalog ");
        }
        // The listener is replaced even when the catalog then fails to open.
        this.preloadListener = listener;
        // Checks the SDK's own init status, not the initialized field, and refuses while an
        // earlier open is active.
        if (!Playtime.getStatus().isInitialized() || openState) {
            if (preloadListener != null) {
                preloadListener.onShowFailed(0, "SDK is not initialized yet. openState = " + openState);
            }
            return;
        }
        if (preloadListener != null) {
            // Sent before the launch so the caller can show loading until onShown or a failure.
            preloadListener.onLoadStart();
        }
        try {
            Playtime.showCatalog(activity, playtimeOptions, new PlaytimeCatalogLaunchListener() {
                @Override
                public void onCatalogLaunched() {
                    if (AdLog.isDebuggable()) {
                        AdLog.d("muccc_Offerwall privonor showCatalog onCatalogLaunched");
                    }
                    // A launched catalog blocks further opens the same way a campaign open does.
                    openState = true;
                    if (preloadListener != null) {
                        preloadListener.onShown("playtime");
                    }
                }

                @Override
                public void onError(@NonNull PlaytimeException e) {
                    if (e != null) {
                        if (AdLog.isDebuggable()) {
                            AdLog.d("muccc_Offerwall privonor showCatalog onError  = " + e.getMessage());
                        }
                        if (preloadListener != null) {
                            // A launch error is reported as both a load failure and a show
                            // failure.
                            preloadListener.onLoadFailed(0, e.getMessage());
                            preloadListener.onShowFailed(0, e.getMessage());
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Synchronous exceptions go to the listener passed in, which is the same object just
            // stored.
            if (listener != null) {
                listener.onShowFailed(0, e.getMessage());
            }
        }
    }

    /**
     * @param activity
     * @param json
     * @param showPermissions
     * @param preloadListener
     */
    public void openWithPermissions(Activity activity, String json, boolean showPermissions, OfferwallPreloadListener preloadListener) {
        this.preloadListener = preloadListener;
        // The prompt answer is not inspected; the campaign opens whether permissions were granted,
        // denied or errored.
        if (showPermissions) {
            PlaytimeStudio.showPermissionsPrompt(activity, new PlaytimePermissionsListener() {
                @Override
                public void onReceived(@NonNull PlaytimePermissionsResponse response) {
                    // 权限授予或拒绝后打开game
                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                    // Empty JSON reaches openCampaignFromJson here and opens the first cached
                    // campaign or the catalog.
                    openCampaignFromJson(activity, playtimeOptions, json);
                }

                @Override
                public void onError(@NonNull PlaytimeResponseError error) {
                    // 出错时仍继续打开
                    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                        return;
                    }
                    openCampaignFromJson(activity, playtimeOptions, json);
                }
            });
        } else {
            // Without a prompt the activity is checked at once and the open runs synchronously.
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            openCampaignFromJson(activity, playtimeOptions, json);
        }
    }

    public final void deliverCampaigns(IGetCampaigns callback, @NonNull List<PlaytimeCampaign> campaigns, @Nullable Set<String> installedAppIds) {
        // Example: A not installed with 500 coins, B installed with 900 and C not installed with
        // 800 sort as C, A, B; missing coin data counts as 0.
        if (amountDescOrder == 1) {
            // Sorts the list passed in, so the caller's list is reordered too.
            Collections.sort(campaigns, new Comparator<PlaytimeCampaign>() {
                @Override
                public int compare(PlaytimeCampaign o1, PlaytimeCampaign o2) {
                    boolean o1AppIdInstalled = installedAppIds != null && o1.getAppID() != null && installedAppIds.contains(o1.getAppID());
                    boolean o2AppIdInstalled = installedAppIds != null && o2.getAppID() != null && installedAppIds.contains(o2.getAppID());
                    if (o1AppIdInstalled != o2AppIdInstalled) {
                        return o1AppIdInstalled ? 1 : -1;
                    }
                    long o1Sum = o1.getEventConfig() != null && o1.getEventConfig().getTotalCoinsPossible() != null ? o1.getEventConfig().getTotalCoinsPossible().intValue() : 0;
                    long o2Sum = o2.getEventConfig() != null && o2.getEventConfig().getTotalCoinsPossible() != null ? o2.getEventConfig().getTotalCoinsPossible().intValue() : 0;
                    return Long.compare(o2Sum, o1Sum);
                }
            });
            // The cache is updated before the callback, so an open started from getCampaigns sees
            // the new list.
            this.campaigns = campaigns;
            if (callback != null) {
                callback.getCampaigns(PlaytimeCampaignJson.campaignsToJsonString(campaigns));
            }
        } else {
            // Any other setting caches and delivers the SDK's order unchanged.
            this.campaigns = campaigns;
            if (callback != null) {
                callback.getCampaigns(PlaytimeCampaignJson.campaignsToJsonString(campaigns));
            }
        }
    }
}
