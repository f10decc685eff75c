/*
 * Sign-in screen that offers Facebook, Google and e-mail login plus a skip option, and reacts to
 * the result from LoginViewModel. initData reads the "from" extra into source, which later decides
 * whether skip is shown, whether back is ignored and where to go after success. The Facebook and
 * Google buttons call viewModel.login; observeViewModel then receives 1 for success or 2 for
 * failure. On success it records the login, posts several bus events, may open main tab 4 and
 * finishes. The last login type saved in SpData relabels the matching button on the next visit.
 */
package com.cynonor.goodreels.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.lib.admanager.core.AdSdkBridge;
import com.lib.admanager.core.AppOpenAdHelper;
import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.databinding.ActivityLoginBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.ErrorModel;
import com.cynonor.goodreels.model.TipModel;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.DeviceUtils;
import com.cynonor.goodreels.utils.DimensionPixelUtil;
import com.cynonor.goodreels.utils.ErrorUtils;
import com.cynonor.goodreels.utils.JumpPageUtils;
import com.cynonor.goodreels.utils.LanguageUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.LoginProviderUtils;
import com.cynonor.goodreels.utils.SpData;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.cynonor.goodreels.viewmodels.LoginViewModel;

/**
 * Login page
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {

    /**
     * Value of the "from" extra, or null when the intent is missing or has no such extra; every
     * comparison goes through TextUtils.equals, so null just matches nothing.
     */
    public String source;


    /**
     * If the page was opened from the "xtsz" source, open main tab 4 after login succeeds
     */
    public final void jumpToMainTab() {
        // Called only from the success branch of the login observer, just before finish.
        if (TextUtils.equals(source, "xtsz")) {
            JumpPageUtils.launchMainTab(this, 4);
        }
    }

    private void showTip(TipModel tipModel) {
        ToastAlone.showToastInfo(this, tipModel);
    }

    private void showError(ErrorModel errorModel) {
        ErrorUtils.errorToast(this, errorModel);
    }


    /**
     * The tag is stored under "from", which initData reads back into source.
     */
    public static void launch(Activity activity, String sourceTag) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        intent.putExtra("from", sourceTag);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initListener() {
        // The login type passed here (1) is the same value saved as the last login, which initData
        // uses to relabel the Facebook button.
        binding.loginFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turns off the helper's show-enabled flag before the external Facebook flow
                // starts; the Google path does not do this.
                AppOpenAdHelper.Companion.getInstance().setShowEnabled(false);
                showLoading();
                viewModel.login(LoginActivity.this, 1);
                trackLogin("facebook");
                // Saved on tap, before the result arrives, so a failed attempt still changes the
                // remembered login type.
                SpData.setLastLogin(1);
            }
        });

        binding.loginGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                viewModel.login(LoginActivity.this, LoginProviderUtils.getGoogleLaunchType());
                trackLogin("google");
                SpData.setLastLogin(2);
            }
        });

        // Only opens the e-mail page; it does not show the loading state or save a last login type
        // here.
        binding.loginEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jump to fill in the mailbox page
                JumpPageUtils.launchEmail(LoginActivity.this, "dl");
                trackLogin("email");
            }
        });

        binding.loginSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the guide page and closes this one.
                JumpPageUtils.launchGuide(LoginActivity.this);
                finish();
            }
        });
        binding.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getBindingVariable() {
        return 18;
    }


    @Override
    public void observeViewModel() {
        // Loading is dismissed for every value; values other than 1 and 2 show nothing more.
        viewModel.getLoginResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                dismissLoading();
                if (integer == 1) {// login success
                    SpData.setSpViewedRefresh(true);
                    ToastAlone.showSuccess(getString(R.string.str_login_success));
                    SpData.setLoginStatus(true);// set login state
                    // These bus events are posted before finish, so other screens hear about the
                    // login while this one is still open.
                    RxBus.getDefault().post(new BusEvent(10002));
                    RxBus.getDefault().post(new BusEvent(10033));
                    RxBus.getDefault().post(new BusEvent(10085));
                    RxBus.getDefault().post(new BusEvent(10102));
                    RxBus.getDefault().post(new BusEvent(10022));
                    jumpToMainTab();// Jump to main tab if needed
                    // Reads the user id from SpData after the login status has been set.
                    AdSdkBridge.setMaxUserId(LoginActivity.this, SpData.getUserId());
                    finish();
                } else if (integer == 2) {
                    ToastAlone.showFailure(getString(R.string.str_login_fail));
                }
            }
        });

        // Show tips and errors as toasts
        viewModel.tipModel.observe(this, this::showTip);
        viewModel.errorModel.observe(this, this::showError);
    }

    @Override
    public void onKeyboardHeightChanged(int visibility, int height) {
        super.onKeyboardHeightChanged(visibility, height);
        if (binding != null) {
            // Pads the bottom of the root by the keyboard height, which lifts the content above
            // the keyboard; a height of 0 removes the padding.
            binding.getRoot().setPadding(0, 0, 0, height);
        }
    }

    @Override
    public LoginViewModel createViewModel() {
        return obtainViewModel(LoginViewModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the intent is null, source stays null and the view model receives null.
            source = intent.getStringExtra("from");
        }
        viewModel.setSource(source);
        // Skip only appears when the page was opened from the splash screen; onBackPressed also
        // blocks back in that case.
        if (TextUtils.equals(source, "SplashActivity")) {
            binding.loginSkip.setVisibility(View.VISIBLE);
        }
        adjustTopMargin();
        setupTermsText();
        // 1 is Facebook, 2 Google, 3 e-mail; any other value leaves the default labels.
        int lastLoginType = SpData.getLastLogin();
        if (lastLoginType == 1) {
            binding.textviewLoginWay2.setText(getString(R.string.str_continue_fb));
        } else if (lastLoginType == 2) { // Google login
            binding.textviewLoginWay3.setText(getString(R.string.str_continue_google));
        } else if (lastLoginType == 3) { // E-mail login
            binding.loginEmail.setText(getString(R.string.str_login_email));
        }
    }


    @Override
    public void initView() {
        // Compares screen width in pixels with 360dp converted to pixels. For example, at density
        // 2, 360dp is 720px, so a 700px-wide screen uses the narrow branch.
        if (DeviceUtils.getWidthReturnInt() < DimensionPixelUtil.dip2px(getActivityContext(), 360)) {
            // On narrow screens only these four languages shrink the button text to 12; other
            // languages keep the layout size.
            if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "es") ||
                    TextUtils.equals(LanguageUtils.getCurrentLanguage(), "in") ||
                    TextUtils.equals(LanguageUtils.getCurrentLanguage(), "fr") ||
                    TextUtils.equals(LanguageUtils.getCurrentLanguage(), "de")) {
                TextViewUtils.setTextSize(binding.textviewLoginWay2, 12);
                TextViewUtils.setTextSize(binding.textviewLoginWay3, 12);
                TextViewUtils.setTextSize(binding.loginEmail, 12);
            }
        } else {
            if (TextUtils.equals(LanguageUtils.getCurrentLanguage(), "fr")) {
                TextViewUtils.setTextSize(binding.textviewLoginWay2, 14);
                TextViewUtils.setTextSize(binding.textviewLoginWay3, 14);
                TextViewUtils.setTextSize(binding.loginEmail, 14);
            } else {
                TextViewUtils.setTextSize(binding.textviewLoginWay2, 15);
                TextViewUtils.setTextSize(binding.textviewLoginWay3, 15);
                TextViewUtils.setTextSize(binding.loginEmail, 15);
            }
        }

        // Forces the subtitle and two button labels to follow the layout direction.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            binding.tvLogoTitleSub.setTextDirection(View.TEXT_DIRECTION_RTL);

            binding.textviewLoginWay2.setTextDirection(View.TEXT_DIRECTION_RTL);
            binding.textviewLoginWay3.setTextDirection(View.TEXT_DIRECTION_RTL);
        } else {
            binding.tvLogoTitleSub.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.textviewLoginWay2.setTextDirection(View.TEXT_DIRECTION_LTR);
            binding.textviewLoginWay3.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        // isShowBackground is inherited from BaseActivity; when false, the logo background is
        // hidden but still takes up its space.
        if (!isShowBackground) {
            binding.imageLogoBg.setVisibility(View.INVISIBLE);
        }
    }

    public final void trackLogin(String login_way) {
        NRTrackLog.INSTANCE.logLoginClick(login_way);
    }


    public final void adjustTopMargin() {
        // status bar height
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivLeft.getLayoutParams();
        // Offsets the back button by the stored status bar height so it sits below the status bar.
        int horizontalHeight = SpData.getStatusBarHeight();
        layoutParams.topMargin = horizontalHeight;
        binding.ivLeft.setLayoutParams(layoutParams);
        binding.ivLeft.setVisibility(View.VISIBLE);
    }


    public final void setupTermsText() {
        try {
            final String HOW_TO_SHOW_TERMS = getString(R.string.str_login_terms_tip);
            final String terms = getString(R.string.str_login_terms);
            final String privacy_terms = getString(R.string.str_login_privacy);
            // indexOf returns -1 if the link text is not in the sentence. setSpan then throws, the
            // catch only logs it, and tvTerms keeps its layout text.
            int indexTerms = HOW_TO_SHOW_TERMS.indexOf(terms);
            int indexPrivacy = HOW_TO_SHOW_TERMS.indexOf(privacy_terms);

            ClickableSpan termsClick = new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {

                    LogUtils.d("Click : " + terms);
                    JumpPageUtils.launchTermPage(LoginActivity.this);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.text3_ffffff_70));
                }
            };

            ClickableSpan privacyClick = new ClickableSpan() {

                @Override
                public void onClick(@NonNull View widget) {

                    LogUtils.d("Click : " + privacy_terms);

                    JumpPageUtils.launchPrivacyPage(LoginActivity.this);

                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.text3_ffffff_70));
                }
            };
            SpannableString sStart = new SpannableString(HOW_TO_SHOW_TERMS);
            // 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge
            // would not join the link.
            sStart.setSpan(termsClick, indexTerms, indexTerms + terms.length(), 33);
            sStart.setSpan(privacyClick, indexPrivacy, indexPrivacy + privacy_terms.length(), 33);
            // Without LinkMovementMethod the spans would draw but not respond to taps; the
            // transparent highlight avoids a colored flash on tap.
            binding.tvTerms.setMovementMethod(LinkMovementMethod.getInstance());
            binding.tvTerms.setHighlightColor(Color.TRANSPARENT);
            binding.tvTerms.setText(sStart);

        } catch (Exception e) {
            LogUtils.d("Exception : " + e.getMessage());
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from the splash screen, back does nothing, so the user has to sign in or use
        // skip.
        if (TextUtils.equals(source, "SplashActivity")) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        if (busEvent == null) {
            return;
        }
        // On action 10001 the page closes, and first opens main tab 4 when it came from the
        // settings screen.
        if (busEvent.action == 10001) {
            if (TextUtils.equals(source, "SettingActivity")) {
                JumpPageUtils.launchMainTab(this, 4);
            }
            finish();
        }

    }
}
