/*
 * Keeps buffered interstitial ads for each ad unit ID through the SDK preloader, and relays their
 * load, show, click and revenue events to one registered listener per ID. loadAd and showAd are
 * the entry points. Each records the activity and listener, then either starts preloadAd at once
 * or waits for SDK initialization through loadWhenInitialized. When showAd finds no ready ad, it
 * sets an auto-show flag, so the preload callback shows the ad as soon as it arrives if no other
 * interstitial is on screen. Maps keyed by ad ID hold the state these calls share: showing, paid,
 * preloading and auto-show flags, and a queue of values taken from preload responses.
 */
package com.lib.ads.mob;

import android.app.Activity;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdPreloader;
import com.google.android.gms.ads.preload.PreloadCallbackV2;
import com.google.android.gms.ads.preload.PreloadConfiguration;
import com.lib.ads.core.InterstitialMob;
import com.lib.ads.utils.AdLog;
import com.lib.ads.utils.AdMobAdSourceFormatter;
import com.lib.ads.utils.AdMobListener;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

import adqueue.QueueHelper;

import org.jetbrains.annotations.NotNull;

/**
 * One shared instance, reached through getInstance. All state is kept per ad ID except the
 * activity, preloaded, canPreload and the last revenue values, which every ID shares.
 */
public class AdMobInterstitialBuffer {

    /**
     * Created lazily by getInstance. The auto-show check in onAdPreloaded also reads it through
     * getInstance, so both paths use the same object.
     */
    public static AdMobInterstitialBuffer instance;

    /**
     * Held weakly so the buffer does not keep a finished activity alive. Each loadAd and showAd
     * call replaces it, so it points at the latest caller's activity.
     */
    public WeakReference<Activity> activityRef;

    public String logTag = "AdMobInterstitialBuffer - jdoe  ";

    /**
     * One listener per ad ID, and a later put replaces the earlier one. loadWhenInitialized
     * compares against this map to drop init callbacks that belong to a replaced listener.
     */
    public final ArrayMap<String, AdMobListener> listeners =
            new ArrayMap<>();

    /**
     * Set true when an ad shows and false when it fails to show or is dismissed; read by isShowing
     * and isAnyAdShowing.
     */
    public final ConcurrentMap<String, Boolean> showingStates = new ConcurrentHashMap<>();

    /**
     * showAd resets the flag to false on every call and onPaidEvent sets it true. The dismiss
     * callback reports an impression only while it is true.
     */
    public final ArrayMap<String, Boolean> paidFlags = new ArrayMap<>();

    /**
     * Gates auto-showing in onAdPreloaded; showAd sets it back to true on every call.
     */
    public boolean canPreload = true;

    /**
     * Passed as the first argument of most listener callbacks. It is true only after showAd took
     * an already buffered ad, and false when the ad had to be requested first. It is shared across
     * IDs, so it reflects the most recent call.
     */
    public boolean preloaded;

    /**
     * True while a preload for the ID is in flight. loadAd returns early while it is TRUE, so it
     * does not start a second preload.
     */
    public final ArrayMap<String, Boolean> preloadingFlags =
            new ArrayMap<>();

    /**
     * Set by showAd when no ad is ready. onAdPreloaded shows the new ad when this is set, then
     * clears it whether or not the ad was shown.
     */
    public final ArrayMap<String, Boolean> autoShowFlags =
            new ArrayMap<>();

    /**
     * Per-ID queue of values from preload responses. enqueueValue fills it, trimQueue shortens it
     * when an ad is shown, and getLatestValue reads it.
     */
    public final Map<String, Queue<Long>> loadTimes =
            new ConcurrentHashMap<>();

    /**
     * Revenue from the last paid event of any ID. For 2,500,000 micros, valueMillis is 2500.0 and
     * valueMicros is 2500000.0.
     */
    public double valueMillis = 0.0;
    public double valueMicros = 0.0;

    /**
     * The synchronized block tests for null a second time, so two threads that both passed the
     * first test do not each create an instance.
     */
    public static AdMobInterstitialBuffer getInstance() {
        if (instance == null) {
            synchronized (AdMobInterstitialBuffer.class) {
                if (instance == null) {
                    instance = new AdMobInterstitialBuffer();
                }
            }
        }
        return instance;
    }

