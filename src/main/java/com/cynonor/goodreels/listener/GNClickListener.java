package com.cynonor.goodreels.listener;

import android.view.View;

import com.cynonor.goodreels.model.TimesLoadOrderInfoModel;

/**
 * Click callbacks of the store/recharge cards: a banner toggle (its selected state and position)
 * and a card carrying its order info.
 */
public interface GNClickListener {

    default void onClick(View view, boolean selected, int position) {
    }

    default void onClick(View view, TimesLoadOrderInfoModel orderInfo) {
    }
}
