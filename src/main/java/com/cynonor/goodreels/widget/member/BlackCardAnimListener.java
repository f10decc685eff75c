/*
 * Keeps a BlackMemberCardView's price row visible through its slide-in animation and clears the
 * card's stored animator when the animation ends, reaching the card only through its static
 * helpers.
 */
package com.cynonor.goodreels.widget.member;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class BlackCardAnimListener extends AnimatorListenerAdapter {
    public final BlackMemberCardView card;

    public BlackCardAnimListener(BlackMemberCardView binding) {
        this.card = binding;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // The row starts INVISIBLE for web pay, so it is shown as the slide begins.
        BlackMemberCardView.getBinding(card).llPrice.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Also runs after a cancel; a destroyed host leaves the card untouched.
        if (BlackMemberCardView.checkHostDestroyed(card)) return;
        BlackMemberCardView.getBinding(card).llPrice.setVisibility(View.VISIBLE);
        BlackMemberCardView.setAnimator(card, null);
    }
}
