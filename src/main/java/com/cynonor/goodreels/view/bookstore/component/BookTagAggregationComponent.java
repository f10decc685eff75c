/*
 * Renders a section card with a title, an arrow, a background color and a vertical list of book
 * rows. bindSection fills the title, wires title and arrow taps to open a category page when the
 * section action is a number, sets the card color and hands the items and tracking fields to
 * TagItemAdapter. The adapter keeps its own copy of the items and gives every row the same section
 * and tracking fields. Each row is a BookTagAggregationItemView that handles its own display,
 * logging and click.
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewBookTagAggregationComponentBinding;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class BookTagAggregationComponent extends RelativeLayout {

    /**
     * Created once in initView and reused by every bindSection call.
     */
    public TagItemAdapter adapter;
    public BookTagAggregationComponent(@NonNull Context context) {
        super(context);
        initView();
    }

    public BookTagAggregationComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BookTagAggregationComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ViewBookTagAggregationComponentBinding binding;
    public void initView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_book_tag_aggregation_component, this, true);
        adapter = new TagItemAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The dimension resource is converted to pixels and truncated to an int.
        int spacingPx = (int) getResources().getDimension(R.dimen.gn_dp_2);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Each row gets this spacing both above and below, so two neighbouring rows sit
                // twice the spacing apart.
                outRect.set(0, spacingPx, 0, spacingPx);
            }
        });

        // In Arabic the background image and arrow are mirrored horizontally to suit right-to-left
        // reading.
        if (LanguageUtils.isAr()) {
            binding.imgBg.setScaleX(-1f);
            binding.imgArrow.setScaleX(-1f);
        }

    }

    /**
     * A null section leaves the view unchanged; the tracking strings are only forwarded to the
     * adapter and the category launch.
     */
    public void bindSection(SectionInfo section, String pageId, String moduleName, String blockName, int position, String sourceName, String sourceId) {
        if (section == null) return;

        if (!TextUtils.isEmpty(section.getName())) {
            TextViewUtils.setText(binding.tvTitle, section.getName());
            binding.tvTitle.setVisibility(VISIBLE);

            // The arrow and the title share the same tap behaviour.
            binding.imgArrow.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The action must parse as an integer category id; for any other text, or a
                    // failing launch, the exception is swallowed and no page opens, but the tap is
                    // still reported to analytics.
                    if (!TextUtils.isEmpty(section.getAction())) {
                        // 解析 category
                        int category;
                        try {
                            category = Integer.parseInt(section.getAction());
                            // The context must be an Activity for this cast to succeed.
                            JumpPageUtils.launchCategoryActivity((Activity) getContext(),
                                    section.getName(), category, section.getAction(),
                                    section.getName(), sourceName);

                        } catch (Exception e) {
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            binding.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(section.getAction())) {
                        // 解析 category
                        int category;
                        try {
                            category = Integer.parseInt(section.getAction());
                            JumpPageUtils.launchCategoryActivity((Activity) getContext(),
                                    section.getName(), category, section.getAction(),
                                    section.getName(), sourceName);
                        } catch (Exception e) {
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout.
            binding.tvTitle.setVisibility(INVISIBLE);
        }

        if (TextUtils.isEmpty(section.getAggregationComponentBgColor())) {
            // Falls back to a fixed color when the section gives none.
            binding.llCard.setCardBackgroundColor(Color.parseColor("#FF432227"));
        } else {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // nothing here catches it.
            binding.llCard.setCardBackgroundColor(Color.parseColor(section.getAggregationComponentBgColor()));
        }


        // A null or empty item list leaves the adapter's previous rows on screen.
        if (ListUtils.isNotEmpty(section.items)) {
            adapter.setItems(section.items, pageId, moduleName, blockName, position, sourceName, sourceId, section);
        }
    }

    /**
     * Holds a copy of the section's items together with tracking fields shared by every row.
     */
    public static class TagItemAdapter extends RecyclerView.Adapter<TagItemAdapter.TagItemViewHolder> {
        public final List<StoreItemInfo> items = new ArrayList<>();

        public String pageId;
        public String moduleName;
        public String blockName;
        public String sourceName;
        public String sourceId;
        /**
         * The section's position on the page; rows receive their own row index instead.
         */
        public int position;
        public SectionInfo section;
        public final Context context;

        public static class TagItemViewHolder extends RecyclerView.ViewHolder {
            public final BookTagAggregationItemView itemLayout;
            public TagItemViewHolder(@NonNull BookTagAggregationItemView itemView) {
                super(itemView);
                this.itemLayout = itemView;
            }
        }

        public TagItemAdapter(Context context) {
            this.context = context;
        }


        @Override
        public void onBindViewHolder(@NonNull TagItemViewHolder holder, int positions) {
            // Passes the row index as the position, not the stored section position.
            holder.itemLayout.bindItem(items.get(positions), section, pageId, moduleName, blockName, positions, sourceName, sourceId);
        }

        @NonNull
        @Override
        public TagItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is not used; each holder gets a new item view that sets its own layout
            // params.
            return new TagItemViewHolder(new BookTagAggregationItemView(context));
        }

        /**
         * Replaces the items and every tracking field, then redraws all rows, as no finer change
         * set is computed.
         */
        public void setItems(List<StoreItemInfo> list, String pageId, String moduleName, String blockName, int position, String sourceName, String sourceId, SectionInfo section) {
            items.clear();
            items.addAll(list);
            this.pageId = pageId;
            this.moduleName = moduleName;
            this.blockName = blockName;
            this.position = position;
            this.sourceName = sourceName;
            this.sourceId = sourceId;
            this.section = section;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
