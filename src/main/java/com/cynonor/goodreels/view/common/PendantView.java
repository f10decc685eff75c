/*
 * Image badge that shows an activity promotion. bindData stores the activity info and source,
 * loads the image (animated when the URL ends in "gif") and logs an exposure event. A click logs a
 * second event and opens the activity's target page. trackEvent builds both log entries from the
 * same stored `activityInfo` and `source`, so bindData must run before clicks do anything. The
 * slide, collapse and expand methods animate translationX for 400 ms with an accelerating
 * interpolator.
 */
package com.cynonor.goodreels.view.common;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.DialogActivityModel;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JsonUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class PendantView extends AppCompatImageView {

    /**
     * Tag passed to the page jump; bindData switches it to "scgj" when the source is "sc".
     */
    public String jumpTag = "sjgj";

    public String source;
    /**
     * Stays null until bindData gets an info with a non-empty image; while it is null, clicks and
     * tracking do nothing.
     */
    public DialogActivityModel.Info activityInfo;

    public PendantView(@NonNull Context context) {
        super(context);
        initClickListener();
    }

    public PendantView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initClickListener();
    }

    public PendantView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClickListener();
    }

    private void initClickListener() {
        // Set in every constructor, so clicks are handled even before any data is bound.
        this.setOnClickListener(this::onPendantClick);
    }

    @SensorsDataInstrumented
    private void onPendantClick(View v) {

        // Every exit path still calls trackViewOnClick, so analytics record the click even when it
        // is ignored.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // No bound activity means nothing to log and nowhere to go.
        if (activityInfo == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        trackEvent("2");
        // The view's context must be a BaseActivity here, or the cast throws.
        JumpPageUtils.shelfOperationJump((BaseActivity) getContext(), activityInfo.getAction(), activityInfo.getActionType(),
                activityInfo.getLinkedActivityId(), null, jumpTag, activityInfo.getBookType(), activityInfo.getTrack(), activityInfo);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * layerType "1" is sent when the badge is bound (exposure) and "2" when it is clicked.
     */
    private void trackEvent(String layerType) {
        if (activityInfo == null) {
            return;
        }
        String bookId = "";
        // Other action types use the linked activity ID with an empty bookId. For "BOOK" or
        // "READER", both IDs become the action value, for example action "123" gives bookId "123"
        // and activityId "123".
        String activityId = bookId + activityInfo.getLinkedActivityId();
        if(TextUtils.equals(activityInfo.getActionType(), "BOOK") || TextUtils.equals(activityInfo.getActionType(), "READER")){
            bookId = activityInfo.getAction();
            activityId = activityInfo.getAction();
        }
        // Sources "sc" and "nsc" report the page as "Store"; any other source, including null,
        // reports "Shelf".
        String pageName = "Shelf";
        if(TextUtils.equals("sc",source) || TextUtils.equals("nsc",source)){
            pageName = "Store";
        }
        HashMap<String, String> ext = new HashMap<>();
        // The match fields go into ext only when the track data carries a match; otherwise an
        // empty map is serialized.
        if(activityInfo.getTrack() != null && activityInfo.getTrack().getMatch() != null){
            ext.put("conf_id", String.valueOf(activityInfo.getTrack().getMatch().getConfId()));
            ext.put("group_id", String.valueOf(activityInfo.getTrack().getMatch().getGroupId()));
            ext.put("group_name", activityInfo.getTrack().getMatch().getGroupName());
            ext.put("user_set_id", String.valueOf(activityInfo.getTrack().getMatch().getUserSetId()));
            ext.put("user_set_name", activityInfo.getTrack().getMatch().getUserSetName());
            ext.put("resource_id",activityInfo.getTrack().getMatch().getResourceId());
            ext.put("resource_name",activityInfo.getTrack().getMatch().getResourceName());
        }
        // The source is passed twice, once in the first argument and once in the third.
        GnLog.getInstance().logExposureShort(source, layerType, source, pageName, "0", "pendant",
                "pendant", "0", activityId,
                activityInfo.getName(), "0",
                activityInfo.getActionType(), TimeUtils.getFormatDate(), activityInfo.getLayerId(), bookId, JsonUtils.toString(ext));

    }

    /**
     * Null info or an empty image URL returns before any field changes, so the badge keeps any
     * earlier binding.
     */
    public void bindData(DialogActivityModel.Info dialogInfo, String source) {

        if (dialogInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(dialogInfo.getImg())) {
            return;
        }
        this.source = source;
        this.activityInfo = dialogInfo;
        // Only an exact "sc" source changes the jump tag.
        if (TextUtils.equals("sc", source)) {
            jumpTag = "scgj";
        }
        // 加载图片
        if (dialogInfo.getImg().endsWith("gif")) {
            // The check is a plain suffix test on the URL, so "....gif" goes to the GIF loader and
            // everything else to the static loader.
            ImageLoaderUtils.with(getContext()).loadGif(dialogInfo.getImg(), this);
        } else {
            ImageLoaderUtils.with(getContext()).loadImage(dialogInfo.getImg(), this);
        }
        // The exposure is logged on every successful bind, so binding the same info twice logs it
        // twice.
        trackEvent("1");
        NRTrackLog.INSTANCE.logTacticsHit(dialogInfo.getTrack());

    }


    // 进入动画 - 滑入
    public void slideIn(boolean fromLeft) {
        // 获取View的宽度
        int viewWidth = getMeasuredWidth();

        // The distance is the measured width, so if the view has not been measured yet it is 0 and
        // nothing visibly moves.
        ObjectAnimator animator;
        if (fromLeft) {
            // 从左侧滑入
            animator = ObjectAnimator.ofFloat(this, "translationX", -viewWidth, 0);
        } else {
            // 从右侧滑入
            animator = ObjectAnimator.ofFloat(this, "translationX", viewWidth, 0);
        }

        // slideOut, collapse and expand use the same 400 ms accelerating animation.
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    // 离开动画 - 滑出
    public void slideOut(boolean toLeft) {
        // 获取View的宽度
        int viewWidth = getMeasuredWidth();

        ObjectAnimator animator;
        if (toLeft) {
            // 向左侧滑出
            animator = ObjectAnimator.ofFloat(this, "translationX", 0, -viewWidth);
        } else {
            // 向右侧滑出
            animator = ObjectAnimator.ofFloat(this, "translationX", 0, viewWidth);
        }

        animator.setDuration(400);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    /**
     * Tucks the badge half out of view toward its screen edge, the left one when toLeft.
     */
    public void collapse(boolean toLeft) {
        // Example: a 120 px wide badge moves to -60 when tucked left or to 60 when tucked right,
        // starting from its current translation so an ongoing offset does not jump.
        int half = getMeasuredWidth() / 2;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), toLeft ? -half : half);
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    /**
     * Brings a collapsed badge fully back into view from the side it was tucked to.
     */
    public void expand(boolean fromLeft) {
        // Animates from wherever the badge currently sits back to 0, so the direction argument
        // does not change the motion.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), 0);
        animator.setDuration(400);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }
}
