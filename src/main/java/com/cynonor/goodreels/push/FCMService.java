/*
 * Receives Firebase Cloud Messaging callbacks and handles two flows: registration tokens and data
 * messages. A new token from onNewToken goes to saveAndUploadToken, which stores it locally and
 * reports it to the server only when it differs from the stored one and a user id exists. A data
 * message is handled in onMessageReceived, which parses its "payload" entry as JSON and passes it
 * to handlePushPayload. That method queues a network-bound WorkManager job carrying the raw
 * payload for TrackEventWorker, then shows a notification through one of two helpers, chosen by
 * the payload's strategy show style.
 */
package com.cynonor.goodreels.push;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.cynonor.goodreels.analytics.TrackEventWorker;
import com.cynonor.goodreels.helper.GNPushHelper;
import com.cynonor.goodreels.helper.PushHelper;
import com.cynonor.goodreels.log.SensorLog;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.model.NoticationBean;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class FCMService extends FirebaseMessagingService {

    public final void uploadFcmToken(String token) {
        // The profile call runs before the user-id check, so it happens even when no upload
        // follows.
        SensorLog.getInstance().profileSetWithFCM();
        if (TextUtils.isEmpty(SpData.getUserId())) {
            return;
        }
        String gender = SpData.getUserGender();
        // The server outcome is kept only as the fcm-is-push flag: true on success, false on any
        // network error.
        RequestApiLib.getInstance().reportPushId(token, gender, new BaseObserver<BootStrpModel>() {
            @Override
            public void onNetSuccess(BootStrpModel data) {
                SpData.setFcmIsPush(true);
            }

            @Override
            public void onNetError(int code, String msg) {
                SpData.setFcmIsPush(false);
            }
        });

    }

    public void handlePushPayload(Context context, JSONObject payload) {
        if (payload == null) return;
        String actionType = payload.optString("actionType");
        // Payloads without an actionType are dropped before parsing, tracking or display.
        if (TextUtils.isEmpty(actionType)) return;

        NoticationBean bean = new Gson().fromJson(payload.toString(), NoticationBean.class);
        // Tracking is queued before display, whether or not Gson produced a bean.
        enqueueTrackWork(payload.toString());

        if (bean != null) {
            // A missing or -1 strategy style takes the plain notification path; any other value,
            // such as 3, goes to the strategy helper.
            if (bean.getStrategyShowStyle() == null || bean.getStrategyShowStyle() == -1) {
                PushHelper.INSTANCE.showNotification(bean);
            } else {
                GNPushHelper.INSTANCE.showStrategyNotification(bean);
            }
        }
    }

    public final void enqueueTrackWork(String rawData) {
        if (TextUtils.isEmpty(rawData)) {
            return;
        }
        Data data = new Data.Builder()
                .putString("push_data", rawData)
                .build();

        // The worker runs only with a connected network and retries with exponential backoff
        // starting at two seconds; the shared tag lets all such jobs be queried or cancelled
        // together.
        OneTimeWorkRequest req = new OneTimeWorkRequest.Builder(TrackEventWorker.class)
                .setInputData(data)
                .setConstraints(new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 2L, TimeUnit.SECONDS)
                .addTag("push_data_tag")
                .build();
        // The unique name is the enqueue time in milliseconds, so separate calls normally create
        // distinct work entries.
        WorkManager.getInstance(getApplicationContext())
                .enqueueUniqueWork(System.currentTimeMillis() + "", ExistingWorkPolicy.KEEP, req);
    }

    public final void saveAndUploadToken(String token) {
        LogUtils.d("FCMService FCM token::" + token);
        if (TextUtils.isEmpty(token)) {
            return;
        }
        String str = SpData.getFCMClientId();

        // The token is saved before the upload is attempted, so a later call with the same token
        // only logs, whatever the earlier upload's outcome.
        if (!TextUtils.equals(token, str)) {
            SpData.setFCMClientId(token);
            uploadFcmToken(token);
        } else {
            LogUtils.d("FCMService FCM token::" + token + " HasUpLoad!");
        }
    }

    /**
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        LogUtils.d("FCMService  From: " + remoteMessage.getFrom());
        Map<String, String> data = remoteMessage.getData();
        // Only the "payload" data entry is processed; a message lacking it is only logged.
        if (data.containsKey("payload")) {
            LogUtils.d("FCMService  Message data payload: " + remoteMessage.getData());

            String payloadJson = data.get("payload");
            try {
                JSONObject payload = new JSONObject(payloadJson);
                handlePushPayload(this, payload);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            LogUtils.d("FCMService  Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    /**
     * Called when the FCM registration token is updated.
     */
    @Override
    public void onNewToken(String token) {
        LogUtils.d("FCMService  Refreshed token: " + token);
        saveAndUploadToken(token);
    }

}
