/*
 * Switches the signed-in account when an external launch payload carries a non-empty "wtk" token.
 * checkMediaToken parses the JSON payload. With no stored user id it parks the token in
 * outSideToken for getOutSideToken; otherwise checkOutSideUser asks the server whether to switch.
 * The reply either switches at once through applyUserSwitch, or stores the user in pendingUserInfo
 * and posts bus code 50017 so a screen can call showMergeDialog, whose confirm button re-enters
 * applyUserSwitch. The completion paths end in clearPendingIntent, which releases the saved launch
 * intent to NRDBSManager.
 */
package com.cynonor.goodreels.helper;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.lib.http.HttpGlobal;
import com.lib.http.model.BaseEntity;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.BootStrpModel;
import com.cynonor.goodreels.model.ClipInfo;
import com.cynonor.goodreels.model.OutSideUserModel;
import com.cynonor.goodreels.model.UserInfo;
import com.cynonor.goodreels.net.BaseObserver;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.net.RequestApiLib;
import com.cynonor.goodreels.service.NRDBSManager;
import com.cynonor.goodreels.ui.dialog.MergeUserDialog;
import com.cynonor.goodreels.utils.AppUtils;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.StringUtil;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class OutSideUserHelper {

    /**
     * Static, so a token saved before login survives until checkOutSideUser issues its request and
     * blanks it.
     */
    private static String outSideToken="";
    /**
     * Sent along with the outside-user request and set to null as soon as either response callback
     * runs.
     */
    private  ClipInfo clipInfo=null;
    private  MergeUserDialog mergeDialog;
    /**
     * Keeps showMergeDialog from showing again. It is reset only by resetNeedDelayOpenBook, and
     * only once mergeDialog has been nulled on dismissal.
     */
    private  boolean dialogShown = false;
    private  boolean userSwitched = false;

    /**
     * The launch intent held back while the switch is decided. clearPendingIntent hands it on and
     * drops it.
     */
    private Intent pendingIntent;

    /**
     * Both flags are copied from the server reply. sameDevice chooses the synchronous or
     * worker-thread bootstrap, and both are reported by logAccountSwitch.
     */
    private boolean needPopUp = false;
    private boolean sameDevice = true;

    /**
     * Set when a non-empty wtk is accepted. Cleared by clearPendingIntent or
     * resetNeedDelayOpenBook.
     */
    public static boolean hasPendingWtk = false;


    /**
     * User from a reply that asked for the popup. The dialog's confirm button reads it back.
     */
    private static UserInfo pendingUserInfo = null;

    /**
     * The holder class is loaded on the first getHelper call, so the JVM builds the instance
     * lazily and only once.
     */
    private static final class InstanceHolder {
        private static final OutSideUserHelper instance = new OutSideUserHelper();
    }

    public static OutSideUserHelper getHelper() {
        return InstanceHolder.instance;
    }

    private OutSideUserHelper(){

    }

    public static UserInfo getPendingUserInfo() {
        return pendingUserInfo;
    }

    public static void setPendingUserInfo(UserInfo userInfo) {
        pendingUserInfo = userInfo;
    }

    /**
     * Example: media {"wtk":"abc"} with no stored user id leaves outSideToken="abc" and
     * hasPendingWtk=true and sends no request. With a user id, "abc" goes straight to
     * checkOutSideUser. The intent is stored before the wtk check.
     */
    public void checkMediaToken(String media, ClipInfo clipInfo, Intent intent){

        if(LogUtils.isDebuggable()){
            LogUtils.med("[OutSide] checkMediaToken, start");
        }

        if(TextUtils.isEmpty(media)){
            if(LogUtils.isDebuggable()){
                LogUtils.med("[OutSide] checkMediaToken, media is empty");
            }
            return;
        }
        pendingIntent=intent;
        try {
            JSONObject json = new JSONObject(media);
            // optString returns "" for a missing key, so a payload without wtk takes the empty
            // branch instead of throwing.
            String wtk = json.optString("wtk");
            if(TextUtils.isEmpty(wtk)){
                if(LogUtils.isDebuggable()){
                    LogUtils.med("[OutSide] checkMediaToken, wtk is empty");
                }
                return;
            }

            this.clipInfo=clipInfo;
            hasPendingWtk = true;

            if(TextUtils.isEmpty(SpData.getUserId())){
                if(LogUtils.isDebuggable()){
                    LogUtils.med("[OutSide] checkMediaToken, uid is empty");
                }
                outSideToken=wtk;
                return;
            }

            checkOutSideUser(wtk);
        }catch (JSONException e){
            LogUtils.e("media json error");
        }

    }

    public String getOutSideToken() {
        if(LogUtils.isDebuggable()){
            LogUtils.med("[OutSide] getOutSideToken, empty = "+TextUtils.isEmpty(outSideToken));
        }
        return outSideToken;
    }

    /**
     * Has no side effects. It returns true only when the payload parses as JSON and its wtk value
     * is non-empty; parse errors and blank input give false.
     */
    public boolean hasMediaWtk(String media){
        if(LogUtils.isDebuggable()){
            LogUtils.med("[OutSide] hasWtk, start");
        }

        if(TextUtils.isEmpty(media)){
            if(LogUtils.isDebuggable()){
                LogUtils.med("[OutSide] hasWtk, media is empty");
            }
            return false;
        }

        try {
            JSONObject json = new JSONObject(media);
            String wtk = json.optString("wtk");
            if(!TextUtils.isEmpty(wtk)){
                if(LogUtils.isDebuggable()){
                    LogUtils.med("[OutSide] hasWtk, wtk is empty");
                }
                return true;
            }

        }catch (JSONException e){
            LogUtils.e("media json error");
        }

        return false;
    }

    /**
     * The request is asynchronous, so its callbacks can run after the token has already been
     * blanked at the end of this method.
     */
    public  void checkOutSideUser(String token){

        if(TextUtils.isEmpty(token)){
            if(LogUtils.isDebuggable()){
                LogUtils.med("[OutSide] checkOutSideUser, token is empty");
            }
            return;
        }

        if(LogUtils.isDebuggable()){
            LogUtils.med("[OutSide] checkOutSideUser, request api");
        }

        RequestApiLib.getInstance().getOutSideUser(token, clipInfo,new BaseObserver<OutSideUserModel>() {
            @Override
            public void onNetError(int code, String msg) {
                if(LogUtils.isDebuggable()){
                    LogUtils.med("[OutSide] checkOutSideUser, onNetError, msg = "+msg);
                }

                clearPendingIntent();

                clipInfo=null;
            }

            @Override
            public void onNetSuccess(OutSideUserModel model) {
                clipInfo=null;

                // A null model or one that needs no switch releases the held intent unchanged.
                if (model != null && model.isNeedSwitch()) {
                    sameDevice = model.isSameDevice();
                    needPopUp = model.isPopUp();
                    // Without a popup the switch is applied immediately; with one it waits for the
                    // user's choice in showMergeDialog.
                    if (!model.isPopUp()) {
                        if (LogUtils.isDebuggable()) {
                            LogUtils.med("[OutSide] checkOutSideUser, don`t need pop");
                        }
                        applyUserSwitch(model.getUser());
                    } else {
                        if (LogUtils.isDebuggable()) {
                            LogUtils.med("[OutSide] checkOutSideUser, need pop");
                        }
                        OutSideUserHelper.setPendingUserInfo(model.getUser());
                        // The same code 50017 is posted twice: once as a BusEvent and once as a
                        // coded "switch_user" event.
                        RxBus.getDefault().post(new BusEvent(50017));
                        RxBus.getDefault().postWithCode(50017, "switch_user");
                    }
                }else{
                    if (LogUtils.isDebuggable()) {
                        LogUtils.med("[OutSide] checkOutSideUser, not need switch");
                    }
                    clearPendingIntent();
                }
            }
        });


        // The token is consumed once the request is issued, whatever the outcome.
        outSideToken="";
    }

    /**
     * A null user only releases the intent. Otherwise the Authorization header becomes "Bearer "
     * plus the user token, and the global user id is updated before any bootstrap is requested.
     */
    private void applyUserSwitch(UserInfo user) {
        if (user == null) {
            clearPendingIntent();
            return;
        }
        String token = "Bearer " + user.getToken();
        HttpGlobal.getInstance().addHeader("Authorization", token);
        Global.updateUserId(user.getUid());

        // Same device: bootstrap and switch right away; otherwise switch once bootstrap finishes on a worker thread
        if (sameDevice) {
            // finishUserSwitch runs right after the bootstrap request is issued, without waiting
            // for it; with sameDevice true the bootstrap callbacks do nothing.
            requestBootstrap(sameDevice, user);
            finishUserSwitch(user);
        } else {
            // On a different device the switch is completed from the bootstrap callback, on
            // success or error alike.
            applyUserSwitchAsync(user);
        }
    }

    /**
     * Persists the user and posts events 10002 and 10022. It then marks the login status, reports
     * the FCM id and logs the switch with the sameDevice and needPopUp values.
     */
    public void switchUserInfo(UserInfo userModel) {
        if (userModel == null) {
            return;
        }

        userSwitched = true;

        AppUtils.storeUserInfo(userModel, true, false);

        RxBus.getDefault().post(new BusEvent(10002));
        RxBus.getDefault().post(new BusEvent(10022));
        SpData.setLoginStatus(true);

        pushFcmClientId();

        if (LogUtils.isDebuggable()) {
            LogUtils.med("[OutSide] switchUserInfo");
        }
        NRTrackLog.INSTANCE.logAccountSwitch(sameDevice, needPopUp);
    }

    /**
     * Sends the stored FCM id once. Success sets the pushed flag, and an error sets it false, so a
     * later call tries again. Nothing is sent when the id is empty.
     */
    public void pushFcmClientId() {
        if (SpData.getFcmIsPush()) {
            return;
        } else {
            String fcmClientId = SpData.getFCMClientId();
            if (StringUtil.isEmpty(fcmClientId))
                return;

            String userGender = SpData.getUserGender();
            RequestApiLib.getInstance().reportPushId(fcmClientId, userGender, new BaseObserver<BootStrpModel>() {
                @Override
                public void onNetError(int code, String msg) {
                    SpData.setFcmIsPush(false);
                }

                @Override
                public void onNetSuccess(BootStrpModel model) {
                    SpData.setFcmIsPush(true);
                }

                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                }
            });
        }
    }

    public void applyUserSwitchAsync(UserInfo user) {
        if (user == null) {
            clearPendingIntent();
            return;
        }

        // The bootstrap request is issued from the GnSchedulers.child worker instead of the
        // caller's thread.
        GnSchedulers.child(() -> requestBootstrapAsync(user));
    }

    /**
     * The intent is released even when the user is null.
     */
    private void finishUserSwitch(UserInfo user) {
        if (user != null) {
            switchUserInfo(user);
        }
        clearPendingIntent();
    }

    /**
     * Tags the intent with ignoreWtk=1 before passing it to NRDBSManager.initAsync. Nulling it
     * afterwards turns repeated calls into no-ops.
     */
    private void clearPendingIntent() {
        if (pendingIntent == null) {
            return;
        }

        hasPendingWtk = false;
        pendingIntent.putExtra("ignoreWtk", 1);
        NRDBSManager.getInstance().initAsync(pendingIntent);
        pendingIntent = null;
    }

    private void requestBootstrap(boolean sameDevice, UserInfo user) {
        String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        String anonymousId = SensorsDataAPI.sharedInstance().getAnonymousId();
        boolean isFirstInstall = SpData.isFirstInstall();

        // Sends the Sensors anonymous and distinct ids and the first-install flag, together with
        // the constant 3.
        RequestApiLib.getInstance().startBoot(anonymousId, distinctId, isFirstInstall, 3, new BaseObserver<BootStrpModel>() {
            @Override
            public void onNetError(int code, String msg) {
                if (LogUtils.isDebuggable()) {
                    LogUtils.d(msg);
                }
                // The sameDevice parameter shadows the field, so the value captured when the
                // request was made decides here.
                if (!sameDevice) {
                    finishUserSwitch(user);
                }
            }

            @Override
            public void onNext(BaseEntity<BootStrpModel> entity) {
                super.onNext(entity);
            }

            @Override
            public void onNetSuccess(BootStrpModel model) {
                if (!sameDevice) {
                    finishUserSwitch(user);
                }
            }
        });
    }

    private void requestBootstrapAsync(UserInfo user) {
        // Reads the sameDevice field when the worker runs, not when it was scheduled.
        requestBootstrap(sameDevice, user);
    }

    public boolean isUserSwitched() {
        return userSwitched;
    }

    public void resetUserSwitched() {
        userSwitched = false;
    }

    /**
     * While a dialog instance still exists dialogShown stays true, so a second showMergeDialog
     * call remains blocked until dismissal.
     */
    public void  resetNeedDelayOpenBook(){
        if(LogUtils.isDebuggable()){
            LogUtils.med("[OutSide] resetNeedDelayOpenBook");
        }
        hasPendingWtk = false;
        if(mergeDialog==null){
            dialogShown=false;
        }
        needPopUp = false;
    }


    /**
     * The dialog is built once and reused until dismissed, when onMergeDialogDismissed nulls it.
     * Event 50018 and the "1" log fire only when show() is actually called.
     */
    public void showMergeDialog(BaseActivity activity, String source) {
        if (LogUtils.isDebuggable()) {
            LogUtils.med("[OutSide] showMergeDialog");
        }

        if (dialogShown) {
            if (LogUtils.isDebuggable()) {
                LogUtils.med("[OutSide] showMergeDialog, hasShowDialog = true");
            }
            return;
        }

        // Set before the isShowing check, so an early return still leaves the flag true.
        dialogShown = true;

        if (mergeDialog == null) {
            mergeDialog = new MergeUserDialog(activity,source);
            mergeDialog.setListener(new MergeUserDialog.OnBtnClickListener() {
                @Override
                public void onCancel() {
                    if(LogUtils.isDebuggable()) {
                        LogUtils.med("[OutSide] showMergeDialog, user cancel");
                    }

                    clearPendingIntent();

                    NRTrackLog.INSTANCE.logH5Dialog("2","cancel ",source);
                }

                @Override
                public void onConfirm() {
                    if(LogUtils.isDebuggable()) {
                        LogUtils.med("[OutSide] showMergeDialog, user Confirm");
                    }
                    // A null pending user is handled inside applyUserSwitch by releasing the
                    // intent.
                    applyUserSwitch(getPendingUserInfo());
                    NRTrackLog.INSTANCE.logH5Dialog("2","sure",source);
                }
            });
            mergeDialog.setOnDismissListener(this::onMergeDialogDismissed);
        }
        if (mergeDialog.isShowing()) {
            if (LogUtils.isDebuggable()) {
                LogUtils.med("[OutSide] showMergeDialog,isShowing");
            }
            return;
        }
        mergeDialog.show();

        if (LogUtils.isDebuggable()) {
            LogUtils.med("[OutSide] showMergeDialog, show dialog");
        }
        RxBus.getDefault().post(new BusEvent(50018));
        NRTrackLog.INSTANCE.logH5Dialog("1","",source);
    }

    private void onMergeDialogDismissed(DialogInterface di) {
        mergeDialog = null;
    }

    public boolean isMergeDialogShowing() {
        return mergeDialog != null && mergeDialog.isShowing();
    }

}
