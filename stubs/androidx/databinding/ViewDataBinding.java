// Stand-in for androidx.databinding:databinding-runtime (not served by the registry): the base of the
// app's generated bindings. It fills a binding's view slots from the inflated tree, keeps the binding
// on its root view and runs executeBindings when a rebind was requested.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding implements ViewBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";
    /**
     * Bindings are kept in this weak map keyed by root view, whereas the library stores each
     * binding in a tag on the root view (R.id.dataBinding).
     */
    private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private LifecycleOwner mLifecycleOwner;
    private LifecycleEventObserver mLifecycleObserver;
    private boolean mPendingRebind;
    private boolean mRebindHalted;
    ViewDataBinding mContainingBinding;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * localFieldCount is ignored and no observable fields are registered, so nothing here ever
     * calls onFieldChange; the library's ViewDataBinding watches each local field and rebinds when
     * one changes.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent instanceof DataBindingComponent
                ? (DataBindingComponent) bindingComponent : null;
        mRoot = root;
    }

    /** Writes the variables into the views. */
    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    /** Schedules executeBindings on the main thread (or on the binding that contains this one). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // runs when the owner starts
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The rebind is posted to a main-thread Handler, whereas on current API levels the library
        // schedules it with a Choreographer frame callback.
        sMainHandler.post(mRebindRunnable);
    }

    /** Runs pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    /**
     * Unlike the library, there are no OnRebindCallback listeners that could stop a rebind.
     * mRebindHalted only marks that executeBindings is running, so a nested call is queued again
     * instead.
     */
    private void executeBindingsInternal() {
        if (mRebindHalted) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mRebindHalted = true;
        try {
            executeBindings();
        } finally {
            mRebindHalted = false;
        }
    }

    /** Runs the pending bindings of a binding nested in this one (an inflated ViewStub's binding). */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mLifecycleObserver);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mLifecycleObserver == null) {
                mLifecycleObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mLifecycleObserver);
        }
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Keeps this binding on its root view so DataBindingUtil.getBinding can find it. */
    protected void setRootTag(View view) {
        synchronized (sRootBindings) {
            sRootBindings.put(view, this);
        }
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        synchronized (sRootBindings) {
            return sRootBindings.get(view);
        }
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(asComponent(bindingComponent), view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
                                                                   @Nullable ViewGroup parent, boolean attachToParent,
                                                                   @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, asComponent(bindingComponent));
    }

    private static DataBindingComponent asComponent(Object component) {
        return component instanceof DataBindingComponent ? (DataBindingComponent) component : null;
    }

    /**
     * Walks the inflated tree from root and returns the binding's slots: slot 0 is the root, a view
     * tagged "binding_N" goes to slot N, a view whose id is in viewsWithIds to that slot, and a view
     * tagged "layout/..." that is named in includes is bound with its own binding class.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    /** The same for a {@code <merge>} layout: root i is slot i unless its tag or id names another. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (int i = 0; i < roots.length; i++) {
            if (tagIndex(roots[i].getTag()) < 0 && i < numBindings && bindings[i] == null
                    && (viewsWithIds == null || viewsWithIds.get(roots[i].getId(), -1) < 0)) {
                bindings[i] = roots[i];
            }
            mapBindings(bindingComponent, roots[i], bindings, includes, viewsWithIds, false);
        }
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return; // already bound by another binding
        }
        Object tag = view.getTag();
        int index = tagIndex(tag);
        if (isRoot && bindings[0] == null && !(tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX))) {
            index = 0;
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (viewsWithIds != null) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (view.getId() != View.NO_ID && idIndex >= 0 && idIndex < bindings.length && bindings[idIndex] == null) {
                bindings[idIndex] = view;
                if (index < 0) {
                    index = idIndex;
                }
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (includes != null && index >= 0 && bindInclude(bindingComponent, child, index, bindings, includes)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, int parentIndex,
                                       Object[] bindings, IncludedLayouts includes) {
        Object tag = child.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG_PREFIX)
                || parentIndex >= includes.layouts.length || includes.layouts[parentIndex] == null) {
            return false;
        }
        String tagName = (String) tag;
        String layoutName = tagName.substring(LAYOUT_TAG_PREFIX.length(), tagName.lastIndexOf('_'));
        String[] names = includes.layouts[parentIndex];
        for (int k = 0; k < names.length; k++) {
            int slot = includes.indexes[parentIndex][k];
            if (names[k].equals(layoutName) && bindings[slot] == null) {
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[parentIndex][k]);
                return true;
            }
        }
        return false;
    }

    /** N for a "binding_N" or "layout/name_N" tag, else -1. */
    private static int tagIndex(Object tag) {
        if (!(tag instanceof String)) {
            return -1;
        }
        String s = (String) tag;
        int start;
        if (s.startsWith(BINDING_TAG_PREFIX)) {
            start = BINDING_TAG_PREFIX.length();
        } else if (s.startsWith(LAYOUT_TAG_PREFIX)) {
            start = s.lastIndexOf('_') + 1;
        } else {
            return -1;
        }
        try {
            return Integer.parseInt(s.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The layouts included with a binding of their own: per parent slot, layout names, slots and ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
