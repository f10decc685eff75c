/*
 * Builds the mine page head in code. It keeps one piece of state, visitor, which decides what the
 * right button does and whether the reward bubble may show. updateLoginViews sets that state, so
 * setLoginRewardBubble has to run after it to see the current value, and the click handlers read
 * it at tap time. The avatar and name report onUserClick, a tap on the id asks for a copy, and the
 * right button either logs in or edits.
 */
package com.cynonor.goodreels.view.mine;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.utils.ImageLoaderUtils;

/**
 * The head of the mine page: avatar, name, user id (tap to copy), the member mark, the right
 * button (log in for visitors, edit for users) and the login-reward bubble shown to visitors.
 */
public class MineTopView extends LinearLayout {

    public interface MineTopViewListener {
        void onUserClick();

        void onEditClick();

        void onCopyIdClick();
    }

    private final ImageView avatar;
    private final TextView name;
    private final TextView userId;
    private final TextView memberMark;
    private final TextView rightBtn;
    private final TextView rewardBubble;
    /**
     * Starts true, so the head behaves as a visitor head until updateLoginViews says otherwise.
     */
    private boolean visitor = true;
    private int viewStyle;

    public MineTopView(Context context) {
        this(context, null);
    }

    public MineTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = dp(56);
        avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Children run left to right in this order: a square avatar, an info column that takes all
        // spare width through its weight of 1, the reward bubble, then the right button.
        addView(avatar, new LayoutParams(size, size));

        LinearLayout info = new LinearLayout(context);
        info.setOrientation(VERTICAL);
        LayoutParams infoParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        infoParams.setMarginStart(dp(12));
        addView(info, infoParams);
        // The info column stacks the name, the member mark and the id. The mark and the bubble
        // start hidden.
        name = text(context, 18, Color.WHITE);
        info.addView(name);
        memberMark = text(context, 11, 0xFFFFD591);
        memberMark.setVisibility(GONE);
        info.addView(memberMark);
        userId = text(context, 12, 0x99FFFFFF);
        info.addView(userId);

        rewardBubble = text(context, 11, Color.WHITE);
        rewardBubble.setVisibility(GONE);
        addView(rewardBubble);
        rightBtn = text(context, 14, Color.WHITE);
        rightBtn.setPadding(dp(12), dp(6), dp(12), dp(6));
        addView(rightBtn);
    }

    /**
     * Every label is a single line cut with an ellipsis at its end, so long names or ids never
     * wrap.
     */
    private TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    private static int dp(int dp) {
        // Converts dp to pixels with the system display density and rounds the result; for
        // example, 56 dp at density 2.75 gives 154 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public void setMineTopViewListener(MineTopViewListener listener) {
        OnClickListener user = v -> {
            if (listener != null) {
                listener.onUserClick();
            }
        };
        avatar.setOnClickListener(user);
        name.setOnClickListener(user);
        rightBtn.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            // Visitors log in through the user click; users edit their profile.
            if (visitor) {
                listener.onUserClick();
            } else {
                listener.onEditClick();
            }
        });
        userId.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCopyIdClick();
            }
        });
    }

    public void setUserName(String userName) {
        name.setText(userName);
    }

    public void setUserPic(String url) {
        ImageLoaderUtils.with(getContext()).displayImage(url, avatar, R.drawable.mine_default_avatar);
    }

    public void setUserId(String id) {
        // A null or empty id clears the text instead of showing the bare prefix.
        userId.setText(TextUtils.isEmpty(id) ? "" : "ID: " + id);
    }

    public void setRightBtnText(String text) {
        rightBtn.setText(text);
    }

    /** The style of the head (1: the visitor head); kept for the page that set it. */
    public void setViewStyle(int style) {
        viewStyle = style;
    }

    /** showLogin: the visitor state (login button); showUser: the signed-in state. */
    public void updateLoginViews(boolean showLogin, boolean showUser) {
        // When both flags are true the head counts as signed in. When neither is set the button is
        // hidden and visitor is still false.
        visitor = showLogin && !showUser;
        rightBtn.setText(visitor ? R.string.str_mine_login : R.string.str_edit_profile);
        rightBtn.setVisibility(showLogin || showUser ? VISIBLE : GONE);
        // Leaving the visitor state hides any bubble. Entering it does not show one again; that
        // takes another setLoginRewardBubble call.
        if (!visitor) {
            rewardBubble.setVisibility(GONE);
        }
    }

    public void setMemberState(boolean isMember, boolean hasMemberStyle) {
        memberMark.setVisibility(isMember ? VISIBLE : GONE);
        memberMark.setText(isMember ? "VIP" : "");
        // The text is set to VIP only for members, and hasMemberStyle picks the gold or the white
        // colour.
        memberMark.setTextColor(hasMemberStyle ? 0xFFFFD591 : 0xFFFFFFFF);
    }

    /** Shows the login reward for visitors; an empty or "0" reward hides the bubble. */
    public void setLoginRewardBubble(String rewards) {
        boolean show = visitor && !TextUtils.isEmpty(rewards) && !TextUtils.equals(rewards, "0");
        rewardBubble.setVisibility(show ? VISIBLE : GONE);
        rewardBubble.setText(show ? "+" + rewards : "");
    }

    public void setLoginRewardBubble(int rewards) {
        // An int reward of 0 becomes "0" and so hides the bubble.
        setLoginRewardBubble(String.valueOf(rewards));
    }
}
