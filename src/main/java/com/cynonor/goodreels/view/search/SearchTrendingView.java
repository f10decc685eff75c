/*
 * A vertical block under a "trending" title. It fills a flow container with one
 * TrendingHistoryItemView per hot word, logs exposures and clicks, and passes taps to a
 * TrendingListener. bindWords rebuilds the items and stores pageType, keyword and listSource,
 * which the logging methods read, so it must run before any tap. updateVisibility then shows or
 * hides the whole block based on the stored list.
 */
package com.cynonor.goodreels.view.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.SearchTrendingBinding;
import com.cynonor.goodreels.log.GnLog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.HotWord;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class SearchTrendingView extends LinearLayout {

    public List<HotWord> hotWords;
    public SearchTrendingBinding binding;

    public String pageType;

    public String keyword;

    /**
     * listSource is "trending", or "recommendTrending" when pageType is "ssjg". It is sent with
     * every click log.
     */
    public String listSource;

    public SearchTrendingView(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.search_trending, this, true);
        setOrientation(LinearLayout.VERTICAL);
        TextViewUtils.setPopSemiBold(binding.title, getContext().getString(R.string.str_trending));
    }


   @SensorsDataInstrumented
   public final void onItemClick(TrendingListener listener, HotWord word, int position, View v){
       if (listener!=null) {
           if (TextUtils.equals("BOOK",word.getActionType())) {
               trackExpose("2",word,position);
           }
           trackClick("1",word.getTags(),word.getActionType());
           listener.onWordClick(word);
       }
       SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }

    public final void trackClick(String nodeType,String tags, String actionType) {
        NRTrackLog.INSTANCE.logSsKeyClick(nodeType,tags,listSource,actionType);
    }

    public final void trackExpose(String nodeType,HotWord word,int position) {
        String firstPage = "Search";
        // TextUtils.equals accepts null, so a null or any other pageType keeps "Search" as the
        // page name.
        if (TextUtils.equals(pageType,"ssjg")) {
            firstPage = "SearchResult";
        }

        String pageName = firstPage;
        String column = word.getAction();
        String columnName = word.getTags();
        String source = "0";
        String sslx = "SearchHotKey";
        String sslxParam = "0";
        GnLog.getInstance().logExposureShort("ssym",nodeType,pageType,pageName,source,"ssrc",sslx,sslxParam,column,columnName, String.valueOf(position),word.getActionType(),TimeUtils.getFormatDate(),keyword,word.getAction(),"");
    }

    /**
     * words must not be null. Null entries are skipped, but positions still come from the list
     * index. For example, with [a, null, b], b is shown and logged at position 2.
     */
    public void bindWords(List<HotWord> words, String keyword, String pageType, TrendingListener listener) {
        this.hotWords = words;
        this.pageType = pageType;
        this.keyword = keyword;
        this.listSource = "trending";
        if (TextUtils.equals(pageType,"ssjg")) {
            listSource = "recommendTrending";
        }
        // Clearing first makes a rebind replace the items instead of appending to them.
        binding.trendingFlow.clearItems();
        for (int i=0;i<words.size();i++) {
            HotWord word = words.get(i);
            if (word == null) {
                continue;
            }
            String label = words.get(i).getTags();
            String hotStatus = words.get(i).getHotStatus();
            if (TextUtils.equals("BOOK",word.getActionType())) {
                trackExpose("1",word,i);
            }
            TrendingHistoryItemView tagItemView = new TrendingHistoryItemView(getContext());
            // This copies the loop index, because the click lambda can only capture a variable
            // that is effectively final.
            int position = i;
            tagItemView.bindData(hotStatus, label);
            binding.trendingFlow.addView(tagItemView);
            tagItemView.setOnClickListener((v)->{
                onItemClick(listener,word,position,v);
            });

            // Node "3" is logged for each non-null word as it is shown. The action type is sent
            // only when getAction is non-null; otherwise an empty string is sent.
            trackClick("3",word.getTags(),word.getAction() == null?"":word.getActionType());
        }
    }


    public void updateVisibility() {
        // A null or empty list hides the block. Null entries still count toward size, so a list of
        // only nulls keeps the block visible with no items.
        if (hotWords != null && hotWords.size() > 0) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public SearchTrendingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchTrendingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Callback from onItemClick, which receives the tapped HotWord after click logging.
     */
    public static interface TrendingListener{

        void onWordClick(HotWord word);
    }
}
