/*
 * Inflates its banner layout and is then driven only through bindState: the state decides whether
 * the banner and its badge show and what the badge says. The last state bound is kept and handed
 * to OnBannerClickListener on a tap.
 */
package com.cynonor.goodreels.ui.home.newshelf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.utils.MemberEntranceUiMapper;

/**
 * Member banner at the top of My List. It shows only while its state is visible, with the
 * discount badge when the state has one; a tap hands the current state to the click listener.
 */
public class ShelfMemberBannerView extends FrameLayout {

    private final TextView tvBadge;
    private MemberEntranceUiMapper.ShelfMemberBannerUiState state;
    private OnBannerClickListener listener;

    public ShelfMemberBannerView(Context context) {
        this(context, null);
    }

    public ShelfMemberBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_shelf_member_banner, this, true);
        tvBadge = findViewById(R.id.tvBannerBadge);
        // Hidden until a visible state is bound.
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onBannerClick(state);
            }
        });
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public void bindState(MemberEntranceUiMapper.ShelfMemberBannerUiState state) {
        // Stored before the visibility checks, so even a null or hidden state replaces the old
        // one.
        this.state = state;
        if (state == null || !state.visible) {
            setVisibility(GONE);
            return;
        }
        MemberEntranceUiMapper.DiscountBadgeState badge = state.discountBadge;
        // A missing badge, or one not marked visible, hides the text view; the badge text is set
        // only when it shows.
        if (badge != null && badge.visible) {
            tvBadge.setText(badge.text);
            tvBadge.setVisibility(VISIBLE);
        } else {
            tvBadge.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
    }

    public interface OnBannerClickListener {
        void onBannerClick(MemberEntranceUiMapper.ShelfMemberBannerUiState state);
    }
}
