package com.cynonor.goodreels.widget;

import android.view.View;

/**
 * The click listener of the player's action column (ControllerWidget), set on each of its buttons.
 */
public interface OnClickHapticListener extends View.OnClickListener {
}
