/*
 * Wraps the inflated bar layout and forwards every call to its continuePlayViewNew child, so the
 * listener, binding, show, collapse and background image all live in that child. The constructor
 * inflates the layout into this frame and hides the two other bar styles. resume and hideDirectly
 * use this frame's own visibility as the record of whether the bar belongs on screen.
 */
package com.cynonor.goodreels.view.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cynonor.goodreels.databinding.ViewContinuePlayWidgetLayoutBinding;

/**
 * The "continue watching" bar of the reward page. It holds the bar styles of
 * view_continue_play_widget_layout and shows the ContinuePlayNewView one, which does the binding,
 * the expand / collapse animation and the clicks.
 */
public class ContinuePlayWidget extends FrameLayout {

    /** Clicks of the bar: shelfRank is the value the bar was bound with. */
    public interface ContinuePlayViewListener {
        void onClose(String finalBookId, String chapterId, int shelfRank);

        void onContinue(String finalBookId, String chapterId, int shelfRank, boolean fromSdp);
    }

    private final ViewContinuePlayWidgetLayoutBinding binding;

    public ContinuePlayWidget(Context context) {
        this(context, null);
    }

    public ContinuePlayWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two-argument binding inflate attaches the layout's views directly to this frame, so
        // no extra wrapper sits between the widget and its bar styles.
        binding = ViewContinuePlayWidgetLayoutBinding.inflate(LayoutInflater.from(context), this);
        binding.continuePlayView.setVisibility(GONE);
        binding.serialContinuePlayView.setVisibility(GONE);
    }

    public void setContinuePlayViewListener(ContinuePlayViewListener listener) {
        binding.continuePlayViewNew.setContinuePlayViewListener(listener);
    }

    /**
     * Binds the book to continue; currentNum is the episode to continue from. shelfRank, colPos,
     * isSerialFloat and tryVersion only matter to the page's tracking and are not shown.
     */
    public void bindData(int currentNum, String bookId, long chapterId, String cover, String bookName,
                         int shelfRank, int colPos, boolean isSerialFloat, int tryVersion) {
        // currentNum is passed twice, once for each of the child's two number parameters.
        binding.continuePlayViewNew.bindData(bookId, chapterId, cover, bookName, currentNum, currentNum);
    }

    public ImageView getImgBgView() {
        return binding.continuePlayViewNew.getImgBgView();
    }

    /** Shows the bar (true) or collapses it (false). */
    public void showWithAnim(boolean show) {
        binding.continuePlayViewNew.show(show);
    }

    /** Back on screen: a bar that was showing is shown again. */
    public void resume() {
        // Only this frame's visibility is checked, so a bar that hideDirectly made GONE stays
        // hidden on resume.
        if (getVisibility() == VISIBLE) {
            binding.continuePlayViewNew.show(true);
        }
    }

    public void hideDirectly() {
        // The child is hidden first; this frame then goes GONE, and that state is what stops later
        // resume calls from showing the bar again.
        binding.continuePlayViewNew.hideView();
        setVisibility(View.GONE);
    }
}
