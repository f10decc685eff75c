/*
 * A dialog anchored to the bottom of the screen that shows a vertical list of icon rows and passes
 * taps on a row to a listener. initView looks up the views and makes the outside area dismiss the
 * dialog. initData builds the adapter and attaches it to recyclerView, so it relies on initView
 * having found that view first. initListener makes the cancel text dismiss the dialog, and
 * setupWindow stretches the window across the full display width. Rows are bound by the inner
 * ListAdapter, which reads the dialog's selectedPosition and sends each row click, with the row's
 * position, to itemClickListener.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.model.IconModel;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.view.IconItemView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ListDialog extends BaseDialog {
    public FrameLayout rootLayout;
    public RecyclerView recyclerView;
    public TextView cancelText;
    public LinearLayout layout;
    public ListAdapter adapter;
    public View divider;
    /**
     * May stay null; row clicks are then only tracked and nothing else happens.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Passed unchanged to every row on bind; nothing in this class assigns it, so it stays 0
     * unless it is set from outside.
     */
    public int selectedPosition;

    @Override
    public void initData() {
        adapter = new ListAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initView() {
        rootLayout = findViewById(R.id.rootLayout);
        layout =findViewById(R.id.layout);
        recyclerView = findViewById(R.id.recyclerView);
        cancelText = findViewById(R.id.tvCancel);
        divider = findViewById(R.id.line);

        // A tap on the outView area closes the dialog, and the click is then reported to the
        // Sensors Data tracker.
        findViewById(R.id.outView).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void initListener() {
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Clearing the decor view's padding, together with the full display width set below,
            // lets the content reach both screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);

            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is the display width in pixels, read each time the window is set up.
            params.width = display.getWidth();
            window.setAttributes(params);
        }
    }

    public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        /**
         * Starts as an empty list in the constructor; getItemCount reports zero rows for an empty
         * or null list.
         */
        public List<IconModel> items = null;
        public boolean selectable;

        public ListAdapter(Context context) {
            this.context = context;
            items = new ArrayList<>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            IconItemView view = new IconItemView(parent.getContext());
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final IconModel item = items.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Every row receives the same selectedPosition, which setData gets alongside the row's
            // icon and text.
            itemViewHolder.bind(item, selectedPosition);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The index sent is the position captured when this row was bound.
                        itemClickListener.onItemClick(v, position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        @Override
        public int getItemCount() {
            return ListUtils.isEmpty(items) ? 0 : items.size();
        }


        public class ItemViewHolder extends RecyclerView.ViewHolder{
            public IconItemView iconView;

            public ItemViewHolder(View itemView) {
                super(itemView);
                iconView = (IconItemView) itemView;
            }

            public void bind(IconModel iconModel, int position) {
                // A null model is skipped, so no data is set on the view.
                if (iconModel != null){
                    // Selectable mode is turned on only while the adapter's selectable flag is
                    // true.
                    if (selectable){
                        iconView.setSelectableMode();
                    }
                    iconView.setData(iconModel.resId, iconModel.msg, position);
                }
            }
        }
    }

    /**
     * Protected, so instances come from subclasses or from code in this package; null is handed to
     * BaseDialog.
     */
    protected ListDialog() {
        super(null);
    }

     /**
      * Receives the clicked row view and its adapter position.
      */
     public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
