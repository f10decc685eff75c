/*
 * A white bottom bar for shelf management whose delete control reflects and acts on a selection
 * count, hidden once construction ends. The host pushes the count with setSelectNumb, which dims
 * the delete background at zero and makes it opaque above zero, and registers a DeleteListener
 * with setOnDeleteListener. A delete tap with a positive count opens a two-button confirmation
 * dialog that shows the count, and the listener runs only on confirm.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewShelfManagerBottomNewBinding;
import com.cynonor.goodreels.ui.dialog.DialogCommonTwo;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ShelfManagerBottomView extends RelativeLayout implements View.OnClickListener {
    /**
     * Last value from setSelectNumb; it stays 0 until then, so delete taps open no dialog before a
     * positive count arrives.
     */
    private int selectedCount;
    private ViewShelfManagerBottomNewBinding binding;

    public ShelfManagerBottomView(Context context) {
        this(context, null);
    }

    public ShelfManagerBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShelfManagerBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }


    private void initView(AttributeSet attrs) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_shelf_manager_bottom_new, this, true);

        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Registering a click listener makes the bar consume taps so they don't fall through to
        // views underneath; its onClick only tracks analytics.
        setOnClickListener(this);
        setPadding(0, DimensionPixelUtil.dip2px(getContext(), 5), 0, DimensionPixelUtil.dip2px(getContext(), 5));
        // Starts GONE; the caller decides when to show it.
        hide();

        binding.reDelete.setBackground(getResources().getDrawable(R.drawable.shape_red_btn));
        // mutate gives this background its own state, so the alpha of 77 out of 255, about 30%,
        // does not spread to other users of the same drawable.
        binding.reDelete.getBackground().mutate().setAlpha(77);
    }


    /**
     * The background is recreated on every call; negative counts take the dimmed branch like zero.
     */
    public void setSelectNumb(int numb) {
        selectedCount = numb;

        if (numb > 0) {
            binding.reDelete.setBackground(getResources().getDrawable(R.drawable.shape_red_btn));
            binding.reDelete.getBackground().mutate().setAlpha(255);
        } else {
            binding.reDelete.setBackground(getResources().getDrawable(R.drawable.shape_red_btn));
            binding.reDelete.getBackground().mutate().setAlpha(77);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }


    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setOnDeleteListener(final DeleteListener listener) {
        binding.reDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected the tap only gets tracked.
                if (selectedCount > 0) {
                    DialogCommonTwo dialogCommon = new DialogCommonTwo(getContext());
                    dialogCommon.setOnSelectClickListener(new DialogCommonTwo.OnSelectClickListener() {
                        @Override
                        public void onConfirm() {
                            if (listener != null) {
                                listener.onDelete(v);
                            }
                        }
                    });
                    // s is the argument for the title template, s2 the one for the message
                    // template.
                    String s = "";
                    String s2 = "";


                    // For Russian the count goes into the title and the message gets an empty
                    // argument; for any other language the reverse, e.g. count 3 with "en" formats
                    // the title with "" and the message with "3".
                    if (TextUtils.equals("ru", LanguageUtils.getCurrentLanguage())) {
                        s = s + selectedCount;
                    } else {
                        s2 = s2 + selectedCount;
                    }

                    // Any exception from formatting or showing the dialog is swallowed, so the tap
                    // then shows nothing.
                    try {
                        dialogCommon.show(String.format(getContext().getString(R.string.str_delete_books), s),
                                String.format(getContext().getString(R.string.str_confirm_delete_books), s2),
                                getResources().getString(R.string.str_delete),
                                getResources().getString(R.string.str_cancel)
                        );
                    } catch (Exception e) {
                    }


                }
                // Tracked on every delete tap, whatever the count.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * onDelete receives the delete control and is called only after the user confirms.
     */
    public interface DeleteListener {
        void onDelete(View view);
    }
}
