/*
 * Book-store section that shows a titled list of books through StoreOneTimesThreeAdapter in a
 * RecyclerView. Every constructor runs initView. It inflates the layout, calls the empty
 * onViewReady hook and only then creates the adapter, so the adapter is attached to a recycler
 * that already exists. bindData chooses the column count for the device, sets the title, and
 * passes tracking parameters, items and the section to the adapter. releaseAdapter lets the owner
 * hand the recycler back to the adapter for cleanup.
 */
package com.cynonor.goodreels.view.bookstore.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.storeAdapter.StoreOneTimesThreeAdapter;
import com.cynonor.goodreels.databinding.ViewComponentOneTimesThreeBinding;
import com.cynonor.goodreels.model.SectionInfo;
import com.cynonor.goodreels.utils.DeviceUtils;

public class BookOneTimesThreeComponent extends LinearLayout {
    /**
     * Assigned in inflateLayout, so it is null until initView has run.
     */
    public ViewComponentOneTimesThreeBinding binding;
    /**
     * Created once in initAdapter and reused by every bindData call.
     */
    public StoreOneTimesThreeAdapter adapter;

    public BookOneTimesThreeComponent(@NonNull Context context) {
        super(context);
        initView();
    }

    /**
     * A new layout manager is built on every call, so the device check is redone each time. A null
     * section leaves the previous content in place.
     */
    public void bindData(SectionInfo sectionInfo, String pageId, String pageTabId,
                         String moduleId, int type,String schemeUrl,boolean lightRead,String moduleName,String tabName) {
        if (sectionInfo == null) {
            return;
        }
        // Devices that DeviceUtils does not report as phones get a two-column grid. Phones get one
        // column, so each book spans the full width.
        if (!DeviceUtils.isPhone(getContext())) {
            LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 1);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recyclerView.setLayoutManager(layoutManager);
        }
        // An empty name keeps whatever title text was shown before; it does not hide the title.
        if (!TextUtils.isEmpty(sectionInfo.getName())) {
            binding.tvTitle.setText(sectionInfo.getName());
        }
        // The column id is turned into a string with + "". Bind parameters are handed over before
        // the items and the section.
        adapter.setBindParams(pageId, pageTabId, moduleId, type, sectionInfo.getColumnId() + "", sectionInfo.getName(),schemeUrl,sectionInfo.getLayerId(),moduleName);
        adapter.setItems(sectionInfo.items, null, true,lightRead,sectionInfo.getShowPv(),sectionInfo.getSlide(),tabName);
        adapter.setSectionInfo(sectionInfo);

    }


    /**
     * initAdapter reads binding.recyclerView, so it must come after inflateLayout.
     */
    public void initView() {
        inflateLayout();
        onViewReady();
        initAdapter();

    }

    public void initAdapter() {
        adapter = new StoreOneTimesThreeAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
    }

    public void onViewReady() {
    }

    /**
     * Does nothing when no adapter has been created.
     */
    public void releaseAdapter() {
        if (adapter != null) {
            adapter.release(binding.recyclerView);
        }
    }

    /**
     * Declared final so a subclass cannot replace the inflation that initAdapter depends on. The
     * layout is attached to this view.
     */
    public final void inflateLayout() {
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_component_one_times_three, this, true);



    }

    public BookOneTimesThreeComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BookOneTimesThreeComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }
}
