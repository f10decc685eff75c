/*
 * Star-rating prompt whose module is passed to BaseDialog and later used as the event name when
 * logging. A rating set by the user reaches the listener as a whole number of stars. The close
 * button only calls the listener's cancel and does not dismiss, so closing is left to the
 * listener. The page used in logged events is whatever setDialogTag last set.
 */
package com.cynonor.goodreels.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;

import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.databinding.DialogPraiseBinding;
import com.cynonor.goodreels.listener.PraiseListener;
import com.cynonor.goodreels.log.GnLog;

import java.util.HashMap;

/** "Rate us" with stars: a rating reaches the listener as 1..5, the close button cancels. */
public class PraiseDialog extends BaseDialog {
    private DialogPraiseBinding binding;
    private final PraiseListener listener;

    public PraiseDialog(Context context, String module, PraiseListener listener) {
        super(context, module);
        this.listener = listener;
        binding = DialogPraiseBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    @Override
    public void initView() {
        // Starts with no stars, so the first rating always comes from the user.
        binding.ratingBar.setRating(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // fromUser filters out changes made in code, such as the reset to 0 in initView, so only
        // the user's own rating is reported.
        binding.ratingBar.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser && listener != null) {
                // The cast truncates the float, so a rating of 3.5 reaches the listener as 3.
                listener.onPraiseChanged((int) rating);
            }
        });
        binding.imgClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.cancel();
            }
        });
    }

    /**
     * The tag becomes the page value that logPraiseEvent puts into each event.
     */
    public void setDialogTag(String tag) {
        setPage(tag);
    }

    /** action 0 shown, 1 closed, 2 rated (value = stars). */
    public void logPraiseEvent(int action, String from, String type, String value) {
        // One event per call: the dialog's page plus the four given fields, logged under module.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("action", action);
        map.put("from", from);
        map.put("type", type);
        map.put("value", value);
        GnLog.getInstance().logEvent(module, map);
    }

    /**
     * Logs exactly the same event as logPraiseEvent.
     */
    public void logDialogEvent(int action, String from, String type, String value) {
        logPraiseEvent(action, from, type, value);
    }
}
