/*
 * Shows a book introduction as a bottom sheet whose content is as tall as the device, opening at a
 * 60% peek height. From there it can be dragged up to expanded or down to hidden. The constructor
 * finds the sheet's BottomSheetBehavior and installs a callback that turns state changes into
 * ContentIntroduceViewListener events and drives the ad-free banner in ContentIntroduceView.
 * bindData hands the view its book data and routes its action, close and episode callbacks back
 * here. Closing goes through dismissIfShowing and cancel, which logs a close event, hides the
 * banner and notifies onClose, with isCancelling stopping re-entry.
 */
package com.cynonor.goodreels.ui.dialog;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.OnItemClick;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.DialogContentIntroduceLayoutBinding;
import com.cynonor.goodreels.db.entity.Chapter;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.IntroduceInfoModel;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.ScreenUtils;
import com.cynonor.goodreels.widget.ContentIntroduceView;

public class ContentIntroduceDialog extends BottomSheetDialog {

    public DialogContentIntroduceLayoutBinding binding;
    public BottomSheetBehavior<View> behavior;
    /**
     * Set in onSlide while the sheet is dragged more than 10% below its peek position, and read
     * when it starts settling.
     */
    public boolean isSwipingDown = false;
    /**
     * Set on the first expansion while a viewListener exists; nothing in this class clears it, so
     * after expanding, drag-to-dismiss detection stays off.
     */
    public boolean isExpanded = false;
    /**
     * Once cancel has run, nothing here clears this, so later cancel calls on the same instance
     * return early.
     */
    public boolean isCancelling = false;

    public ContentIntroduceViewListener viewListener;

