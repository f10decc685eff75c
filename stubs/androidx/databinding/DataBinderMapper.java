// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): maps a layout
// to its binding class. The app's own androidx.databinding.DataBinderMapperImpl extends it.
package androidx.databinding;

import android.view.View;

/**
 * Declares no convertBrIdToString or collectDependencies, both of which the library's
 * DataBinderMapper has.
 */
public abstract class DataBinderMapper {

    /** The binding for a layout with one root view, or null when the layout has no binding class. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a {@code <merge>} layout whose root views are {@code views}, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/activity_main_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);
}
