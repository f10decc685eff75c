/*
 * Builds either a script string or a structured call for a zzbtf target from an event name and a
 * payload. JSON payloads go to zzc as text, string and JSON payloads become call-expression
 * scripts for zza, and map payloads are converted to JSON before zzd; if that conversion fails,
 * the method logs and returns without dispatching.
 */
package ads.bridge;

import com.google.android.gms.ads.internal.client.zzay;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzbtf;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewEventDispatcher {
    public static void dispatchJsonEvent(zzbtf target, String event, JSONObject payload) {
        target.zzc(event, payload.toString());
    }

    public static void dispatchStringEvent(zzbtf target, String event, String payload) {
        target.zza(
                new StringBuilder(event.length() + 1 + String.valueOf(payload).length() + 2)
                        .append(event)
                        .append("(")
                        .append(payload)
                        .append(");")
                        .toString());
    }

    public static void dispatchAfmaEvent(zzbtf target, String event, JSONObject payload) {
        String json = payload.toString();
        StringBuilder sb = new StringBuilder();
        sb.append("(window.AFMA_ReceiveMessage || function() {})('");
        sb.append(event);
        sb.append("',");
        sb.append(json);
        sb.append(");");
        String jsString = sb.toString();

        int ignored = zze.zza;
        zzo.zzd("Dispatching AFMA event: ".concat(jsString));

        target.zza(sb.toString());
    }

    public static void dispatchMapEvent(zzbtf target, String event, Map payload) {
        JSONObject jsonObject;
        try {
            jsonObject = zzay.zza().zzm(payload);
        } catch (JSONException e) {
            int ignored = zze.zza;
            zzo.zzi("Could not convert parameters to JSON.");
            return;
        }

        target.zzd(event, jsonObject);
    }
}
