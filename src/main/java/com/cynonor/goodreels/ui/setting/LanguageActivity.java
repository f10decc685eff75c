/*
 * Shows three radio buttons kept in step with CODES by index, so choices[i] stands for CODES[i].
 * initView checks the button for the current language and makes taps exclusive. The confirm
 * listener depends on the binding that initView inflated and applies the first checked code.
 */
package com.cynonor.goodreels.ui.setting;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.DialogLanguageBinding;
import com.cynonor.goodreels.utils.IntentUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.viewmodels.MainViewModel;

/**
 * Language choice: Chinese, English and Korean. Confirming applies the checked one through
 * LanguageUtils (the app ships English texts, so a text without a translation shows in English),
 * reports it to the server and rebuilds the main screen.
 */
public class LanguageActivity extends BaseActivity<ViewDataBinding, MainViewModel> {
    private static final String[] CODES = {"zh", "en", "ko"};
    private DialogLanguageBinding languages;
    private RadioButton[] choices;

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
        // Inflated straight into screen_content with attach set to true. The binding is kept so
        // that initListener can reach the confirm button.
        languages = DialogLanguageBinding.inflate(LayoutInflater.from(this), content, true);
        choices = new RadioButton[]{languages.btnChineseCn, languages.btnEn, languages.btnKo};
        for (int i = 0; i < choices.length; i++) {
            // Example: with current language en only choices[1] starts checked, and a language
            // outside the three leaves all of them unchecked.
            choices[i].setChecked(CODES[i].equals(LanguageUtils.getCurrentLanguage()));
            choices[i].setOnClickListener(v -> {
                for (RadioButton choice : choices) {
                    // Each tap checks the tapped button and unchecks the others, so at most one
                    // stays checked.
                    choice.setChecked(choice == v);
                }
            });
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected void initListener() {
        languages.confirm.setOnClickListener(v -> {
            for (int i = 0; i < choices.length; i++) {
                // With nothing checked the tap does nothing. The language is changed locally
                // before the server is told and the main screen is reset, and return stops after
                // the first match.
                if (choices[i].isChecked()) {
                    LanguageUtils.changeLanguage(this, CODES[i]);
                    viewModel.submitUserLanguage(CODES[i]);
                    IntentUtils.resetMainActivity(this);
                    return;
                }
            }
        });
    }
}
