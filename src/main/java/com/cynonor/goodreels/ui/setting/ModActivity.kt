/*
 * Debug screen fed by stored preferences. initData copies the saved user id and push client id
 * into two text views. initListener wires the back arrow and a button that opens the video player
 * for the typed book id.
 */
package com.cynonor.goodreels.ui.setting

import android.text.TextUtils
import com.cynonor.goodreels.BR
import com.cynonor.goodreels.R
import com.cynonor.goodreels.base.BaseActivity
import com.cynonor.goodreels.databinding.ActivityModBinding
import com.cynonor.goodreels.utils.JumpPageUtils
import com.cynonor.goodreels.utils.SpData
import com.cynonor.goodreels.viewmodels.ModViewModel

/**
 * Developer page (opened from settings in developer mode): shows the user and push ids and opens
 * the player for a book id typed in.
 */
class ModActivity : BaseActivity<ActivityModBinding, ModViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_mod

    override fun getVariableId(): Int = BR.settingViewModel

    override fun createViewModel(): ModViewModel = getActivityViewModel(ModViewModel::class.java)

    override fun initData() {
        binding.tvPush.text = SpData.getUserId()
        binding.tvPushID.text = SpData.getFCMClientId()
    }

    override fun initListener() {
        binding.title.leftView.setOnClickListener { finish() }
        binding.searchBtn.setOnClickListener {
            // The text is trimmed, so input of only spaces counts as empty and the button does
            // nothing. Otherwise the player gets an empty chapter id and the source tag mod.
            val bookId = binding.edit.text.toString().trim()
            if (!TextUtils.isEmpty(bookId)) {
                JumpPageUtils.launchVideoPlayerActivity(this, bookId, "", false, "mod")
            }
        }
    }
}
