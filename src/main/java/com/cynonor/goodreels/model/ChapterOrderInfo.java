/*
 * The result of ordering a chapter. It says whether login or an order is needed, and carries the
 * chapters and nodes involved, pricing and balance details, and the popups for payment, members,
 * VIP books and activities. All fields are public and writable, and the int fields read 0 when
 * unset.
 */
package com.cynonor.goodreels.model;

import com.cynonor.goodreels.db.entity.Chapter;
import java.io.Serializable;
import java.util.List;

public class ChapterOrderInfo implements Serializable {
    public String adFreeBenefit;
    public BookOrderInfo bookOrderInfo;
    public boolean consumptionUnLock;
    public int freeAdUnlockChapterNum;
    public Chapter indexChapter;
    public List<Chapter> list;
    public ReaderAdMarketingInfo marketingBenefit;
    public PayListPopResponse memberPaymentPopResponse;
    public MemberUserInfo memberUser;
    public ChapterPayInfoModel multiChapterPurchaseMoneyResponse;
    public boolean needLogin;
    public boolean needOrder;
    public List<ChapterNode> nodeList;
    public OrderInfo orderInfo;
    public PayListPopResponse payListPopResponse;
    public int playerHoverStyle;
    public DialogModel popActivityResponse;
    public int preloadCount;
    public int redirectChapterId;
    public SCAdModel shenceLogTrackVo;
    public boolean showMemberExpirePop;
    public int showRemainNeedCoins;
    public int showType;
    public TimesLoadOrderInfoModel timesLoadOrderInfo;
    public String unit;
    public VipBookPayListInfo vipBookPayListPopResponse;
    public int waitLimitChapterCount;
    public int waitStatus;

    /**
     * SCAdModel has no fields, so shenceLogTrackVo tells only whether it is present or null.
     */
    public static class SCAdModel implements Serializable {
    }
}
