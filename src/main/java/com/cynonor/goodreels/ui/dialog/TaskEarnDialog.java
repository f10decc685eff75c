/*
 * A modal prompt that shows an order's coin amount and a book cover, and reports the user's choice
 * to a TaskEarnDialogListener as onEarn or onClose. bindOrder fills the amount text and records
 * the ids used in logging. It then looks up the book on a background thread and, back on the main
 * thread, loads its cover through Glide into a BookCoverTarget. Earn, close and back never dismiss
 * the dialog here; the listener decides, and dismissIfShowing closes it when it is open. Each step
 * is logged through trackClick with the source and bookId kept from bindOrder.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogTaskEarnLayoutBinding;
import com.cynonor.goodreels.db.entity.Book;
import com.cynonor.goodreels.db.manager.BookManager;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ChapterOrderInfo;
import com.cynonor.goodreels.model.OrderInfo;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CompatUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.PaletteHelper;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.widget.newprocess.NewProcessHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TaskEarnDialog extends BaseDialog {

    /**
     * Inflated in the constructor, so its views exist before the dialog is shown and bindOrder can
     * fill them early.
     */
    public DialogTaskEarnLayoutBinding binding;

    /**
     * Null until bindOrder finds a first list entry; it is logged with each click.
     */
    public Long bookId;

    public String source;

    public TaskEarnDialogListener listener;

    public TaskEarnDialog(Context context) {
        super(context);
        binding = DialogTaskEarnLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Outside touches do not cancel the dialog, and back goes through keyListener, so both
        // reach the listener rather than closing the dialog directly.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(keyListener);
    }

    @Override
    public void initListener() {
        binding.toEarnLayout.setOnClickListener(this::onEarnClick);
        binding.imgClose.setOnClickListener(this::onCloseClick);
    }


    public void setListener(TaskEarnDialogListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        // Step 1 is the show event, logged with an empty click label before the dialog appears.
        trackClick("1", "");

        show();
        NewProcessHelper.getHelper().setMediaShown(true);
        RxBus.getDefault().post(new BusEvent(10111, false));
    }

    @Override
    public void fitWindowToScreen() {
        Window win = this.getWindow();
        if (win != null) {
            win.setGravity(Gravity.CENTER);
            win.setBackgroundDrawableResource(R.color.transparent);

            WindowManager.LayoutParams lp = win.getAttributes();
            // Dims the screen behind to 60 percent; with the transparent window background, only
            // the layout's own shapes are drawn.
            lp.dimAmount = 0.6f;

            lp.width = win.getWindowManager().getDefaultDisplay().getWidth();// 窗口宽度为屏幕宽度
            win.setAttributes(lp); // 窗口属性返回系统修改
        }
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    public void bindOrder(ChapterOrderInfo chapterOrderInfo, String source) {
        this.source = source;
        if (chapterOrderInfo != null) {
            if (ListUtils.isNotEmpty(chapterOrderInfo.list) && chapterOrderInfo.list.get(0) != null) {
                bookId = chapterOrderInfo.list.get(0).id;
            }

            OrderInfo orderInfo = chapterOrderInfo.orderInfo;
            if (orderInfo != null) {
                String coinsBonusText;
                // Example: an amountTotal of 120 gives 120, then a space, then the localized
                // coins-or-bonus text.
                coinsBonusText = orderInfo.amountTotal + " " + getContext().getString(R.string.str_coins_or_bonus);
                TextViewUtils.setText(binding.tvCoinsAndBonus, coinsBonusText);
            }

        }

        // The book lookup runs off the main thread. It is keyed by the book id of the first
        // chapter (bookId holds that chapter's own id).
        final String bookKey = chapterOrderInfo != null && ListUtils.isNotEmpty(chapterOrderInfo.list)
                && chapterOrderInfo.list.get(0) != null ? chapterOrderInfo.list.get(0).bookId : null;
        // A null key still goes to loadBook, and a null book from the lookup ends the chain with
        // no cover.
        GnSchedulers.child(() -> loadBook(bookKey));
    }

    // 获取书本基本信息
    public final void loadBook(String source) {

        // Runs on the child thread started by bindOrder; the book is passed back to the main
        // thread because loadCover touches views.
        Book book = BookManager.getInstance().findBookInfo(source);
        if (book == null) {
            return;
        }
        GnSchedulers.main(() -> loadCover(book));
    }

    public final void loadCover(Book book) {
        // The lookup can finish after the dialog has closed, so a hidden dialog gets no cover
        // load.
        if (!isShowing()) {
            return;
        }
        // The dark gradient is drawn first as a placeholder; BookCoverTarget replaces it with one
        // built from the cover, or keeps a dark one on failure.
        int bottomColor = CompatUtils.getColor(R.color.black_303030);
        PaletteHelper.createLinearGradientBitmap(bottomColor, binding.bookImageBottom);
        ImageLoaderUtils.with(getContext()).loadBitmap(book.getCover(), new BookCoverTarget(this));
    }

    @SensorsDataInstrumented
    private void onEarnClick(View v) {
        // A rapid second tap is still reported to the click tracker but does not reach the
        // listener or the task log.
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (listener != null) {
            listener.onEarn();
        }
        // Step 2 with label TASK; the close button logs the same step with label CLOSE.
        trackClick("2", "TASK");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (null != listener) {
            listener.onClose();
        }
        trackClick("2", "CLOSE");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void trackClick(String step, String click) {
        // source and bookId come from the latest bindOrder, so clicks before it log nulls.
        NRTrackLog.INSTANCE.logTaskEarn(step, source, bookId, click);
    }

    /**
     * Initialized with the instance, so it already exists when initView installs it.
     */
    public final DialogInterface.OnKeyListener keyListener = this::onKeyDown;

    private boolean onKeyDown(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean handled = false;

        // Only back events with a repeat count of 0 are consumed; other keys fall through to
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // A back press inside the double-click window is consumed without calling the
            // listener, so the dialog stays open.
            if (CheckDoubleClick.isFastDoubleClick()) {
                handled = true;
                return handled;
            }

            handled = true;
            if (null != listener) {
                listener.onClose();
            }
        }

        return handled;
    }

    /**
     * onClose is shared by the close button and the back key.
     */
    public interface TaskEarnDialogListener {
        void onEarn();

        void onClose();
    }
}
