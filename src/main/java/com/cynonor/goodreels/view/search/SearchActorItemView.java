/*
 * Renders one actor row in the search results and reports it to analytics. Every constructor runs
 * init, which inflates the layout and installs the click listener. setTrackParams then supplies
 * the tracking extras. bind fills the row from a RecordsBean, caches the actor id, name, position,
 * keyword and source type in public fields, and logs an exposure. A later tap reads those cached
 * fields to log a click and open the actor's list, so a tap does something only after a bind.
 * hasMark is read only when logging.
 */
package com.cynonor.goodreels.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewSearchActorItemLayoutBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.RecordsBean;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;

public class SearchActorItemView extends SearchScrollTouchView {

    public ViewSearchActorItemLayoutBinding binding;

    public String pageSource = "";
    public String actorId = "";
    public String actorName = "";
    public String trackExtra1 = "";

    public String sourceType = "";
    public String trackExtra2 = "";
    public String trackExtra3 = "";
    public String trackExtra4 = "";
    public String trackExtra5 = "";
    public int position;
    public String keyword = "";
    public boolean hasMark = false;

    public SearchActorItemView(Context context) {
        super(context);
        init();
    }

    public SearchActorItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchActorItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Used by both bind and the click listener: inOrClick is "1" for the exposure logged at the
     * end of bind and "2" for a tap. The mark slot is "1" when hasMark is true and empty
     * otherwise. Every other value comes from the fields, so each log carries whatever the last
     * bind and setTrackParams left there.
     */
    private void trackEvent(String inOrClick) {
        String mark = "";
        if (hasMark) {
            mark = "1";
        }
        GnLog.getInstance().logExposureDetailed("ssym", inOrClick,
                "ssjg", "SearchActor", "0",
                "ssjg", "SearchActor",
                String.valueOf(position),
                actorId,
                actorName,
                String.valueOf(position),
                "SEARCH_ACTOR_PAGE", keyword,
                TimeUtils.getFormatDate(),
                "",
                pageSource,
                trackExtra1, trackExtra2, trackExtra3, trackExtra4, mark, trackExtra5);
    }

    private void initClickListener() {
        setOnClickListener(v -> {
            // A tap before any bind, or after binding a record with no entity id, does nothing: no
            // click is logged and no page opens.
            if(!TextUtils.isEmpty(actorId)) {
                trackEvent("2");
                JumpPageUtils.openActorList(getContext(), actorId, keyword, sourceType, "ssjg");
            }

        });
    }

    private void initBinding() {
        setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Inflated with attachToParent true, so the layout becomes this view's child and binding
        // is non-null from construction on; bind relies on that.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_actor_item_layout, this, true);

        // For Arabic the arrow is mirrored around its vertical axis so it points the other way in
        // right-to-left text.
        if (LanguageUtils.isAr()) {
            binding.imgArrow.setRotationY(180);
        }

    }

    public void bind(RecordsBean recordsBean, int position, String keyword, String sourceType) {
        // A null record leaves the view and every cached field from the previous bind untouched,
        // and logs nothing.
        if (recordsBean == null) {
            return;
        }
        this.position = position;
        this.keyword = keyword;
        this.sourceType = sourceType;

        actorId = recordsBean.getEntityId();
        actorName = recordsBean.getDisplayName();

        // Without an image URL the avatar is set to GONE rather than left blank, so a recycled row
        // never shows a previous actor's picture.
        if(!TextUtils.isEmpty(recordsBean.getActorImage())){
            ImageLoaderUtils.with(getContext()).displayImage(recordsBean.getActorImage(), binding.imgActor);
            binding.imgActor.setVisibility(VISIBLE);
        } else {
            binding.imgActor.setVisibility(GONE);
        }

        // The name may use the width left after 128dp of fixed space and the measured widths of
        // the label (size 10, medium font) and the series text (size 12). Example: a 1080px screen
        // at density 3 gives 1080 − 384 = 696; with a 90px label and 60px series the name gets
        // 546px.
        int maxWidth = DeviceUtils.getWidthReturnInt()
                - DimensionPixelUtil.dip2px(getContext(), 128)
                - RechargeItemUtils.getTextStringWidth(getContext(),
                getContext().getString(R.string.str_search_actor_label), 10, R.font.pop_medium)
                - RechargeItemUtils.getTextStringWidth(getContext(), recordsBean.getSeries(),
                12, R.font.pop_regular);

        binding.tvActorName.setMaxWidth(maxWidth);
        TextViewUtils.setTextWhitHighlightSingle(binding.tvActorName, recordsBean.getDisplayName(), keyword);
        TextViewUtils.setText(binding.tvActorLabel, getContext().getString(R.string.str_search_actor_label));
        TextViewUtils.setText(binding.tvBookCount, recordsBean.getSeries());

        // Every successful bind logs one exposure, so rebinding the same view logs again.
        trackEvent("1");
    }

    public void init() {
        initBinding();
        initClickListener();
    }

    /**
     * Each argument is stored one field along: pageSource into trackExtra1, trackExtra1 into
     * trackExtra2, and so on up to trackExtra4 into trackExtra5. The pageSource field itself is
     * not set here.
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
