/*
 * Both methods ignore their provider and menu arguments and return without doing anything, so
 * calling them has no effect.
 */
package fenratra;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

/**
 * MenuProvider default methods compatibility helper.
 */
public final class MenuProviderHelper {

    public static void prepareMenu(MenuProvider provider, @NonNull Menu menu) {
    }

    public static void addMenu(MenuProvider provider, @NonNull Menu menu) {
    }
}
