/*
 * Supplies the concrete login binding by pulling ten views out of the inflated tree and handing
 * them to ActivityLoginBinding. The id table assigns slots 1 to 10, and mapBindings fills an
 * 11-slot array from it with the root in slot 0. The constructor's final invalidateAll sets a
 * dirty bit and requests a rebind. executeBindings later clears that bit without touching any
 * view, so the LoginViewModel set through setVariable or setLoginViewModel is only held.
 */
package com.cynonor.goodreels.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cynonor.goodreels.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; each view field has the slot of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageLogoBg, 1);
        sViewsWithIds.put(R.id.ivLeft, 2);
        sViewsWithIds.put(R.id.loginEmail, 3);
        sViewsWithIds.put(R.id.loginFb, 4);
        sViewsWithIds.put(R.id.loginGoogle, 5);
        sViewsWithIds.put(R.id.loginSkip, 6);
        sViewsWithIds.put(R.id.textviewLoginWay2, 7);
        sViewsWithIds.put(R.id.textviewLoginWay3, 8);
        sViewsWithIds.put(R.id.tvLogoTitleSub, 9);
        sViewsWithIds.put(R.id.tvTerms, 10);
    }

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids registered above. Adding an id without raising this
        // count would leave the new slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type its parent parameter declares; a layout change that swaps
        // a view class fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
        );
        setRootTag(root);
        // Replaces the all-bits initial value with a single bit before the binding is handed out.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 18 maps to the login model; other ids return false. A wrong non-null
        // type throws ClassCastException.
        if (18 == variableId) {
            setLoginViewModel((com.cynonor.goodreels.viewmodels.LoginViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLoginViewModel(@Nullable com.cynonor.goodreels.viewmodels.LoginViewModel loginViewModel) {
        // Sets no dirty bit and requests no rebind, so assigning a model leaves hasPendingBindings
        // as it was.
        this.mLoginViewModel = loginViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Same lock as invalidateAll, so a concurrent invalidate is never half-applied.
            mDirtyFlags = 0;
        }
    }

    /**
     * Overwritten by invalidateAll in the constructor before any caller can read it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
