/*
 * A full-width row that inflates its own layout and, through bindAccount, shows one account. It
 * shows a tag and background marking the account as current or previous, the account name or a
 * visitor label when the name is empty, and a click handler. On each click the activity-supplied
 * listener receives the bound account, and the click is also reported to the analytics helper.
 */
package com.cynonor.goodreels.ui.setting.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewAccountItemBinding;
import com.cynonor.goodreels.model.Account;
import com.cynonor.goodreels.ui.setting.AccountManagementActivity;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AccountItemView extends ConstraintLayout {

    /**
     * Public so callers can reach the inflated child views; it is assigned once, in initView,
     * during construction.
     */
    public ViewAccountItemBinding binding;

    public AccountItemView(@NonNull Context context) {
        this(context, null);
    }

    public AccountItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The row sets its own params so it fills the parent's width even when created in code
        // without params from a parent.
        setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Attaching to this makes the row itself the parent of the inflated layout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_account_item, this, true);
    }


    public void bindAccount(Account account, AccountManagementActivity.AccountOnClickListener listener) {
        // A null account leaves the row as it was last bound, including the earlier click
        // listener.
        if (account == null) {
            return;
        }

        // Current is checked first, so an account flagged as both current and previous gets the
        // selected tag and background.
        if (account.getCurrentAccount()) {
            binding.tvTag.setVisibility(VISIBLE);
            TextViewUtils.setText(binding.tvTag, getContext().getString(R.string.str_current));

            binding.tvTag.setBackgroundResource(R.drawable.bg_account_tag_selected);
            binding.root.setBackgroundResource(R.drawable.bg_account_root_selected);
        } else if (account.getPrevAccount()) {
            binding.tvTag.setVisibility(VISIBLE);
            TextViewUtils.setText(binding.tvTag, getContext().getString(R.string.str_previous));

            binding.tvTag.setBackgroundResource(R.drawable.bg_account_tag_unselect);
            binding.root.setBackgroundResource(R.drawable.bg_account_root_unselect);
        } else {
            // The root background is still reset here, because a row bound earlier as current
            // would otherwise keep the selected background.
            binding.tvTag.setVisibility(GONE);
            binding.root.setBackgroundResource(R.drawable.bg_account_root_unselect);
        }

        if (TextUtils.isEmpty(account.getAccountName())) {
            TextViewUtils.setText(binding.tvAccount, getContext().getString(R.string.str_visitor));
        } else {
            TextViewUtils.setText(binding.tvAccount, account.getAccountName());
        }



        // Each bind replaces the listener, so a click always reports the account from the latest
        // bind. With a null listener the click is still tracked.
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAccountClick(account);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

}
