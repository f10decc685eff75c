/*
 * Renders one book card in the introduce dialog and reports its exposure, clicks and collect
 * toggles. bindData copies a StoreItemInfo into the public fields and the inflated binding. It
 * shows at most one badge (rank, popularity, clickable label chips or plain labels), then either a
 * collect button or a VIP/corner tag, loads the cover and logs action "1". A card click logs "2"
 * and opens the book. A collect click flips collected, animates the icon and reports the new state
 * with getAddShelfInfo's payload. getAddShelfInfo and trackEvent share one corner rule over
 * vipOnly, cornerType and the promotion type.
 */
package com.cynonor.goodreels.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewBookIntroduceItemNewStyleLayoutBinding;
import com.cynonor.goodreels.listener.IntroduceBookCollectListener;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.LabelInfos;
import com.cynonor.goodreels.model.PromotionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextStringUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.json.JSONObject;

/**
 * The three constructors all funnel into initView, so the binding and click listeners exist before
 * any data is bound.
 */
public class BookIntroduceItemStyleView extends ConstraintLayout {
    public BookIntroduceItemStyleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BookIntroduceItemStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BookIntroduceItemStyleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflated in initView and attached to this view; every child view is reached through it.
     */
    public ViewBookIntroduceItemNewStyleLayoutBinding binding;

    /**
     * Stays null until bindData accepts a non-null item, and the card click, getAddShelfInfo and
     * trackEvent do nothing while it is null.
     */
    public StoreItemInfo itemInfo;

    /**
     * Optional, set through setIntroduceBookCollectListener, and read only by the collect click.
     */
    public IntroduceBookCollectListener collectListener;

    /**
     * Seeded from isInLibrary on each bind and then flipped locally by the collect click; it
     * chooses the collect icon.
     */
    public boolean collected;

    /**
     * When true, the collect button is hidden and the corner tracking value is forced to "1".
     */
    public boolean vipOnly = false;

    /**
     * Copied from the item; a positive value hides the collect button and wins over the promotion
     * type in the corner tracking value.
     */
    public int cornerType = 0;

    public int position;

    /**
     * Only getAddShelfInfo reads this copy; trackEvent reads itemInfo's book id directly.
     */
    public String bookId = "";

