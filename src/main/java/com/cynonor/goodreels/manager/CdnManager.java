/*
 * Tracks a fallback CDN host for content URLs, held entirely in static fields shared by all
 * callers. After a request fails, checkCDN picks the first backup host not yet in failedCdns,
 * marking the previously substituted host as failed. The backup list is parsed once from a JSON
 * string list in SpData. getFinalCdn then rewrites URLs onto that host while cdnState is 1 or 2.
 * setCheckResult records success, moves to state 2 and clears the failure list so every backup
 * becomes eligible again; switch, success and failure events go to NRTrackLog.logCdnQh with codes
 * 1, 2 and 3.
 */
package com.cynonor.goodreels.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.NetworkUtils;
import com.cynonor.goodreels.utils.SpData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CdnManager {
    /**
     * Hosts excluded from getSpareCdn until setCheckResult clears the list.
     */
    public static List<String> failedCdns = new ArrayList<>();
    public static String currentCdn = "";
    public static List<String> backupCdns;

    // 0 未检测，1 取代成功，2 正常，3 全部备用CDN失败
    public static int cdnState = 0;
    /**
     * Only ever reset to 0 in setCheckResult.
     */
    public static int retryCount;

    public static boolean checkCDN(boolean navigateFlag, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            return false;
        }
        // State 1 means a substitute was already in use and the caller failed again, so that host
        // is excluded before the next one is picked.
        if (cdnState == 1) {
            //记录该CDN已经失败 不会再拿出来用
            setFailedCdn(currentCdn);
        }
        currentCdn = getSpareCdn();
        // Every backup has failed or none is configured: state 3 makes getFinalCdn leave URLs
        // unchanged.
        if (TextUtils.isEmpty(currentCdn)) {
            cdnState = 3;
            return false;
        }
        NRTrackLog.INSTANCE.logCdnQh("1", currentCdn, url);
        cdnState = 1;
        LogUtils.d("====chapter: Target cdn = " + currentCdn);
        return true;
    }

    public static String getFinalCdn(String templateUrl) {
        // In states 0 and 3, or with no host chosen, URLs pass through unchanged.
        if (cdnState == 0 || cdnState == 3 || TextUtils.isEmpty(currentCdn) || templateUrl.length() < 20) {
            return templateUrl;
        }
        // Searching from index 12 skips the scheme and the start of the host, so for an https URL
        // the match is the slash that begins the path; the path from that slash on is kept and
        // appended to currentCdn.
        int httpIndex = templateUrl.indexOf("/", 12);
        if (httpIndex < 0) {
            return templateUrl;
        }
        templateUrl = currentCdn + templateUrl.substring(httpIndex);
        // Adds the scheme when the stored host lacks it.
        if (!templateUrl.startsWith("https://")) {
            templateUrl = "https://" + templateUrl;
        }
        LogUtils.d("====chapter: Final CDN ==> " + templateUrl);
        return templateUrl;
    }


    public static String getSpareCdn() {
        if (backupCdns == null) {
            initBackCdn();
        }
        String targetCdn = "";

        if (backupCdns.size() == 0) {
            return targetCdn;
        }
        // With no recorded failures the first backup is always used; otherwise the first one not
        // in failedCdns, or "" if all have failed.
        if (failedCdns == null || failedCdns.size() == 0) {
            targetCdn = backupCdns.get(0);
        } else {
            for (int i = 0; i < backupCdns.size(); i++) {
                String cdnUrl = backupCdns.get(i);
                if (!failedCdns.contains(cdnUrl)) {
                    targetCdn = cdnUrl;
                    break;
                }
            }
        }
        return targetCdn;
    }

    /**
     * If nothing is stored, backupCdns stays an empty list, so getSpareCdn returns "" and checkCDN
     * moves to state 3.
     */
    private static void initBackCdn() {
        backupCdns = new ArrayList<>();
        String cdnStr = SpData.getBackUpCDN();
        if (!TextUtils.isEmpty(cdnStr)) {
            Gson gson = new Gson();
            Type userListType = new TypeToken<List<String>>(){}.getType();
            backupCdns = gson.fromJson(cdnStr, userListType);
        }
    }



    public static void setCheckResult() {
        // State 0 means no switch has happened, so there is nothing to confirm.
        if (cdnState == 0) {
            return;
        }
        if (cdnState == 1) {
            NRTrackLog.INSTANCE.logCdnQh("2", currentCdn, "");
        }
        retryCount = 0;
        cdnState = 2;
        if (failedCdns != null) {
            failedCdns.clear();
        }
    }

    /**
     * Duplicate and empty hosts are not added, but the failure event is logged on every call, with
     * currentCdn rather than the argument.
     */
    public static void setFailedCdn(String cdnUrl) {
        if (failedCdns == null) {
            failedCdns = new ArrayList<>();
        }
        if (!TextUtils.isEmpty(cdnUrl) && !failedCdns.contains(cdnUrl)) {
            failedCdns.add(cdnUrl);
        }
        NRTrackLog.INSTANCE.logCdnQh("3", currentCdn, "");
    }






}
