/*
 * Hosts the guide view and turns its three callbacks into one finish step. Every path records the
 * choice, marks the app as set up, clears the interest guide's cached route, tells the view model
 * and then opens the main screen. All three exits therefore leave the same stored state behind.
 */
package com.cynonor.goodreels.ui.splash;

import android.view.View;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.helper.InterestGuideHelper;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.view.GuideView;
import com.cynonor.goodreels.viewmodels.GuideViewModel;

import androidx.databinding.ViewDataBinding;

/**
 * The first-run guide (used when the interest guide is not configured): the user picks male or
 * female content, or skips. The choice is stored as the preference setting (1 male, 2 female,
 * 0 skipped) and the main screen opens.
 */
public class GuideActivity extends BaseActivity<ViewDataBinding, GuideViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public GuideViewModel createViewModel() {
        return getActivityViewModel(GuideViewModel.class);
    }

    @Override
    public void initData() {
        GuideView guideView = findViewById(R.id.guide_view);
        guideView.setOnSetting(new GuideView.SettingClickListener() {
            @Override
            public void onSettingClick(View view) {
                finishGuide(0);
            }

            @Override
            public void onManSelected(View view) {
                finishGuide(1);
            }

            @Override
            public void onGirlSelected(View view) {
                finishGuide(2);
            }
        });
    }

    /**
     * All stores run before launchMain, so whatever the main screen reads from SpData already
     * holds the choice; phSetting is 0, 1 or 2 as passed by the listener above.
     */
    private void finishGuide(int phSetting) {
        SpData.setUserPhSetting(phSetting);
        SpData.setIsAppInit(true);
        InterestGuideHelper.clearRouteCacheAfterGuideCompleted();
        viewModel.onGuideCompleted();
        JumpPageUtils.launchMain(this, false);
    }
}
