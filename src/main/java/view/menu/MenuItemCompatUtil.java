package view.menu;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemCompatUtil {
    @NonNull
    public static MenuItem setContentDescriptionCompat(final SupportMenuItem item, @Nullable final CharSequence contentDescription) {
        // A null description is passed on; the returned item comes from setContentDescription.
        return item.setContentDescription(contentDescription);
    }

    @NonNull
    public static MenuItem setTooltipTextCompat(final SupportMenuItem item, @Nullable final CharSequence tooltipText) {
        // A null tooltip is passed on; the returned item comes from setTooltipText.
        return item.setTooltipText(tooltipText);
    }
}
