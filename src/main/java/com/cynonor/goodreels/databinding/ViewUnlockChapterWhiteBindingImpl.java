/*
 * Binds the unlock-chapter layout's views to typed fields and evaluates no data expressions. The
 * static table gives each view id a slot from 1 to 55. The public constructor has mapBindings walk
 * the inflated tree once and fill a 56-slot array, with slot 0 holding the root. The private
 * constructor then casts each slot to its field in the superclass. No variables or observable
 * fields are tracked, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears a single bit.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;

public class ViewUnlockChapterWhiteBindingImpl extends ViewUnlockChapterWhiteBinding {

    /**
     * Null because the layout includes no other layouts for mapBindings to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. For example, R.id.close
        // maps to 11, so that view lands in bindings[11] and is passed on as an ImageView. Slot 0
        // is absent because it holds the root. A new view needs the next free slot, and the array
        // size in the constructor must grow with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llUnLockBg, 1);
        sViewsWithIds.put(R.id.pageTitle, 2);
        sViewsWithIds.put(R.id.layout_tip_open, 3);
        sViewsWithIds.put(R.id.tv_top_tip, 4);
        sViewsWithIds.put(R.id.iv_close_tip, 5);
        sViewsWithIds.put(R.id.unlock_ads_layout, 6);
        sViewsWithIds.put(R.id.unlock_ads_tips, 7);
        sViewsWithIds.put(R.id.imgAd, 8);
        sViewsWithIds.put(R.id.unlockChapterView, 9);
        sViewsWithIds.put(R.id.unlock_top_bg, 10);
        sViewsWithIds.put(R.id.close, 11);
        sViewsWithIds.put(R.id.layout_top, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.iv_unlock_tip, 14);
        sViewsWithIds.put(R.id.iv_unlock_open, 15);
        sViewsWithIds.put(R.id.consLayout, 16);
        sViewsWithIds.put(R.id.tv_member_discount_chapter_unlock, 17);
        sViewsWithIds.put(R.id.layout_time, 18);
        sViewsWithIds.put(R.id.unlockTime, 19);
        sViewsWithIds.put(R.id.tvTip, 20);
        sViewsWithIds.put(R.id.layout_price, 21);
        sViewsWithIds.put(R.id.tvNomalOriginCoins, 22);
        sViewsWithIds.put(R.id.tvWaitDiscount, 23);
        sViewsWithIds.put(R.id.tvUnitPrice, 24);
        sViewsWithIds.put(R.id.layout_coins, 25);
        sViewsWithIds.put(R.id.coinsKey, 26);
        sViewsWithIds.put(R.id.tvWaitDiscount2, 27);
        sViewsWithIds.put(R.id.layoutLockLayout, 28);
        sViewsWithIds.put(R.id.layout_lock, 29);
        sViewsWithIds.put(R.id.tvUnlock, 30);
        sViewsWithIds.put(R.id.coinsLayout, 31);
        sViewsWithIds.put(R.id.tvOriginCoins, 32);
        sViewsWithIds.put(R.id.tvUnlockCoins, 33);
        sViewsWithIds.put(R.id.unlockIv, 34);
        sViewsWithIds.put(R.id.secodaryCardLayout, 35);
        sViewsWithIds.put(R.id.secodaryCardPriceTips, 36);
        sViewsWithIds.put(R.id.secodaryCardLayoutTips, 37);
        sViewsWithIds.put(R.id.secondaryCardTips, 38);
        sViewsWithIds.put(R.id.shadow_discount_lock, 39);
        sViewsWithIds.put(R.id.layout_discount_lock, 40);
        sViewsWithIds.put(R.id.tvDiscountUnlock, 41);
        sViewsWithIds.put(R.id.premium_coinsLayout, 42);
        sViewsWithIds.put(R.id.tv_premium_origincoins, 43);
        sViewsWithIds.put(R.id.tv_premium_unlockcoins, 44);
        sViewsWithIds.put(R.id.tv_member_dis_rate, 45);
        sViewsWithIds.put(R.id.you_have_coins_layout, 46);
        sViewsWithIds.put(R.id.you_have, 47);
        sViewsWithIds.put(R.id.tvCoins, 48);
        sViewsWithIds.put(R.id.haveCoinsKey, 49);
        sViewsWithIds.put(R.id.tvBonus, 50);
        sViewsWithIds.put(R.id.bonusKey, 51);
        sViewsWithIds.put(R.id.line, 52);
        sViewsWithIds.put(R.id.layout_auto_order, 53);
        sViewsWithIds.put(R.id.select_auto_order, 54);
        sViewsWithIds.put(R.id.progress, 55);
    }

    public ViewUnlockChapterWhiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 is the array length, one more than the highest slot, 55, used by the progress view; a
        // smaller size would leave that slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ViewUnlockChapterWhiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reacting. The arguments follow the superclass constructor's parameter order, not slot
        // order. Each cast must match both the view's class in the layout and its parameter
        // position, or the cast fails at runtime or a field receives the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[29]
            , (com.lihang.ShadowLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[52]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.ProgressBar) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lihang.ShadowLayout) bindings[35]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[34]
            , (com.cynonor.goodreels.view.CountDownTimeView) bindings[19]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[47]
            , (android.widget.LinearLayout) bindings[46]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view, so the
        // binding can later be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; 0x1 is the only bit used
                // because there is nothing finer to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that invalidateAll and executeBindings write under, so a flag
        // set on one thread is seen on another.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no binding variables, so neither argument is used and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable fields are registered, so no change can call for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing bindings only clears the flags, which
            // makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1; it is
     * nonzero either way until executeBindings runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
