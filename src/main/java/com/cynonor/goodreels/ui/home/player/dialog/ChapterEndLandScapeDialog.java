/*
 * Shows a bottom-anchored landscape dialog with a carousel of recommended books when a chapter
 * ends. bindRecommend stores the books, reverses them for RTL and scrolls the carousel to its
 * first book. It also fills the title texts. Each settled carousel position flows through
 * onItemSelected to showBook, which maps it back to an index in recommendBooks and refreshes the
 * name, labels and add-to-list button for currentBook. Vertical swipes, the back key, the close
 * button and book jumps all end in dismiss, which clears BackRecommendHelper's current view and
 * removes the lifecycle observer added in initListener. initData reads the leftSize that initView
 * computes and creates the adapter that initListener and bindRecommend need, so initView should
 * run first.
 */
package com.cynonor.goodreels.ui.home.player.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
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
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.DialogChapterEndLandscapeBinding;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.helper.BackRecommendHelper;
import com.cynonor.goodreels.model.ChapterEndRecommendBookItem;
import com.cynonor.goodreels.model.ChapterEndRecommendDetailModel;
import com.cynonor.goodreels.ui.home.VideoPlayerActivity;
import com.cynonor.goodreels.ui.home.player.adapter.BackRecomemdAdapter;
import com.cynonor.goodreels.ui.home.player.adapter.ChapterEndLandScapeAdapter;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextStringUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.view.discretescrollview.transform.ScaleTransformer;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 横屏章节结束弹窗
 * <p>
 */
public class ChapterEndLandScapeDialog extends BaseDialog implements IChapterEndDialogListener {

    /**
     * Cast from the constructor argument; it owns the lifecycle the observer attaches to and is
     * checked for VideoPlayerActivity before the swipe-down and jump callbacks.
     */
    public AppCompatActivity activity;
    public DialogChapterEndLandscapeBinding binding;
    public ChapterEndLandScapeAdapter adapter;

    /**
     * Created in initListener and removed again in dismiss, so pause and resume stop reaching
     * BackRecommendHelper once the dialog closes.
     */
    public LifecycleEventObserver lifecycleObserver;
    public ChapterEndRecommendDetailModel recommendDetail;
    /**
     * Kept in server order even under RTL, where the adapter holds a reversed copy, so carousel
     * positions must go through toRealPosition before indexing here.
     */
    public List<ChapterEndRecommendBookItem> recommendBooks;
    public ChapterEndRecommendBookItem currentBook;
    /**
     * Index into recommendBooks of the book in the bottom panel, as opposed to selectedPosition,
     * which keeps the raw carousel position.
     */
    public int currentIndex;
    public int selectedPosition;
    /**
     * Set by bindRecommend; onBookClick does nothing while this is false.
     */
    public boolean canJump;
    /**
     * Carousel left inset and label width budget, computed in initView: 240dp on screens wider
     * than 480dp, otherwise half the screen width.
     */
    public int leftSize = 0;
    public ChapterEndCollectListener collectListener;
    /**
     * Notified only through dismissWithListener (close button, back key, upward swipe), not by
     * hideDialog paths such as a book jump or a downward swipe.
     */
    public OnDialogDismissListener dismissListener;
    /**
     * 系统级键盘监听：监听返回键并拦截。
     */
    public DialogInterface.OnKeyListener keyListener = (dialog, keyCode, event) -> (onBackKey(dialog, keyCode, event));

    /**
     * Passing an Activity that is not an AppCompatActivity throws ClassCastException here; binding
     * is inflated and set as content right away, so it is usable from construction onward.
     */
    public ChapterEndLandScapeDialog(@NonNull Activity context) {
        super(context);
        // activity 引用用于生命周期绑定。
        this.activity = (AppCompatActivity) context;
        // 使用 ViewBinding 初始化 DialogContentView。
        binding = DialogChapterEndLandscapeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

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
        show();
        ChapterEndRecommendHelper.getInstance().applyBottomInsets(getContext(), binding.getRoot(), binding.tvBottomHint);
    }