    /**
     * Listeners are wired here before any item exists, which is why each click handler checks
     * itemInfo at click time. Arabic gets RTL title text and line mode 2 for the tag layout; other
     * languages get LTR and mode 1.
     */
    private void initView(Context context) {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_book_introduce_item_new_style_layout, this, true);
        initClick();
        if (LanguageUtils.isAr()) {
            binding.tvBookName.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.tagsLayout.setLineMode(2);
        } else {
            binding.tvBookName.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.tagsLayout.setLineMode(1);
        }
    }

    private void initClick() {
        setOnClickListener(view -> {
            // No bound item: the click is still recorded for analytics but nothing opens.
            if (itemInfo == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The click is logged with action "2" before navigating; no item list is passed,
            // unlike BookIntroduceItemView, only the book id, item id and position.
            trackEvent("2");
            JumpPageUtils.storeCommonClick(getContext(), "BOOK", itemInfo.getBookType(), null, itemInfo.getBookId(), null,
                    null, String.valueOf(itemInfo.getId()), null, null, position);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        binding.viewCollectClick.setOnClickListener(view -> {
            // A fast repeat tap is dropped entirely, so collected does not flip twice.
            if (CheckDoubleClick.isFastDoubleClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The state flips before the icon, the animation and the listener run, so all of them
            // see the new value.
            collected = !collected;
            setScaleValueAnimator(binding.imgCollect);
            setCollectBtn(collected);
            if (collectListener != null) {
                collectListener.onCollectChanged(itemInfo, collected, position, getAddShelfInfo());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }


    /**
     * Maps the collected flag to the filled or empty collect drawable.
     */
    private void setCollectBtn(boolean collected) {
        if (collected) {
            binding.imgCollect.setImageResource(R.drawable.ic_introduce_item_collected);
        } else {
            binding.imgCollect.setImageResource(R.drawable.ic_introduce_item_not_collect);
        }
    }

    /**
     * Builds the tracking payload sent with a collect change, or returns null when no item is
     * bound.
     */
    public JSONObject getAddShelfInfo() {
        if (itemInfo == null) return null;
        String actionTypeOld = itemInfo.getActionType();

        int cornerTypeNew = 0;

        PromotionInfo promotionInfo = itemInfo.getPromotionInfo();

        if (promotionInfo != null) {
            cornerTypeNew = promotionInfo.getPromotionType();
        }
        String corner;

        // Corner priority: vipOnly gives "1", else a positive cornerType, else the promotion type
        // (0 without PromotionInfo). Example: vipOnly false, cornerType 0, promotion type 3 gives
        // "3"; cornerType 2 gives "2" whatever the promotion says.
        if (vipOnly) {
            corner = "1";
        } else if (cornerType > 0) {
            corner = cornerType + "";
        } else {
            corner = cornerTypeNew + "";
        }

        // Same positional fields as trackEvent's log call, minus the action and the timestamp.
        return GHUtils.getGhInfo(
                "jjtc",
                "jjtc",
                "introduceDialog",
                "0",
                "jj2xn",
                "introduce2xN",
                "0",
                bookId,
                itemInfo.getBookName(),
                String.valueOf(position),
                actionTypeOld,
                "",
                itemInfo.getModuleId(),
                itemInfo.getRecommendSource(),
                itemInfo.getSessionId(),
                itemInfo.getExperimentId(),
                corner,
                itemInfo.getExt()
        );
    }


    /**
     * Logged with "1" at the end of bindData as an exposure and with "2" from the card click; the
     * corner value follows the same priority as getAddShelfInfo.
     */
    public void trackEvent(String action) {
        if (itemInfo == null) return;
        String actionTypeOld = itemInfo.getActionType();
        int cornerTypeNew = 0;
        PromotionInfo promotionInfo = itemInfo.getPromotionInfo();
        if (promotionInfo != null) {
            cornerTypeNew = promotionInfo.getPromotionType();
        }
        String corner;
        if (vipOnly) {
            corner = "1";
        } else if (cornerType > 0) {
            corner = cornerType + "";
        } else {
            corner = cornerTypeNew + "";
        }
        // The book id appears twice in the argument list, and the current formatted date is
        // attached.
        GnLog.getInstance().logExposureDetailed("jjtc", action,
                "jjtc", "introduceDialog", "0", "jj2xn",
                "introduce2xN", "0", itemInfo.getBookId(), itemInfo.getBookName(), String.valueOf(position),
                actionTypeOld, "", TimeUtils.getFormatDate(), "", itemInfo.getBookId(),
                itemInfo.getModuleId(),
                itemInfo.getRecommendSource(), itemInfo.getSessionId(), itemInfo.getExperimentId(), corner, itemInfo.getExt());
    }

    /**
     * Rebinding replaces all per-item state, so a reused view must go through here for each new
     * item.
     */
    public void bindData(StoreItemInfo itemInfo, int position) {
        // Binding is skipped when the hosting Activity is destroyed; a non-Activity context skips
        // this check.
        if (getContext() instanceof Activity) {
            if (CheckUtils.activityIsDestroy((Activity) getContext())) {
                return;
            }
        }
        // A null item leaves the previous binding on screen untouched.
        if (itemInfo == null) return;
        this.itemInfo = itemInfo;
        bookId = itemInfo.getBookId();
        this.position = position;
        vipOnly = itemInfo.isVipOnly();
        cornerType = itemInfo.getCornerType();

        // The view-count icon and text show and hide together, only when a display string is
        // present.
        if (!TextUtils.isEmpty(itemInfo.getViewCountDisplay())) {
            TextViewUtils.setText(binding.tvBookViewCount, itemInfo.getViewCountDisplay());
            binding.imgBookViewCount.setVisibility(VISIBLE);
            binding.tvBookViewCount.setVisibility(VISIBLE);
        } else {
            binding.imgBookViewCount.setVisibility(GONE);
            binding.tvBookViewCount.setVisibility(GONE);
        }
        List<String> labels = itemInfo.getLabels();
        List<LabelInfos> labelInfosList = itemInfo.getLabelInfos();

        // All three badge containers start hidden so a reused view drops the previous item's
        // badge; at most one branch below turns one back on.
        binding.tagsLayout.setVisibility(GONE);
        binding.llNoLayout.setVisibility(GONE);
        binding.llRedLayout.setVisibility(GONE);

        int labelType = itemInfo.getIntroductionLabelType();
        String labelName = itemInfo.getIntroductionLabelStr();//榜单名称/标签名称
        String rank = itemInfo.getIntroductionRankStr();//排名
        int gender = itemInfo.getIntroductionGenderType();//1：男2：女3：男&女
        // Priority is labelType 1, then 2, then labelInfos, then plain labels. A labelType of 1 or
        // 2 with an empty name shows no badge even when labels exist.
        if (labelType == 1) {//1：榜单排名

            if (!TextUtils.isEmpty(labelName)) {
                // Both strings are measured at text size 11 so the layout can split the space
                // between name and rank.
                int rankWidth = TextStringUtils.getLabelsShowWidth(getContext(), rank, 11);
                int nameWidth = TextStringUtils.getLabelsShowWidth(getContext(), labelName, 11);

                // Space for the ranking name is half the screen width minus the gn_dp_70 dimension
                // minus the rank width. Example: screen 1080px, gn_dp_70 at 210px, rank 60px gives
                // 540 - 210 - 60 = 270px.
                int myWidth = DeviceUtils.getWidthReturnInt() / 2
                        - getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_70)
                        - rankWidth;
                MarginLayoutParams marginLp = (MarginLayoutParams) binding.tvRankTextLabel.getLayoutParams();
                // When the name fits, a 2dp gap is added on the start side (right margin for
                // Arabic, left otherwise); when it does not fit, only the left margin is reset to
                // 0.
                if (nameWidth < myWidth) {
                    if (LanguageUtils.isAr()) {
                        marginLp.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_2);
                    } else {
                        marginLp.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_2);
                    }
                } else {
                    marginLp.leftMargin = 0;
                }
                binding.tvRankTextLabel.setLayoutParams(marginLp);
                binding.tvRankText.setMaxWidth(myWidth);

                TextViewUtils.setText(binding.tvRankText, labelName);
                // The rank label is sized to exactly its measured width by editing the params
                // object in place.
                binding.tvRankTextLabel.getLayoutParams().width = rankWidth;
                TextViewUtils.setText(binding.tvRankTextLabel, rank);

                binding.llNoLayout.setVisibility(VISIBLE);

                // The rank badge opens the ranking page only when the item marks its tags as
                // clickable.
                if (itemInfo.isClickableTags()) {
                    binding.llNoLayout.setOnClickListener(v -> onRankClick(itemInfo, labelName, rank, v));
                }
            } else {
                binding.llNoLayout.setVisibility(GONE);
            }
        } else if (labelType == 2) {//2:总人气
            if (!TextUtils.isEmpty(labelName)) {
                TextViewUtils.setText(binding.tvPeopleText, labelName);
                int myWidth = DeviceUtils.getWidthReturnInt() / 2
                        - getContext().getResources().getDimensionPixelSize(R.dimen.gn_dp_70);
                binding.tvPeopleText.setMaxWidth(myWidth);//最长宽度
                binding.llRedLayout.setVisibility(VISIBLE);
            } else {
                binding.llRedLayout.setVisibility(GONE);
            }
            //性别图标
            if (gender == 1) {
                binding.imgPeople.setImageResource(R.drawable.ic_introduce_item_people_man);
            } else if (gender == 2) {
                binding.imgPeople.setImageResource(R.drawable.ic_introduce_item_people_gril);
            } else {
                binding.imgPeople.setImageResource(R.drawable.ic_introduce_item_people_mg);
            }
        } else if (ListUtils.isNotEmpty(labelInfosList)) {
            binding.tagsLayout.removeAllViews();
            binding.tagsLayout.setVisibility(VISIBLE);

            for (LabelInfos labelInfos : labelInfosList) {
                TextView tv_tag = new TextView(getContext());

                TextViewUtils.setPopRegularStyle(tv_tag, labelInfos.getLabelName());
                TextViewUtils.setTextSize(tv_tag, 11);
                tv_tag.setMaxLines(1);
                tv_tag.setEllipsize(TextUtils.TruncateAt.END);
                tv_tag.setIncludeFontPadding(false);

                tv_tag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_50_FFFFFF));
                tv_tag.setPadding(
                        DimensionPixelUtil.dip2px(Global.getApplication(), 8),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 2),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 8),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 2)
                );
                tv_tag.setBackgroundResource(R.drawable.shape_round_303030_4);
                if (itemInfo.isClickableTags()) {
                    tv_tag.setOnClickListener(v -> onLabelClick(labelInfos, v));
                }
                binding.tagsLayout.addView(tv_tag);
            }
        } else if (ListUtils.isNotEmpty(labels)) {//旧标签
            binding.tagsLayout.removeAllViews();
            binding.tagsLayout.setVisibility(VISIBLE);

            for (String labelStr : labels) {
                TextView tv_tag = new TextView(getContext());

                TextViewUtils.setPopRegularStyle(tv_tag, labelStr);
                TextViewUtils.setTextSize(tv_tag, 11);
                tv_tag.setMaxLines(1);
                tv_tag.setEllipsize(TextUtils.TruncateAt.END);
                tv_tag.setIncludeFontPadding(false);

                tv_tag.setTextColor(ContextCompat.getColor(getContext(), R.color.color_60_ffffff));
                tv_tag.setPadding(
                        DimensionPixelUtil.dip2px(Global.getApplication(), 8),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 2),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 8),
                        DimensionPixelUtil.dip2px(Global.getApplication(), 2)
                );
                tv_tag.setBackgroundResource(R.drawable.shape_algorithm_may_like_label_bg);

                binding.tagsLayout.addView(tv_tag);
            }
        } else {
            binding.tagsLayout.setVisibility(GONE);
        }

        boolean isShowLike = itemInfo.isShowLike();
        collected = itemInfo.isInLibrary();

        boolean jumpOnly;
        // A VIP-only or cornered book gets the tag instead of the collect button.
        if (vipOnly || cornerType > 0) {
            jumpOnly = true;
        } else {
            jumpOnly = false;
        }

        // The collect button needs isShowLike and no VIP or corner flag; otherwise the VIP/corner
        // tag is shown through OnlyVipTagManager.
        if (isShowLike && !jumpOnly) {
            binding.imgCollect.setVisibility(VISIBLE);
            binding.viewCollectClick.setVisibility(VISIBLE);

            OnlyVipTagManager.INSTANCE.hideVipTag(this);
        } else {
            binding.imgCollect.setVisibility(GONE);
            binding.viewCollectClick.setVisibility(GONE);
            OnlyVipTagManager.INSTANCE.showVipTag(itemInfo.isVipOnly(), this, 4, itemInfo.getCornerType(), itemInfo.getCornerText(), 0, true);
        }
        // The icon is refreshed from isInLibrary on every bind, discarding any earlier local
        // toggle.
        setCollectBtn(collected);
        // The whole image area is hidden on a load failure and shown on success, with both changes
        // posted to the main thread. Returning false lets Glide carry on with its normal handling.
        ImageLoaderUtils.with(getContext()).displayImage(
                itemInfo.getCover(), binding.bookImage, new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        GnSchedulers.main(() -> hideImage());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        GnSchedulers.main(() -> showImage());
                        return false;
                    }

                    private void hideImage() {
                        binding.imageLayout.setVisibility(GONE);
                    }

                    private void showImage() {
                        binding.imageLayout.setVisibility(VISIBLE);
                    }
                }
        );
        TextViewUtils.setText(binding.tvBookName, itemInfo.getBookName());
        // The exposure is logged only after all fields and views are set, so it carries the new
        // item and position.
        trackEvent("1");
    }

    /**
     * Logs a rank click with the rank type and the name and rank joined as one string, then opens
     * the ranking page for that rank type.
     */
    @SensorsDataInstrumented
    public final void onRankClick(StoreItemInfo storeItemInfo, String labelName, String rank, View v) {
        NRTrackLog.bdtjLog(
                "rank",
                storeItemInfo.getIntroductionRankType(),
                labelName + rank,
                "jjtc",
                "",
                "",
                "",
                ""
        );
        JumpPageUtils.openStoreRankActivity(getContext(), storeItemInfo.getIntroductionRankType(), "", "");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * The label id is passed both as its value and as a string. The cast requires this view to
     * live in an Activity context.
     */
    @SensorsDataInstrumented
    public final void onLabelClick(LabelInfos labelInfos, View v) {
        NRTrackLog.bdtjLog(
                "tag",
                labelInfos.getLabelId(),
                labelInfos.getLabelName(),
                "jjtc", "",
                "",
                "",
                ""
        );
        JumpPageUtils.launchCategoryActivity((Activity) getContext(),
                labelInfos.getLabelName(), labelInfos.getLabelId(), labelInfos.getLabelId() + "",
                labelInfos.getLabelName(), "jjtc");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setIntroduceBookCollectListener(IntroduceBookCollectListener listener) {
        this.collectListener = listener;
    }

    /**
     * Kept so a new tap can cancel an animation that is still running.
     */
    public AnimatorSet scaleAnimator;

    /**
     * Returns early when the view or binding is null. Otherwise it shrinks the view to 0.6 and
     * back on both axes together over 100ms, cancelling any run in progress first.
     */
    public void setScaleValueAnimator(View view) {
        if (view == null) {
            return;
        }

        if (binding == null) {
            return;
        }

        if (scaleAnimator != null && scaleAnimator.isRunning()) {
            scaleAnimator.cancel();
            scaleAnimator = null;
        }

        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 0.6F, 1.0F);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 0.6F, 1.0F);

        scaleAnimator = new AnimatorSet();
        scaleAnimator.play(animatorX).with(animatorY);
        scaleAnimator.setDuration(100);

        scaleAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {

            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {

            }
        });

        scaleAnimator.start();
    }


}
