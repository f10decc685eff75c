/*
 * Groups app-wide configuration: backup CDN and domain lists, feature switches for the shelf,
 * member center, filter tab and small window, an interest guide, a member benefit popup, player
 * countdown settings and the user. Nested static classes group each sub-configuration and also
 * implement Serializable. All fields are private with getters, except MemberBenefitPop.popStyle
 * and signToday, which are public. As a PayHistoryModel.Owner, like BasicUserInfo, it can go
 * wherever that interface is expected.
 */
package com.cynonor.goodreels.model;

import java.io.Serializable;
import java.util.List;

public class BootStrpModel implements Serializable, PayHistoryModel.Owner {
    private AppOpenInfo appOpen;
    private int appSmallWindowPosition;
    private boolean appSmallWindowSwitch;
    private boolean bindLogin;
    private BizInfo bizInfo;
    /**
     * The list fields have no initial value, so they stay null, not empty, unless set. Callers
     * must check before iterating.
     */
    private List<String> cdnBackup;
    private String cdnTestUrl;
    private List<String> domainBackup;
    /**
     * A plain int that reads 0 when never set; no unit conversion happens in this class.
     */
    private int domainBackupExpireMins;
    private ForUPlayerConf forUPlayerConf;
    /**
     * The boolean switches in this class read false when never set, so a missing switch counts as
     * off.
     */
    private boolean googleOnholdPopUp;
    private String innerH5RechargeUrl;
    private InterestGuideConf interestGuideConf;
    private MemberBenefitPop memberBenefitPop;
    private boolean notifyBarPlayControl;
    private PayHistoryModel payHistory;
    private List<String> picCdnBackup;
    private boolean ratePopUp;
    private ShelfSerialBubble shelfSerialBubble;
    private boolean shelfStyle;
    private boolean showFilterTab;
    private boolean showInterestGuide;
    private boolean showMemberCenter;
    private boolean showMyListBanner;
    private ShowMyListBannerTrackModel showMyListBannerTrack;
    private boolean showShelfLikeList;
    private TaskCenterEntranceInfo taskCenterEntranceConf;
    /**
     * uiStyle is a raw int that this class does not interpret.
     */
    private int uiStyle;
    /**
     * user is a UserInfo, a different type from BasicUserInfo.
     */
    private UserInfo user;

    public AppOpenInfo getAppOpen() {
        return appOpen;
    }

    public int getAppSmallWindowPosition() {
        return appSmallWindowPosition;
    }

    public BizInfo getBizInfo() {
        return bizInfo;
    }

    public List<String> getCdnBackup() {
        return cdnBackup;
    }

    public String getCdnTestUrl() {
        return cdnTestUrl;
    }

    public List<String> getDomainBackup() {
        return domainBackup;
    }

    public int getDomainBackupExpireMins() {
        return domainBackupExpireMins;
    }

    public ForUPlayerConf getForUPlayerConf() {
        return forUPlayerConf;
    }

    public String getInnerH5RechargeUrl() {
        return innerH5RechargeUrl;
    }

    public InterestGuideConf getInterestGuideConf() {
        return interestGuideConf;
    }

    public MemberBenefitPop getMemberBenefitPop() {
        return memberBenefitPop;
    }

    public PayHistoryModel getPayHistory() {
        return payHistory;
    }

    public List<String> getPicCdnBackup() {
        return picCdnBackup;
    }

    public ShelfSerialBubble getShelfSerialBubble() {
        return shelfSerialBubble;
    }

    public ShowMyListBannerTrackModel getShowMyListBannerTrack() {
        return showMyListBannerTrack;
    }

    public TaskCenterEntranceInfo getTaskCenterEntranceConf() {
        return taskCenterEntranceConf;
    }

    public int getUiStyle() {
        return uiStyle;
    }

    public UserInfo getUser() {
        return user;
    }

    public boolean isAppSmallWindowSwitch() {
        return appSmallWindowSwitch;
    }

    public boolean isBindLogin() {
        return bindLogin;
    }

    public boolean isGoogleOnholdPopUp() {
        return googleOnholdPopUp;
    }

