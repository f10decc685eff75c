/*
 * Shows an actor's search detail screen. lunch passes entity, keyword, model and source extras,
 * which initData reads before it shows a loading animation and asks ActorModel for an "ACTOR"
 * search result. Each searchResultData emission goes to showSearchResult, which hides the loading
 * view and passes the actor info and record list to bindActorInfo to fill the header, the
 * introduction and the list adapter. As the app bar collapses the header fades out and a compact
 * toolbar is animated in or out; the offset listener, animateToolbar and onDestroy share
 * toolbarAnimating and animatorSet. A network-down signal shows an error view, and its retry
 * repeats the same request.
 */
package com.cynonor.goodreels.ui.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.adapter.search.ActorListAdapter;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivityActorListBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.RecordsBean;
import com.cynonor.goodreels.model.SearchActorInfo;
import com.cynonor.goodreels.model.SearchResultInfo;
import com.cynonor.goodreels.model.SearchSubResultModel;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.CheckDoubleClick;
import com.cynonor.goodreels.utils.CheckUtils;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.ListUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.view.ExpandableTextView;
import com.cynonor.goodreels.view.itemdecoration.SearchResultDecoration;
import com.cynonor.goodreels.viewmodels.ActorModel;

import java.util.List;

public class ActorActivity extends BaseActivity<ActivityActorListBinding, ActorModel> {

