/*
 * Holds the data for one push notification: text, action, tracking identifiers, display style
 * codes and delivery flags. Instances come from the no-argument constructor, which leaves every
 * field at its default, or from the long constructor, which fills a fixed subset; a few setters
 * then adjust the action, text, parent and two flags. Fields that the long constructor skips and
 * that have no setter, such as id, notifyType, showInApp, showRule, showStyle and version, stay 0,
 * false or null except through reflection.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;

public class NoticationBean implements Serializable {
    private String action;
    private String actionParam;
    private String actionType;
    private String analyticsLabel;
    private boolean androidForegroundResend;
    private String banner;
    private String buttonType;
    private String content;
    private String experimentId;
    private String ext;
    /**
     * Has a setter but is not a constructor parameter, so objects built by the long constructor
     * start false until setFromForegroundService is called.
     */
    private boolean fromForegroundService;
    private String groupId;
    private String guidePic;
    /**
     * Set only through the long constructor; unlike androidForegroundResend it has no setter.
     */
    private boolean highPriorityChannel;
    private int id;
    private String messageId;
    private String moduleId;
    private String msgType;
    private String notiTitle;
    private int notificationId;
    private int notifyType;
    private String offWallKey;
    private String parentId;
    private String pushTime;
    private String recommendSource;
    private String remainingText;
    private String remainingTime;
    private String sessionId;
    private int showInApp;
    private boolean showRemain;
    private int showRule;
    private int showStyle;
    /**
     * Boxed Integer, unlike the other int style codes: it is null after the no-argument
     * constructor, so callers that unbox it must check for null first.
     */
    private Integer strategyShowStyle;
    private String tagType;
    private String thumbnail;
    private String uid;
    /**
     * Read through isUseNewStyle, not through a getter named after the field.
     */
    private boolean useNewStyleFlag;
    private String userSetId;
    private String userType;
    private int version;

    public String getAction() {
        return action;
    }

    public String getActionParam() {
        return actionParam;
    }

    public String getActionType() {
        return actionType;
    }

    public String getAnalyticsLabel() {
        return analyticsLabel;
    }

    public String getBanner() {
        return banner;
    }

    public String getButtonType() {
        return buttonType;
    }

    public String getContent() {
        return content;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getExt() {
        return ext;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGuidePic() {
        return guidePic;
    }

    public int getId() {
        return id;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getNotiTitle() {
        return notiTitle;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public String getOffWallKey() {
        return offWallKey;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getRecommendSource() {
        return recommendSource;
    }

    public String getRemainingText() {
        return remainingText;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getShowInApp() {
        return showInApp;
    }

    public int getShowRule() {
        return showRule;
    }

    public int getShowStyle() {
        return showStyle;
    }

    /**
     * Returns null for objects made by the no-argument constructor; assigning that result to an
     * int throws NullPointerException.
     */
    public Integer getStrategyShowStyle() {
        return strategyShowStyle;
    }

    public String getTagType() {
        return tagType;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUid() {
        return uid;
    }

    public String getUserSetId() {
        return userSetId;
    }

    public String getUserType() {
        return userType;
    }

    public int getVersion() {
        return version;
    }

    public boolean isAndroidForegroundResend() {
        return androidForegroundResend;
    }

    public boolean isFromForegroundService() {
        return fromForegroundService;
    }

    public boolean isHighPriorityChannel() {
        return highPriorityChannel;
    }

    public boolean isShowRemain() {
        return showRemain;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setAndroidForegroundResend(boolean androidForegroundResend) {
        this.androidForegroundResend = androidForegroundResend;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromForegroundService(boolean fromForegroundService) {
        this.fromForegroundService = fromForegroundService;
    }

    public void setNotiTitle(String notiTitle) {
        this.notiTitle = notiTitle;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * Leaves every field at its Java default, including strategyShowStyle as null, so setters or
     * reflection must fill whatever callers later read.
     */
    public NoticationBean() {
    }

    /**
     * Parameter order differs from field order, starting with actionType before action, and many
     * String parameters sit side by side, so swapped arguments still compile; match positions with
     * care.
     */
    public NoticationBean(String actionType, String action, String content, String notiTitle, String messageId,
                          String pushTime, String parentId, String thumbnail, String analyticsLabel, String moduleId,
                          String recommendSource, String sessionId, String experimentId, String ext, String guidePic,
                          int strategyShowStyle, String tagType, String buttonType, boolean highPriorityChannel,
                          boolean androidForegroundResend, int notificationId, boolean useNewStyleFlag) {
        this.actionType = actionType;
        this.action = action;
        this.content = content;
        this.notiTitle = notiTitle;
        this.messageId = messageId;
        this.pushTime = pushTime;
        this.parentId = parentId;
        this.thumbnail = thumbnail;
        this.analyticsLabel = analyticsLabel;
        this.moduleId = moduleId;
        this.recommendSource = recommendSource;
        this.sessionId = sessionId;
        this.experimentId = experimentId;
        this.ext = ext;
        this.guidePic = guidePic;
        // The int argument is autoboxed here, so getStrategyShowStyle never returns null for
        // objects built by this constructor.
        this.strategyShowStyle = strategyShowStyle;
        this.tagType = tagType;
        this.buttonType = buttonType;
        this.highPriorityChannel = highPriorityChannel;
        this.androidForegroundResend = androidForegroundResend;
        this.notificationId = notificationId;
        this.useNewStyleFlag = useNewStyleFlag;
    }

    /**
     * Only the long constructor sets useNewStyleFlag, so this is false for objects made by the
     * no-argument constructor.
     */
    public boolean isUseNewStyle() {
        return useNewStyleFlag;
    }
}