    /**
     * Detects a vertical swipe over the whole dialog by comparing the raw screen position of
     * ACTION_DOWN with that of ACTION_UP or ACTION_CANCEL; a consumed swipe returns true, and any
     * other event takes the normal dispatch so the carousel and buttons still get it.
     */
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
            touchInDiscreteView = isTouchInView(binding.discreteScrollView, ev);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The 20dp threshold is converted once, on the first up or cancel event; for example
            // it is 40px at density 2.0.
            if (slopThreshold == 0) {
                slopThreshold = DimensionPixelUtil.dip2px(getContext(), 20);
            }
            // Example: down at (300, 800) and up at (320, 700) give dy = -100, absDx 20 and absDy
            // 100; with a 40px threshold that is an upward swipe and closes through
            // dismissWithListener, unless a fast repeated gesture is filtered out.
            float dx = ev.getRawX() - downX;
            float dy = ev.getRawY() - downY;
            float absDx = Math.abs(dx);
            float absDy = Math.abs(dy);
            // 竖向滑动超过阈值：上滑关闭并通知外部，下滑关闭并交给播放页处理。
            if ((!touchInDiscreteView || !(absDx >= absDy)) && absDy > slopThreshold && absDy > absDx
                    && !CheckDoubleClick.isFastDoubleClick()) {
                // Raw y grows downward, so a negative dy means the finger moved up.
                if (dy < 0.0F) {
                    dismissWithListener();
                } else {
                    // A downward swipe closes without notifying dismissListener and leaves the
                    // reaction to VideoPlayerActivity.
                    hideDialog();
                    if (activity instanceof VideoPlayerActivity) {
                        ((VideoPlayerActivity) activity).onRecommendSwipeDown();
                    }
                }
                // Returning true skips super, so child views never receive this up or cancel event
                // and a swipe ending on a card does not also act as a tap.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Stored for dismissWithListener only; the Dialog's own DialogInterface dismiss listener is
     * not touched.
     */
    @Override
    public void setOnDismissListener(OnDialogDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Every close path reaches this method, including hideDialog, so the helper's view is cleared
     * and the observer is removed on each close.
     */
    @Override
    public void dismiss() {
        BackRecommendHelper.INSTANCE.clearCurrentView();
        super.dismiss();
        if (lifecycleObserver != null && activity != null) {
            activity.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    /**
     * Null or empty recommendations leave all earlier state untouched. Without an adapter (before
     * initData) only the stored fields and the titles update, and no books reach the carousel.
     */
    @Override
    public void bindRecommend(ChapterEndRecommendDetailModel detail, boolean canJumpBook) {
        if (detail == null || detail.getRecommendBooks() == null || detail.getRecommendBooks().isEmpty()) {
            return;
        }
        this.recommendDetail = detail;
        this.canJump = canJumpBook;
        recommendBooks = detail.getRecommendBooks();
        if (adapter != null) {
            List<ChapterEndRecommendBookItem> displayBooks = orderForLayout(recommendBooks);
            // Example with books [A, B, C] under RTL: displayBooks is [C, B, A] and
            // initialPosition is 2, which toRealPosition maps back to index 0, so book A is shown
            // first.
            int initialPosition = getInitialPosition();
            adapter.setData(displayBooks, true);
            binding.discreteScrollView.scrollToPosition(initialPosition);
            adapter.setSelectedPosition(initialPosition);
            showBook(initialPosition);
        }
        bindTitles(recommendDetail);
    }

    @Override
    public void setCollectListener(ChapterEndCollectListener listener) {
        this.collectListener = listener;
    }

    /**
     * Returns the carousel position that shows the first book of recommendBooks: 0 left-to-right,
     * and the last index under RTL because orderForLayout reversed the list; a null or empty list
     * also gives 0.
     */
    public final int getInitialPosition() {
        if (!isRtlLayout() || ListUtils.isEmpty(recommendBooks)) {
            return 0;
        }
        // RTL下让初始进入展示方向正确的第一本书。
        return recommendBooks.size() - 1;
    }

    /**
     * Reads the current configuration on every call rather than caching it, so it follows a
     * direction change.
     */
    public final boolean isRtlLayout() {
        return getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * A null or non-visible view never counts as hit. The bounds are inclusive, so a touch exactly
     * on the right or bottom edge is still inside.
     */
    public final boolean isTouchInView(View view, MotionEvent ev) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // 使用屏幕坐标判断触点是否落在指定视图区域内。
        float rawX = ev.getRawX();
        float rawY = ev.getRawY();
        return rawX >= location[0] && rawX <= location[0] + view.getWidth()
                && rawY >= location[1] && rawY <= location[1] + view.getHeight();
    }

    /**
     * leftSize must already be set by initView, or the layout manager gets an inset of 0. Each
     * settled position is routed to onItemSelected.
     */
    @Override
    public void initData() {

        adapter = new ChapterEndLandScapeAdapter(activity, BackRecomemdAdapter.LANDSCAPE_STYLE); // 创建横屏适配器
        binding.discreteScrollView.setLayoutManagerLeftSize(leftSize); // 设置左侧留白
        binding.discreteScrollView.setSlideOnFling(false); // 禁用惯性滑动
        binding.discreteScrollView.setOffscreenItems(0); // 预加载 0 页
        binding.discreteScrollView.setSlideOnFlingThreshold(1000); // 设置滑动触发阈值
        binding.discreteScrollView.setItemTransformer(
                new ScaleTransformer.Builder().setMinScale(0.89f).build()); // 设置绘制 0.89 比例
        binding.discreteScrollView.setAdapter(adapter); // 设置适配器
        // 滚动完成时更新底部信息。
        binding.discreteScrollView.addOnItemChangedListener(this::onItemSelected);

    }

    /**
     * Caps the bottom panel at 480dp and derives leftSize from the same choice. Example at density
     * 2.0: a 1080px screen exceeds 960px, so the panel is 960px and leftSize 480px; an 800px
     * screen gives 800px and 400px.
     */
    @Override
    public void initView() {
        // The back key goes through onBackKey, and taps outside the dialog do not close it.
        setOnKeyListener(keyListener);
        setCanceledOnTouchOutside(false);
        int screenWidth = DeviceUtils.getWidthReturnInt();
        ViewGroup.MarginLayoutParams contentLayoutParams = (ViewGroup.MarginLayoutParams) binding.containerBottom.getLayoutParams();
        if (screenWidth > (DimensionPixelUtil.dip2px(getContext(), 480))) {
            contentLayoutParams.width = DimensionPixelUtil.dip2px(getContext(), 480);
            leftSize = DimensionPixelUtil.dip2px(getContext(), 240);
        } else {
            contentLayoutParams.width = DeviceUtils.getWidthReturnInt();
            leftSize = DeviceUtils.getWidthReturnInt() / 2;
        }
        binding.containerBottom.setLayoutParams(contentLayoutParams);
    }

    @Override
    public void initListener() {

        // The book click is attached only if initData has already created the adapter.
        if (adapter != null) {
            adapter.setOnBookClickListener(this::onBookClick);
        }
        binding.ivClose.setOnClickListener(v -> {
            dismissWithListener();
            reportCloseClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 监听 Activity 生命周期。
        lifecycleObserver = (source, event) -> {
            if (event.equals(Lifecycle.Event.ON_PAUSE)) {
                BackRecommendHelper.INSTANCE.showCurrentView();
            } else if (event.equals(Lifecycle.Event.ON_RESUME)) {
                BackRecommendHelper.INSTANCE.switchRecommendView(null);
            }
        };
        if (activity != null) {
            activity.getLifecycle().addObserver(lifecycleObserver);
        }


    }

    @Override
    public void fitWindowToScreen() {
        // The width comes from the default display in pixels, while the height stays at whatever
        // the window attributes already hold.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = window.getWindowManager().getDefaultDisplay().getWidth();
            // 填满宽度贴底展示。
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Under RTL this returns a reversed copy so recommendBooks keeps server order for
     * toRealPosition; left-to-right returns the same list instance.
     */
    public final List<ChapterEndRecommendBookItem> orderForLayout(List<ChapterEndRecommendBookItem> books) {
        if (!isRtlLayout()) {
            return books;
        }
        // RTL下反转列表顺序。
        List<ChapterEndRecommendBookItem> reversed = new ArrayList<>(books);
        Collections.reverse(reversed);
        return reversed;
    }

    /**
     * Runs when the carousel settles. A fast repeated change skips showBook and leaves the panel
     * on the previous book, but BackRecommendHelper still receives the new item view.
     */
    public final void onItemSelected(RecyclerView.ViewHolder holder, int position) {
        if (!ListUtils.isEmpty(recommendBooks) && !recommendBooks.isEmpty() && !CheckDoubleClick.isFastDoubleClick()) {
            showBook(position);
        }
        BackRecommendHelper.INSTANCE.switchRecommendView(holder.itemView);
    }

    /**
     * Only the first back event (repeat count 0) is handled, and it is consumed even when a fast
     * repeated press skips the close, so the system cancel never runs; other keys return false for
     * default handling.
     */
    public final boolean onBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0) {
            if (!CheckDoubleClick.isFastDoubleClick()) {
                dismissWithListener();
            }
            // 拦截返回键。
            return true;
        }
        return false;
    }

    /**
     * Toggles the book's list state, copies it into recommendBooks at currentIndex, reports
     * addShelf or removeShelf, refreshes the button and tells collectListener.
     */
    @SensorsDataInstrumented
    public final void onAddToShelfClick(ChapterEndRecommendBookItem book, View view) {
        // Fast repeated taps are ignored but are still passed to the click tracker.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        boolean nextState = !book.isInLibrary();
        book.setInLibrary(nextState);
        if (currentIndex >= 0 && ListUtils.isNotEmpty(recommendBooks) && currentIndex < recommendBooks.size()) {
            // 同步列表中该书状态，避免滑动后看到状态回退。
            recommendBooks.get(currentIndex).setInLibrary(nextState);
        }
        if (nextState) {
            ChapterEndRecommendHelper.getInstance().trackClick("2", "addShelf", currentBook.getBookId());
        } else {
            ChapterEndRecommendHelper.getInstance().trackClick("2", "removeShelf", currentBook.getBookId());
        }
        updateShelfState(nextState);
        if (collectListener != null) {
            // The listener gets a fresh Book holding only the id, name and cover of currentBook,
            // not the recommendation item itself.
            Book book1 = new Book();
            book1.bookId = currentBook.getBookId();
            book1.bookName = currentBook.getBookName();
            book1.cover = currentBook.getCover();
            collectListener.onCollectChanged(book1, nextState);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void onBookClick(ChapterEndRecommendBookItem book) {
        // Nothing happens unless jumping was allowed in bindRecommend.
        if (!CheckDoubleClick.isFastDoubleClick() && canJump) {
            // The activity callback is skipped once the activity is destroyed, but the jump below
            // still runs, and it needs activity to be a BaseActivity.
            if (!CheckUtils.activityIsDestroy(activity)) {
                if(activity instanceof VideoPlayerActivity){
                    ((VideoPlayerActivity)activity).onJumpToRecommendBook();
                }
            }
            // 跳转到推荐书籍的播放页。
            JumpPageUtils.launchVideoPlayerActivity((BaseActivity) activity, book.getBookId(), "", Boolean.FALSE, "zmtj");
            reportBookDetail(book.getBookId());
            // The position sent is currentIndex as a string.
            ChapterEndRecommendHelper.getInstance().trackBookItemExposure("2",(currentIndex + "") ,book);
            // Closes without notifying dismissListener.
            hideDialog();
        }
    }

    public final void reportBookDetail(String bookId) {
        ChapterEndRecommendHelper.getInstance().trackClick("2", "bookDetail", bookId);
    }

    public final void reportCloseClick() {
        ChapterEndRecommendHelper.getInstance().trackClick("2", "close", "");
    }

    /**
     * The checked branch sets no text color, so the color from an earlier unchecked call or from
     * the layout stays.
     */
    public final void updateShelfState(boolean selected) {
        if (selected) {
            binding.ivListIcon.setImageResource(R.drawable.ic_landscape_add_list_checked);
            binding.ivListText.setText(getContext().getString(R.string.str_added));
        } else {
            binding.ivListIcon.setImageResource(R.drawable.ic_btn_add_list);
            binding.ivListText.setTextColor(Color.WHITE);
            binding.ivListText.setText(getContext().getString(R.string.str_add_to_my_list));
        }
    }

    /**
     * Replaced each time showBook runs, so a tap acts on the book captured at that moment.
     */
    public final void bindAddListClick(ChapterEndRecommendBookItem book) {
        binding.bottomAddListLayout.setOnClickListener(v -> onAddToShelfClick(book, v));
    }

    /**
     * Marks the position selected first, then maps it through toRealPosition. If the bounds check
     * returns early, currentIndex and currentBook keep their old values.
     */
    public final void showBook(int position) {
        if (adapter != null) {
            adapter.setSelectedPosition(position);
        }

        if (!ListUtils.isEmpty(recommendBooks)) {
            if (getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                binding.bookName.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else {
                binding.bookName.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
            // Stored even if the bounds check below returns early.
            selectedPosition = position;
            int mappedIndex = toRealPosition(position);
            if (mappedIndex >= recommendBooks.size()) {
                return;
            }
            currentIndex = mappedIndex;
            currentBook = recommendBooks.get(mappedIndex);
            if (currentBook != null) {
                if (!TextUtils.isEmpty(currentBook.getBookName())) {
                    TextViewUtils.setText(binding.bookName, currentBook.getBookName());
                } else {
                    binding.bookName.setText("");
                }
                setLabels(currentBook.getLabels());
                bindAddListClick(currentBook);
                updateShelfState(currentBook.isInLibrary());
            }
        }
    }

    /**
     * Asks TextStringUtils how many labels fit in leftSize and how wide they are, then sizes
     * labelFlow to that width. A showIndex of -1 hides the flow; otherwise labels 0 through
     * showIndex are added.
     */
    public final void setLabels(List<String> labels) {
        if (!ListUtils.isEmpty(labels)) {
            // The same 8 is later passed to addLabelViews, which uses it as each label's
            // horizontal padding in dp.
            int viewWidthMax = 8;
            int itemMargin = 8;
            int showIndex = TextStringUtils.getLabelShowCount(getContext(), labels, leftSize, viewWidthMax, itemMargin);
            int itemShowWidth = TextStringUtils.getLabelViewShowWidth(getContext(), labels, showIndex, viewWidthMax, itemMargin);
            if (showIndex >= 0) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.labelFlow.getLayoutParams();
                layoutParams.width = itemShowWidth;
                binding.labelFlow.setLayoutParams(layoutParams);
            }
            if (getContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                binding.labelFlow.setLineMode(2);
            } else {
                binding.labelFlow.setLineMode(1);
            }
            // Label creation runs in a later main-thread message, after the width change above has
            // been requested; addLabelViews clears old views first, so repeated calls do not stack
            // labels.
            binding.labelFlow.post(() -> addLabelViews(labels, showIndex, viewWidthMax));
            if (showIndex == -1) {
                binding.labelFlow.setVisibility(View.GONE);
            } else {
                binding.labelFlow.setVisibility(View.VISIBLE);
            }
        } else {
            binding.labelFlow.removeAllViews();
            binding.labelFlow.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one styled TextView per label from index 0 through showIndex inclusive. Example: labels
     * [a, b, c] with showIndex 1 add a and b. A showIndex of -1, or one at or past the list size,
     * adds nothing after the clear.
     */
    public final void addLabelViews(List<String> labels, int showIndex, int itemViewMargin) {
        binding.labelFlow.removeAllViews();
        if (!ListUtils.isEmpty(labels) && showIndex < labels.size() && showIndex != -1) {
            for (int index = 0; index <= showIndex; index++) {
                String label = labels.get(index);
                TextView tvLabel = new TextView(getContext());
                TextViewUtils.setPopRegularStyle(tvLabel, label);
                TextViewUtils.setTextSize(tvLabel, 11);
                tvLabel.setIncludeFontPadding(false);
                tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_60_ffffff));
                tvLabel.setPadding(DimensionPixelUtil.dip2px(Global.getApplication(), itemViewMargin), DimensionPixelUtil.dip2px(Global.getApplication(), 1), DimensionPixelUtil.dip2px(Global.getApplication(), itemViewMargin), DimensionPixelUtil.dip2px(Global.getApplication(), 1));
                tvLabel.setBackgroundResource(R.drawable.shape_recommend_bottom_label_bg);
                binding.labelFlow.addView(tvLabel);
            }
        }
    }

    /**
     * Wraps the carousel position into the list size, corrects Java's negative remainder, then
     * undoes the RTL reversal. Example with 4 books: position 6 gives 2 left-to-right and 4-1-2 =
     * 1 under RTL; position -1 gives -1, corrected to 3 (0 under RTL). A null or empty list maps
     * to 0.
     */
    public final int toRealPosition(int listPosition) {
        if (ListUtils.isEmpty(recommendBooks)) {
            return 0;
        }
        int realSize = recommendBooks.size();
        int mappedPosition = listPosition % realSize;
        if (mappedPosition < 0) {
            mappedPosition += realSize;
        }
        if (!isRtlLayout()) {
            return mappedPosition;
        }
        // RTL模式下 adapter 已反转，列表位置0对应原始最后一本，需映射回原始索引。
        return realSize - 1 - mappedPosition;
    }

    /**
     * detail must be non-null; bindRecommend calls this only after its own null check.
     */
    public final void bindTitles(ChapterEndRecommendDetailModel detail) {
        binding.tvTopTip.setText(detail.getTitle());
        binding.tvTitleMain.setText(detail.getSubTitle());
        binding.tvBottomHint.setText(detail.getBottomText());
    }

    /**
     * Closes and clears the helper's recommendation state without telling dismissListener; book
     * jumps and downward swipes use this path.
     */
    public void hideDialog() {
        dismiss();
        ChapterEndRecommendHelper.getInstance().clearRecommendState();
    }

    /**
     * 关闭弹窗并通知外部监听。
     */
    public void dismissWithListener() {
        // Used by the close button, the back key and the upward swipe.
        hideDialog();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }


    /**
     * Raw screen coordinates of the latest ACTION_DOWN, compared with the up or cancel position in
     * dispatchTouchEvent.
     */
    public float downX;
    public float downY;
    /**
     * 用于判断横向滑动与上下滑动的阈值(dis)
     */
    public int slopThreshold;
    /**
     * Set on each ACTION_DOWN by isTouchInView on the carousel and read when that gesture ends.
     */
    public boolean touchInDiscreteView;
}
