/*
 * Card view for one entry of a continue-watching row. It shows the cover, title and episode
 * progress of items[index], passes the item's tag data to OnlyVipTagManager, and logs exposure and
 * click events. bindData stores the list, index and tracking context, fills the views and logs
 * event "1". A click checks the same list and index, logs event "2" and opens the video player for
 * that item's book id. rankIndex, moduleTitle, subModuleId and subTitle come from the long
 * constructor or setTrackInfo. They must be set before bindData, because bindData logs right away.
 */
package com.cynonor.goodreels.view.bookstore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ViewItemContinueWatchingBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.manager.OnlyVipTagManager;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.Locale;

public class ContinueWatchingItemView extends ConstraintLayout {
    public ViewItemContinueWatchingBinding binding;

    public String pageName = "";

    public int rankIndex;
    public String moduleTitle;
    public String subModuleId;
    public String subTitle;

    public String sourceId;
    public String moduleName;
    public String sectionId;
    public int index;
    /**
     * Whole row list; this view only reads the element at index.
     */
    public List<StoreItemInfo> items;
    public String extraInfo = "";

    /**
     * Largest title line count seen so far, starting at 1; updated after layout in bindData.
     */
    public int lineCount = 1;
    public String traceId;

    /**
     * Copied from the bound item so trackEvent can build its tag without reading the item again.
     */
    public boolean vipOnly = false;
    public int cornerType = 0;

    public ContinueWatchingItemView(@NonNull Context context) {
        super(context);

        init();
    }

    public ContinueWatchingItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContinueWatchingItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init runs before the tracking fields are assigned, which works because init neither reads
     * nor logs them.
     */
    public ContinueWatchingItemView(@NonNull Context context, int rankIndex, String pageName, String moduleTitle, String subModuleId, String subTitle) {
        super(context);

        init();

        this.rankIndex = rankIndex;
        this.pageName = pageName;
        this.moduleTitle = moduleTitle;
        this.subModuleId = subModuleId;
        this.subTitle = subTitle;
    }

    public void init() {
        // The binding must exist first; bindData reads its views.
        inflateBinding();

        initExtras();
        initState();
        initClickListener();
    }

    private void initExtras() {
    }

    private void initState() {
    }

    private void initClickListener() {
        setOnClickListener(this::onItemClick);
    }

    @SensorsDataInstrumented
    private void onItemClick(View view) {
        // An empty list or an index past the end, as with a click before bindData, only records
        // the auto-track click.
        if (ListUtils.isEmpty(items)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (index >= items.size()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        trackEvent("2");

        // The view must sit in a BaseActivity context, or this cast fails.
        JumpPageUtils.launchVideoPlayerActivity((BaseActivity) getContext(), items.get(index).getBookId(), "", true, "");

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void inflateBinding() {
        // Sets wrap_content for both sides; a parent that adds this view with its own params
        // replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_item_continue_watching, this, true);
    }

    public void setTrackInfo(String moduleTitle, String subModuleId, int rankIndex, String subTitle) {
        this.rankIndex = rankIndex;
        this.moduleTitle = moduleTitle;
        this.subModuleId = subModuleId;
        this.subTitle = subTitle;
    }

    @SuppressLint("StringFormatMatches")
    public void bindData(List<StoreItemInfo> datas, StoreItemInfo bookInfo, String sc, String moduleName, String sectionId, int index, boolean autoPlay, String traceId, boolean hasLock, int vipEncrypt, boolean auth, String extra) {
        // A null or empty list leaves every field and view unchanged.
        if (datas == null || datas.size() == 0) {
            return;
        }
        this.extraInfo = extra;
        this.items = datas;
        this.index = index;
        this.sourceId = sc;
        this.moduleName = moduleName;
        this.sectionId = sectionId;
        this.traceId = traceId;

        // index is not range-checked, so it must lie within datas. A null entry stops here after
        // the fields are stored, leaving the old views shown and logging no exposure.
        StoreItemInfo storeItemInfo = datas.get(index);
        if (storeItemInfo == null) {
            return;
        }
        vipOnly = storeItemInfo.isVipOnly();
        cornerType = storeItemInfo.getCornerType();
        ImageLoaderUtils.with(getContext()).displayImage(datas.get(index).getCover(), binding.cover);
        TextViewUtils.setText(binding.bookName, datas.get(index).getBookName());
        // str_ep gets the episode number, so chapter 3 fills its placeholder with 3.
        // Locale.ENGLISH keeps the digits Western in every language.
        TextViewUtils.setText(binding.tvNum, String.format(Locale.ENGLISH, getContext().getString(R.string.str_ep), storeItemInfo.getChapterIndex()));

        // Arabic formats the total with str_ep plus a trailing " /". Other languages pass the
        // total as a string to str_ep2.
        if (LanguageUtils.isAr()) {
            TextViewUtils.setText(binding.tvAllNum, String.format(Locale.ENGLISH, getContext().getString(R.string.str_ep), storeItemInfo.getChapterCount()) + " /");
        } else {
            TextViewUtils.setText(binding.tvAllNum, String.format(Locale.ENGLISH, getContext().getString(R.string.str_ep2), storeItemInfo.getChapterCount() + ""));
        }

        // Thai shrinks both episode labels to size 9.
        if (TextUtils.equals("th", LanguageUtils.getCurrentLanguage())) {
            TextViewUtils.setTextSize(binding.tvNum, 9);
            TextViewUtils.setTextSize(binding.tvAllNum, 9);
        }

        // Posted so getLineCount is read after the title is laid out. Items 0 and 1 only raise
        // lineCount. A later item whose title needs more lines requests layout and records the new
        // count: lineCount 1 and a 2-line title give 2.
        binding.bookName.post(new Runnable() {
            @Override
            public void run() {
                if (index < 2) {
                    lineCount = Math.max(binding.bookName.getLineCount(), lineCount);
                } else if (binding.bookName.getLineCount() > lineCount) {
                    binding.bookName.requestLayout();
                    lineCount = binding.bookName.getLineCount();
                }
            }
        });

        // Hands the item's VIP flag, corner type and corner text to OnlyVipTagManager, with this
        // view as the target.
        OnlyVipTagManager.INSTANCE.showVipTag(storeItemInfo.isVipOnly(), this, 4,
                storeItemInfo.getCornerType(), storeItemInfo.getCornerText(),0, true);

        // Exposure is logged on every bind, so rebinding the same item logs it again.
        trackEvent("1");
    }

    /**
     * e is the event code: "1" on bind, "2" on click. The same empty-list and index checks as the
     * click handler apply.
     */
    private void trackEvent(String e) {
        if (ListUtils.isEmpty(items)) {
            return;
        }

        if (index >= items.size()) {
            return;
        }

        // A VIP-only item gives "1", ignoring its corner type. Otherwise a positive corner type
        // gives its number, so 3 gives "3". In any other case the tag stays empty.
        String tag = "";
        if (vipOnly) {
            tag = "1";
        } else if (cornerType > 0){
            tag = cornerType + "";
        }
        // The book id fills two positions, and index is sent as text alongside rankIndex.
        GnLog.getInstance().logExposureDetailed(
                "sc",
                e,
                sourceId,
                moduleName,
                sectionId,
                moduleTitle,
                subModuleId,
                String.valueOf(rankIndex),
                items.get(index).getBookId(),
                items.get(index).getBookName(),
                String.valueOf(index),
                "READER",
                "",
                TimeUtils.getFormatDate(),
                "",
                items.get(index).getBookId(),
                "",
                "",
                "",
                "",
                tag,
                ""
        );
    }
}
