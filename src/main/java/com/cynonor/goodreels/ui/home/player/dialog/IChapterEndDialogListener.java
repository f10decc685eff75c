/*
 * Contract for a chapter-end dialog: show it, ask whether it is showing, dismiss it, bind
 * recommendation data with a preload flag, and register listeners for dismissal and for collect
 * actions.
 */
package com.cynonor.goodreels.ui.home.player.dialog;

import com.cynonor.goodreels.model.ChapterEndRecommendDetailModel;

public interface IChapterEndDialogListener {
    /**
     * 显示对话框
     */
    void showDialog();

    /**
     * 是否正在显示弹窗
     */
    boolean isDialogShowing();

    /**
     * 隐藏弹窗
     */
    void dismissDialog();

    /**
     * 弹窗消失监听
     */
    void setOnDismissListener(OnDialogDismissListener listener);

    /**
     * 绑定推荐数据
     *
     * @param model 章节末推荐页面数据
     */
    void bindRecommend(ChapterEndRecommendDetailModel model, boolean isPreload);

    /**
     * 是否收藏操作回调
     */
    void setCollectListener(ChapterEndCollectListener listener);

}