    /**
     * These intent extras are read once in initData and reused unchanged by the retry request and
     * the page-view log.
     */
    public String entityId;
    public String keywords;
    public String modelId;
    public ActorListAdapter actorAdapter;
    public String from;
    /**
     * Holds the most recent toolbar animation; each animateToolbar call replaces it, and onDestroy
     * cancels it if it is still running.
     */
    public AnimatorSet animatorSet;
    /**
     * Set before a toolbar animation starts and cleared in its end callback, so the offset
     * listener, which fires on every scroll step, starts no second animation while one is running.
     */
    public boolean toolbarAnimating = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_actor_list;
    }

    @Override
    public void initListener() {
        mDataBinding.imgBack.setOnClickListener(this::onBackClick);
        mDataBinding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int scrollRang = appBarLayout.getTotalScrollRange();
                // For a total scroll range of 300px and a verticalOffset of -270, percentage is
                // 0.9 and topView alpha becomes 0.1; an expanded bar (offset 0) gives alpha 1 and
                // a fully collapsed one gives 0.
                float percentage = (float) -verticalOffset / scrollRang;
                mDataBinding.topView.setAlpha(1 - percentage);
                // Show the compact toolbar once the header is almost collapsed, hide it otherwise
                if (percentage > 0.9f) {
                    // Showing starts only from the INVISIBLE state that the hide animation leaves
                    // behind, so a toolbar that is already visible is not animated again.
                    if (mDataBinding.llToolbar.getVisibility() == View.INVISIBLE && !toolbarAnimating) {
                        toolbarAnimating = true;
                        // The toolbar is made visible before animating so the fade-in from alpha 0
                        // is drawn; the hide path waits for the animation end before setting
                        // INVISIBLE.
                        mDataBinding.llToolbar.setVisibility(View.VISIBLE);
                        animateToolbar(mDataBinding.llToolbar, true);
                    }
                } else {
                    if (mDataBinding.llToolbar.getVisibility() == View.VISIBLE && !toolbarAnimating) {
                        toolbarAnimating = true;
                        animateToolbar(mDataBinding.llToolbar, false);
                    }
                }
            }
        });

        mDataBinding.statusView.setNetErrorClickListener(view -> {
            // Drops taps that CheckDoubleClick flags as a fast double click, so a quick second tap
            // does not send a second request.
            if (CheckDoubleClick.isFastDoubleClick()) return;

            // Repeats the initData request with the same extras.
            mViewModel.requestSearchResult( keywords, entityId, modelId, "ACTOR");
        });
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initObserver() {
        // Every emission is passed on, null included; a null value only hides the loading view.
        mViewModel.searchResultData.observe(this, this::showSearchResult);
        mViewModel.getNetworkState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isConnected) {
                // Only a false value reacts here; a true value leaves the status view as it is.
                if (!isConnected) {
                    // The value passed to showErrorStatus is half of the screen height left over
                    // after subtracting 196dp.
                    int statusHeight = DeviceUtils.getHeightReturnInt() - DimensionPixelUtil.dip2px(getActivity(), 196);
                    mDataBinding.statusView.showErrorStatus(getString(R.string.hw_network_connection_no), getString(R.string.str_try_again), statusHeight / 2);
                }
            }
        });
    }

    /**
     * Bus events are ignored on this screen.
     */
    @Override
    public void onBusEvent(BusEvent busEvent) {

    }

    @Override
    public void initData() {
        // A missing extra leaves its field null, and the null is passed as is to the request and
        // the log.
        entityId = getIntent().getStringExtra("entityId");
        keywords = getIntent().getStringExtra("keywords");
        modelId = getIntent().getStringExtra("modelId");
        from =  getIntent().getStringExtra("from");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataBinding.rcActorList.setLayoutManager(linearLayoutManager);
        actorAdapter = new ActorListAdapter(getActivity());
        mDataBinding.rcActorList.addItemDecoration(new SearchResultDecoration(DimensionPixelUtil.dip2px(this, 0), DimensionPixelUtil.dip2px(this, 24)));
        mDataBinding.rcActorList.setAdapter(actorAdapter);
        // The loading view stays visible until the first searchResultData emission calls
        // hideLoading.
        showLoading();
        mViewModel.requestSearchResult( keywords, entityId,modelId, "ACTOR");
        NRTrackLog.INSTANCE.logActorPageView(entityId,from,keywords);
        // Mirror the header background for right-to-left Arabic layouts
        if (LanguageUtils.isAr()) {
            mDataBinding.imgTopViewBg.setRotationY(180);
        }
    }

    @Override
    public ActorModel createViewModel() {
        return getActivityViewModel(ActorModel.class);
    }

    public void showLoading() {
        mDataBinding.loading.setVisibility(View.VISIBLE);
        mDataBinding.loading.playAnimation();
    }

    public void hideLoading() {
        mDataBinding.loading.setVisibility(View.GONE);
        // The animation is cancelled as well as hidden, so it does not keep playing off screen.
        mDataBinding.loading.cancelAnimation();
    }

    public final void showSearchResult(SearchSubResultModel subResultModel) {
        // The loading view is hidden for any result, but the status switches to success and
        // binding runs only when search info is present; otherwise the previous status stays.
        hideLoading();
        if (subResultModel != null && subResultModel.getSearchInfo() != null) {
            mDataBinding.statusView.showSuccess();
            bindActorInfo(subResultModel.getSearchInfo(), subResultModel.getSearchResult());
        }
    }

    public final void bindActorInfo(SearchActorInfo actorInfo, SearchResultInfo resultInfo) {
        // A result that arrives after the activity is destroyed is ignored and touches no views.
        if (CheckUtils.activityIsDestroy(this)) {
            return;
        }
        if (actorInfo != null) {
            String desc = actorInfo.getIntroduction();
            // The same name fills both the compact toolbar and the large header.
            TextViewUtils.setText(mDataBinding.tvActorNameBar, actorInfo.getDisplayName());
            TextViewUtils.setText(mDataBinding.tvActorName, actorInfo.getDisplayName());
            mDataBinding.llContentView.setVisibility(View.VISIBLE);
            // These casts require both views' layout params to extend MarginLayoutParams; anything
            // else throws ClassCastException.
            ViewGroup.MarginLayoutParams tv_name_margin = (ViewGroup.MarginLayoutParams) mDataBinding.tvActorName.getLayoutParams();
            ViewGroup.MarginLayoutParams introduce_margin = (ViewGroup.MarginLayoutParams) mDataBinding.llIntroduceContent.getLayoutParams();

            // With an image, both avatars load the same URL and the top margins grow to 28dp and
            // 31dp to clear the large picture; without one, both avatars are hidden and the
            // margins shrink to 12dp and 15dp.
            if(!TextUtils.isEmpty(actorInfo.getImage())) {
                ImageLoaderUtils.with(this).displayImage(actorInfo.getImage(), mDataBinding.imgActorBar);
                ImageLoaderUtils.with(this).displayImage(actorInfo.getImage(), mDataBinding.imgActorTopBig);
                mDataBinding.imgActorTopBig.setVisibility(View.VISIBLE);
                tv_name_margin.topMargin = DimensionPixelUtil.dip2px(this, 28);
                introduce_margin.topMargin = DimensionPixelUtil.dip2px(this, 31);
            } else {
                mDataBinding.imgActorTopBig.setVisibility(View.GONE);
                mDataBinding.imgActorBar.setVisibility(View.GONE);
                tv_name_margin.topMargin = DimensionPixelUtil.dip2px(this, 12);
                introduce_margin.topMargin = DimensionPixelUtil.dip2px(this, 15);
            }
            // The edited params are set back so that the new margins are laid out.
            mDataBinding.tvActorName.setLayoutParams(tv_name_margin);
            mDataBinding.llIntroduceContent.setLayoutParams(introduce_margin);


            if (!TextUtils.isEmpty(desc)) {
                // Max lines are reset before setText; any collapsing of long text is left to
                // ExpandableTextView.
                mDataBinding.etvForUIntroduce.setMaxLines(Integer.MAX_VALUE);
                mDataBinding.etvForUIntroduce.setText(desc);
                // These callbacks show the "less" link only while the introduction is expanded.
                mDataBinding.etvForUIntroduce.setExpandListener(new ExpandableTextView.OnExpandListener() {
                    @Override
                    public void onExpand(ExpandableTextView view) {
                        mDataBinding.tvLess.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onShrink(ExpandableTextView view) {
                        mDataBinding.tvLess.setVisibility(View.GONE);
                    }
                });
                // The collapse listener is attached only when there is an introduction to
                // collapse.
                mDataBinding.tvLess.setOnClickListener(this::onCollapseClick);
            }
        }

        if (resultInfo != null) {
            List<RecordsBean> result = resultInfo.getRecords();
            if (!ListUtils.isEmpty(result)) {
                // Records are appended to what the adapter already holds; a null or empty list
                // adds nothing.
                actorAdapter.addData(result);
            }
        }
    }

    public final void onCollapseClick(View v) {
        // Hides the "less" link directly instead of relying on the onShrink callback.
        mDataBinding.etvForUIntroduce.setExpandState(0);
        mDataBinding.tvLess.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Stops a running toolbar animation; cancel still fires onAnimationEnd, which checks for a
        // destroyed activity before it touches views.
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
            animatorSet = null;
        }
        // Stops the loading animation if it is still playing when the screen closes.
        if (mDataBinding.loading.isAnimating()) {
            mDataBinding.loading.cancelAnimation();
        }
        super.onDestroy();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Starts ActorActivity; the extra keys must match the ones initData reads.
     */
    public static void lunch(Context context, String entityId, String keywords, String modelId, String from) {
        Intent intent = new Intent(context, ActorActivity.class);
        intent.putExtra("entityId", entityId);
        intent.putExtra("keywords", keywords);
        intent.putExtra("modelId", modelId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Fades and slides the compact toolbar in or out.
     */
    public void animateToolbar(View view, boolean showToolbar) {
        if (view == null || CheckUtils.activityIsDestroy(getActivity())) return;

        animatorSet = new AnimatorSet();
        // The slide is 23dp in both directions: showing moves from +dy to 0 and hiding moves from
        // 0 to -dy, so the toolbar always travels upward.
        int dy = DimensionPixelUtil.dip2px(getActivity(), 23);
        ObjectAnimator objectAnimator = null;
        if (showToolbar) {
            objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        } else {
            objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        }
        // Both animators run for 200ms and play together; the fade accelerates while the slide
        // eases in and out.
        objectAnimator.setDuration(200);
        ObjectAnimator translator = null;
        if (showToolbar) {
            translator = ObjectAnimator.ofFloat(view, "translationY", dy, 0);
        } else {
            translator = ObjectAnimator.ofFloat(view, "translationY", 0, -dy);
        }
        translator.setDuration(200);
        translator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setInterpolator(new AccelerateInterpolator());


        animatorSet.playTogether(objectAnimator, translator);



        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // The flag is cleared before the destroy check so that the offset listener can
                // start the next transition.
                toolbarAnimating = false;
                if (!CheckUtils.activityIsDestroy(getActivity())){

                    // The final visibility is set here; a hidden toolbar only becomes INVISIBLE
                    // after its fade, which is the state the offset listener checks for.
                    if(showToolbar){
                        mDataBinding.llToolbar.setVisibility(View.VISIBLE);
                    } else {
                        mDataBinding.llToolbar.setVisibility(View.INVISIBLE);
                    }

                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
        animatorSet.start();
    }

}
