/*
 * Turns an app ad source name into the names other parties expect: the server position, the MAX
 * placement, and the JSON custom data string sent with a MAX request. getMaxCustomData builds on
 * getTracksData for the track match fields and on getAdEId for a fresh event id. It reads app and
 * user values from AdManager's config only once AdManager is initialized. No state is kept between
 * calls except the shared random generator, so the methods can be called in any order.
 */
package com.lib.admanager.core;

import android.text.TextUtils;

import com.cynonor.goodreels.model.TracksBean;
import com.lib.admanager.AdManager;
import com.lib.admanager.contract.IAdConfig;
import com.lib.admanager.utils.AdGsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Random;

/**
 * Ad position names: the app's ad source names to the server's positions and to MAX placements,
 * and the track data and MAX custom data sent with a request. App and user values come from the
 * host's IAdConfig.
 */
public final class AdPositionUtil {
    /**
     * The 62 characters from which the four random characters of an e_id are drawn.
     */
    private static final String ID_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /**
     * One generator shared by every getAdEId call.
     */
    private static final Random RANDOM = new Random();

    private AdPositionUtil() {
    }

    /** Unknown sources give "". */
    public static String getPositionInfo(String source) {
        // A null source is handled like an unknown one, so callers never get null back.
        if (source == null) return "";
        switch (source) {
            // The cache_ sources share the server position of their live counterparts. AD_CLOSE
            // and the chapter-unlock sources that getMaxPlacementInfo knows fall to the default
            // here.
            case "sign_layer":
                return "AD_SIGN_REWARD_DIALOG";
            case "sign_btn":
            case "cache_sign":
                return "AD_SIGN_BTN_REWARD";
            case "gb_layer":
                return "AD_INFO_REWARD";
            case "video_task":
            case "cache_task":
                return "AD_WATCH_VIDEO";
            case "sign_tasklist_layer":
                return "AD_WATCH_VIDEO_DIALOG";
            default:
                return "";
        }
    }

    /** The host's override for the location wins; unknown sources give "". */
    public static String getMaxPlacementInfo(String source) {
        if (source == null) return "";
        // The override is asked for only once AdManager is initialized. A null override falls
        // through to the table below, so the host can replace one placement, or add a source the
        // table lacks, without touching the rest.
        if (AdManager.isInitialized()) {
            String override = AdManager.getConfig().getMaxPlacementOverride(source);
            if (override != null) return override;
        }
        switch (source) {
            case "sign_layer":
                return "rewarded_check_in_page";
            case "sign_btn":
            case "cache_sign":
                return "rewarded_check_in";
            case "gb_layer":
                return "AD_INFO_REWARD";
            case "video_task":
            case "cache_task":
                return "rewarded_watch_ad";
            case "sign_tasklist_layer":
                return "rewarded_results_page";
            case "AD_CLOSE":
                return "rewarded_close";
            case "AD_CHAPTER_UNLOCK":
                return "rewarded_chapter_unlock";
            case "AD_CHAPTER_UNLOCK_CONFIRM":
                return "rewarded_chapter_unlock_confirm";
            case "AD_CHAPTER_UNLOCK_PROMPT":
                return "rewarded_chapter_unlock_prompt";
            case "AD_CHAPTER_UNLOCK_DAY":
                return "rewarded_chapter_unlock_day";
            case "AD_CHAPTER_UNLOCK_CONFIRM_DAY":
                return "rewarded_chapter_unlock_confirm_day";
            case "AD_CHAPTER_UNLOCK_PROMPT_DAY":
                return "rewarded_chapter_unlock_prompt_day";
            default:
                return "";
        }
    }

    /** "bonus" always; the match fields when a match exists; not_match_list as a JSON string. */
    public static HashMap<String, Object> getTracksData(String prize, TracksBean tracksBean) {
        // A null tracksBean leaves only bonus in the map. A bean with no match may still carry
        // not_match_list.
        HashMap<String, Object> map = new HashMap<>();
        if (tracksBean != null) {
            TracksBean.MatchBean match = tracksBean.getMatch();
            if (match != null) {
                map.put("conf_id", match.getConfId());
                map.put("group_name", match.getGroupName());
                map.put("group_id", match.getGroupId());
                map.put("user_set_name", match.getUserSetName());
                map.put("user_set_id", match.getUserSetId());
                map.put("resource_id", match.getResourceId());
                map.put("resource_name", match.getResourceName());
            }
            if (tracksBean.getNotMatchList() != null) {
                // The list goes in as one JSON string rather than a nested object, and
                // getMaxCustomData copies it as a string value.
                map.put("not_match_list", AdGsonUtils.INSTANCE.toJson(tracksBean.getNotMatchList()));
            }
        }
        // Put last, so bonus is always present; a null prize is stored as a null value.
        map.put("bonus", prize);
        return map;
    }

    public static String getMaxCustomData(String prize, TracksBean tracksBean) {
        return getMaxCustomData(prize, tracksBean, "");
    }

    /**
     * The MAX custom data JSON: app and user values, a fresh e_id, the bonus and the track match;
     * a non-empty sceneId (chapter, page view or scene of the request) is added as "scene_id".
     */
    public static String getMaxCustomData(String prize, TracksBean tracksBean, String sceneId) {
        JSONObject json = new JSONObject();
        try {
            // Before AdManager is initialized the config keys are left out, and the JSON carries
            // only bonus, e_id, scene_id and the track fields.
            if (AdManager.isInitialized()) {
                IAdConfig config = AdManager.getConfig();
                json.put("appVersion", config.getAppVersion());
                json.put("channelCode", config.getChannelCode());
                json.put("variableBid", config.getTFBIid());
                json.put("variableChannelCode", config.getVariableChannelCode());
                json.put("country", config.getProv());
            }
            // Android's JSONObject.put removes the key for a null value, so a null prize or a null
            // match field leaves that key out rather than writing null.
            json.put("bonus", prize);
            json.put("e_id", getAdEId());
            if (!TextUtils.isEmpty(sceneId)) json.put("scene_id", sceneId);
            for (java.util.Map.Entry<String, Object> e : getTracksData(prize, tracksBean).entrySet()) {
                // bonus is skipped because it was already put from prize above; every other track
                // key is copied as is.
                if (!"bonus".equals(e.getKey())) json.put(e.getKey(), e.getValue());
            }
        } catch (JSONException e) {
            // On a JSONException the keys put so far are kept and still returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    /** "03" + "gr" + the user id's last two characters + millis + four random characters + "001". */
    static String getAdEId() {
        String userId = AdManager.isInitialized() ? AdManager.getConfig().getUserId() : "";
        // Only an id longer than two characters gives a tail. A null, empty or two-character id
        // adds nothing and makes the e_id two characters shorter.
        String tail = userId != null && userId.length() > 2 ? userId.substring(userId.length() - 2) : "";
        StringBuilder random = new StringBuilder();
        for (int i = 0; i < 4; i++) random.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        // For user id "u12345", millis 1234567890123 and random "aB3x", this gives
        // "03gr451234567890123aB3x001".
        return "03gr" + tail + System.currentTimeMillis() + random + "001";
    }
}
