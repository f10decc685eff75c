/*
 * Inflates its cell layout once and refills it on every bind, so one instance can show different
 * packs. bind writes the coins, shows the three bonus views only for a positive bonus, and joins
 * unit and discount price into one price string. It then marks this frame selected from the pack,
 * and the layout's children follow.
 */
package com.cynonor.goodreels.view.recharge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cynonor.goodreels.databinding.Rechargegridlayoutitem2ViewBinding;
import com.cynonor.goodreels.model.RechargeMoneyInfo;

/**
 * A coin pack cell of the recharge list (rechargegridlayoutitem2_view): coins, bonus and price (discount price and
 * unit), marked when selected.
 */
public class NewRechargeGridLayoutItem2 extends FrameLayout {

    public final Rechargegridlayoutitem2ViewBinding binding;

    public NewRechargeGridLayoutItem2(Context context) {
        this(context, null);
    }

    public NewRechargeGridLayoutItem2(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = Rechargegridlayoutitem2ViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(RechargeMoneyInfo money) {
        // A null pack leaves the previous content and selection in place.
        if (money == null) {
            return;
        }
        binding.rechargeCoins.setText(String.valueOf(money.getCoins()));
        binding.unitBonusAddNumber.setText(String.valueOf(money.getBonus()));
        // The three bonus views share one condition, so a bonus of 0 or below hides the group
        // although its number text was already written.
        binding.unitBonusAdd.setVisibility(money.getBonus() > 0 ? VISIBLE : GONE);
        binding.unitBonusAddNumber.setVisibility(money.getBonus() > 0 ? VISIBLE : GONE);
        binding.unitBonus.setVisibility(money.getBonus() > 0 ? VISIBLE : GONE);
        String price = TextUtils.isEmpty(money.getDiscountPrice()) ? "" : money.getDiscountPrice();
        String unit = TextUtils.isEmpty(money.getDunit()) ? "" : money.getDunit();
        // The unit comes before the price, and missing parts become "" rather than "null". For
        // example, "$" and "1.99" give "$1.99", and with no unit only "1.99" shows.
        binding.rechargeMoney.setText(unit + price);
        setSelected(money.isSelect());
    }
}
