/*
 * Static mappers from server models to immutable view states. mapShelfBanner combines mapOffBadge,
 * a saved-money check and the banner's style and tracking text, and buildMemberCoverList merges
 * two cover lists. Nothing is cached or shared, so each call builds new objects.
 */
package com.cynonor.goodreels.utils;

import android.text.TextUtils;

import com.cynonor.goodreels.model.BookCoverListModel;
import com.cynonor.goodreels.model.ShelfMemberBannerModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Turns the server's member-entrance data (mine tab member card, my-list member banner) into the
 * states the views show and the badge reports carry.
 */
public class MemberEntranceUiMapper {

    /** The "x% OFF" badge on a member entrance; value is the off percentage reported with it. */
    public static class DiscountBadgeState {
        public final boolean visible;
        public final String text;
        /**
         * Boxed, so a hidden badge can carry null.
         */
        public final Integer value;

        DiscountBadgeState(boolean visible, String text, Integer value) {
            this.visible = visible;
            this.text = text;
            this.value = value;
        }
    }

    /** Money a member has saved; a negative amount means there is none to show. */
    public static class SavedMoneyHighlight {
        public final double amount;

        SavedMoneyHighlight(double amount) {
            this.amount = amount;
        }
    }

    /** What the my-list member banner shows. */
    public static class ShelfMemberBannerUiState {
        public final boolean visible;
        public final String badgeStyle;
        public final DiscountBadgeState discountBadge;
        /**
         * Null when the model has no saved amount or a negative one.
         */
        public final SavedMoneyHighlight savedMoney;
        public final String trackInfo;

        ShelfMemberBannerUiState(boolean visible, String badgeStyle, DiscountBadgeState discountBadge,
                                 SavedMoneyHighlight savedMoney, String trackInfo) {
            this.visible = visible;
            this.badgeStyle = badgeStyle;
            this.discountBadge = discountBadge;
            this.savedMoney = savedMoney;
            this.trackInfo = trackInfo;
        }

        public static ShelfMemberBannerUiState hidden() {
            return new ShelfMemberBannerUiState(false, null, null, null, null);
        }
    }

    /** A badge for an off percentage of at least {@code minOff}; otherwise a hidden one. */
    public static DiscountBadgeState mapOffBadge(Integer off, int minOff) {
        // A null percentage, or one below the threshold, hides the badge. With minOff 2, an off of
        // 15 gives "15% OFF" and an off of 1 gives a hidden badge.
        if (off == null || off < minOff) {
            return new DiscountBadgeState(false, null, null);
        }
        return new DiscountBadgeState(true, off + "% OFF", off);
    }

    /** A missing model, or one the server marks as not shown, hides the banner. */
    public static ShelfMemberBannerUiState mapShelfBanner(ShelfMemberBannerModel model) {
        if (model == null || !model.isShow()) {
            return ShelfMemberBannerUiState.hidden();
        }
        // With a threshold of 2, a 0 or 1 percent discount shows no badge. A hidden badge is then
        // passed on as null, so views test for null rather than for visible.
        DiscountBadgeState badge = mapOffBadge(model.getOffDiscount(), 2);
        SavedMoneyHighlight saved = null;
        Double amount = model.getSavedMoney();
        // Zero counts as an amount to show; only a null or negative amount is left out.
        if (amount != null && amount >= 0) {
            saved = new SavedMoneyHighlight(amount);
        }
        return new ShelfMemberBannerUiState(true, model.getBadgeStyle(), badge.visible ? badge : null, saved,
                model.getTrackInfo());
    }

    /** Recent covers first, then hot ones; empty and repeated covers are left out. */
    public static List<BookCoverListModel> buildMemberCoverList(List<BookCoverListModel> recent,
                                                               List<BookCoverListModel> hot) {
        List<BookCoverListModel> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        addCovers(result, seen, recent);
        addCovers(result, seen, hot);
        return result;
    }

    /**
     * A null list adds nothing. Covers are compared by their cover string, not as objects.
     */
    private static void addCovers(List<BookCoverListModel> result, Set<String> seen, List<BookCoverListModel> covers) {
        if (covers == null) {
            return;
        }
        for (BookCoverListModel cover : covers) {
            // Set.add returns false for a cover already seen, so the first occurrence wins. For
            // example, recent [A with cover x, B with an empty cover] and hot [C with cover x, D
            // with cover y] give [A, D].
            if (cover != null && !TextUtils.isEmpty(cover.getCover()) && seen.add(cover.getCover())) {
                result.add(cover);
            }
        }
    }
}
