/*
 * Hosts a StoreNativeFragment set up as a ranking channel page inside a titled screen with a back
 * button. launch packs type, rankId and source into the intent. initData turns rankId and type
 * into the fragment's channel arguments.
 */
package com.cynonor.goodreels.ui.rank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cynonor.goodreels.BR;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivityStoreRankBinding;
import com.cynonor.goodreels.ui.home.store.StoreNativeFragment;
import com.cynonor.goodreels.viewmodels.StoreRankViewModel;

/**
 * A store ranking page (type, rankId and source from the caller). Books on it report their
 * module as "rank".
 */
public class StoreRankActivity extends BaseActivity<ActivityStoreRankBinding, StoreRankViewModel> {

    public static void launch(Context context, int type, String rankId, String source) {
        Intent intent = new Intent(context, StoreRankActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("rankId", rankId);
        intent.putExtra("source", source);
        // Starting an activity from a context that is not an Activity needs a new task, so the
        // flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_rank;
    }

    @Override
    public int getVariableId() {
        return BR.storeRankViewModel;
    }

    @Override
    public StoreRankViewModel createViewModel() {
        return getActivityViewModel(StoreRankViewModel.class);
    }

    @Override
    public void initData() {
        binding.tvRankTitle.setText(R.string.str_rank);
        // The store's ranking channel page (channel type 3), opened on the rank list of the given type.
        Bundle args = new Bundle();
        args.putString("channelId", getIntent().getStringExtra("rankId"));
        args.putInt("channelType", 3);
        args.putString("channelName", getString(R.string.str_rank));
        // A missing type extra falls back to 0, and a missing rankId gives a null channelId.
        args.putInt("rankType", getIntent().getIntExtra("type", 0));
        StoreNativeFragment fragment = new StoreNativeFragment();
        fragment.setArguments(args);
        // commitNowAllowingStateLoss attaches the fragment before initData returns and does not
        // throw if the activity state is already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commitNowAllowingStateLoss();
    }

    @Override
    protected void initListener() {
        binding.imgBack.setOnClickListener(v -> finish());
    }
}
