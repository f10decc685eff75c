/*
 * Converts Playtime campaign objects to and from org.json trees, one from/to pair per nested type.
 * campaignFromJson and campaignToJson walk the same tree: a campaign holds media, a promotion and
 * an event config. The event config holds reward-action lists, multipliers and a cashback config,
 * which holds cashback rewards with their events. The helpers share no state, so they can be
 * called in any order. A missing or JSON-null scalar becomes a Java null on read, and the writers
 * leave null values out.
 */
package privonor.playtime;

import io.privonor.sdk.studio.PlaytimeCampaign;
import io.privonor.sdk.studio.PlaytimeCampaign.EventConfig;
import io.privonor.sdk.studio.PlaytimeCampaign.PlaytimeCashbackConfig;
import io.privonor.sdk.studio.PlaytimeCampaign.PlaytimeCashbackReward;
import io.privonor.sdk.studio.PlaytimeCampaign.PlaytimeCashbackRewardEvent;
import io.privonor.sdk.studio.PlaytimeCampaign.PlaytimeMedia;
import io.privonor.sdk.studio.PlaytimeCampaign.PlaytimePromotion;
import io.privonor.sdk.studio.PlaytimeCampaign.PlaytimeRewardAction;
import io.privonor.sdk.studio.PlaytimeCampaign.PlaytimeRewardActionMultiplier;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class handles serialization and deserialization of Playtime campaign data
 */
public class PlaytimeCampaignJson {
    /**
     * Builds a campaign field by field and lets exceptions from getInt or getDouble escape. A
     * "score" of "abc" throws here, and campaignFromString turns that into a null campaign. A
     * missing nested object reaches its helper as null and so yields a null part.
     */
    public static PlaytimeCampaign campaignFromJson(JSONObject json) throws Exception {
        // isNull is true both for an absent key and for JSON null, so either one gives a null
        // Integer or Float. Only a present non-numeric value reaches getInt or getDouble and
        // throws. The score is narrowed to float, so a stored 0.1 comes back as the nearest float.
        return new PlaytimeCampaign(
                json.optString("campaignUUID", null),
                json.optString("appName", null),
                json.optString("appDescription", null),
                json.optString("appID", null),
                json.optString("installedAt", null),
                json.optString("uninstalledAt", null),
                json.isNull("rewardingExpiresAfter") ? null: json.getInt("rewardingExpiresAfter"),
                json.optString("rewardingExpiresAt", null),
                json.optString("campaignExpiresAt", null),
                eventConfigFromJson(json.optJSONObject("eventConfig")),
                json.optString("appCategory", null),
                json.optString("campaignType", null),
                json.isNull("featuredPosition") ? null: json.getInt("featuredPosition"),
                json.isNull("score") ? null: (float)json.getDouble("score"),
                mediaFromJson(json.optJSONObject("image")),
                mediaFromJson(json.optJSONObject("video")),
                json.optString("iconImage", null),
                promotionFromJson(json.optJSONObject("promotion")),
                json.optBoolean("completed", false)
        );
    }

    /**
     * Writes keys with the same names that campaignFromJson reads, so its output can be fed back
     * through campaignFromString.
     */
    public static JSONObject campaignToJson(PlaytimeCampaign campaign) throws Exception {
        JSONObject json = new JSONObject();
        // JSONObject.put with a null value removes the key instead of storing JSON null. Null
        // scalars are therefore simply absent, and the reader's isNull checks turn them back into
        // null.
        json.put("campaignUUID", campaign.getCampaignUUID());
        json.put("appName", campaign.getAppName());
        json.put("appDescription", campaign.getAppDescription());
        json.put("appID", campaign.getAppID());
        json.put("installedAt", campaign.getInstalledAt());
        json.put("uninstalledAt", campaign.getUninstalledAt());
        json.put("rewardingExpiresAfter", campaign.getRewardingExpiresAfter());
        json.put("rewardingExpiresAt", campaign.getRewardingExpiresAt());
        json.put("campaignExpiresAt", campaign.getCampaignExpiresAt());
        json.put("appCategory", campaign.getAppCategory());
        json.put("campaignType", campaign.getCampaignType());
        json.put("featuredPosition", campaign.getFeaturedPosition());
        json.put("score", campaign.getScore());
        json.put("iconImage", campaign.getIconImage());
        json.put("completed", campaign.isCompleted());
        // The nested writers return an empty object or array rather than null, so these keys are
        // always present. A null promotion is written as {}, and campaignFromJson then reads it
        // back as a promotion whose fields are all null, not as null.
        json.put("image", mediaToJson(campaign.getImage()));
        json.put("video", mediaToJson(campaign.getVideo()));
        json.put("promotion", promotionToJson(campaign.getPromotion()));
        json.put("eventConfig", eventConfigToJson(campaign.getEventConfig()));
        return json;
    }

