package com.cynonor.goodreels.ui.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.DialogLanguageBinding;
import com.cynonor.goodreels.utils.IntentUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.viewmodels.MainViewModel;

/**
 * Language choice. The app ships English only, so English is the one choice; confirming applies
 * it, reports it to the server and rebuilds the main screen.
 */
public class LanguageActivity extends BaseActivity<ViewDataBinding, MainViewModel> {
    private DialogLanguageBinding languages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    public MainViewModel createViewModel() {
        return getActivityViewModel(MainViewModel.class);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.str_language);
        LinearLayout content = findViewById(R.id.screen_content);
        languages = DialogLanguageBinding.inflate(LayoutInflater.from(this), content, true);
        languages.btnChineseCn.setVisibility(View.GONE);
        languages.btnKo.setVisibility(View.GONE);
        languages.btnEn.setChecked("en".equals(LanguageUtils.getCurrentLanguage()));
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initListener() {
        languages.confirm.setOnClickListener(v -> {
            if (!languages.btnEn.isChecked()) {
                return;
            }
            LanguageUtils.changeLanguage(this, "en");
            viewModel.submitUserLanguage("en");
            IntentUtils.resetMainActivity(this);
        });
    }
}