    public void setViewListener(ContentIntroduceViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public interface ContentIntroduceViewListener {
        // 介绍点击
        void onIntroduceClick();

        // 章节点击
        void onEpisodeClick(@Nullable String bookId, @Nullable Chapter episode);

        // 底部抽屉展开
        void onExpanded();

        // 底部抽屉折叠
        void onCollapsed();

        // 底部抽屉关闭
        void onClose();
    }

    public IntroduceInfoModel introduceInfo;
    public BaseActivity activity;

    public ContentIntroduceDialog(@NonNull BaseActivity context, int theme) {
        super(context, theme);
        activity = context;
        // The binding root becomes the sheet content; its parent is the bottom sheet container
        // that the behavior is read from below.
        binding = DialogContentIntroduceLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setCanceledOnTouchOutside(true);  //设置点击屏幕，对话框之外的地方隐藏对话框  默认时true
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        View bottomSheetInternal = binding.getRoot();
        // The content is given the device height, so fully expanding fills the screen; the peek
        // height below is derived from the same value.
        int height = DeviceUtils.getHeightReturnInt();
        ViewGroup.LayoutParams lp = bottomSheetInternal.getLayoutParams();
        lp.height = height;
        bottomSheetInternal.setLayoutParams(lp);

        // 获取 BottomSheetBehavior 实例
        View parent = (View) bottomSheetInternal.getParent();
        // The root must already be attached by setContentView, because from() reads the behavior
        // out of the parent's CoordinatorLayout params.
        behavior = BottomSheetBehavior.from(parent);

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // 状态监听
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        // 完全展开状态，跳过折叠状态
                        if (viewListener != null) {
                            isExpanded = true; // 标记为展开状态
                            viewListener.onExpanded();
                            // After a full expansion the collapsed step is skipped, so a downward
                            // drag goes straight toward hidden instead of back to the peek.
                            behavior.setSkipCollapsed(true);
                        }
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        // 折叠状态
                        if (viewListener != null) {
                            viewListener.onCollapsed();
                        }

                        // Reaching the peek position re-shows the banner that onSlide animates and
                        // cancel hides.
                        binding.mContentIntroduceView.showAdFreeBanner();
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        if (viewListener != null) {
                            viewListener.onClose();
                        }
                        break;
                    default:
                        break;
                }
                // Settling while never expanded, after a drag of more than 10% below the peek, is
                // treated as a swipe-down and closes the dialog; the flag is then cleared so the
                // next settle needs a new drag.
                if (newState == BottomSheetBehavior.STATE_SETTLING && !isExpanded) {
                    // 在非展开状态下，开始滑动表示向下滑动
                    if (isSwipingDown) {
                        dismissIfShowing();
                    }
                    isSwipingDown = false; // 重置标志
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // 拖动的进度
                isSwipingDown = slideOffset < 0 && Math.abs(slideOffset) > 0.1;
                // Once expanded, downward drags never set the flag, so settling cannot trigger the
                // manual dismiss; hiding is left to the behavior itself.
                if (isExpanded) {
                    isSwipingDown = false; // 重置向下滑动标志
                }

                //处理免广告按钮动画
                binding.mContentIntroduceView.updateAdFreeBanner(slideOffset);
            }
        });

        // 折叠时的高度为屏幕高度的 60%
        behavior.setPeekHeight((int) (height * 0.6));
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED); // 初始状态
        behavior.setHideable(true);  // 设置是否可以隐藏
    }

    @Override
    public void cancel() {
        if (isCancelling) {
            // 已经在处理取消逻辑，防止重复触发
            return;
        }

        isCancelling = true;
        // 触发取消逻辑
        if (introduceInfo != null && introduceInfo.book != null) {
            // Logged before super.cancel, while introduceInfo is still available; the string codes
            // are passed as they stand.
            NRTrackLog.INSTANCE.logCitcClick("2", introduceInfo.from, introduceInfo.book.bookId, introduceInfo.chapterId, "close");
        }

        if (binding != null){
            //结束免广告按钮状态
            binding.mContentIntroduceView.hideAdFreeBanner();
        }
        if (viewListener != null) {
            viewListener.onClose();

        }
        super.cancel();
    }

    public void dismissIfShowing() {
        // If the sheet is already hidden, cancel is skipped here, since the hidden state has
        // already reported onClose through the callback.
        if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            return;
        }
        if (isShowing()) {
            cancel();
        }
    }

    public void showWithTrack() {
        if (introduceInfo != null && introduceInfo.book != null) {
            // Logs the open event only when a book is bound, then shows the dialog either way.
            NRTrackLog.INSTANCE.logCitcClick("1", introduceInfo.from, introduceInfo.book.bookId, introduceInfo.chapterId, "");
        }
        show();
    }

    public void bindData(IntroduceInfoModel introduceInfo, BaseActivity activity) {
        this.introduceInfo = introduceInfo;
        // The behavior is passed in so the view can work with the same sheet whose states drive
        // this dialog's callbacks.
        binding.mContentIntroduceView.setBindBookData(introduceInfo, activity, behavior);
        binding.mContentIntroduceView.setIntroduceViewListener(new ContentIntroduceView.IntroduceViewListener() {
            @Override
            public void onAction() {
                if (viewListener != null) {
                    viewListener.onIntroduceClick();
                }
            }

            @Override
            public void onClose() {
                // The view's own close action uses the same guarded path as a swipe-down, so a
                // hidden or non-showing dialog is not cancelled again.
                dismissIfShowing();
            }
        });
        binding.mContentIntroduceView.setEpisodeItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(@Nullable String bookId, @Nullable Long chapterId, @Nullable Chapter episode) {
                // Episode clicks are logged and forwarded only when a viewListener exists; the log
                // uses the clicked bookId and chapterId, not the ones in introduceInfo.
                if (viewListener != null) {
                    if (introduceInfo != null && introduceInfo.book != null) {
                        NRTrackLog.INSTANCE.logCitcClick("2", introduceInfo.from, bookId, chapterId, "episodesItem");
                    }
                    viewListener.onEpisodeClick(bookId, episode);
                }
            }
        });
        // Recomputed on each bind, so rebinding after a configuration change picks up current bar
        // heights.
        updateViewPagerBottomDistance();
    }

    public void setCurrentPage(int page) {
        binding.mContentIntroduceView.setCurrentItem(page);
    }

    /**
     * 更新ViewPager底部距离
     */
    public void updateViewPagerBottomDistance() {

        if (activity == null) return;

        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        // On API 35 and above the view pager's bottom gap is set to the status bar height plus the
        // navigation bar height; on older releases it is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            binding.mContentIntroduceView.setViewPagerBottomDis(statusBarHeight + ScreenUtils.getNavigationBarHeight(activity));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Applied in onStart, once the window exists, so the navigation bar behind the sheet uses
        // the app's dark colour.
        window.setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.black_171717));
    }
}
