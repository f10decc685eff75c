/*
 * A full-width vertical layout, 115 dp tall, that inflates the reader toast layout into itself and
 * keeps its text view. The constructor runs initViews, setupData and setupListeners in that order.
 */
package com.cynonor.goodreels.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.utils.DimensionPixelUtil;

public class ReaderHelpView extends LinearLayout {

    private TextView toastView;

    public ReaderHelpView(@NonNull Context context) {
        this(context, null);
    }

    public ReaderHelpView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setupData();
        setupListeners();
    }

    private void initViews() {
        setOrientation(LinearLayout.VERTICAL);

        // dip2px turns 115 dp into pixels for the current density; a parent that sets its own
        // layout params replaces these.
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimensionPixelUtil.dip2px(getContext(), 115)));

        LayoutInflater.from(getContext()).inflate(R.layout.reader_toast, this);
        // The toast text view is looked up once here and held for the life of the view.
        toastView = (TextView)findViewById(R.id.toast_tv);

    }

    private void setupListeners() {

    }

    private void setupData() {

    }


}