    /**
     * Befüllt ein Interstitial-Objekt mit allen notwendigen Callbacks.
     */
    public final void attachAdCallbacks(InterstitialAd ad, String adId, String adSourceName, String adSourceId) {
        // Called only by showAd, just before show. Each callback looks up the listener when the
        // event fires, so a listener registered later still receives the later events.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                if (AdLog.isDebuggable())
                    AdLog.e(logTag + "onAdFailedToShowFullScreenContent.  adId = " + adId + "  adSourceName = " + adSourceName);
                // Clearing the state after a failed show lets isAnyAdShowing allow the next
                // auto-show.
                setShowing(adId, false);

                AdMobListener listener = listeners.get(adId);
                if (listener != null) {
                    listener.onAdShowFailed(preloaded, adError.getCode(), adId, adSourceName, adSourceId, adError.getMessage());
                }
            }

            @Override
            public void onAdShowedFullScreenContent() {
                if (AdLog.isDebuggable())
                    AdLog.e(logTag + "onAdShowedFullScreenContent.  adId = " + adId + "  adSourceName = " + adSourceName);
                setShowing(adId, true);

                AdMobListener listener = listeners.get(adId);
                if (listener != null) {
                    listener.onAdShowed(preloaded, adId, adSourceName, adSourceId);
                }
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                if (AdLog.isDebuggable())
                    AdLog.e(logTag + "onAdDismissedFullScreenContent.  adId = " + adId + "  adSourceName = " + adSourceName);
                setShowing(adId, false);

                AdMobListener listener = listeners.get(adId);
                if (listener != null) {

                    // The revenue-bearing impression is reported once, at close. It is sent only
                    // if a paid event for this ID arrived after showAd reset the flag, and it
                    // carries the most recent values from any ID.
                    Boolean paid = paidFlags.get(adId);
                    if (paid != null && paid) {
                        listener.onAdImpression(preloaded, adId, adSourceName, adSourceId, valueMillis, valueMicros);
                    }

                    listener.onAdClosed(preloaded, true, adId, adSourceName, adSourceId);
                }
            }

            @Override
            public void onAdImpression() {
                if (AdLog.isDebuggable()) AdLog.e(logTag + "onAdImpression.  adId = " + adId);
                AdMobListener listener = listeners.get(adId);
                if (listener != null) {
                    // The SDK impression event is forwarded to the listener as onAdHidden, not as
                    // onAdImpression.
                    listener.onAdHidden(preloaded, adId, adSourceName, adSourceId);
                }
            }

