/*
 * Renders one actor suggestion in the search-as-you-type list and logs it. bind stores the
 * AssociativeInfo, actor id, keyword, position and source type. It then lays out the avatar, the
 * highlighted name, the label and the optional series count, and logs an exposure. A tap logs a
 * click and opens the actor's list with the stored values. init runs from every constructor, so
 * the layout and click listener exist before any bind.
 */
package com.cynonor.goodreels.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewSearchAssociativeActorItemLayoutBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.AssociativeInfo;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;

public class SearchAssociativeActorItemView extends SearchScrollTouchView {

    public ViewSearchAssociativeActorItemLayoutBinding binding;
    public String actorId;
    public String keyword = "";
    public int position;
    public String sourceType = "";

    public AssociativeInfo info;
    public String trackExtra = "";
    public boolean hasMark = false;

    public SearchAssociativeActorItemView(Context context) {
        super(context);
        init();
    }

    public SearchAssociativeActorItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchAssociativeActorItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Before the first bind, info is null and the method returns without logging. The first
     * position slot is fixed at "0", and the list position is sent only in the second. The extras
     * are empty except for the book id and the mark.
     */
    private void trackEvent(String inOrClick) {
        if(info == null) {
            return;
        }

        String mark = "";
        if(hasMark) {
            mark = "1";
        }

        GnLog.getInstance().logExposureDetailed("ssym", inOrClick,
                "ssym", "SearchActor", "0",
                "sslx", "SearchActor",
                "0",
                info.getEntityId(),
                info.getDisplayName(),
                String.valueOf(position),
                "SEARCH_ACTOR_PAGE", keyword,
                TimeUtils.getFormatDate(),
                "", info.getBookId(), "", "", "", "",
                mark,
                "");

    }

    private void initClickListener() {
        setOnClickListener(v -> {
            // actorId starts null and is taken from the info's entity id. A tap before bind, or on
            // an info without an id, therefore does nothing.
            if(!TextUtils.isEmpty(actorId)) {
                trackEvent("2");
                JumpPageUtils.openActorList(getContext(), actorId, keyword, sourceType, "sslx");
            }

        });
    }

    private void initBinding() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_associative_actor_item_layout, this, true);

    }

    public void bind(AssociativeInfo info, String keyword, int position, String sourceType) {
        if (info == null) {
            return;
        }

        this.info = info;
        this.sourceType = sourceType;

        actorId = info.getEntityId();
        // An empty keyword keeps the previous one for logging and navigation. The name highlight
        // below still uses the keyword passed in.
        if (!TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
        }
        this.position = position;

        // The name may use the screen width less 118dp and the measured width of the actor label
        // (size 10, medium font). Unlike the results row, no series width is subtracted. Example:
        // 1080px at density 3 with an 80px label leaves 1080 − 354 − 80 = 646px.
        int maxWidth = DeviceUtils.getWidthReturnInt() - DimensionPixelUtil.dip2px(getContext(), 118)
                - RechargeItemUtils.getTextStringWidth(getContext(),
                getContext().getString(R.string.str_search_actor_label),
                10, R.font.pop_medium);
        binding.tvActorName.setMaxWidth(maxWidth);

        // The info block starts 12dp after the avatar when an image exists, and at 0 when the
        // avatar is GONE. The changed params are set back on the view so the new margin takes
        // effect.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.consActorInfo.getLayoutParams();

        if(!TextUtils.isEmpty(info.getImage())) {
            ImageLoaderUtils.with(getContext()).displayImage(info.getImage(), binding.imgActor);
            binding.imgActor.setVisibility(VISIBLE);
            params.setMarginStart(DimensionPixelUtil.dip2px(getContext(), 12));
        } else {
            binding.imgActor.setVisibility(GONE);
            params.setMarginStart(DimensionPixelUtil.dip2px(getContext(), 0));
        }

        binding.consActorInfo.setLayoutParams(params);

        TextViewUtils.setTextWhitHighlight(binding.tvActorName, info.getDisplayName(), keyword);
        TextViewUtils.setText(binding.tvActorLabel, getContext().getString(R.string.str_search_actor_label));

        // The series count is hidden when it is empty, so no blank space remains.
        if (!TextUtils.isEmpty(info.getSeries())) {
            TextViewUtils.setText(binding.tvBookCount, info.getSeries());
            binding.tvBookCount.setVisibility(VISIBLE);
        } else {
            binding.tvBookCount.setVisibility(GONE);
        }

        trackEvent("1");
    }

    public void init() {
        initBinding();
        initClickListener();
    }
}
