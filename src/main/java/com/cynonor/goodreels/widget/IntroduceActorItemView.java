/*
 * Builds one fixed-height row that shows an actor's avatar, name, optional role and series count.
 * Construction sets padding and layout params and inflates the data-bound layout into the view.
 * bindModel then fills it from a RelationMajorModel and can be called again to rebind the same
 * row.
 */
package com.cynonor.goodreels.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ViewIntroduceActorItemBinding;
import com.cynonor.goodreels.model.RelationMajorModel;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ImageLoaderUtils;

/**
 * Every constructor path runs init, so the public binding exists before bindModel can be called.
 */
public class IntroduceActorItemView extends ConstraintLayout {
    public ViewIntroduceActorItemBinding binding;


    public IntroduceActorItemView(@NonNull Context context) {
        super(context);
        init();
    }

    public IntroduceActorItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IntroduceActorItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Uses gn_dp_15 as left and right padding and gn_dp_56 as a fixed row height at full parent
     * width. Inflating with attachToParent true puts the layout's views directly under this
     * ConstraintLayout.
     */
    private void init() {
        setPadding(getResources().getDimensionPixelSize(R.dimen.gn_dp_15),0,
                getResources().getDimensionPixelSize(R.dimen.gn_dp_15),0);
        ViewGroup.MarginLayoutParams layoutParams = new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.gn_dp_56));
        setLayoutParams(layoutParams);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_introduce_actor_item, this, true);
    }

    @SuppressLint("SetTextI18n")
    public void bindModel(RelationMajorModel model){
        // A null model returns without touching any view, so whatever was bound before stays on
        // screen.
        if(model == null){
            return;
        }

        // With no avatar URL, gender 2 falls back to the mine_default_avatar drawable and every
        // other gender value falls back to mine_default_avatar_male. A non-empty URL is loaded as
        // a round image, passing 20 dp converted to pixels and the default_cover drawable.
        if(model.getGender() == 2){
            if(TextUtils.isEmpty(model.getAvator())){
                binding.imgActorAvatar.setImageResource(R.drawable.mine_default_avatar);
            }else {
                ImageLoaderUtils.with(getContext()).displayRoundImage(model.getAvator(),binding.imgActorAvatar,
                        DimensionPixelUtil.dip2px(getContext(),20),R.drawable.default_cover);
            }
        } else if (model.getGender() == 1) {
            if(TextUtils.isEmpty(model.getAvator())){
                binding.imgActorAvatar.setImageResource(R.drawable.mine_default_avatar_male);
            }else {
                ImageLoaderUtils.with(getContext()).displayRoundImage(model.getAvator(),binding.imgActorAvatar,
                        DimensionPixelUtil.dip2px(getContext(),20),R.drawable.default_cover);
            }
        }else {
            if(TextUtils.isEmpty(model.getAvator())){
                binding.imgActorAvatar.setImageResource(R.drawable.mine_default_avatar_male);
            }else {
                ImageLoaderUtils.with(getContext()).displayRoundImage(model.getAvator(),binding.imgActorAvatar,
                        DimensionPixelUtil.dip2px(getContext(),20),R.drawable.default_cover);
            }
        }

        binding.tvActorName.setText(model.getMajorName());

        // An empty role name hides the role line, so a rebind to an actor without a role does not
        // keep the previous text visible.
        if(TextUtils.isEmpty(model.getRoleName())){
            binding.tvRoleName.setVisibility(GONE);
        }else {
            binding.tvRoleName.setVisibility(VISIBLE);
            binding.tvRoleName.setText(model.getRoleName());
        }

        // Only a count of exactly 0 is replaced by 1. For example, 0 shows "1 " plus
        // str_search_series and 4 shows "4 " plus it; any other value is shown as it is.
        int relationBookCnt = model.getRelationBookCnt() ==  0 ? 1 : model.getRelationBookCnt();
        binding.tvSeriesCount.setText(relationBookCnt + " " + getContext().getString(R.string.str_search_series));
    }



}
