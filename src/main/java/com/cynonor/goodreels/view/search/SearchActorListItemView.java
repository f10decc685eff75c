/*
 * Renders one series row on the actor search page: a cover with an optional VIP tag, the name, the
 * introduction, a fixed label and up to three tag chips. init inflates the layout and sets the
 * click listener. bind copies the book id, name, position and VIP flag from a RecordsBean into
 * public fields, rebuilds the chips and logs an exposure. A tap then uses those fields to log a
 * click and open the video player for the book. setTrackParams feeds the tracking extras sent with
 * both events.
 */
package com.cynonor.goodreels.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.ViewSearchActorListItemLayoutBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.RecordsBean;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;

public class SearchActorListItemView extends SearchScrollTouchView {

    public ViewSearchActorListItemLayoutBinding binding;

    public String bookId = "";
    public String bookName = "";
    public String trackExtra1 = "";
    public String trackExtra2 = "";
    public String trackExtra3 = "";
    public String trackExtra4 = "";
    public String trackExtra5 = "";
    public int position;

    public boolean isVipOnly = false;

    public SearchActorListItemView(Context context) {
        super(context);
        init();
    }

    public SearchActorListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchActorListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * inOrClick is "1" for the exposure at the end of bind and "2" for a tap. The VIP slot is "1"
     * only for VIP-only books. bookId is sent twice: as the item id and again in the slot after
     * the empty value.
     */
    private void trackEvent(String inOrClick) {
        String vip = "";
        if (isVipOnly) {
            vip = "1";
        }

        GnLog.getInstance().logExposureDetailed("ssyyym", inOrClick,
                "ssyy", "SearchActor", "0",
                "ssyy", "SearchActor",
                String.valueOf(position),
                bookId,
                bookName,
                String.valueOf(position),
                "READER", "",
                TimeUtils.getFormatDate(),
                "",
                bookId,
                trackExtra1, trackExtra2, trackExtra3, trackExtra4, vip, trackExtra5);

    }

    private void initClickListener() {
        setOnClickListener(v -> {
            // Nothing happens until a bind has supplied a non-empty book id.
            if(!TextUtils.isEmpty(bookId)) {
                trackEvent("2");
                // The view's context is cast to BaseActivity, so this view must be created with an
                // activity of that type, or a tap throws ClassCastException.
                JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getContext(), bookId, "", false, "ssjg");
            }

        });
    }

    private void initBinding() {
        setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = ViewSearchActorListItemLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);

    }

    public void bind(RecordsBean recordsBean, int position) {
        if (recordsBean == null) {
            return;
        }
        // The id and name are replaced only by non-empty values. A record missing them keeps the
        // values from the previous bind, and those values then drive the next click and log.
        if(!TextUtils.isEmpty(recordsBean.getBookId())) {
            bookId = recordsBean.getBookId();
        }

        if(!TextUtils.isEmpty(recordsBean.getBookName())) {
            bookName = recordsBean.getBookName();
        }

        // Unlike the id and name, the introduction falls back to empty text on each bind, so a
        // previous introduction is never carried over.
        String introduction = "";
        if(!TextUtils.isEmpty(recordsBean.getIntroduction())) {
            introduction = recordsBean.getIntroduction();
        }

        this.position = position;
        isVipOnly = recordsBean.isVipOnly();

        ImageLoaderUtils.with(getContext()).displayImage(recordsBean.getCover(), binding.image);

        TextViewUtils.setPopMediumStyle(binding.tvBookName, bookName);
        // Passes the record's VIP-only flag to the shared tag manager to decorate the cover
        // container.
        OnlyVipTagManager.INSTANCE.showVipTag(recordsBean.isVipOnly(), binding.clCover, 4, 0, null, 0, true);
        binding.tvBookName.setTextColor(ContextCompat.getColor(getContext(), R.color.text2_ffffff_90));

        TextViewUtils.setPopRegularStyle(binding.tvBookIntroduce, introduction);
        binding.tvBookIntroduce.setVisibility(VISIBLE);
        TextViewUtils.setText(binding.tvLanguageLabel, getContext().getString(R.string.str_search_actor_label));
        TextViewUtils.setText(binding.tvBookName, bookName);
        binding.tvBookIntroduce.setMaxLines(3);

        // Right-to-left layouts use chip line mode 2; all other layouts use mode 1.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.tipBookLabel.setLineMode(2);
        } else {
            binding.tipBookLabel.setLineMode(1);
        }
        // Clears the chips from the previous bind so a recycled row does not keep the previous
        // record's tags.
        binding.tipBookLabel.removeAllViews();

//        标签
        if (!ListUtils.isEmpty(recordsBean.getLabels())) {
            for (int index = 0; index < recordsBean.getLabels().size(); index++) {
                // Only labels at indices 0 to 2 become chips; with five labels, indices 3 and 4
                // are skipped.
                if (index > 2) {
                    break;
                }
                String label = recordsBean.getLabels().get(index);
                TextView labelView = new TextView(getContext());
                labelView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_50_FFFFFF));
                TextViewUtils.setPopRegularStyle(labelView, label);
                labelView.setBackgroundResource(R.drawable.shape_round_303030_4);
                labelView.setPadding((int) getResources().getDimension(R.dimen.gn_dp_8),
                        (int) getResources().getDimension(R.dimen.gn_dp_2),
                        (int) getResources().getDimension(R.dimen.gn_dp_8),
                        (int) getResources().getDimension(R.dimen.gn_dp_2));


                TextViewUtils.setTextSize(labelView, 11);
                labelView.setIncludeFontPadding(false);
                labelView.setEllipsize(TextUtils.TruncateAt.END);
                labelView.setMaxLines(1);
                // Only the first chip gets a width cap: the screen width minus 140dp, e.g. 1080 −
                // 420 = 660px at density 3. A long first label then ends in an ellipsis instead of
                // crowding the row.
                if (index == 0) {
                    int maxWidth = DeviceUtils.getWidthReturnInt()
                            - DimensionPixelUtil.dip2px(Global.getApplication(), 140);
                    labelView.setMaxWidth(maxWidth);
                }

                binding.tipBookLabel.addView(labelView);

            }
        }

        // Each bind logs one exposure, including a rebind of the same row.
        trackEvent("1");
    }

    public void init() {
        initBinding();
        initClickListener();
    }

    /**
     * As in the actor row, each argument is stored one field along, from pageSource into
     * trackExtra1 up to trackExtra4 into trackExtra5. This class has no pageSource field.
     */
    public void setTrackParams(String pageSource, String trackExtra1, String trackExtra2,
                               String trackExtra3, String trackExtra4) {
        this.trackExtra1 = pageSource;
        this.trackExtra2 = trackExtra1;
        this.trackExtra3 = trackExtra2;
        this.trackExtra4 = trackExtra3;
        this.trackExtra5 = trackExtra4;

    }

}
