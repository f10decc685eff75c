/*
 * Checks and requests Android runtime permissions and relays the outcome through an
 * OnPermissionListener. requestPermission takes an index into a fixed permission array and stores
 * the listener and that index as the request code. It then either reports a grant at once or asks
 * the system. The activity's result must then be passed to handleRequestResult, which only acts
 * when the code matches the stored one. Because listener and requestCode live on the instance, a
 * second request made before the first result arrives replaces the first listener. calendarList
 * and loadingPnList supply permission groups for checkPermissions.
 */
package com.cynonor.goodreels.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.cynonor.goodreels.AppConst;

public class PermissionUtils {

    public OnPermissionListener listener;
    public int requestCode;

    /**
     * The position in this array is the request code accepted by requestPermission; for example, 1
     * asks for CAMERA.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    // 日历权限
    public static String[] calendarList(){
        return new String[]{
                Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CALENDAR,
        };
    }

    //一键登录权限
    public static String[] loadingPnList(){
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
        };

    }
    /**
     * 是否需要动态申请权限
     */
    public final boolean needsRuntimePermission() {
        // Always true here, so every check goes through the runtime permission APIs.
        return true;
    }

    private static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }


    /**
     * An empty result array counts as denied, as does any single entry that is not granted; for
     * example, {granted, denied} gives false.
     */
    private static boolean verifyPermissions(int[] grantResults) {
        if (grantResults.length <= 0) {
            return false;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * @param permissions 多个权限
     */
    public boolean checkPermissions(String... permissions) {
        if (needsRuntimePermission()) {
            for (String permission : permissions) {
                // -1 is PackageManager.PERMISSION_DENIED. The loop stops at the first denied
                // permission, and with no arguments the method returns true.
                if (ContextCompat.checkSelfPermission(AppConst.getApp(), permission) == -1) {
                    ALog.e("checkPermissions denied " + permission);
                    return false;
                }else{
                    ALog.e("checkPermissions grant " + permission);
                }
            }
        }
        return true;
    }


    /**
     * 处理权限申请结果
     *
     * @param requestCode  请求码
     * @param permissions
     * @param grantResults
     */
    public void handleRequestResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, and nothing is called when no listener has
        // been stored.
        if (requestCode == this.requestCode) {
            if (listener != null) {
                if (verifyPermissions(grantResults)) {
                    listener.onGranted();
                } else {
                    listener.onDenied();
                }
            }
        }
    }

    /**
     * 申请权限
     *
     * @param context     上下文
     * @param requestCode 请求码（权限下标）
     * @param listener    权限申请回调
     */
    public void requestPermission(Activity context, int requestCode, OnPermissionListener listener) {
        if (context == null) {
            return;
        }
        this.listener = listener;
        this.requestCode = requestCode;
        if (!needsRuntimePermission()) {
            this.listener.onGranted();
        } else if (requestCode >= 0 && requestCode < permissions.length) {
            String permission = permissions[requestCode];
            int checkSelfPermission;
            try {
                checkSelfPermission = ContextCompat.checkSelfPermission(context, permission);
            } catch (RuntimeException e) {
                // If the permission check throws, no callback is made.
                return;
            }
            if (checkSelfPermission != PackageManager.PERMISSION_GRANTED) {
                // The system's answer arrives later through the activity, which must hand it to
                // handleRequestResult for the listener to fire.
                ActivityCompat.requestPermissions(context, new String[]{permission}, requestCode);
            } else {
                this.listener.onGranted();
            }
        }
    }

    public interface OnPermissionListener {
        /**
         * 已经同意了权限申请
         */
        void onGranted();

        /**
         * 已经拒绝了权限
         */
        void onDenied();
    }
}