    /**
     * Unlike campaignFromJson, this uses optDouble after the isNull check. A present but
     * non-numeric limit becomes NaN cast to float instead of throwing, so this method never fails
     * on bad values.
     */
    public static PlaytimeCashbackConfig cashbackConfigFromJson(JSONObject json) {
        if (json == null) return null;
        return new PlaytimeCashbackConfig(
                json.isNull("exchangeRate") ? null : (float) json.optDouble("exchangeRate"),
                json.optString("cashbackDescription", null),
                json.isNull("maxLimitPerCampaignUSD") ? null : (float) json.optDouble("maxLimitPerCampaignUSD"),
                json.isNull("maxLimitPerCampaignCoins") ? null : (float) json.optDouble("maxLimitPerCampaignCoins"),
                cashbackRewardFromJson(json.optJSONObject("completedRewards")),
                cashbackRewardFromJson(json.optJSONObject("pendingRewards"))
        );
    }

    /**
     * A null config becomes {}. That keeps the "cashbackReward" key present in eventConfigToJson
     * output, and it reads back as a config with null scalars and null rewards.
     */
    public static JSONObject cashbackConfigToJson(PlaytimeCashbackConfig config) throws Exception {
        if (config == null) return new JSONObject();
        JSONObject json = new JSONObject();
        json.put("exchangeRate", config.getExchangeRate());
        json.put("cashbackDescription", config.getCashbackDescription());
        json.put("maxLimitPerCampaignUSD", config.getMaxLimitPerCampaignUSD());
        json.put("maxLimitPerCampaignCoins", config.getMaxLimitPerCampaignCoins());
        json.put("completedRewards", cashbackRewardToJson(config.getCompletedRewards()));
        json.put("pendingRewards", cashbackRewardToJson(config.getPendingRewards()));
        return json;
    }

    /**
     * Reads the total and the event list of one reward bucket. A missing "events" array gives an
     * empty list, not null.
     */
    public static PlaytimeCashbackReward cashbackRewardFromJson(JSONObject json) {
        if (json == null) return null;
        List<PlaytimeCashbackRewardEvent> events = new ArrayList<>();
        JSONArray eventsArray = json.optJSONArray("events");
        if (eventsArray != null) {
            for (int i = 0; i < eventsArray.length(); i++) {
                // Each event is parsed on its own. An entry that is not an object, or whose
                // "coins" is non-numeric, is dropped while the rest are kept. For example,
                // [{"coins":5},"x",{"coins":"a"}] yields one event.
                try {
                    JSONObject eventJson = eventsArray.getJSONObject(i);
                    events.add(new PlaytimeCashbackRewardEvent(
                            eventJson.isNull("coins") ? null : eventJson.getInt("coins"),
                            eventJson.optString("processAt", null),
                            eventJson.optString("receivedAt", null)
                    ));
                } catch (Exception ignored) {}
            }
        }
        // optInt here means a non-numeric "totalCoins" becomes 0 instead of failing the whole
        // reward.
        return new PlaytimeCashbackReward(
                json.isNull("totalCoins") ? null : json.optInt("totalCoins"),
                events
        );
    }

