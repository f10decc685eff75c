/*
 * Exercises the generated data-binding classes for two layouts on a plain Application. It covers
 * static inflate, DataBindingUtil.inflate of a merge layout attached to a parent,
 * DataBindingUtil.bind on a view inflated without binding, and the pending-bindings cycle. Each
 * test inflates fresh views from one LayoutInflater over the Robolectric application.
 */
package com.cynonor.goodreels.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;

import com.cynonor.goodreels.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void bindingClassInflatesLayoutAndFillsViewsById() {
        DialogAdFreeExpiredBinding binding = DialogAdFreeExpiredBinding.inflate(inflater);

        // The abstract DialogAdFreeExpiredBinding is built as its Impl subclass, and its root is a
        // FrameLayout.
        assertTrue(binding instanceof DialogAdFreeExpiredBindingImpl);
        assertTrue(binding.getRoot() instanceof FrameLayout);
        assertEquals(R.id.tvUpgradeVip, binding.tvUpgradeVip.getId());
        assertSame(binding.tvUpgradeVip, binding.getRoot().findViewById(R.id.tvUpgradeVip));
        // The binding is stored on its root view, so getBinding returns the same instance instead
        // of building another.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void mergeLayoutInflatedIntoParentBindsEveryRoot() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // With attachToParent true, the merge layout's children join parent directly, and there is
        // no root of the layout's own.
        ViewCommonItemTitleBinding binding = DataBindingUtil.inflate(inflater, R.layout.view_common_item_title, parent, true);

        assertNotNull(binding);
        // The three top-level views sit in parent at indexes 0, 1 and 2: ivLeft at 0, tvTitle's
        // container at 1 and tvMore at 2. Each of them maps back to the one binding.
        assertSame(parent, binding.ivLeft.getParent());
        assertSame(parent.getChildAt(1), binding.tvTitle.getParent());
        assertSame(parent.getChildAt(0), binding.ivLeft);
        assertSame(parent.getChildAt(2), binding.tvMore);
        assertSame(binding, DataBindingUtil.getBinding(binding.tvMore));
    }

    @Test
    public void plainInflatedViewIsBoundThroughItsLayoutTag() {
        View root = inflater.inflate(R.layout.dialog_ad_free_expired, null, false);
        ViewDataBinding binding = DataBindingUtil.bind(root);

        assertTrue(binding instanceof DialogAdFreeExpiredBinding);
        assertSame(root, binding.getRoot());
        // A second bind on the same root returns the binding already attached.
        assertSame(binding, DataBindingUtil.bind(root));
    }

    @Test
    public void pendingBindingsRunOnceWhenExecuted() {
        DialogAdFreeExpiredBinding binding = DialogAdFreeExpiredBinding.inflate(inflater);
        // A fresh binding has work pending until executePendingBindings runs it, after which none
        // is left.
        assertTrue(binding.hasPendingBindings());

        binding.executePendingBindings();

        assertFalse(binding.hasPendingBindings());
        // setVariable answers false for an id the layout does not declare, and 9999 is used as
        // such an id.
        assertFalse(binding.setVariable(9999, new Object()));
    }
}
