/*
 * Renders one book suggestion in the search-as-you-type list: a cover with a VIP tag and a
 * highlighted title. A second row is shown only when the measured title count is 1, and it holds
 * either the actors' names or up to three tag chips. bind stores the AssociativeInfo, keyword,
 * position, book id and VIP flag, builds the rows and logs an exposure. A tap logs a click and
 * opens the video player for the stored book id. init inflates the layout and installs the click
 * listener from every constructor.
 */
package com.cynonor.goodreels.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ViewSearchAssociativeItemLayoutBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.AssociativeInfo;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextStringUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;

import java.util.List;

public class SearchAssociativeItemView extends SearchScrollTouchView {

    public ViewSearchAssociativeItemLayoutBinding binding;
    public String bookId = "";
    public String keyword = "";
    public int position;
    public AssociativeInfo info;
    public boolean isVipOnly = false;

    public SearchAssociativeItemView(Context context) {
        super(context);
        init();
    }

    public SearchAssociativeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchAssociativeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Returns without logging until bind has set info. inOrClick is "1" for an exposure and "2"
     * for a tap, and the VIP slot is "1" only for VIP-only books. The book id is read from info,
     * not from the bookId field.
     */
    private void trackEvent(String inOrClick) {
        if(info == null) {
            return;
        }
        String vip = "";
        if (isVipOnly) {
            vip = "1";
        }
        GnLog.getInstance().logExposureDetailed("ssym", inOrClick,
                "ssym", "SearchAssociate", "0",
                "sslx", "SearchAssociate",
                "0",
                info.getBookId(),
                info.getBookName(),
                String.valueOf(position),
                "READER", keyword,
                TimeUtils.getFormatDate(),
                "",
                info.getBookId(), "", "", "", "",
                vip,
                "");

    }

    private void initClickListener() {
        setOnClickListener(v -> {
            // bookId stays empty until a bind supplies one. A later bind with an empty id keeps
            // the earlier id, and a tap then opens that earlier book.
            if(!TextUtils.isEmpty(bookId)) {
                trackEvent("2");
                // Requires the context to be a BaseActivity; with any other context the cast
                // throws on tap.
                JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getContext(), bookId, "", false, "sslx");
            }

        });
    }

    private void initBinding() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_associative_item_layout, this, true);

    }

    public void bind(AssociativeInfo info, String keyword, int position) {
        if (info == null) {
            return;
        }

        this.info = info;
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
        }
        this.position = position;
        if(!TextUtils.isEmpty(info.getBookId())) {
            bookId = info.getBookId();
        }
        isVipOnly = info.isVipOnly();

        // In right-to-left layouts, the actor line uses right-to-left text and the chip container
        // uses line mode 2. Otherwise the line uses left-to-right text and the container uses mode
        // 1.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.tvOtherName.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.tipBookLabel.setLineMode(2);
        } else {
            binding.tvOtherName.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.tipBookLabel.setLineMode(1);
        }

        TextViewUtils.setTextWhitHighlight(binding.tvBookName, info.getBookName(), keyword);
        ImageLoaderUtils.with(getContext()).displayImage(info.getCover(), binding.image);

        OnlyVipTagManager.INSTANCE.showVipTag(info.isVipOnly(), binding.clCover, 4, 0, null,
                0, true);

        // The title may use the screen width minus 82dp, e.g. 1080 − 246 = 834px at density 3. The
        // same value caps the first chip below.
        int maxWidth = DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(getContext(), 82);
        int count = TextStringUtils.getTextStringCount(getContext(), maxWidth, info.getBookName(),
                12, R.font.pop_medium);

        // count is what getTextStringCount returns for the title at size 12 in the medium font
        // within maxWidth. The second row appears only when count is 1; for any other value, both
        // the actor line and the chips are hidden.
        if(count == 1) {
            // Actors' names take priority: the chips are hidden whenever names exist.
            if (!TextUtils.isEmpty(info.getActorsName())) {
                TextViewUtils.setText(binding.tvOtherName, info.getActorsName());
                binding.tvOtherName.setVisibility(VISIBLE);
                binding.tipBookLabel.setVisibility(GONE);
            } else {
                binding.tvOtherName.setVisibility(GONE);
                List<String> labels = info.getLabels();
                // Chips from a previous bind are cleared before the new ones are built.
                binding.tipBookLabel.removeAllViews();
                if (!ListUtils.isEmpty(labels)) {
                    // Checks only the first three labels for one equal to the keyword and moves
                    // the first match to the front. Example: [A, B, kw, D] with keyword kw becomes
                    // [kw, A, B, D], so the chips show kw, A and B. A match at index 3 or later is
                    // not moved.
                    for (int index = 0; index < labels.size(); index++) {
                        if(index > 2) {
                            break;
                        }

                        if(TextUtils.equals(keyword, labels.get(index))) {
                            String temp = labels.get(index);
                            labels.remove(index);
                            labels.add(0, temp);
                            break;
                        }
                    }
                    // At most three chips are built. Each uses size 11 text, highlights the
                    // keyword, and is limited to one line ending in an ellipsis.
                    for (int index = 0; index < labels.size(); index++) {
                        if(index > 2) {
                            break;
                        }
                        TextView labelView = new TextView(getContext());
                        TextViewUtils.setPopRegularStyle(labelView);
                        TextViewUtils.setTextColor(labelView, getResources().getColor(R.color.text4_ffffff_50));
                        TextViewUtils.setTextSize(labelView, 11);
                        TextViewUtils.setTextWhitHighlight(labelView, labels.get(index), keyword);
                        labelView.setIncludeFontPadding(false);

                        labelView.setBackgroundResource(R.drawable.shape_rank_label_bg);
                        labelView.setPadding((int) getResources().getDimension(R.dimen.gn_dp_8),
                                (int) getResources().getDimension(R.dimen.gn_dp_2),
                                (int) getResources().getDimension(R.dimen.gn_dp_8),
                                (int) getResources().getDimension(R.dimen.gn_dp_2));

                        labelView.setMaxLines(1);
                        labelView.setEllipsize(TextUtils.TruncateAt.END);
                        // Only the first chip is capped, at the same maxWidth used for the title.
                        if (index == 0) {
                            labelView.setMaxWidth(maxWidth);
                        }

                        binding.tipBookLabel.addView(labelView);
                    }
                    binding.tipBookLabel.setVisibility(VISIBLE);
                }
            }
        } else {
            binding.tvOtherName.setVisibility(GONE);
            binding.tipBookLabel.setVisibility(GONE);
        }

        // Each successful bind logs one exposure.
        trackEvent("1");
    }

    public void init() {
        initBinding();
        initClickListener();
    }
}