    /**
     * Mirrors cashbackRewardFromJson. A null reward becomes {}, which reads back as a reward with
     * a null total and an empty event list.
     */
    public static JSONObject cashbackRewardToJson(PlaytimeCashbackReward reward) throws Exception {
        if (reward == null) return new JSONObject();
        JSONObject json = new JSONObject();
        json.put("totalCoins", reward.getTotalCoins());
        // The array is written even when the event list is null or empty, so the reader always
        // finds "events" and returns a list.
        JSONArray eventsArray = new JSONArray();
        if (reward.getEvents() != null) {
            for (PlaytimeCashbackRewardEvent event : reward.getEvents()) {
                JSONObject eventJson = new JSONObject();
                eventJson.put("coins", event.getCoins());
                eventJson.put("processAt", event.getProcessAt());
                eventJson.put("receivedAt", event.getReceivedAt());
                eventsArray.put(eventJson);
            }
        }
        json.put("events", eventsArray);
        return json;
    }

    /**
     * Each action list comes back as a list that may be empty but is never null, because
     * rewardActionsFromJson and multipliersFromJson return empty lists for missing arrays. The
     * integer totals use optInt, so a non-numeric total becomes 0, not an error.
     */
    public static EventConfig eventConfigFromJson(JSONObject json) {
        if (json == null) return null;
        return new EventConfig(
                rewardActionsFromJson(json.optJSONArray("sequentialActions")),
                rewardActionsFromJson(json.optJSONArray("bonusActions")),
                rewardActionsFromJson(json.optJSONArray("timeBasedActions")),
                json.isNull("totalCoinsCollected") ? null : json.optInt("totalCoinsCollected"),
                json.isNull("totalCoinsPossible") ? null : json.optInt("totalCoinsPossible"),
                json.isNull("secondsToNextLevel") ? null : json.optInt("secondsToNextLevel"),
                json.isNull("totalOriginalCoinsPossible") ? null : json.optInt("totalOriginalCoinsPossible"),
                cashbackConfigFromJson(json.optJSONObject("cashbackReward")),
                multipliersFromJson(json.optJSONArray("multipliersActions")),
                json.isNull("totalSequentialCoins") ? null : json.optInt("totalSequentialCoins"),
                json.isNull("totalOriginalSequentialCoins") ? null : json.optInt("totalOriginalSequentialCoins"),
                json.isNull("totalBonusCoins") ? null : json.optInt("totalBonusCoins"),
                json.isNull("totalOriginalBonusCoins") ? null : json.optInt("totalOriginalBonusCoins")
        );
    }

    /**
     * Writes the same keys eventConfigFromJson reads. The three action lists and
     * "multipliersActions" are always written as arrays, empty when the list is null.
     */
    public static JSONObject eventConfigToJson(EventConfig config) throws Exception {
        if (config == null) return new JSONObject();
        JSONObject json = new JSONObject();
        json.put("sequentialActions", rewardActionsToJson(config.getSequentialActions()));
        json.put("bonusActions", rewardActionsToJson(config.getBonusActions()));
        json.put("timeBasedActions", rewardActionsToJson(config.getTimeBasedActions()));
        json.put("totalCoinsCollected", config.getTotalCoinsCollected());
        json.put("totalCoinsPossible", config.getTotalCoinsPossible());
        json.put("secondsToNextLevel", config.getSecondsToNextLevel());
        json.put("totalOriginalCoinsPossible", config.getTotalOriginalCoinsPossible());
        json.put("cashbackReward", cashbackConfigToJson(config.getCashbackReward()));
        json.put("multipliersActions", multipliersToJson(config.getMultipliersActions()));
        json.put("totalSequentialCoins", config.getTotalSequentialCoins());
        json.put("totalOriginalSequentialCoins", config.getTotalOriginalSequentialCoins());
        json.put("totalBonusCoins", config.getTotalBonusCoins());
        json.put("totalOriginalBonusCoins", config.getTotalOriginalBonusCoins());
        return json;
    }

