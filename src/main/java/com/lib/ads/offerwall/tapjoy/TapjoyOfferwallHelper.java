/*
 * Connects the Tapjoy SDK for a user id and placement taken from a JSON config, preloads offerwall
 * content for that placement and shows it on demand. connectTapjoy parses the config and skips
 * reconnecting when already connected with the same uid; otherwise it calls Tapjoy.connect, and a
 * successful connect starts a content request. requestContent builds a TJPlacement whose listener
 * either caches the ready placement or shows it at once when the request came from show(). The
 * methods share connected, userId, placementName, placement, requestingContent, contentShowing and
 * the preloadListener that receives offerwall events. Dismissing content clears the cache and
 * starts a new preload, so the next show() usually finds ready content.
 */
package com.lib.ads.offerwall.tapjoy;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.OfferwallPreloadListener;
import com.lib.ads.utils.TapjoyInitListener;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJConnectListener;
import com.tapjoy.TJError;
import com.tapjoy.TJLogLevel;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TapjoyOfferwallHelper {

    public volatile static TapjoyOfferwallHelper instance = null;
    public boolean connected = false;
    public String userId = "";

    /**
     * Lazy double-checked singleton; the volatile instance field makes the constructed object
     * visible to other threads once assigned.
     */
    public static TapjoyOfferwallHelper getInstance() {
        if (instance == null) {
            synchronized (TapjoyOfferwallHelper.class) {
                if (instance == null) {
                    instance = new TapjoyOfferwallHelper();
                }
            }
        }
        return instance;
    }

    /**
     * preloadListener is replaced before the config is parsed, so even a call with a bad config
     * changes who receives later offerwall events. The keys uid, tjKey and placement must all be
     * non-empty. initListener gets initFailed(1, ...) for unparsable or incomplete config,
     * initSuccess(0) when already connected for this uid, or the connect outcome later.
     */
    public void connectTapjoy(Context context, String config, OfferwallPreloadListener listener, TapjoyInitListener initListener) {
        // Start of the interval that notifyInitSuccess reports once the connect succeeds.
        long startTime = SystemClock.elapsedRealtime();
        preloadListener = listener;
        JSONObject jo = null;
        try {
            jo = new JSONObject(config);
        } catch (JSONException e) {
            if (initListener != null) {
                initListener.initFailed(1, "tapjoy config parse failed");
            }
            return;
        }

        String uid = jo.optString("uid");
        String tjKey = jo.optString("tjKey");
        String placement = jo.optString("placement");
        if(AdLog.isDebuggable()){
            AdLog.e("muccc_Offerwalltapjoy connectTapjoy placement = " + placement);
        }
        if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(tjKey) && !TextUtils.isEmpty(placement)) {
            // Already connected for this user: only refresh content if the placement changed
            if (isConnectedWithUser(uid)) {
                // True only when the placement name differs; in that case the cached placement is
                // already dropped, so new content has to be requested.
                boolean placementChanged = updatePlacement(placement);
                if (initListener != null) {
                    initListener.initSuccess(0L);
                }
                if (placementChanged && !requestingContent) {
                    requestContent();
                }
                return;
            }
            userId = uid;
            updatePlacement(placement);
            // Until onConnectSuccess, connected stays false, so isConnectedWithUser fails and
            // show() will not request content; dropping the cached placement keeps the previous
            // user's content from being shown.
            connected = false;
            this.placement = null;
            Hashtable<String, Object> connectFlags = new Hashtable<>();
            if (AdLog.isDebuggable()) {
                connectFlags.put("TJC_OPTION_LOGGING_LEVEL", TJLogLevel.DEBUG);
            }
            // The user id is sent as a connect flag so the SDK attributes the offerwall to this
            // uid.
            connectFlags.put("TJC_OPTION_USER_ID", uid);
            Tapjoy.connect(context, tjKey, connectFlags, new TJConnectListener() {
                @Override
                public void onConnectSuccess() {
                    if(AdLog.isDebuggable()){
                        AdLog.e("muccc_Offerwalltapjoy onConnectSuccess");
                    }
                    connected = true;
                    // Reports success before requesting content, so the init listener hears back
                    // even if the content request later fails.
                    notifyInitSuccess(initListener, startTime);
                    if (!requestingContent) {
                        requestContent();
                    }
                }

                @Override
                public void onConnectWarning(int code, final String message) {
                    if(AdLog.isDebuggable()){
                        AdLog.e("muccc_Offerwalltapjoy onConnectWarning " + message);
                    }
                }

                @Override
                public void onConnectFailure(int code, String message) {
                    if(AdLog.isDebuggable()){
                        AdLog.e("muccc_Offerwalltapjoy onConnectFailure " + message + "  code = " + code);
                    }
                    if(initListener != null){
                        initListener.initFailed(code, message);
                    }
                }
            });
        } else {
            if (initListener != null) {
                initListener.initFailed(1, "tapjoy config empty");
            }
        }
    }

    /**
     * Reports the connect time in milliseconds from the monotonic clock; for example start 1000
     * and now 1350 gives 350, and Math.max keeps the value at zero or above.
     */
    public final void notifyInitSuccess(TapjoyInitListener listener, long startTime) {
        if (listener == null) {
            return;
        }
        listener.initSuccess(Math.max(0L, SystemClock.elapsedRealtime() - startTime));
    }

    /**
     * Placement with ready content kept by a preload; show() displays it. It is cleared on
     * dismiss, on a user change and when the placement name changes.
     */
    public TJPlacement placement = null;

    public OfferwallPreloadListener preloadListener = null;

    /**
     * True only while a request started by show() is pending; show(), dismissal and
     * updatePlacement reset it.
     */
    public boolean requestingContent = false;

    public String placementName = "sign_page";

    /**
     * Each call creates a new TJPlacement with its own listener. requestingContent is read once
     * here, so every callback of this request knows whether it serves a preload or a show, even if
     * the field changes later.
     */
    public void requestContent() {
        // When the request comes from show(), content is shown as soon as it is ready
        boolean showAfterReady = requestingContent;
        if(preloadListener != null){
            preloadListener.onLoadStart();
        }
        TJPlacement p = Tapjoy.getPlacement(placementName, new TJPlacementListener(){
            @Override
            public void onContentReady(TJPlacement placement) {
                if(placement != null && placement.isContentReady()) {
                    if(preloadListener != null) {
                        preloadListener.onLoadSuccess();
                    }
                    if(AdLog.isDebuggable()){
                        AdLog.e("muccc_Offerwalltapjoy requestContent onContentReady");
                    }
                    // A show request displays the content directly and does not cache it; a
                    // preload caches it for show().
                    if(showAfterReady){
                        placement.showContent();
                    }else{
                        TapjoyOfferwallHelper.this.placement = placement;
                    }
                } else {
                    if(AdLog.isDebuggable()){
                        AdLog.e("muccc_Offerwalltapjoy requestContent onContentUnReady");
                    }
                    if(preloadListener != null){
                        // The preload listener always hears about unready content; a show failure
                        // is added only for a show request.
                        preloadListener.onContentUnready("0", "onContentUnReady");
                    }
                    if(showAfterReady && preloadListener != null){
                        preloadListener.onShowFailed(1, "tapjoy onContentUnReady");
                    }
                }
            }

            @Override
            public void onContentShow(TJPlacement placement) {
                contentShowing = true;
                if(AdLog.isDebuggable()){
                    AdLog.e("muccc_Offerwalltapjoy requestContent onContentShow");
                }
                if(preloadListener != null){
                    preloadListener.onShown("tapjoy");
                }
            }

            @Override
            public void onContentDismiss(TJPlacement placement) {
                // contentShowing gates show(), so a second show is refused until this dismissal.
                contentShowing = false;
                if(AdLog.isDebuggable()){
                    AdLog.e("muccc_Offerwalltapjoy requestContent onContentDismiss");
                }
                // Clears the spent placement and the show flag, then requests again as a preload
                // so new content is cached.
                TapjoyOfferwallHelper.this.placement = null;
                requestingContent = false;
                if(preloadListener != null){
                    preloadListener.onClosed();
                }
                requestContent();
            }

            @Override
            public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String productId) {
                if(AdLog.isDebuggable()){
                    AdLog.e("muccc_Offerwalltapjoy requestContent onPurchaseRequest");
                }
            }

            @Override
            public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
                if(AdLog.isDebuggable()){
                    AdLog.e("muccc_Offerwalltapjoy requestContent onRewardRequest");
                }
            }

            @Override
            public void onRequestSuccess(TJPlacement placement) {
                // Content that is not available is only logged for a preload; a show request also
                // reports onShowFailed.
                if (placement != null && placement.isContentAvailable()) {
                    AdLog.e("muccc_Offerwalltapjoy requestContent onRequestSuccess available");
                } else {
                    AdLog.e("muccc_Offerwalltapjoy requestContent onRequestSuccess Fall-through");
                    if(showAfterReady && preloadListener != null){
                        preloadListener.onShowFailed(1, "tapjoy Fall-through");
                    }
                }
            }

            @Override
            public void onRequestFailure(TJPlacement placement, TJError error) {
                // A failure with a null error produces no listener callback.
                if(error != null && preloadListener != null){
                    preloadListener.onLoadFailed(error.code, error.message);
                    if(showAfterReady){
                        preloadListener.onShowFailed(error.code, "tapjoy " + error.message);
                    }
                }
            }
        });

        if(AdLog.isDebuggable()){
            AdLog.e("muccc_Offerwalltapjoy requestContent--getPlacement placement = " + placementName);
        }
        // When the SDK is not connected, the request is not sent; onLoadStart has already fired
        // and onShowFailed is reported even for a preload.
        if (Tapjoy.isConnected()) {
            p.requestContent();
        } else {
            if (AdLog.isDebuggable()) {
                AdLog.d("muccc_OfferwallTapjoy SDK must finish connecting before requesting content.");
            }
            if(preloadListener != null){
                preloadListener.onShowFailed(1, "tapjoy SDK must finish connecting before requesting content.");
            }
        }
    }

    public boolean contentShowing = false;

    /**
     * Refuses while content is on screen. Otherwise it shows a cached placement whose content is
     * ready or available, or, when connected and a placement name is set, requests content to show
     * once ready; without either it reports "tapjoy placement empty".
     */
    public void show(OfferwallPreloadListener listener){
        if(contentShowing){
            if(listener != null){
                listener.onShowFailed(1, "tapjoy openState -> true");
            }
            return;
        }
        // Cleared first so that only the request path below marks the next request as
        // show-triggered.
        requestingContent = false;
        preloadListener = listener;
        if(placement != null && placement.isContentReady()){
            placement.showContent();
            if(AdLog.isDebuggable()){
                AdLog.e("muccc_Offerwalltapjoy show isContentReady");
            }
        }
        else if(placement != null && placement.isContentAvailable()){
            placement.showContent();
            if(AdLog.isDebuggable()){
                AdLog.e("muccc_Offerwalltapjoy show isContentAvailable");
            }
        } else {
            if (!TextUtils.isEmpty(placementName) && connected) {
                requestingContent = true;
                if(AdLog.isDebuggable()){
                    AdLog.e("muccc_Offerwalltapjoy show requestContent");
                }
                requestContent();
            } else {
                if(listener != null){
                    listener.onShowFailed(1, "tapjoy placement empty");
                }
            }
        }

    }

    public boolean isConnectedWithUser(String uid) {
        // True only after a successful connect whose userId matches; Objects.equals treats two
        // nulls as equal.
        return connected && Objects.equals(userId, uid);
    }

    /**
     * For example, with placementName "sign_page", passing "sign_page" returns false and keeps the
     * cache, while "store" returns true, stores the name, drops the cached placement and clears
     * the show flag.
     */
    public boolean updatePlacement(String placement) {
        if (!Objects.equals(placementName, placement)) {
            requestingContent = false;
            placementName = placement;
            this.placement = null;
            return true;
        }
        return false;
    }
}
