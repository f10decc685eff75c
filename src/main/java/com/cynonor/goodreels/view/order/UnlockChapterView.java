/*
 * The chapter-unlock panel, filled by one large bind call and wired by a click-listener setter.
 * bindChapterData writes the price and balance labels and resolves the stored bookId through the
 * book database. It also picks the page title and starts the top-area animation. When the reader
 * is not a member and the order info carries a times-load offer, it shows the secondary card and
 * saves its rule title and text for the help dialog. The listeners then pass the stored
 * subOrderInfo, bookId and chapterId to the OnOrderClickListener and to click logging. The binding
 * must be filled before a click for those values to be current.
 */
package com.cynonor.goodreels.view.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Constants;
import com.cynonor.goodreels.databinding.ViewUnlockChapterBinding;
import com.cynonor.goodreels.db.DBUtils;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.manager.MemberManager;
import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.model.SubOrderInfo;
import com.cynonor.goodreels.ui.dialog.DialogCommonHelp;
import com.cynonor.goodreels.ui.order.UnlockChapterActivity;
import com.cynonor.goodreels.ui.order.WhiteUnlockChapterActivity;
import com.cynonor.goodreels.utils.AnimatorUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class UnlockChapterView extends ConstraintLayout {

    public ViewUnlockChapterBinding binding;

    public String bookId;
    public SubOrderInfo subOrderInfo;
    public long chapterId;
    public SimpleChapterInfo simpleChapter;
    /**
     * Set to 0 at inflation and applied as the content layout's bottom padding inside
     * bindChapterData. A caller must change it before that call for it to take effect.
     */
    public int paddingBottom;
    public String ruleTitle;
    public String ruleText;

    public UnlockChapterView(Context context) {
        this(context, null);
    }

    public UnlockChapterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnlockChapterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateBinding();
    }

    public final void inflateBinding() {
        // Asks for match-parent size in both directions before inflating, so the panel fills its
        // container by default.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), R.layout.view_unlock_chapter, this, true);
        paddingBottom = 0;

    }

    public void setCoinsAndBonus(String coin, String bonusCoin) {
        TextViewUtils.setText(binding.tvCoins,coin);
        TextViewUtils.setText(binding.tvBonus,bonusCoin);
    }

    /**
     * Of the many parameters, only bookId, chapter, unitPrice, coins, bonusCoins, priceDesc,
     * promotePrice, gebenCoinsInfo, subOrderInfo and unlockType are read here; the rest are
     * accepted but unused.
     */
    public void bindChapterData(boolean isBdp, String bookId, Chapter chapter, String unitPrice, String coins,
                                String bonusCoins, String byTime, String priceDesc, int promotePrice,
                                String byTimeBonus, int sumDuration, int registerDays, int bonusDuration,
                                int lastCoins, long dueTime, int duration, int bonusCoinsAmount, int priceType,
                                String priceTip, boolean isFirstTimePurchased,
                                SubOrderInfo subOrderInfo, int unlockType,boolean isFirst,String gebenCoins,String gebenCoinsInfo) {

        this.subOrderInfo = subOrderInfo;
        TextViewUtils.setText(binding.tvUnitPrice, unitPrice);
        TextViewUtils.setText(binding.tvCoins, coins);
        TextViewUtils.setText(binding.tvBonus, bonusCoins);
        TextViewUtils.setText(binding.coinsKey, priceDesc);
        TextViewUtils.setText(binding.priceWithCoinsText, gebenCoinsInfo);
        // Runs after the plain text is set, so for the Russian locale its "label:value" forms
        // replace the values just written.
        updateCoinLabels(unitPrice,coins, bonusCoins);

        // Stores the bookId held by the database record rather than the argument; the close-click
        // log and the charge log read this field.
        this.bookId = DBUtils.getBookInstance().findBookInfo(bookId).bookId;
        if (chapter != null) {
            chapterId = chapter.id;
            // The title is hidden here only when a chapter is given. The promotePrice branch below
            // may hide it as well.
            if (unlockType == Constants.UNLOCK_TYPE_NO_TITLE) {
                binding.pageTitle.setVisibility(GONE);
            }
        }
        binding.consLayout.setPadding(0, 0, 0, paddingBottom);
        // promotePrice picks the title. The no-title value hides it, and the book value shows the
        // unlock-book text. Any other value writes the locked-chapter text but leaves the title
        // hidden.
        if (promotePrice == Constants.UNLOCK_PAGE_NO_TITLE) {
            binding.pageTitle.setVisibility(GONE);
        } else if (promotePrice == Constants.UNLOCK_PAGE_BOOK) {
            TextViewUtils.setTextWithSTIX(binding.pageTitle,getResources().getString(R.string.str_unlock_book));
        } else {
            binding.pageTitle.setVisibility(GONE);
            TextViewUtils.setTextWithSTIX(binding.pageTitle,getResources().getString(R.string.str_locked_chapter));
        }
        AnimatorUtils.setTransAnimator(binding.layoutTop, 2000L);

        // The secondary card appears only when all three hold: subOrderInfo is non-null, it has
        // times-load info, and the reader is not a member. Otherwise both the card and its tips
        // are hidden.
        if(subOrderInfo!=null&&subOrderInfo.getTimesLoadOrderInfo()!=null&& !MemberManager.getInstance().isMember()){
            binding.secodaryCardLayout.setVisibility(View.VISIBLE);
            binding.unlockIv.setVisibility(GONE);
            binding.secondaryCardTips.setVisibility(View.VISIBLE);
            binding.secodaryCardLayoutTips.setText(subOrderInfo.getTimesLoadOrderInfo().getOrderPageText());
            if(subOrderInfo.getTimesLoadOrderInfo().getShowPriceOrderText() == 1){
                String priceTxt = subOrderInfo.getTimesLoadOrderInfo().getPriceOrderText();
                // With both flags set to 1, the discount price is prefixed with a space. For
                // example, a discount of "4.99" and text "per week" give "4.99 per week".
                if(subOrderInfo.getTimesLoadOrderInfo().getShowPrice() == 1){
                    priceTxt = subOrderInfo.getTimesLoadOrderInfo().getDiscountPrice()+" "+priceTxt;
                }
                binding.secodaryCardPriceTips.setText(priceTxt);
                binding.secodaryCardPriceTips.setVisibility(View.VISIBLE);
            }else {
                binding.secodaryCardPriceTips.setVisibility(GONE);
            }
            // Kept so that showHelpDialog, opened from the tips view, can show this offer's rules
            // later.
            ruleTitle = subOrderInfo.getTimesLoadOrderInfo().getRuleTitle();
            ruleText = subOrderInfo.getTimesLoadOrderInfo().getRuleText();
            if(getContext() instanceof WhiteUnlockChapterActivity){
                ((UnlockChapterActivity)getContext()).logChargeAction(1,"1",this.bookId,subOrderInfo.getTimesLoadOrderInfo().getProductId());
            }


        }else {
            binding.secodaryCardLayout.setVisibility(View.GONE);
            binding.secondaryCardTips.setVisibility(View.GONE);
        }

    }

    @SuppressLint("SetTextI18n")
    public void updateCoinLabels(String unitPrice,String coins, String bonus) {
        if ("ru".equals(LanguageUtils.getCurrentLanguage())) {
            binding.coinsKey.setVisibility(INVISIBLE);
            binding.tvCoins.setVisibility(GONE);
            binding.tvBonus.setVisibility(GONE);
            binding.haveCoinsKey.setText(getContext().getResources().getString(R.string.str_coins) + ":" + coins);
            binding.bonusKey.setText(getContext().getResources().getString(R.string.str_bonus) + ":" + bonus);
            TextViewUtils.setText(binding.tvUnitPrice, getContext().getResources().getString(R.string.str_coins) + ":" + unitPrice);

        }
    }

    /**
     * The dialog is shown before its title and content are set. Both come from the last bind that
     * showed the secondary card and are null if none did.
     */
    public final void showHelpDialog() {
        DialogCommonHelp helpDialog = new DialogCommonHelp(getContext(),"jstc");
        helpDialog.show();
        helpDialog.setTitle(ruleTitle);
        helpDialog.setContent(ruleText);
    }

    /**
     * A null listener leaves all four views without handlers. Each handler reads the fields when
     * tapped, so it sends the values from the latest bind.
     */
    public void setOnOrderClickListener(OnOrderClickListener orderClickListener) {
        if (null == orderClickListener) {
            return;
        }
        binding.layoutLock.setOnClickListener(v -> {
            // Type 0 marks the main lock area and type 3 the secondary card; neither is a gift
            // purchase.
            orderClickListener.onOrderClick(v, false, 0, subOrderInfo);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.close.setOnClickListener(v -> {
            orderClickListener.close();
            HashMap<String, Object> map = new HashMap<>();
            map.put("bookId", bookId);
            map.put("chapterId", chapterId);
            map.put("style", "2");
            GnLog.getInstance().logClick("dgdz", "ddygb", null, map);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.secodaryCardLayout.setOnClickListener(v->{
            orderClickListener.onOrderClick(v,false, 3, subOrderInfo);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.secondaryCardTips.setOnClickListener(v->{
            showHelpDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    public interface OnOrderClickListener {
        void onOrderClick(View view, boolean isGift, int type, SubOrderInfo subOrderInfo);

        void close();
    }

    public void setSimpleChapter(SimpleChapterInfo simpleChapter) {
        this.simpleChapter = simpleChapter;
    }
}
