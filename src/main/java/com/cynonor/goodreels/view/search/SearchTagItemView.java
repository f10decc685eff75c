/*
 * A search row shows one associative tag with its label, logs an exposure when bound and a click
 * when tapped, then opens the category page. Each constructor calls init, which inflates the
 * layout into this view and attaches the click listener. bind stores the row's data, and it must
 * run before any tap because the click handler reads info directly. Through SearchScrollTouchView,
 * a horizontal swipe across the row does not fire the click.
 */
package com.cynonor.goodreels.view.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ViewSearchTagItemLayoutBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.AssociativeInfo;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.RechargeItemUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchTagItemView extends SearchScrollTouchView {


    public ViewSearchTagItemLayoutBinding binding;
    public int position;

    public String entityId;

    public String sourceTag = "";

    public String sourceId = "";
    public boolean highlighted = false;

    public AssociativeInfo info;

    public SearchTagItemView(Context context) {
        super(context);
        init();
    }


    /**
     * Logs a detailed exposure for the bound info, with nodeSpm "1" from bind and "2" from a
     * click. It does nothing while info is still null, which is the case before the first bind.
     */
    private void trackEvent(String nodeSpm) {
        if (info == null) {
            return;
        }
        String pageName = "SEARCH_LABEL_PAGE";
        String bookId = info.getBookId();
        String entityId = info.getEntityId();
        String entityName = info.getDisplayName();
        // The column position is "1" only when highlighted is true, and empty otherwise.
        String columnPos = highlighted ? "1" : "";
        GnLog.getInstance().logExposureDetailed("ssym",nodeSpm,"ssym","SearchTag","0","sslx","SearchTag","0",entityId,entityName, String.valueOf(position),pageName,sourceTag, TimeUtils.getFormatDate(),"",bookId,"","","","",columnPos,"");
    }

    private void setupClickListener() {
        setOnClickListener(this::onItemClick);
    }

    @SensorsDataInstrumented
    private void onItemClick(View v) {
        trackEvent("2");
        // The context is cast to BaseActivity, so a row created with any other context throws here
        // when clicked.
        JumpPageUtils.launchCategoryActivity(((BaseActivity)getContext()),info.getDisplayName(),info.getLabelId(),info.getEntityId(),sourceTag,sourceId);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    private void initLayout() {
        setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // With attachToRoot set to true, the inflated views become children of this layout, and
        // binding refers to them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_search_tag_item_layout, this, true);
    }

    public void bind(AssociativeInfo info, int position, String sourceTag, String sourceId) {
        // A null info returns early and leaves the previously bound fields unchanged.
        if (info ==null || getContext() == null) {
            return;
        }
        this.position = position;
        this.info = info;
        this.sourceTag = sourceTag;
        this.sourceId = sourceId;
        this.entityId = info.getEntityId();

        // The widest the name may be is the screen width minus 67 dp of fixed spacing minus the
        // measured label text at size 10. This keeps room for the label beside the name. For
        // example, 1080 px − 201 px (67 dp at 3x) − 120 px gives 759 px.
        int tagLabelTextSize = RechargeItemUtils.getTextStringWidth(getContext(),getContext().getString(R.string.str_search_tag_label),10,R.font.pop_medium);
        int margin = DimensionPixelUtil.dip2px(getContext(),67);
        int displayWidth = DeviceUtils.getWidthReturnInt() - margin - tagLabelTextSize;
        binding.tvActorName.setMaxWidth(displayWidth);

        // sourceTag is passed to the highlight helper together with the display name.
        TextViewUtils.setTextWhitHighlight(binding.tvActorName, info.getDisplayName(), sourceTag);
        TextViewUtils.setText(binding.tvActorLabel, getContext().getString(R.string.str_search_tag_label));
        // An exposure is logged on every call, so binding the same row again logs again.
        trackEvent("1");
    }


    public void init() {
        initLayout();
        setupClickListener();
    }

    public SearchTagItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchTagItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
