/*
 * Turns a channel's SectionInfo list into the rows of a store page. getItemViewType decides the
 * row kind in a fixed order: the page's own row types on the section come first, then the channel
 * type, then the section's style. onCreateViewHolder builds the matching component, and
 * onBindViewHolder recognises it by class and hands it the section plus the channel context set
 * through the setters. Binds read those fields as they stand at bind time, so the setters must run
 * before rows are bound or changes only show after a redraw. Coming-soon taps from immersive
 * banners go through a bridge that forwards to the page's listener when one is set.
 */
package com.cynonor.goodreels.adapter.storeAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cynonor.goodreels.listener.BannerChangedListener;
import com.cynonor.goodreels.model.LogInfo;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.model.StoreItemInfo;
import com.cynonor.goodreels.view.BookComingSoonClickListener;
import com.cynonor.goodreels.view.bookstore.component.BookMayLikeTitleComponent;
import com.cynonor.goodreels.view.bookstore.component.BookSingleRowComponent;
import com.cynonor.goodreels.view.bookstore.component.BookStoreGenerBookComponent;
import com.cynonor.goodreels.view.bookstore.component.BookStoreRankBookComponent;
import com.cynonor.goodreels.view.bookstore.component.BookWeeklyTimelineComponent;
import com.cynonor.goodreels.view.bookstore.component.BookWeeklyTimelineTitleComponent;
import com.cynonor.goodreels.view.bookstore.component.ImmersiveBanner;
import com.cynonor.goodreels.view.bookstore.component.SlideBannerComponent;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of a store channel page. The page's own rows have fixed view types (20 the "no more"
 * footer, 37 the may-like title, 40 a timeline group divider, 41 the timeline title); the rank
 * channel (type 3) shows rank sections and the category channel (type 4) book cells; the other
 * sections are drawn by style: slide banners, the immersive banners, the weekly timeline, the
 * may-like grids, and a single row of books for any other style. Coming-soon taps in the banners go
 * to the page's StoreComingSoonListener.
 */
