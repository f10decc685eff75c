/*
 * Follows the same bind flow as the other coin pack cells. Instead of toggling bonus views, it
 * writes the bonus as text and adds a total line, then marks the frame selected from the pack.
 */
package com.cynonor.goodreels.view.recharge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cynonor.goodreels.databinding.ViewComponentRechargeListStyleBinding;
import com.cynonor.goodreels.model.RechargeMoneyInfo;

/**
 * A coin pack cell of the recharge list (view_component_recharge_list_style): coins, bonus and price (discount price and
 * unit), marked when selected.
 */
public class NewRechargeGridLayoutItem1 extends FrameLayout {

    public final ViewComponentRechargeListStyleBinding binding;

    public NewRechargeGridLayoutItem1(Context context) {
        this(context, null);
    }

    public NewRechargeGridLayoutItem1(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewComponentRechargeListStyleBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(RechargeMoneyInfo money) {
        if (money == null) {
            return;
        }
        binding.rechargeCoins.setText(String.valueOf(money.getCoins()));
        // A bonus of 0 or less clears the text instead of hiding the view; a bonus of 50 shows
        // "+50".
        binding.tvCoinsBonus.setText(money.getBonus() > 0 ? "+" + money.getBonus() : "");
        // The total is the int sum of coins and bonus: 500 coins and 50 bonus show 550, and with
        // no bonus it equals the coins.
        binding.rechargeTotal.setText(String.valueOf(money.getCoins() + money.getBonus()));
        String price = TextUtils.isEmpty(money.getDiscountPrice()) ? "" : money.getDiscountPrice();
        String unit = TextUtils.isEmpty(money.getDunit()) ? "" : money.getDunit();
        // The unit comes before the price, with empty parts as ""; for example "$" and "4.99" give
        // "$4.99".
        binding.rechargeMoney.setText(unit + price);
        // Setting selected on the frame is passed down to its children, so selection styling in
        // the layout follows the pack's isSelect flag.
        setSelected(money.isSelect());
    }
}
