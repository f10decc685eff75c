/*
 * Builds the identifiers and payloads used when showing rewarded ads. getAdEId makes a per-call
 * event id from a fixed prefix, part of the stored user id, the current time and random
 * characters. getMaxCustomData puts that id into a JSON string, along with app, channel and region
 * values read from SpData. getPositionInfo and getMaxPlacementInfo turn a caller's source string
 * into a placement name. getTracksData and getMaxCustomData copy the same TracksBean match fields
 * and the serialized not-match list, one into a map and one into JSON.
 */
package com.cynonor.goodreels.utils;

import android.text.TextUtils;

import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.model.TracksBean;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告位置工具类
 */
public class AdPositionUtil {

    /**
     * Concatenates "03", "gr", the user-id tail, the millisecond time, four random characters and
     * "001". For example, user id "12345" contributes "45", giving "03gr45" + time + something
     * like "aB3x" + "001". The length is not fixed, because the user-id part can be empty.
     */
    public static String getAdEId(){
        StringBuilder builder = new StringBuilder();
        String random = "";
        // Takes the last two characters only when the id is longer than two characters, so an id
        // such as "12" adds nothing rather than itself.
        String userId = TextUtils.isEmpty(SpData.getUserId()) ? "" : SpData.getUserId().length() > 2 ? SpData.getUserId().substring(SpData.getUserId().length() - 2) : "";
        long curTime = System.currentTimeMillis();
        String s = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int x = 0; x < 4; x++) {
            Random rd = new Random();
            // nextInt(62) yields 0..61, which matches the 62-character alphabet, so
            // substring(index, index + 1) always picks exactly one in-range character.
            int index = rd.nextInt(62);
            random += s.substring(index, index + 1);
        }
        return builder.append("03").append("gr").append(userId).append(curTime).append(random).append("001").toString();
    }

    /**
     * Several sources share one position (sign_btn and cache_sign, video_task and cache_task). Any
     * source not listed returns "", and a null source throws NullPointerException because a String
     * switch dereferences it.
     */
    public static String getPositionInfo(String source) {
        String mPositionInfo = "";
        switch (source) {
            case "sign_layer":
                mPositionInfo = "AD_SIGN_REWARD_DIALOG";
                break;
            case "sign_btn":
            case "cache_sign":
                mPositionInfo = "AD_SIGN_BTN_REWARD";
                break;
            case "gb_layer":
                mPositionInfo = "AD_INFO_REWARD";
                break;
            case "video_task":
            case "cache_task":
                mPositionInfo = "AD_WATCH_VIDEO";
                break;
            case "sign_tasklist_layer":
                mPositionInfo = "AD_WATCH_VIDEO_DIALOG";
                break;
        }
        return mPositionInfo;
    }

    /**
     * Covers the same sources as getPositionInfo with different names, except gb_layer, which
     * keeps "AD_INFO_REWARD". It also maps the AD_CLOSE and AD_CHAPTER_UNLOCK* keys, for which
     * getPositionInfo returns "".
     */
    public static String getMaxPlacementInfo(String source) {
        String mPositionInfo = "";
        switch (source) {
            case "sign_layer":
                mPositionInfo = "rewarded_check_in_page";
                break;
            case "sign_btn":
            case "cache_sign":
                mPositionInfo = "rewarded_check_in";
                break;
            case "gb_layer":
                mPositionInfo = "AD_INFO_REWARD";
                break;
            case "video_task":
            case "cache_task":
                mPositionInfo = "rewarded_watch_ad";
                break;
            case "sign_tasklist_layer":
                mPositionInfo = "rewarded_results_page";
                break;
            case "AD_CLOSE":
                mPositionInfo = "rewarded_close";
                break;
            case "AD_CHAPTER_UNLOCK":
                mPositionInfo = "rewarded_chapter_unlock";
                break;
            case "AD_CHAPTER_UNLOCK_CONFIRM":
                mPositionInfo = "rewarded_chapter_unlock_confirm";
                break;
            case "AD_CHAPTER_UNLOCK_PROMPT":
                mPositionInfo = "rewarded_chapter_unlock_prompt";
                break;
            case "AD_CHAPTER_UNLOCK_DAY":
                mPositionInfo = "rewarded_chapter_unlock_day";
                break;
            case "AD_CHAPTER_UNLOCK_CONFIRM_DAY":
                mPositionInfo = "rewarded_chapter_unlock_confirm_day";
                break;
            case "AD_CHAPTER_UNLOCK_PROMPT_DAY":
                mPositionInfo = "rewarded_chapter_unlock_prompt_day";
                break;
        }
        return mPositionInfo;
    }

    /**
     * The bonus entry is always present, even when tracksBean is null. Match fields are added only
     * when a match exists, and the not-match list is stored as a JSON string, not as a list.
     */
    public static HashMap<String, Object> getTracksData(String prize, TracksBean tracksBean) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (null != tracksBean) {
            TracksBean.MatchBean matchBean = tracksBean.getMatch();
            if (matchBean != null) {
                hashMap.put("conf_id", matchBean.getConfId());
                hashMap.put("group_name", matchBean.getGroupName());
                hashMap.put("group_id", matchBean.getGroupId());
                hashMap.put("user_set_name", matchBean.getUserSetName());
                hashMap.put("user_set_id", matchBean.getUserSetId());
                hashMap.put("resource_id", matchBean.getResourceId());
                hashMap.put("resource_name", matchBean.getResourceName());
            }
            if (tracksBean.getNotMatchList() != null) {
                hashMap.put("not_match_list", GsonUtils.toJson(tracksBean.getNotMatchList()));
            }
        }
        hashMap.put("bonus", prize);
        return hashMap;
    }

    /**
     * Each call generates a new e_id, so two payloads built for the same ad never share one. With
     * Android's JSONObject, putting a null value removes the key, so a null prize or a null match
     * field leaves that key out instead of storing null.
     */
    public static String getMaxCustomData(String prize, TracksBean tracksBean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("appVersion", AppUtils.getAppVersion(Global.getApplication()));
            jsonObject.put("channelCode", AppUtils.getChannelCode());
            jsonObject.put("variableBid", SpData.getTFBIid());
            jsonObject.put("variableChannelCode", SpData.getVariableChannelCode());
            jsonObject.put("country", SpData.getProv());
            jsonObject.put("bonus", prize);
            jsonObject.put("e_id", getAdEId());
            if (null != tracksBean) {
                TracksBean.MatchBean matchBean = tracksBean.getMatch();
                if (matchBean != null) {
                    jsonObject.put("conf_id", matchBean.getConfId());
                    jsonObject.put("group_name", matchBean.getGroupName());
                    jsonObject.put("group_id", matchBean.getGroupId());
                    jsonObject.put("user_set_name", matchBean.getUserSetName());
                    jsonObject.put("user_set_id", matchBean.getUserSetId());
                    jsonObject.put("resource_id", matchBean.getResourceId());
                    jsonObject.put("resource_name", matchBean.getResourceName());
                }
                if (tracksBean.getNotMatchList() != null) {
                    jsonObject.put("not_match_list", GsonUtils.toJson(tracksBean.getNotMatchList()));
                }

            }
        } catch (JSONException e) {
            // If a put throws, the keys added before it stay, and that partial object is still
            // returned as a string.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

}
