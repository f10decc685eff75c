/*
 * Keeps three on/off preferences in step through one set of rules. Each switch tap writes its own
 * preference and applies the link to the others in storage, then calls show, which re-reads all
 * three and re-checks the switches. Storage is the single source of truth, so what the screen
 * shows after any tap is what was saved. Switching the master on never turns a kind on, and
 * switching both kinds off leaves the master on.
 */
package com.cynonor.goodreels.ui.setting;

import com.cynonor.goodreels.BR;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivityPushManagerBinding;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.viewmodels.PushManagerViewModel;

/**
 * Notification settings: the master switch and the two kinds of push (YY and ZG). Turning the
 * master switch off turns both kinds off; a kind switched on turns the master switch on.
 */
public class PushManagerActivity extends BaseActivity<ActivityPushManagerBinding, PushManagerViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_manager;
    }

    @Override
    public int getVariableId() {
        return BR.pushViewModel;
    }

    @Override
    public PushManagerViewModel createViewModel() {
        return getActivityViewModel(PushManagerViewModel.class);
    }

    @Override
    public void initData() {
        binding.title.setCenterText(getString(R.string.str_push_notifications));
        show();
    }

    private void show() {
        binding.switchPushAll.setChecked(SpData.getPushSwitch());
        binding.switchPushYy.setChecked(SpData.getPushSwitchYY());
        binding.switchPushZg.setChecked(SpData.getPushSwitchZG());
    }

    @Override
    protected void initListener() {
        binding.title.getLeftView().setOnClickListener(v -> finish());
        // Click listeners are used rather than checked-change listeners, so the setChecked calls
        // in show repaint the switches without re-entering these handlers.
        binding.switchPushAll.setOnClickListener(v -> {
            boolean on = binding.switchPushAll.isChecked();
            SpData.setPushSwitch(on);
            // Example: with YY and ZG on, turning the master off stores all three as off, and show
            // then unchecks the two kind switches.
            if (!on) {
                SpData.setPushSwitchYY(false);
                SpData.setPushSwitchZG(false);
            }
            show();
        });
        binding.switchPushYy.setOnClickListener(v -> {
            SpData.setPushSwitchYY(binding.switchPushYy.isChecked());
            // A kind turned on while the master is off also stores the master as on; turning a
            // kind off leaves the master as it was.
            if (binding.switchPushYy.isChecked()) {
                SpData.setPushSwitch(true);
            }
            show();
        });
        binding.switchPushZg.setOnClickListener(v -> {
            SpData.setPushSwitchZG(binding.switchPushZg.isChecked());
            if (binding.switchPushZg.isChecked()) {
                SpData.setPushSwitch(true);
            }
            show();
        });
    }
}
