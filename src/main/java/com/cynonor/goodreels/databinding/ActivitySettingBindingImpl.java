/*
 * Binds the settings layout. A static table assigns slots 1 to 19 to the views with ids,
 * mapBindings fills a 20-slot array, and the private constructor passes the views to
 * ActivitySettingBinding in its parameter order. The one variable, settingViewModel, is accepted
 * through setVariable or its setter but feeds no expression, so executeBindings only clears the
 * dirty flags that invalidateAll set.
 */
package com.cynonor.goodreels.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 19 follow the layout ids; slot 0 is the root ConstraintLayout, kept in
        // mboundView0.
        sViewsWithIds.put(R.id.titleCommonView, 1);
        sViewsWithIds.put(R.id.parentLayout, 2);
        sViewsWithIds.put(R.id.language_layout, 3);
        sViewsWithIds.put(R.id.current_lan, 4);
        sViewsWithIds.put(R.id.arrow_lan, 5);
        sViewsWithIds.put(R.id.user_agreement, 6);
        sViewsWithIds.put(R.id.termsLayout, 7);
        sViewsWithIds.put(R.id.notification, 8);
        sViewsWithIds.put(R.id.notification_layout, 9);
        sViewsWithIds.put(R.id.account_management_layout, 10);
        sViewsWithIds.put(R.id.llPipLayout, 11);
        sViewsWithIds.put(R.id.pipTitle, 12);
        sViewsWithIds.put(R.id.pipAutoLock, 13);
        sViewsWithIds.put(R.id.account_cancellation_layout, 14);
        sViewsWithIds.put(R.id.clearCache_layout, 15);
        sViewsWithIds.put(R.id.cache_size, 16);
        sViewsWithIds.put(R.id.clean, 17);
        sViewsWithIds.put(R.id.tv_logout, 18);
        sViewsWithIds.put(R.id.dev, 19);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the root slot plus the 19 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. The first argument is slot 14
        // (account_cancellation_layout) and the last is slot 6 (user_agreement), so a change to
        // the table or to this list must keep the two in step.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Switch) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.cynonor.goodreels.view.common.TitleCommonView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the root's tag before setRootTag records this binding on it, then queues the
        // first pass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2. setSettingViewModel sets no bit at all, so only this call makes a
                // rebind pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 32 is the id of the settingViewModel variable
        if (32 == variableId) {
            // A value of another type throws ClassCastException here; null passes the cast and
            // clears the model.
            setSettingViewModel((com.cynonor.goodreels.viewmodels.SettingViewModel) variable);
        }
        else {
            // Any id other than 32 is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingViewModel(@Nullable com.cynonor.goodreels.viewmodels.SettingViewModel SettingViewModel) {
        // Only stores the model. It sets no dirty bit, sends no property notification and requests
        // no rebind, since executeBindings reads nothing from it.
        this.mSettingViewModel = SettingViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; the model is not read.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts fully set; the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