            @Override
            public void onAdClicked() {
                if (AdLog.isDebuggable()) AdLog.e(logTag + "onAdClicked.  adId = " + adId);
                AdMobListener listener = listeners.get(adId);
                if (listener != null) {
                    listener.onAdClicked(preloaded, adId, adSourceName, adSourceId);
                }
            }
        });

        ad.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(@NonNull AdValue adValue) {
                // Marks the ID so that the dismiss callback reports an impression with these
                // values.
                paidFlags.put(adId, true);

                @AdValue.PrecisionType int precisionType = adValue.getPrecisionType();
                String uCurrencyCode = adValue.getCurrencyCode();
                long uValueMicros = adValue.getValueMicros();

                // Dividing by 1000.0 keeps the fraction: 1,234 micros gives 1.234.
                valueMillis = uValueMicros / 1000.0;
                valueMicros = uValueMicros;

                AdMobListener listener = listeners.get(adId);
                if (listener != null) {
                    // Passes the ad's own unit ID together with the raw micro value.
                    listener.onAdPaid(preloaded, ad.getAdUnitId(), uValueMicros, adSourceName, adSourceId, precisionType);
                }
                if (AdLog.isDebuggable())
                    AdLog.e(logTag + "onPaidEvent precisionType = " + precisionType + "   currencyCode = " + uCurrencyCode + "  valueMicros = " + uValueMicros + "  adId = " + adId + "  adSourceName = " + adSourceName);
            }
        });
    }

    /**
     * Fügt einen neuen Ladezeit-/Wert-Eintrag in die Queue ein.
     */
    public final void enqueueValue(String adId, long value) {
        // Empty IDs and non-positive values are dropped, so a response that yields 0 adds nothing
        // to the queue.
        if (TextUtils.isEmpty(adId) || value <= 0) return;

        // Double-Checked Locking: Queue lazy erzeugen
        Queue<Long> queue = loadTimes.get(adId);
        if (queue == null) {
            // Locking on the map and reading again means two threads adding the first value for an
            // ID share one queue, instead of one replacing the other.
            synchronized (loadTimes) {
                queue = loadTimes.get(adId);
                if (queue == null) {
                    queue = new ConcurrentLinkedQueue<>();
                    loadTimes.put(adId, queue);
                }
            }
        }
        // Once the queue exists, offering to the ConcurrentLinkedQueue needs no lock.
        queue.offer(value);
    }

    /**
     * Prüft, ob irgendeine Werbung gerade angezeigt wird.
     */
    public boolean isAnyAdShowing() {
        // Iteriere über alle Keys in showingStates
        for (String key : showingStates.keySet()) {
            // Nutze null-sicheren Gleichheitstest:
            // true, wenn der Wert Boolean.TRUE ist
            if (Boolean.TRUE.equals(showingStates.get(key))) {
                // Returns on the first TRUE it finds. IDs whose state is false count as not
                // showing.
                return true;
            }
        }
        // Kein aktiver Schlüssel bedeutet "keine Anzeige"
        return false;
    }

    /**
     * Called by showAd after it polls an ad. Removing an emptied queue means getLatestValue then
     * passes null to QueueHelper.
     */
    public final void trimQueue(String adId) {
        if (TextUtils.isEmpty(adId)) return;
        Queue<Long> queue = loadTimes.get(adId);
        if (queue != null) {
            QueueHelper.consume(queue);
            // Bei leerer Queue Eintrag entfernen, um Speicher freizugeben
            if (queue.isEmpty()) {
                loadTimes.remove(adId);
            }
        }
    }


    public void destroy(@NotNull String adId) {
        if (AdLog.isDebuggable()) AdLog.e(logTag + "destroyAd   adId = " + adId);
        if (TextUtils.isEmpty(adId)) return;
        // Ends preloading for the ID. Its listener and flags stay in their maps, and only its
        // value queue is removed below.
        InterstitialAdPreloader.destroy(adId);

        loadTimes.remove(adId);
    }


    public final Activity getActivity() {
        if (activityRef == null) return null;

        Activity activity = activityRef.get();
        // A destroyed activity is treated as missing, so it is neither used for initialization nor
        // passed to show.
        if (activity != null && activity.isDestroyed()) {
            return null;
        } else {

            return activity;
        }
    }

    /**
     * Prüft, ob eine Anzeige für die gegebene Ad-ID verfügbar ist.
     */
    public boolean isAdReady(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return false;
        }
        // Depends only on the preloader's buffer; none of the local flags are consulted.
        return InterstitialAdPreloader.isAdAvailable(adId);
    }

    /**
     * Prüft, ob aktuell eine Anzeige für die angegebene AdId angezeigt wird.
     */
    public boolean isShowing(String adId) {
        if (TextUtils.isEmpty(adId)) return false;

        // Boolean? speichert hier, ob gerade eine Anzeige läuft
        Boolean visible = showingStates.get(adId);
        // Falls kein Eintrag vorhanden oder null, geben wir false zurück, sonst den Wert
        if (visible == null) return false;
        else return visible;

    }

    /**
     * Liefert den Wert aus der Ladezeit-Queue für die gegebene AdId.
     */
    public long getLatestValue(String adId) {
        if (TextUtils.isEmpty(adId)) {
            return 0;
        }

        Queue<Long> queue = loadTimes.get(adId);
        // The queue is null when nothing was ever enqueued or the queue was trimmed to empty; the
        // result then comes from QueueHelper.
        return QueueHelper.currentValue(queue);
    }


    /**
     * Delays preloadAd until SDK initialization finishes. The listener is captured before
     * initialize is called. If a different listener is registered in the meantime, both callbacks
     * do nothing, so only the latest request goes ahead or reports a failure.
     */
    public final void loadWhenInitialized(String adId, int bufferSize, HashMap<String, List<String>> map) {
        if (getActivity() == null) return;
        AdMobListener listener = listeners.get(adId);

        AdMobApi.getInstance().initialize(getActivity(), new AdMobApi.ADInitListener() {
            @Override
            public void onInitSuccess() {
                // Abbrechen, falls inzwischen ein anderer Listener registriert wurde
                if (listeners.get(adId) != listener) return;
                // Activity-Kontext prüfen
                if (getActivity() == null) return;
                // Anzeige vorladen
                preloadAd(getActivity(), adId, bufferSize, map);
            }

            @Override
            public void onInitFailed(String msg) {
                // Nur wenn kein neuerer Listener existiert, melden wir Fehler
                if (listener != null && listeners.get(adId) == listener) {
                    // Reports initialization failure with the fixed code -1003 instead of an SDK
                    // error code, and passes false for the first argument.
                    listener.onAdLoadFailed(false, -1003, adId, msg);
                }
            }
        });
    }


    /**
     * Lädt ein Interstitial-Anzeige für die angegebene AdId.
     */
    public void preloadAd(Activity activity, String adId, int bufferSize, HashMap<String, List<String>> map) {
        // Sends onAdRequest to the listener with 1 when an auto-show is pending and 0 otherwise.
        if (activity == null || activity.isDestroyed()) return;


        AdMobListener listener = listeners.get(adId);
        if (listener != null) {
            listener.onAdRequest(Boolean.TRUE.equals(autoShowFlags.get(adId)) ? 1 : 0, adId);
            if (AdLog.isDebuggable())
                AdLog.e(logTag + "requestAd   adId = " + adId + "  bufferSize = " + bufferSize);
        }

        // Set before the preloader starts, so a loadAd that arrives during the request returns
        // early. Both the preloaded and the failed callbacks clear it.
        preloadingFlags.put(adId, true);

        PreloadConfiguration.Builder builder = new PreloadConfiguration.Builder(adId);

        AdRequest.Builder ad = new AdRequest.Builder();
        if (map != null) {
            for (Map.Entry<String, List<String>> entry : map.entrySet()) {
                if (AdLog.isDebuggable())
                    AdLog.e(logTag + "requestAdKeyValue   adId = " + adId + "  key = " + entry.getKey() + "  value = " + entry.getValue());
                if (entry.getValue() != null) {
                    // A one-element list uses the single-value overload. Other lists, including
                    // empty ones, use the list overload, and null lists are skipped.
                    if (entry.getValue().size() == 1) {
                        ad.addCustomTargeting(entry.getKey(), entry.getValue().get(0));
                    } else {
                        ad.addCustomTargeting(entry.getKey(), entry.getValue());
                    }
                }

            }
        }
        builder.setAdRequest(ad.build());

        InterstitialAdPreloader.start(adId, builder.setBufferSize(bufferSize).build(), new PreloadCallbackV2() {
            @Override
            public void onAdPreloaded(@NonNull String preloadId, @Nullable ResponseInfo responseInfo) {
                if (AdLog.isDebuggable())
                    AdLog.e(logTag + "onAdPreloaded   preloadId = " + preloadId);

                preloadingFlags.put(adId, false);

                String adSourceName = "", adSourceId = "";
                long adSourceLoadMills = 0;

                if (responseInfo != null) {
                    // The value taken from the response is both queued and passed to onAdLoaded.
                    // Without a response it stays 0 and nothing is queued.
                    adSourceLoadMills = QueueHelper.loadedValueMicros(responseInfo);
                    enqueueValue(adId, adSourceLoadMills);

                    AdapterResponseInfo info = responseInfo.getLoadedAdapterResponseInfo();
                    if (info != null) {
                        adSourceName = info.getAdSourceName();
                        adSourceId = info.getAdSourceId();
                        // If no adapter info is present, both source fields stay empty strings.
                        adSourceName = AdMobAdSourceFormatter.formatName(adSourceName, adSourceId);
                    }

                    if (AdLog.isDebuggable())
                        AdLog.e(logTag + "onAdPreloaded   adSourceName = " + adSourceName + "  ResponseExtras = " + responseInfo.getResponseExtras().get("mediation_group_name"));
                }


                AdMobListener listener1 = listeners.get(adId);
                if (listener1 != null) {
                    listener1.onAdLoaded(preloaded, adId, adSourceName, adSourceId, adSourceLoadMills);
                }

                // Auto-show runs only when showAd asked for it, a live activity exists, canPreload
                // holds, no ad from this buffer or from InterstitialMob is on screen, and a
                // listener is set. showAd then polls the ad that was just buffered.
                if (Boolean.TRUE.equals(autoShowFlags.get(adId)) && getActivity() != null && AdMobInterstitialBuffer.this.canPreload && !isAnyAdShowing() && !InterstitialMob.getInstance().isAnyAdShown() && listener1 != null && !InterstitialMob.getInstance().isAnyAdShown() && !AdMobInterstitialBuffer.getInstance().isAnyAdShowing()) {
                    showAd(getActivity(), adId, bufferSize, null, listener1);
                }
                // Cleared even when the checks above fail, so a blocked auto-show is dropped and
                // not retried on the next preload.
                autoShowFlags.put(adId, false);

            }


            @Override
            public void onAdFailedToPreload(@NonNull String preloadId, @NonNull AdError adError) {
                if (AdLog.isDebuggable())
                    AdLog.e(logTag + "onAdFailedToPreload preloadId = " + preloadId + "  msg = " + adError.getMessage());
                AdMobListener listener = listeners.get(adId);
                if (listener != null) {
                    listener.onAdLoadFailed(preloaded, adError.getCode(), adId, adError.getMessage());
                }
                // Clearing the flag lets a later loadAd start a new request.
                preloadingFlags.put(adId, false);

            }

            @Override
            public void onAdsExhausted(@NonNull String preloadId) {
                if (AdLog.isDebuggable())
                    AdLog.e(logTag + "onAdsExhausted preloadId = " + preloadId);
            }
        });
    }

    /**
     * Startet das Vorladen einer Anzeige, falls noch keine verfügbar ist.
     */
    public void loadAd(Activity activity, String adId, int bufferSize, HashMap<String, List<String>> map, AdMobListener listener) {

        // With an ad already buffered, loadAd returns before it records the activity or the
        // listener.
        if (isAdReady(adId)) {
            return;
        }

        this.activityRef = new WeakReference<>(activity);

        if (listener != null) {
            listeners.put(adId, listener);
        }

        // A reference comparison with Boolean.TRUE works here because autoboxing true always gives
        // the cached Boolean.TRUE.
        if (preloadingFlags.get(adId) == Boolean.TRUE) {
            return;
        }

        if (AdMobApi.getInstance().isInitialized()) {
            preloaded = false;
            preloadAd(activity, adId, bufferSize, map);
        } else {
            preloaded = false;
            loadWhenInitialized(adId, bufferSize, map);
        }
    }


    /**
     * Merkt sich, ob für die AdId gerade eine Anzeige angezeigt wird.
     */
    public void setShowing(String adId, boolean showing) {
        if (TextUtils.isEmpty(adId)) return;
        showingStates.put(adId, showing);
    }

    /**
     * Legt fest, ob eine vorgeladene Anzeige automatisch angezeigt werden darf.
     */
    public void setCanPreload(boolean can) {
        canPreload = can;
    }

    /**
     * Records the activity and listener, clears the paid flag and re-enables auto-show. It then
     * waits for initialization with auto-show set, shows a buffered ad at once, or preloads with
     * auto-show set.
     */
    public void showAd(Activity activity, String adId, int bufferSize, HashMap<String, List<String>> map, AdMobListener listener) {

        this.activityRef = new WeakReference<>(activity);

        boolean preInit = AdMobApi.getInstance().isInitialized();

        listeners.put(adId, listener);

        setCanPreload(true);
        paidFlags.put(adId, false);

        if (!preInit) {
            preloaded = false;
            autoShowFlags.put(adId, true);
            loadWhenInitialized(adId, bufferSize, map);
            return;
        } else {
            if (isAdReady(adId)) {
                preloaded = true;
                final InterstitialAd ad = InterstitialAdPreloader.pollAd(adId);
                // If the poll returns nothing even though isAdReady was true, the call ends
                // without any listener event.
                if (ad == null) return;

                // The value queue is trimmed once for each ad taken from the buffer.
                trimQueue(adId);

                String adSourceName = "", adSourceId = "";

                AdapterResponseInfo info = ad.getResponseInfo().getLoadedAdapterResponseInfo();
                if (info != null) {
                    adSourceName = info.getAdSourceName();
                    adSourceId = info.getAdSourceId();
                    adSourceName = AdMobAdSourceFormatter.formatName(adSourceName, adSourceId);
                }
                if (AdLog.isDebuggable())
                    AdLog.e(logTag + "showAdMob   adSourceName = " + adSourceName);

                // Callbacks are attached before show so that the showed and paid events reach the
                // listener.
                attachAdCallbacks(ad, adId, adSourceName, adSourceId);
                ad.show(activity);
            } else {
                preloaded = false;
                autoShowFlags.put(adId, true);
                // Unlike loadAd, this path does not check preloadingFlags, so it starts a new
                // preload even if one is already in flight.
                preloadAd(activity, adId, bufferSize, map);
            }
        }
    }

}
