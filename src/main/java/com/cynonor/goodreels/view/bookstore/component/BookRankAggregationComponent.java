/*
 * Ranking card for the book store: a title with decorative backgrounds and icons, a vertical list
 * of ranked books, and a "more" link. initView, run from every constructor, inflates the layout,
 * attaches a RankAdapter with a vertical LinearLayoutManager, and adds equal spacing above and
 * below each row. bindData shows the section title and hands the items and tracking parameters to
 * the adapter. It also uses the first item's rank label type to choose the card's colours and the
 * rank type that the "more" link opens. The nested adapter makes one BookRankAggregationItemView
 * per row and passes each row its position as the rank index.
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewBookRankAggregationComponentBinding;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class BookRankAggregationComponent extends RelativeLayout {

    public ViewBookRankAggregationComponentBinding binding;

    /**
     * Created once in initView. bindData refills it and never replaces it.
     */
    public RankAdapter adapter;

    public BookRankAggregationComponent(@NonNull Context context) {
        super(context);
        initView();
    }

    public void initView() {
        // MATCH_PARENT width and WRAP_CONTENT height, so the card spans its parent and grows with
        // the list.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_book_rank_aggregation_component, this, true);


        adapter = new RankAdapter(getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);


        // getDimension returns a float in pixels and the cast truncates it. For example, 5dp at
        // density 2.75 is 13.75 and becomes 13.
        int dividerSize = (int) getResources().getDimension(R.dimen.gn_dp_5);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each row gets dividerSize above and below. Neighbouring rows are therefore twice
                // that far apart, and the first and last rows also get space at the list edges.
                outRect.set(0, dividerSize, 0, dividerSize);
            }
        });

    }

    /**
     * A null section leaves everything unchanged. An empty name makes the title INVISIBLE rather
     * than GONE, so its space is kept.
     */
    public void bindData(SectionInfo sectionInfo, String pageId, String pageTabId,
                         String moduleId, int type, String schemeUrl, String moduleName) {
        if (sectionInfo == null) {
            return;
        }

        if (!TextUtils.isEmpty(sectionInfo.getName())) {
            TextViewUtils.setText(binding.tvTitle, sectionInfo.getName());
            binding.tvTitle.setVisibility(VISIBLE);
        } else {
            binding.tvTitle.setVisibility(INVISIBLE);
        }


        // With no items, the adapter keeps its old rows and the styling and click listener are not
        // updated.
        if (ListUtils.isNotEmpty(sectionInfo.items)) {
            adapter.bindItems(sectionInfo.items, pageId, pageTabId, moduleId, type, schemeUrl, moduleName, sectionInfo);
            StoreItemInfo firstItem = sectionInfo.items.get(0);
            if(firstItem != null){
                // rankType is the value passed to the rank screen. Label type 1 maps to 2, label
                // type 3 maps to 1, and any other type keeps 0 with the trending drawables and
                // colour.
                int rankType = 0;
                if(firstItem.getRankLabelType() == 1){
                    rankType = 2;
                    binding.imgBg2.setBackgroundResource(R.drawable.ic_top_searched_bg);
                    binding.imgBg.setBackgroundResource(R.drawable.ic_top_searched_bg2);
                    binding.icMostTrendingStart.setBackgroundResource(R.drawable.ic_top_searched);
                    binding.icMostTrendingEnd.setBackgroundResource(R.drawable.ic_top_searched);
                    binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.color_100_F09F00));
                }else if(firstItem.getRankLabelType() == 3){
                    rankType = 1;
                    binding.imgBg2.setBackgroundResource(R.drawable.ic_newly_updates_bg);
                    binding.imgBg.setBackgroundResource(R.drawable.ic_newly_updates_bg2);
                    binding.icMostTrendingStart.setBackgroundResource(R.drawable.ic_newly_updates);
                    binding.icMostTrendingEnd.setBackgroundResource(R.drawable.ic_newly_updates);
                    binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.color_100_00C894));
                }else{
                    binding.imgBg2.setBackgroundResource(R.drawable.ic_most_trending_bg);
                    binding.imgBg.setBackgroundResource(R.drawable.ic_most_trending_bg2);
                    binding.icMostTrendingStart.setBackgroundResource(R.drawable.ic_most_trending);
                    binding.icMostTrendingEnd.setBackgroundResource(R.drawable.ic_most_trending);
                    binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.color_100_ee3355));
                }
                // The anonymous listener can only capture effectively final locals, and rankType
                // is reassigned above, so it is copied here.
                int finalRankType = rankType;
                binding.tvMore.setOnClickListener(new OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // For example, a first item with label type 3 opens the rank screen with
                        // 1; the two trailing arguments are empty strings.
                        JumpPageUtils.openStoreRankActivity(getContext(), finalRankType,"","");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

        }
    }


    public BookRankAggregationComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();

    }

    public BookRankAggregationComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Static, so it holds no reference to the outer view. It keeps its own copy of the items and
     * the tracking fields each row needs.
     */
    public static class RankAdapter extends RecyclerView.Adapter<RankAdapter.RankViewHolder> {

        /**
         * Final, and refilled in bindItems by copying. Later changes to the caller's list do not
         * reach the adapter.
         */
        public final List<StoreItemInfo> items = new ArrayList<>();

        public final Context context;

        public String pageId, pageTabId, moduleId, schemeUrl, moduleName;
        public int type;

        public SectionInfo sectionInfo;

        public RankAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // All rows share one view type, so a new item view is built only when no recycled
            // holder is available.
            return new RankViewHolder(new BookRankAggregationItemView(context));
        }

        @Override
        public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
            // The adapter position becomes the rank index, so positions 0, 1 and 2 get the medal
            // images in the item view.
            holder.rankItem.bindItem(items.get(position), sectionInfo, pageId, pageTabId, moduleId, position, schemeUrl, moduleName);
        }


        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * Clears and copies the list instead of keeping the caller's list. notifyDataSetChanged
         * then rebinds every visible row because no finer change is tracked. type is stored, but
         * onBindViewHolder does not read it.
         */
        public void bindItems(List<StoreItemInfo> items, String pageId, String pageTabId,
                              String moduleId, int type, String schemeUrl, String moduleName, SectionInfo sectionInfo) {
            this.items.clear();
            this.items.addAll(items);
            this.pageId = pageId;
            this.pageTabId = pageTabId;
            this.moduleId = moduleId;
            this.type = type;
            this.schemeUrl = schemeUrl;
            this.moduleName = moduleName;
            this.sectionInfo = sectionInfo;
            notifyDataSetChanged();
        }


        /**
         * Keeps a typed reference to the item view, so binding needs no cast.
         */
        public static class RankViewHolder extends RecyclerView.ViewHolder {

            public final BookRankAggregationItemView rankItem;

            public RankViewHolder(BookRankAggregationItemView rankItem) {
                super(rankItem);
                this.rankItem = rankItem;
            }
        }

    }
}
