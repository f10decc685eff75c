/*
 * A card that shows two balance strings passed in ready-made and forwards taps. A tap anywhere on
 * the card goes to onWalletClick, and the recharge button goes to onRechargeClick. The layout is
 * inflated into this view once, in the constructor, and is reached through the binding afterwards.
 */
package com.cynonor.goodreels.view.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cynonor.goodreels.databinding.ViewMineWalletLayoutBinding;

/**
 * The wallet card of the mine page: coin and bonus balances, opening the wallet on a tap and the
 * recharge page from its button.
 */
public class MineMyWalletMemberView extends FrameLayout {

    public interface MineMyWalletViewListener {
        void onWalletClick();

        void onRechargeClick();
    }

    private final ViewMineWalletLayoutBinding binding;

    public MineMyWalletMemberView(Context context) {
        this(context, null);
    }

    public MineMyWalletMemberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewMineWalletLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Each call replaces both click handlers. A null listener leaves the card and the button
     * clickable, but a tap then does nothing.
     */
    public void setMineMyWalletViewListener(MineMyWalletViewListener listener) {
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onWalletClick();
            }
        });
        binding.walletRechargeBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRechargeClick();
            }
        });
    }

    public void setWalletData(String coins, String bonus) {
        binding.walletTvCoins.setText(coins);
        binding.walletTvBonus.setText(bonus);
    }
}
