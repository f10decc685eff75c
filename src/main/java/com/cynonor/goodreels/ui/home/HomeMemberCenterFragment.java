/*
 * Hosts the member-center web page inside a home tab. Lazy loading adds a child web fragment to
 * the container under a fixed tag and puts the status view into its loading state. The network
 * error retry listener is bound to that child and asks it to reload. The page URL is kept in a
 * public field that is filled only when empty before the first add and rebuilt on every resume.
 * Outside callers switch the status view through the show methods.
 */
package com.cynonor.goodreels.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseFragment;
import com.cynonor.goodreels.config.Global;
import com.cynonor.goodreels.databinding.FragmentHomeMemberCenterBinding;
import com.cynonor.goodreels.log.GHUtils;
import com.cynonor.goodreels.ui.h5.WebFragment;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.viewmodels.WebViewModel;

public class HomeMemberCenterFragment extends BaseFragment<FragmentHomeMemberCenterBinding, WebViewModel> {

    public String memberCenterUrl ="";

    @Override
    public void lazyLoadData() {
        addWebFragment();
        showLoading();
    }

    @Override
    public void onInsetsChanged(int left, int right) {
        super.onInsetsChanged(left, right);
        if(binding != null){
            // Clears the root padding after the base inset handling, so whatever insets arrive,
            // the web container gets no side padding.
            binding.getRoot().setPadding(0, 0, 0, 0);
        }
    }

    public final void addWebFragment(){
        // The tag check stops a second web page from being added when lazy loading runs again or
        // when the child fragment survives recreation. In that case the retry listener is set
        // again for the surviving page.
        final WebFragment existingFragment = (WebFragment) getChildFragmentManager().findFragmentByTag("member_center_web_fragment");
        if (existingFragment != null) {
            binding.statusView.setNetErrorClickListener(new com.cynonor.goodreels.view.StatusView.NetErrorClickListener() {
                @Override
                public void onClick2(View v) {
                    onNetErrorClick(existingFragment, v);
                }
            });
            return;
        }

        WebFragment webFragment = new WebFragment();

        Bundle bundle = new Bundle();

        // A URL set by a caller before lazy loading is kept; only an empty field is filled from
        // the global address plus the tab source suffix.
        if(TextUtils.isEmpty(memberCenterUrl)){
            memberCenterUrl = Global.getMemberCenterUrl() + GHUtils.getVipCenterSource("tab", "tab");
        }
        bundle.putString("url", memberCenterUrl);
        bundle.putString("pageSource","tab");
        webFragment.setArguments(bundle);

        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.flMemberCenterContainer, webFragment, "member_center_web_fragment")
                .commitAllowingStateLoss();

        // The listener captures this new child, so later retries reload this page.
        binding.statusView.setNetErrorClickListener(new com.cynonor.goodreels.view.StatusView.NetErrorClickListener() {
            @Override
            public void onClick2(View v) {
                onNetErrorClick(webFragment, v);
            }
        });
    }

    // Retry from the network error view: show loading again if the web page reload was started
    public final void onNetErrorClick(WebFragment webFragment, View view) {
        // Loading is shown again only when the child reports that a reload was started; a null
        // child or a false result leaves the error view as it is.
        if(webFragment != null && webFragment.reloadIfNetworkAvailable()){
            showLoading();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_member_center;
    }

    @Override
    public int getVariableId() {
        return 44;
    }

    @Override
    public WebViewModel createViewModel() {
        return getFragmentViewModel(WebViewModel.class);
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    public void initObservers() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    public void showLoading() {
        binding.statusView.showLoading();
    }

    public void showSuccess() {
        binding.statusView.showSuccess();
    }

    public void showNetError() {
        // Returns early once the activity is destroyed, because the offset and strings below read
        // resources from it.
        if (CheckUtils.activityIsDestroy(getActivity())) {
            return;
        }
        // The offset is half of the screen height left after 196dp. For example, a 2400px screen
        // at density 3 gives 2400 - 588 = 1812, and half of that is 906.
        int minus = DeviceUtils.getHeightReturnInt() - DimensionPixelUtil.dip2px(getActivity(), 196);
        binding.statusView.showErrorStatus(getString(R.string.hw_network_connection_no), getString(R.string.str_try_again), minus / 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the field is refreshed here, which affects a later add; a page already loaded keeps
        // its URL.
        memberCenterUrl = Global.getMemberCenterUrl() + GHUtils.getVipCenterSource("tab", "tab");
    }
}