    /**
     * Serializes the whole list in one try. An exception from any campaign, or a null list (the
     * loop then throws NullPointerException), discards everything built so far.
     */
    public static String campaignsToJsonString(List<PlaytimeCampaign> campaigns) {
        try {
            JSONArray array = new JSONArray();
            for (PlaytimeCampaign c : campaigns) {
                array.put(campaignToJson(c));
            }
            return array.toString();
        } catch (Exception ignored) {
            // The fallback is an empty JSON array, so callers always get parseable text. A list
            // that failed to serialize therefore looks the same as an empty list.
            return "[]";
        }
    }

    /**
     * Parse errors in the text and exceptions thrown by campaignFromJson for non-numeric fields
     * both come back as null. Callers must check for null.
     */
    public static PlaytimeCampaign campaignFromString(String json) {
        try {
            return campaignFromJson(new JSONObject(json));
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Both orientations are read as optional strings. An empty object yields a media value with
     * both fields unset.
     */
    public static PlaytimeMedia mediaFromJson(JSONObject json) {
        if (json == null) return null;
        return new PlaytimeMedia(
                json.optString("portrait", null),
                json.optString("landscape", null)
        );
    }

    /**
     * Writes both orientations. A null orientation is left out by put, which mediaFromJson treats
     * the same as absent.
     */
    public static JSONObject mediaToJson(PlaytimeMedia media) throws Exception {
        // JSONObject.NULL is not a JSONObject, so a missing media yields an empty object
        if (media == null) return JSONObject.NULL instanceof JSONObject ? null : new JSONObject();
        JSONObject json = new JSONObject();
        json.put("portrait", media.getPortrait());
        json.put("landscape", media.getLandscape());
        return json;
    }

    /**
     * Always returns a modifiable list, empty when the array is missing, so eventConfigFromJson
     * never passes null for multipliers.
     */
    public static List<PlaytimeRewardActionMultiplier> multipliersFromJson(JSONArray json) {
        List<PlaytimeRewardActionMultiplier> actions = new ArrayList<>();
        if (json == null) return actions;
        for (int i = 0; i < json.length(); i++) {
            // Parsing is per entry. A multiplier whose numeric field is non-numeric, or an entry
            // that is not an object, is skipped and the others are kept.
            try {
                JSONObject j = json.getJSONObject(i);
                actions.add(new PlaytimeRewardActionMultiplier(
                        j.optString("eventName", null),
                        j.optString("eventDescription", null),
                        j.isNull("multiplierFactorPercentage") ? null : j.getInt("multiplierFactorPercentage"),
                        j.isNull("multiplierLevels") ? null : j.getInt("multiplierLevels"),
                        j.optString("status", null),
                        j.isNull("usedLevels") ? null : j.getInt("usedLevels")
                ));
            } catch (Exception ignored) {}
        }
        return actions;
    }

    /**
     * A null list gives an empty array, so the key is never omitted. Entries keep their list
     * order, which multipliersFromJson preserves on read.
     */
    public static JSONArray multipliersToJson(List<PlaytimeRewardActionMultiplier> actions) throws Exception {
        JSONArray json = new JSONArray();
        if (actions == null) return json;
        for (PlaytimeRewardActionMultiplier a : actions) {
            JSONObject j = new JSONObject();
            j.put("eventName", a.getEventName());
            j.put("eventDescription", a.getEventDescription());
            j.put("multiplierFactorPercentage", a.getMultiplierFactorPercentage());
            j.put("multiplierLevels", a.getMultiplierLevels());
            j.put("status", a.getStatus());
            j.put("usedLevels", a.getUsedLevels());
            json.put(j);
        }
        return json;
    }

    /**
     * "boostFactor" goes through optDouble, so a non-numeric value becomes NaN rather than an
     * exception. The other fields are optional strings.
     */
    public static PlaytimePromotion promotionFromJson(JSONObject json) {
        if (json == null) return null;
        return new PlaytimePromotion(
                json.optString("name", null),
                json.optString("promotionDescription", null),
                json.isNull("boostFactor") ? null : (float)json.optDouble("boostFactor"),
                json.optString("startTime", null),
                json.optString("endTime", null),
                json.optString("targetingType", null)
        );
    }

    /**
     * Returns {} for a null promotion, which promotionFromJson turns into a promotion with every
     * field null or NaN-free null.
     */
    public static JSONObject promotionToJson(PlaytimePromotion promo) throws Exception {
        if (promo == null) return new JSONObject();
        JSONObject json = new JSONObject();
        json.put("name", promo.getName());
        json.put("promotionDescription", promo.getPromotionDescription());
        json.put("boostFactor", promo.getBoostFactor());
        json.put("startTime", promo.getStartTime());
        json.put("endTime", promo.getEndTime());
        json.put("targetingType", promo.getTargetingType());
        return json;
    }

    /**
     * Shared by the sequential, bonus and time-based lists. Each entry is parsed on its own, so a
     * bad entry only drops itself. A string "isTimed" such as "yes" makes getBoolean throw and
     * removes that action.
     */
    public static List<PlaytimeRewardAction> rewardActionsFromJson(JSONArray json) {
        List<PlaytimeRewardAction> actions = new ArrayList<>();
        if (json == null) return actions;
        for (int i = 0; i < json.length(); i++) {
            try {
                JSONObject j = json.getJSONObject(i);
                // "amount" is the only numeric field here with a default of 0 instead of null. An
                // action without an amount reads as 0, and after a write and read it keeps that 0.
                actions.add(new PlaytimeRewardAction(
                        j.optString("name", null),
                        j.optString("taskDescription", null),
                        j.isNull("level") ? null : j.getInt("level"),
                        j.optString("taskType", null),
                        j.isNull("playDuration") ? null : j.getInt("playDuration"),
                        j.optInt("amount", 0),
                        j.optString("rewardedAt", null),
                        j.isNull("rewardsCount") ? null : j.getInt("rewardsCount"),
                        j.isNull("completedRewards") ? null : j.getInt("completedRewards"),
                        j.isNull("timedCoinsDuration") ? null : j.getInt("timedCoinsDuration"),
                        j.isNull("timedCoins") ? null : j.getInt("timedCoins"),
                        j.isNull("originalCoins") ? null : j.getInt("originalCoins"),
                        j.isNull("isTimed") ? null : j.getBoolean("isTimed"),
                        j.isNull("isRewardedForPromotion") ? null : j.getBoolean("isRewardedForPromotion"),
                        j.optString("boosterExpiresAt", null)
                ));
            } catch (Exception ignored) {}
        }
        return actions;
    }

    /**
     * Writes the fields rewardActionsFromJson reads, in list order. A null list yields an empty
     * array, which reads back as an empty list.
     */
    public static JSONArray rewardActionsToJson(List<PlaytimeRewardAction> actions) throws Exception {
        JSONArray json = new JSONArray();
        if (actions == null) return json;
        for (PlaytimeRewardAction a : actions) {
            JSONObject j = new JSONObject();
            j.put("name", a.getName());
            j.put("taskDescription", a.getTaskDescription());
            j.put("level", a.getLevel());
            j.put("taskType", a.getTaskType());
            j.put("playDuration", a.getPlayDuration());
            j.put("amount", a.getAmount());
            j.put("rewardedAt", a.getRewardedAt());
            j.put("rewardsCount", a.getRewardsCount());
            j.put("completedRewards", a.getCompletedRewards());
            j.put("timedCoinsDuration", a.getTimedCoinsDuration());
            j.put("timedCoins", a.getTimedCoins());
            j.put("originalCoins", a.getOriginalCoins());
            j.put("isTimed", a.isTimed());
            j.put("isRewardedForPromotion", a.isRewardedForPromotion());
            j.put("boosterExpiresAt", a.getBoosterExpiresAt());
            json.put(j);
        }
        return json;
    }
}
