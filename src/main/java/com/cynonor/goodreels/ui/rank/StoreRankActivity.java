package com.cynonor.goodreels.ui.rank;

import android.content.Context;
import android.content.Intent;

import com.cynonor.goodreels.BR;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivityStoreRankBinding;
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
    }

    @Override
    protected void initListener() {
        binding.imgBack.setOnClickListener(v -> finish());
    }
}
