/*
 * Shows a square, screen-wide pager of store items taken from a SectionInfo, and logs exposures
 * and clicks for them. The constructors call initView, which inflates the layout, sizes the pager
 * and then runs initBanner to create the adapter and register a page callback. bindData must
 * follow: it copies the section's items into the shared items list, hands them to the adapter with
 * a click handler, and stores the section fields that sendBannerLog reads. Page selections notify
 * the BannerChangedListener and log a show with operate "1". Item clicks open the target through
 * JumpPageUtils and log with operate "2".
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.bannerImageAdapter;
import com.cynonor.goodreels.databinding.ViewComponentSlideBannerBinding;
import com.cynonor.goodreels.listener.BannerChangedListener;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.model.LogInfo;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.to.aboomy.pager2banner.IndicatorView;

import java.util.ArrayList;
import java.util.List;

public class SlideBannerComponent extends LinearLayout {

    private bannerImageAdapter adapter;
    private ViewComponentSlideBannerBinding binding;
    /**
     * Kept as one instance that bindData clears and refills, so the page and click callbacks
     * always index the currently bound items.
     */
    private List<StoreItemInfo> items = new ArrayList<>();
    private boolean autoPlay;
    /**
     * Stays null until the first sendBannerLog call that gets past its null checks; after that,
     * every log call replaces it.
     */
    private LogInfo         logInfo;
    private Context         context;
    private SectionInfo     sectionInfo;
    private String sourcePage;
    private String pageName;
    private String moduleName;
    /**
     * Starts as an empty string so the field is non-null before bindData stores the caller's
     * value.
     */
    private String extraInfo = "";
    private int sectionPosition;
    /**
     * Only the listener constructor and setListener assign this; the two XML constructors leave it
     * null.
     */
    private BannerChangedListener listener;


    public interface ImgOnClickListener {
        void onItemClick(int position);
    }

    public SlideBannerComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SlideBannerComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SlideBannerComponent(Context context,BannerChangedListener listener) {
        super(context);
        // Assigned before initView, so the listener is already in place once the page callback is
        // registered.
        this.listener = listener;
        initView(context);
    }

    public void setAutoPlay(boolean b) {
        autoPlay = b;
        binding.banner.a(autoPlay);
    }

    //初始化banner
    private void initView(Context context){
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_component_slide_banner, this, true);
        //设置banner显示尺寸
        int width = DeviceUtils.getWidthReturnInt();
        // The cast requires the banner's parent in the inflated layout to be a RelativeLayout.
        // Using the screen width for both sides makes the banner square.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.banner.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        binding.banner.setLayoutParams(layoutParams);
        initBanner();
    }


    private void initBanner() {
        // The adapter starts with no data; bindData supplies the items later.
        adapter = new bannerImageAdapter(getContext());
        binding.banner.a(5000L);
        binding.banner.a(autoPlay);
        binding.banner.a(new IndicatorView(getContext())
                .c(getResources().getColor(R.color.color_60_ffffff)).a(1.8f).b(1.0f)
                .d(getResources().getColor(R.color.white)).c(2.2f).d(1.0f)).setAdapter(adapter);
        binding.banner.a(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The listener must be set before the first page selection. The position indexes
                // the items list filled by bindData.
                listener.onBannerChanged(position,items.get(position).getImage(),null);
                StoreItemInfo itemInfo = items.get(position);
                sendBannerLog(itemInfo, "1", position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Does nothing when info or its item list is null, so the banner keeps its earlier data.
     * Otherwise it calls binding.banner.a(false), stores the logging fields, replaces the items
     * and installs the click handler. It then schedules binding.banner.a(true) for 1000 ms later.
     */
    public void bindData(SectionInfo info, String source, String columnName, String layerId, int position, boolean isSave, String extra) {
        if (info == null || info.items == null) {
            return;
        }

        binding.banner.a(false);
        sectionPosition = position;
        sectionInfo = info;
        sourcePage = source;
        pageName = columnName;
        moduleName = layerId;
        extraInfo = extra;

        items.clear();
        items.addAll(info.items);
        // The handler captures the source and info parameters of this call, not the fields, for
        // the jump arguments.
        adapter.setData(items, true, new ImgOnClickListener() {
            @Override
            public void onItemClick(int position) {
                StoreItemInfo hdIndexItemInfo = items.get(position);
                // Items that are null or have an empty action type do nothing on click: there is
                // no jump and no log.
                if (hdIndexItemInfo != null && !TextUtils.isEmpty(hdIndexItemInfo.getActionType())) {
                    // logInfo here is the one built by the most recent sendBannerLog call; it is
                    // null if nothing has been logged yet.
                    if (logInfo != null) {
                        logInfo.setIntentTypeKey(2);
                        logInfo.setToolbarTitle(hdIndexItemInfo.getName());
                    }
                    JumpPageUtils.storeCommonClick(getContext(), hdIndexItemInfo.getActionType(),
                            hdIndexItemInfo.getBookType(), hdIndexItemInfo.getAction(), hdIndexItemInfo.getAction(),
                            source, info.getColumnId() + "", hdIndexItemInfo.getId() + "", logInfo);

                    GnLog.getInstance().logClick("", null, null, null);
                    sendBannerLog(hdIndexItemInfo, "2", position);
                }
            }
        });

        GnSchedulers.childDelay(new Runnable() {
            @Override
            public void run() {
                binding.banner.a(true);
            }
        }, 1000L);

        // The first page show is logged only when there is at least one item. Operate "1" is used
        // for page shows and "2" for clicks.
        if (!items.isEmpty()) {
            sendBannerLog(items.get(0), "1", 0);
        }
    }

    public void setListener(BannerChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Returns without logging before bindData has set sectionInfo, or when the item is null.
     */
    private void sendBannerLog(StoreItemInfo storeItemInfo, String operate, int position) {
        if (sectionInfo == null) {
            return;
        }
        if (storeItemInfo == null) {
            return;
        }
        String type = storeItemInfo.getLinkedActivityId();
        String linkedActivityId = "";

        // For BOOK and READER items, both the type and the linked id become the action. For
        // example, action "123" gives type "123" and linkedActivityId "123". Any other action type
        // keeps the item's linked activity id as the type and sends an empty linkedActivityId.
        if (TextUtils.equals(storeItemInfo.getActionType(), "BOOK") || TextUtils.equals(storeItemInfo.getActionType(), "READER")) {
            linkedActivityId = storeItemInfo.getAction();
            type = storeItemInfo.getAction();
        }

        logInfo = new LogInfo("sc", sourcePage, pageName, moduleName, sectionInfo.getColumnId() + "", sectionInfo.getName(), sectionInfo.getName() + "", null, null, null, null);
        // sectionPosition is the section's place on the page, while position is the item's index
        // inside this banner.
        GnLog.getInstance().logExposureDetailed("sc", operate, sourcePage, pageName, moduleName, String.valueOf(sectionInfo.getColumnId()),
                sectionInfo.getName(), String.valueOf(sectionPosition), type, storeItemInfo.getName(), String.valueOf(position), storeItemInfo.getActionType(), "",
                TimeUtils.getFormatDate(), sectionInfo.getLayerId(), linkedActivityId, storeItemInfo.getModuleId(),
                storeItemInfo.getRecommendSource(), storeItemInfo.getSessionId(), storeItemInfo.getExperimentId(),"",storeItemInfo.getExt());

    }


}