    public boolean isNotifyBarPlayControl() {
        return notifyBarPlayControl;
    }

    public boolean isRatePopUp() {
        return ratePopUp;
    }

    public boolean isShelfStyle() {
        return shelfStyle;
    }

    public boolean isShowFilterTab() {
        return showFilterTab;
    }

    public boolean isShowInterestGuide() {
        return showInterestGuide;
    }

    public boolean isShowMemberCenter() {
        return showMemberCenter;
    }

    public boolean isShowMyListBanner() {
        return showMyListBanner;
    }

    public boolean isShowShelfLikeList() {
        return showShelfLikeList;
    }

    /**
     * Offers tags in three shapes: a flat tags list, tags grouped under categories, and one
     * separate moreBucket category. It also carries format options. guideVersion and
     * interactionType read 0 when unset.
     */
    public static class InterestGuideConf implements Serializable {
        private int guideVersion;
        private int interactionType;
        private List<TagCategoryOption> tagCategories;
        private TagCategoryOption moreBucket;
        private List<TagOption> tags;
        private List<FormatOption> formats;

        public List<TagOption> getTags() {
            return tags;
        }

        public List<FormatOption> getFormats() {
            return formats;
        }

        public List<TagCategoryOption> getTagCategories() {
            return tagCategories;
        }

        public TagCategoryOption getMoreBucket() {
            return moreBucket;
        }

        public int getGuideVersion() {
            return guideVersion;
        }

        public int getInteractionType() {
            return interactionType;
        }
    }

    /**
     * categoryId is a boxed Integer and can be null, unlike the String ids of TagOption.
     */
    public static class TagCategoryOption implements Serializable {
        private String icon;
        private Integer categoryId;
        private String categoryName;
        private List<TagOption> tags;

        public String getCategoryName() {
            return categoryName;
        }

        public Integer getCategoryId() {
            return categoryId;
        }

        public List<TagOption> getTags() {
            return tags;
        }

        public String getIcon() {
            return icon;
        }
    }

    public static class TagOption implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * frequencyInteger is boxed and can be null. Unboxing it straight into an int throws when it
     * is missing.
     */
    public static class ShelfSerialBubble implements Serializable {
        private Integer frequencyInteger;

        public Integer getFrequencyInteger() {
            return frequencyInteger;
        }
    }

    /**
     * Player settings: the skipAhead and fullEpisodeHighLight switches plus three int second
     * counts. Each int reads 0 and each switch false when unset.
     */
    public static class ForUPlayerConf implements Serializable {
        private boolean skipAhead;
        private int showCountDownSec;
        private int countDownSecs;
        private boolean fullEpisodeHighLight;
        private int highLightSecs;

        public boolean isSkipAhead() {
            return skipAhead;
        }

        public int getShowCountDownSec() {
            return showCountDownSec;
        }

        public int getCountDownSecs() {
            return countDownSecs;
        }

        public boolean isFullEpisodeHighLight() {
            return fullEpisodeHighLight;
        }

        public int getHighLightSecs() {
            return highLightSecs;
        }
    }

    /**
     * A format choice given as a code, a display name and a description, all Strings.
     */
    public static class FormatOption implements Serializable {
        private String code;
        private String name;
        private String desc;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * signToday can be written directly or through setSignToday, the only setter in
     * MemberBenefitPop. popStyle is public and has no getter.
     */
    public static class MemberBenefitPop implements Serializable {
        private boolean popFlag;
        public int popStyle;
        private boolean showPop;
        public int signToday;
        private String taskId;
        private String taskPoints;
        private String button;
        private String content;
        private String title;

        public String getButton() {
            return button;
        }

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public String getTaskId() {
            return taskId;
        }

        /**
         * taskPoints is a String, like taskId, so a numeric use needs parsing.
         */
        public String getTaskPoints() {
            return taskPoints;
        }

        public boolean isPopFlag() {
            return popFlag;
        }

        public boolean isShowPop() {
            return showPop;
        }

        public void setSignToday(int signToday) {
            this.signToday = signToday;
        }
    }

    public static class AppOpenInfo implements Serializable {
        private String actionType;

        public String getActionType() {
            return actionType;
        }
    }
}
