/*
 * A bottom-anchored, full-width dialog that lists up to six recommended books in a three-column
 * grid, with title, subtitle and bottom hint texts from the detail model. initListener and
 * setCollectListener dereference the adapter created in initData, so initData must run first.
 * bindRecommend works before or after initData because either side hands the list to the adapter.
 * Once shown, it watches the activity lifecycle to dismiss on destroy and makes book-name heights
 * equal within each row, retrying over a few frames. The close button, the back key and an upward
 * drag clear helper state and fire the helper's dismiss callback; a book click or a downward drag
 * clear state without that callback and notify the player activity instead.
 */
package com.cynonor.goodreels.ui.home.player.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogChapterEndSixGridBinding;
import com.cynonor.goodreels.model.ChapterEndRecommendBookItem;
import com.cynonor.goodreels.model.ChapterEndRecommendDetailModel;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.ui.home.player.adapter.ChapterEndSixGridAdapter;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ChapterEndSixGridDialog extends BaseDialog implements IChapterEndDialogListener {
    private final DialogInterface.OnKeyListener keyListener = (dialogInterface, keyCode, event) -> onKeyBack(dialogInterface, keyCode, event);
    private DialogChapterEndSixGridBinding binding;
    /**
     * The constructor throws ClassCastException unless the context is an AppCompatActivity.
     */
    private  AppCompatActivity activity;
    private LifecycleEventObserver lifecycleObserver;
    /**
     * Holds at most the first six books from the model.
     */
    private List<ChapterEndRecommendBookItem> recommendBooks;
    /**
     * When false, taps on books are ignored.
     */
    private boolean clickPlay;
    private ChapterEndSixGridAdapter adapter;
    private OnDialogDismissListener dismissListener;
    private ChapterEndRecommendDetailModel detailModel;
    /**
     * Counts grid-height retries; it is capped at 3 and reset after each run.
     */
    private int retryCount;
    /**
     * Raw Y position from ACTION_DOWN, compared against the release position to detect a vertical
     * drag.
     */
    private float touchStartY;
    /**
     * A 20 dp threshold in pixels, computed on first use; 0 means not yet computed.
     */
    private int dragThreshold;

    public ChapterEndSixGridDialog(@NonNull Context context) {
        super(context);
        activity = (AppCompatActivity) context;
        binding = DialogChapterEndSixGridBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    private void trackBookDetailClick(String bookId) {
        ChapterEndRecommendHelper.getInstance().trackClick("2", "bookDetail", bookId);
    }

    private void trackCloseClick() {
        ChapterEndRecommendHelper.getInstance().trackClick("2", "close", "");
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindTexts(ChapterEndRecommendDetailModel detailModel) {
        binding.tvTopTip.setText(detailModel.getTitle());
        binding.tvTitleMain.setText(detailModel.getSubTitle());
        binding.tvBottomHint.setText(detailModel.getBottomText());

    }


    private void onCloseClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) {
           SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        dismissWithCallback();
        trackCloseClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Opens the tapped book in the video player, then closes without the dismiss callback, so the
     * helper's flow listener is not told. The position is tracked as text, for example pos 4
     * becomes "4".
     */
    private void onBookClick(ChapterEndRecommendBookItem item,int pos) {
        if (CheckDoubleClick.isFastDoubleClick() || !clickPlay) {
            return;
        }
        if (!CheckUtils.activityIsDestroy(activity) && activity instanceof VideoPlayerActivity) {
            ((VideoPlayerActivity) activity).onChapterEndBookClick();
        }
        JumpPageUtils.launchVideoPlayerActivity((BaseActivity) activity, item.getBookId(), "", false, "zmtj");
        dismissAndClear();
        trackBookDetailClick(item.getBookId());
        ChapterEndRecommendHelper.getInstance().trackBookItemExposure("2", pos+"" , item);
    }

    private void onLifecycleEvent(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
        }
    }

    /**
     * Consumes every back key event with repeat count 0, so the dialog's default cancel never
     * runs. Dismissal goes through dismissWithCallback unless CheckDoubleClick reports a fast
     * repeat.
     */
    private boolean onKeyBack(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                dismissWithCallback();
            }
            return true;
        }
        return false;
    }


    /**
     * Runs the check on the next animation frame, when the RecyclerView may have finished laying
     * out.
     */
    private void scheduleGridCheck() {
        binding.rvSixGrid.postOnAnimation(() -> checkGridAndRetry());
    }

    /**
     * Allows one first check plus up to 3 retries, so at most 4 frames. The counter is zeroed
     * either way so the next show gets full retries.
     */
    private void checkGridAndRetry() {
        boolean notReady = !checkGridLayout();
        if (notReady && retryCount < 3) {
            retryCount++;
            scheduleGridCheck();
        } else {
            retryCount = 0;
        }
    }

    // Equalizes the book name heights per row of three; returns false if any row was not laid out yet.
    private boolean checkGridLayout() {
        RecyclerView rv = binding.rvSixGrid;
        // A missing adapter, for example after dismiss clears it, counts as done so the retry loop
        // stops.
        if (rv.getAdapter() == null) {
            return true;
        }
        int total = rv.getAdapter().getItemCount();
        if (total == 0) {
            return true;
        }

        boolean allRowsReady = true;
        // With 5 items, ceil(5 / 3.0) is 2 rows, covering positions 0–2 and then 3–4, a short last
        // row of 2.
        for (int row = 0; row < Math.ceil(total / 3.0); row++) {
            int start = row * 3;
            int end = Math.min(start + 3, total);
            int actualCount = end - start;

            List<ChapterEndSixGridAdapter.VH> rowVhs = new ArrayList<>();
            int maxHeight = 0;
            boolean rowReady = true;

            for (int i = start; i < end; i++) {
                // Returns null for positions that have no laid-out holder yet, which marks the row
                // as not ready.
                RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
                if (!(holder instanceof ChapterEndSixGridAdapter.VH)) {
                    rowReady = false;
                    break;
                }
                ChapterEndSixGridAdapter.VH vh = (ChapterEndSixGridAdapter.VH) holder;
                TextView tv = vh.binding.tvBookName;
                if (tv.getLayout() == null || tv.getHeight() <= 0) {
                    rowReady = false;
                    break;
                }
                rowVhs.add(vh);
                maxHeight = Math.max(maxHeight, tv.getHeight());
            }

            // An incomplete row is skipped without stopping the others, but the overall false
            // triggers a retry.
            if (!rowReady || rowVhs.size() != actualCount) {
                allRowsReady = false;
                continue;
            }

            // Each name in the row gets the tallest height and top alignment, so shorter names sit
            // at the top and the cells line up.
            for (ChapterEndSixGridAdapter.VH vh : rowVhs) {
                TextView tv = vh.binding.tvBookName;
                ViewGroup.LayoutParams lp = tv.getLayoutParams();
                if (lp.height != maxHeight) {
                    lp.height = maxHeight;
                    tv.setLayoutParams(lp);
                }
                tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                tv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                tv.requestLayout();
            }
        }
        return allRowsReady;
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public boolean isDialogShowing() {
        return isShowing();
    }

    @Override
    public void showDialog() {
        // Insets are applied after show so the root is attached, or will get them when it
        // attaches.
        show();
        ChapterEndRecommendHelper.getInstance().applyBottomInsets(getContext(),binding.getRoot(),binding.tvBottomHint);
    }

    @Override
    public void setOnDismissListener(OnDialogDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void dismiss() {
        // Removing the observer and clearing the adapter here covers every close path, including
        // the lifecycle ON_DESTROY path.
        super.dismiss();
        if (lifecycleObserver != null && activity != null) {
            activity.getLifecycle().removeObserver(lifecycleObserver);
        }
        binding.rvSixGrid.setAdapter(null);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragThreshold == 0) {
                    dragThreshold = DimensionPixelUtil.dip2px(getContext(), 20);
                }
                float currentY = event.getRawY();
                float delta = touchStartY - currentY;
                if (delta > dragThreshold && !CheckDoubleClick.isFastDoubleClick()) {
                    dismissWithCallback();
                    return true;
                } else if (delta < -dragThreshold && !CheckDoubleClick.isFastDoubleClick()) {
                    dismissAndClear();
                    if (activity instanceof VideoPlayerActivity) {
                        ((VideoPlayerActivity) activity).onChapterEndSwipeDown();
                    }
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void bindRecommend(ChapterEndRecommendDetailModel detailModel, boolean clickPlay) {
        // Empty or missing data leaves the dialog unbound.
        if (detailModel == null || detailModel.getRecommendBooks() == null || detailModel.getRecommendBooks().isEmpty()) {
            return;
        }
        this.detailModel = detailModel;
        this.recommendBooks  = detailModel.getRecommendBooks();
        this.clickPlay = clickPlay;
        List<ChapterEndRecommendBookItem> books = detailModel.getRecommendBooks();
        // subList returns a view of the model's list, not a copy. For example, 8 books keep the
        // first 6.
        if (books.size()> 6){
            books =  books.subList(0, 6);
        }
        this.recommendBooks  = books;
        // If initData has not created the adapter yet, initData passes recommendBooks to it later.
        if (adapter != null && ListUtils.isNotEmpty(recommendBooks )){
            adapter.setData(recommendBooks);
        }
        bindTexts(detailModel);
    }

    @Override
    public void setCollectListener(ChapterEndCollectListener collectListener) {
        adapter.setCollectListener(collectListener);
    }

    @Override
    public void initData() {
        adapter = new ChapterEndSixGridAdapter(getContext());
        int spacing = DimensionPixelUtil.dip2px(getContext(), 16);
        binding.rvSixGrid.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position >= 3) {
                    outRect.top = spacing;
                }
            }
        });

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.rvSixGrid.setLayoutManager(layoutManager);
        binding.rvSixGrid.setAdapter(adapter);
        if (ListUtils.isNotEmpty(recommendBooks)){
            adapter.setData(recommendBooks);
        }
        lifecycleObserver = this::onLifecycleEvent;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Outside touches do not close the dialog; only the close button, the back key, drags and
        // book clicks do.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(keyListener);
    }

    @Override
    public void initListener() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
        adapter.setOnItemClickListener(this::onBookClick);
    }

    @Override
    public void fitWindowToScreen() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = window.getAttributes();
        // Dialog 整体同样撑满屏幕宽度，避免只在中间展示一部分。
        int screenWidth = window.getWindowManager().getDefaultDisplay().getWidth();
        lp.width = screenWidth;
        window.setAttributes(lp);
    }

    @Override
    public void show() {
        super.show();
        // Registers the observer and starts the row-height pass only if the window actually became
        // visible.
        if (isShowing()) {
            if (lifecycleObserver != null && activity != null) {
                activity.getLifecycle().addObserver(lifecycleObserver);
            }
            retryCount = 0;
            scheduleGridCheck();
        }
    }

    /**
     * Closes and drops the helper's loaded result and key without firing dismissListener.
     */
    public void dismissAndClear() {
        dismiss();
        ChapterEndRecommendHelper.getInstance().clearRecommendState();
    }

    /**
     * Also fires the listener installed by the helper, which forgets this dialog and signals the
     * end of the flow.
     */
    public void dismissWithCallback() {
        dismissAndClear();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }




}