public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The page's handling of coming-soon books. */
    public interface StoreComingSoonListener {
        /**
         * Reached through the bridge's onPlayClick when a coming-soon book's play action is tapped
         * in an immersive banner.
         */
        void onCheckBook(StoreItemInfo storeItemInfo, String source, LogInfo logInfo);

        /**
         * Receives the banner's remind flag unchanged.
         */
        void onRemindClick(StoreItemInfo storeItemInfo, int hasRemindInput, String from, JSONObject extra);

        /**
         * Reached through the bridge's onItemClick when a coming-soon item is tapped.
         */
        void onShowRemind(StoreItemInfo storeItemInfo, String from, JSONObject readerExtra);
    }

    static final int TYPE_FOOTER = 20;
    static final int TYPE_MAY_LIKE_TITLE = 37;
    static final int TYPE_TIMELINE_DIVIDER = 40;
    static final int TYPE_TIMELINE_TITLE = 41;
    /**
     * The section-derived types start at 1001, which keeps them apart from the page's own row
     * types 20 to 41 that getItemViewType passes through.
     */
    private static final int TYPE_RANK = 1001;
    private static final int TYPE_GENER = 1002;
    private static final int TYPE_SLIDE_BANNER = 1003;
    private static final int TYPE_IMMERSIVE_BANNER = 1004;
    private static final int TYPE_TIMELINE = 1005;
    private static final int TYPE_SINGLE_ROW = 1006;

    private final Context context;
    private final String pageName;
    /**
     * Handed only to immersive banners, and only when they are created.
     */
    private final Handler handler;
    /**
     * Fixed at construction. The values 3 and 4 override the style for every section that is not
     * one of the page's own rows.
     */
    private final int channelType;
    private final List<SectionInfo> items = new ArrayList<>();
    private String channelId;
    private String channelName;
    private String channelPos;
    private boolean mainChannel;
    private int rankType;
    private String rankLabelName;
    private int categoryNum;
    private boolean showFlag;
    private StoreComingSoonListener comingSoonListener;
    private BookStoreGenerBookComponent.AddMyListListener addMyListListener;

    public StoreAdapter(Context context, String pageName, Handler handler, int channelType) {
        this.context = context;
        this.pageName = pageName;
        this.handler = handler;
        this.channelType = channelType;
    }

    /**
     * The name and id go to most section binds, while channelPos goes only to slide banners and
     * the weekly timeline.
     */
    public void setChannelInfo(String channelId, String channelName, String channelPos) {
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelPos = channelPos;
    }

    /**
     * Read on each immersive banner bind.
     */
    public void setMainChannel(boolean mainChannel) {
        this.mainChannel = mainChannel;
    }

    public void setComingSoonListener(StoreComingSoonListener listener) {
        this.comingSoonListener = listener;
    }

    public void setAddMyListListener(BookStoreGenerBookComponent.AddMyListListener listener) {
        this.addMyListListener = listener;
    }

    /** The selected rank tab: its type is the rank rows' column; its label name is kept with it. */
    public void setRankInfo(int rankType, String rankLabelName) {
        this.rankType = rankType;
        this.rankLabelName = rankLabelName;
    }

    public void setCategoryNum(int categoryNum) {
        this.categoryNum = categoryNum;
    }

    /** Set while the list is at rest (true) and cleared while it moves. */
    public void setShowFlag(boolean showFlag) {
        this.showFlag = showFlag;
    }

    public List<SectionInfo> getItems() {
        return items;
    }

    /** Replaces (reset) or extends the sections. */
    public void addItems(List<SectionInfo> list, boolean reset) {
        if (reset) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Redraws every row from the same list, e.g. after section objects were changed in place.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    /**
     * Empties the page while the channel info and listeners stay set.
     */
    public void resetData() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Stores a book's new remind status (and release time when given) and redraws its sections. */
    public void updateRemindStatus(String bookId, int status, long releaseTime) {
        // Scans every section because the same book can appear in several. Each section holding it
        // is redrawn once, however many of its items match.
        for (int i = 0; i < items.size(); i++) {
            SectionInfo section = items.get(i);
            if (section == null || section.items == null) {
                continue;
            }
            boolean changed = false;
            for (StoreItemInfo item : section.items) {
                if (item != null && TextUtils.equals(item.getBookId(), bookId)) {
                    item.setHasRemindStatus(status);
                    // A releaseTime of 0 or less keeps the stored time and changes only the
                    // status.
                    if (releaseTime > 0) {
                        item.setScheduledReleaseTime(releaseTime);
                    }
                    changed = true;
                }
            }
            if (changed) {
                // Position i is that section's row because sections and rows are one to one.
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Called when the list comes to rest. The section views log their own exposure when they are
     * bound, so nothing more is sent here.
     */
    public void exposeVisibleItems(RecyclerView recyclerView) {
    }

    @Override
    public int getItemViewType(int position) {
        SectionInfo section = items.get(position);
        // The page's own rows keep their type whatever the channel, e.g. a footer on a rank
        // channel is still 20.
        int viewType = section.getViewType();
        if (viewType == TYPE_FOOTER || viewType == TYPE_MAY_LIKE_TITLE
                || viewType == TYPE_TIMELINE_DIVIDER || viewType == TYPE_TIMELINE_TITLE) {
            return viewType;
        }
        // On channels 3 and 4 the style is never read.
        if (channelType == 3) {
            return TYPE_RANK;
        }
        if (channelType == 4) {
            return TYPE_GENER;
        }
        // Style matching is exact and case-sensitive. A null or unknown style falls through to the
        // single row.
        String style = section.getStyle();
        if (TextUtils.equals(style, "SLIDE_BANNER")) {
            return TYPE_SLIDE_BANNER;
        }
        if (TextUtils.equals(style, "SLIDE_BANNER_SMALL") || TextUtils.equals(style, "SLIDE_BANNER_STYLE_1")) {
            return TYPE_IMMERSIVE_BANNER;
        }
        if (TextUtils.equals(style, "BOOK_TIMELINE_NEW")) {
            return TYPE_TIMELINE;
        }
        if (TextUtils.equals(style, "RECOMMEND_MAY_YOU_LIKE") || TextUtils.equals(style, "BOOK_ALGORITHM_YOU_LIKE_RAW")) {
            // May-like sections share the book cell type with category channels, so they too take
            // a single grid column.
            return TYPE_GENER;
        }
        return TYPE_SINGLE_ROW;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_FOOTER:
            case TYPE_TIMELINE_DIVIDER:
                // The footer and the divider share one plain text row, and only its look differs.
                view = textRow(viewType == TYPE_FOOTER);
                break;
            case TYPE_MAY_LIKE_TITLE:
                view = new BookMayLikeTitleComponent(context);
                break;
            case TYPE_TIMELINE_TITLE:
                view = new BookWeeklyTimelineTitleComponent(context);
                break;
            case TYPE_RANK:
                view = new BookStoreRankBookComponent(context);
                break;
            case TYPE_GENER:
                view = new BookStoreGenerBookComponent(context);
                break;
            case TYPE_SLIDE_BANNER:
                view = new SlideBannerComponent(context, new BannerChangedListener() {
                });
                break;
            case TYPE_IMMERSIVE_BANNER:
                ImmersiveBanner banner = new ImmersiveBanner(context, handler);
                // Immersive banners get the bridge rather than comingSoonListener itself, so a
                // listener set or replaced later still reaches banners that already exist.
                banner.setBookComingSoonClickListener(comingSoonBridge);
                view = banner;
                break;
            case TYPE_TIMELINE:
                view = new BookWeeklyTimelineComponent(context);
                break;
            default:
                view = new BookSingleRowComponent(context);
                break;
        }
        // Only book cells take one column of the staggered grid, and every other row spans all
        // columns. A book cell keeps whatever params the layout manager gives it.
        boolean fullSpan = viewType != TYPE_GENER;
        if (fullSpan) {
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
        }
        // The anonymous holder adds nothing, so the view's class is the only marker
        // onBindViewHolder has to go by.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    private TextView textRow(boolean footer) {
        TextView row = new TextView(context);
        // 12dp converted with the system density, e.g. 36 px at density 3.0. Math.round keeps the
        // padding a whole number of pixels.
        int pad = Math.round(12 * Resources.getSystem().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(footer ? Gravity.CENTER : Gravity.START);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, footer ? 12 : 14);
        // The footer text is white at 0x66 alpha, about 40% opacity, and the divider text is fully
        // opaque white.
        row.setTextColor(footer ? 0x66FFFFFF : 0xFFFFFFFF);
        return row;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SectionInfo section = items.get(position);
        View view = holder.itemView;
        // The column id as text, shared by the binds that take it.
        String columnId = String.valueOf(section.getColumnId());
        // This chain must cover every view that onCreateViewHolder builds. A new view type needs a
        // branch here, or its rows are never bound.
        if (view instanceof BookMayLikeTitleComponent) {
            ((BookMayLikeTitleComponent) view).bindSection(section, position);
        } else if (view instanceof BookWeeklyTimelineTitleComponent) {
            ((BookWeeklyTimelineTitleComponent) view).setBindData(section);
        } else if (view instanceof BookStoreRankBookComponent) {
            ((BookStoreRankBookComponent) view).bindData(section, pageName, channelName, channelId, position,
                    columnId, section.getLayerId(), rankType, pageName);
        } else if (view instanceof BookStoreGenerBookComponent) {
            ((BookStoreGenerBookComponent) view).bindData(section, pageName, channelName, channelId, position,
                    columnId, section.getLayerId(), 0, addMyListListener);
        } else if (view instanceof SlideBannerComponent) {
            ((SlideBannerComponent) view).bindData(section, pageName, channelName, section.getLayerId(), position, false, channelPos);
        } else if (view instanceof ImmersiveBanner) {
            ((ImmersiveBanner) view).bindData(section, pageName, channelName, columnId, position, mainChannel,
                    channelId, section.getLayerId());
        } else if (view instanceof BookWeeklyTimelineComponent) {
            ((BookWeeklyTimelineComponent) view).bindData(section, pageName, channelName, columnId, position,
                    channelId, false, channelPos, false, null);
        } else if (view instanceof BookSingleRowComponent) {
            ((BookSingleRowComponent) view).bindData(section, pageName, channelId, columnId, section.getViewType(),
                    null, channelName);
        } else if (view instanceof TextView) {
            // Every '@' becomes a space, and null gives empty text, so a recycled row never keeps
            // an earlier row's text.
            String name = section.getName();
            // A divider's name is "monthWeek@year"; the footer has no name.
            ((TextView) view).setText(name == null ? "" : name.replace('@', ' '));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Forwards each banner callback to comingSoonListener as it is at call time, and drops the tap
     * when none is set. A play tap maps to onCheckBook and an item tap to onShowRemind.
     */
    private final BookComingSoonClickListener comingSoonBridge = new BookComingSoonClickListener() {
        @Override
        public void onPlayClick(StoreItemInfo itemInfo, String from, LogInfo logInfo) {
            if (comingSoonListener != null) {
                comingSoonListener.onCheckBook(itemInfo, from, logInfo);
            }
        }

        @Override
        public void onItemClick(StoreItemInfo itemInfo, String from, JSONObject ghInfo) {
            if (comingSoonListener != null) {
                comingSoonListener.onShowRemind(itemInfo, from, ghInfo);
            }
        }

        @Override
        public void onRemindClick(StoreItemInfo itemInfo, int remindFlag, String from, JSONObject ghInfo) {
            if (comingSoonListener != null) {
                comingSoonListener.onRemindClick(itemInfo, remindFlag, from, ghInfo);
            }
        }
    };
}
