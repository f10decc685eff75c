/*
 * Checks that ExpandableTextView expands to unlimited lines and that new text puts it back in the
 * shrunk state, notifying its listener on each change. The AppCompat theme is set on the context
 * before the view is constructed.
 */
package com.cynonor.goodreels.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ExpandableTextViewTest {

    @Test
    public void expandShowsAllLinesAndNewTextShrinksAgain() {
        Context context = RuntimeEnvironment.getApplication();
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        ExpandableTextView view = new ExpandableTextView(context);
        List<String> events = new ArrayList<>();
        view.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView v) {
                events.add("expand");
            }

            @Override
            public void onShrink(ExpandableTextView v) {
                events.add("shrink");
            }
        });

        view.setExpandState(ExpandableTextView.STATE_EXPAND);
        // Expanded means no line limit, which reads back as Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, view.getMaxLines());

        // New text resets the view to STATE_SHRINK with SHRINK_LINES as its limit and fires
        // onShrink, so the listener has seen expand and then shrink.
        view.setText("another introduction");
        assertEquals(ExpandableTextView.STATE_SHRINK, view.getExpandState());
        assertEquals(ExpandableTextView.SHRINK_LINES, view.getMaxLines());
        assertEquals(List.of("expand", "shrink"), events);
    }
}
