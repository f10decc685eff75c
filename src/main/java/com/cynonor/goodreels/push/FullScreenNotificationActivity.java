/*
 * Shows a pushed notification as a full-screen activity and routes taps to the splash screen.
 * handleIntent reads a NoticationBean from the "FCM" bundle, or closes the page when none is
 * present. bindNotification then takes style-driven visibilities and image URLs from the static
 * createRenderPolicy. It combines them with the usePushStyleFullScreenUi flag, which switches
 * between a guide layout (inline button, remain row, tag text, resized image) and a legacy layout
 * (bottom button, hot/new label, card background). A click on the content or either watch button
 * forwards the bean to SplashActivity and finishes. An RxBus subscription, created in onCreate and
 * disposed in onDestroy, closes the page on event code 10023.
 */
package com.cynonor.goodreels.push;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.annotation.VisibleForTesting;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.databinding.ActivityFullScreenNotificationBinding;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.model.NoticationBean;
import com.cynonor.goodreels.ui.splash.SplashActivity;
import com.cynonor.goodreels.utils.BusEvent;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.LogUtils;
import com.cynonor.goodreels.utils.ScreenUtils;
import com.cynonor.goodreels.utils.TextViewUtils;
import com.cynonor.goodreels.utils.rxbus.RxBus;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.Disposable;

@SensorsDataIgnoreTrackAppViewScreen
public class FullScreenNotificationActivity extends AppCompatActivity {

    /**
     * Bus subscription made in subscribeToBus; kept so onDestroy can dispose it and stop events
     * reaching a finished activity.
     */
    public Disposable disposable;

    /**
     * View binding inflated in onCreate; every bind and listener method assumes it already exists.
     */
    public ActivityFullScreenNotificationBinding binding;

    @VisibleForTesting
    public static int getRemainVisibility(boolean hasRemainData) {
        return hasRemainData ? View.VISIBLE : View.GONE;
    }

    /**
     * The remain row appears only in the guide scene, and there only when the policy allows it;
     * the legacy scene always hides it.
     */
    @VisibleForTesting
    public static int getFullScreenRemainVisibility(boolean guidePushScene, int remainVisibility) {
        return guidePushScene ? remainVisibility : View.GONE;
    }

    @VisibleForTesting
    public static int getInlineButtonVisibility(boolean guidePushScene, int inlineButtonVisibility) {
        return guidePushScene ? inlineButtonVisibility : View.GONE;
    }

    /**
     * The legacy bottom button and the inline button belong to opposite scenes: the guide scene
     * hides this one, and the legacy scene shows it.
     */
    @VisibleForTesting
    public static int getLegacyButtonVisibility(boolean guidePushScene) {
        return guidePushScene ? View.GONE : View.VISIBLE;
    }

    /**
     * Blank or whitespace-only text falls back to the default; other text is trimmed, so "  Play "
     * becomes "Play".
     */
    @VisibleForTesting
    public static String resolveButtonText(String buttonText, String defaultText) {
        return isBlank(buttonText) ? defaultText : buttonText.trim();
    }

    /**
     * Prefers the thumbnail and falls back to the guide picture; when both are blank the result is
     * an empty string, never null.
     */
    @VisibleForTesting
    public static String selectSmallImageUrl(String thumbnail, String guidePic) {
        if (!isBlank(thumbnail)) {
            return thumbnail.trim();
        }
        return isBlank(guidePic) ? "" : guidePic.trim();
    }

    @VisibleForTesting
    public static RenderPolicy createRenderPolicy(NoticationBean bean, int cornerStyle) {
        int style = normalizeStyle(bean == null ? null : bean.getStrategyShowStyle());
        String smallImageUrl = bean == null ? "" : selectSmallImageUrl(bean.getThumbnail(), bean.getGuidePic());
        String bannerUrl = bean == null ? "" : bean.getBanner();
        // The banner takes precedence over the small image, so at most one of the two images is
        // visible.
        boolean hasBigImage = style == 3 && !isBlank(bannerUrl);
        boolean hasContentImage = !hasBigImage && (style == 1 || style == 2 || style == 9) && !isBlank(smallImageUrl);
        return new RenderPolicy(
                style,
                cornerStyle,
                getRemainVisibility(bean != null && bean.isShowRemain()),
                hasContentImage ? View.VISIBLE : View.GONE,
                hasBigImage ? View.VISIBLE : View.GONE,
                (style == 2 || style == 9) ? View.VISIBLE : View.GONE,
                smallImageUrl,
                bannerUrl
        );
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * Null and styles outside 1, 2, 3 and 9, such as 5, collapse to 0, which enables no image and
     * no inline button.
     */
    private static int normalizeStyle(Integer style) {
        if (style == null) {
            return 0;
        }
        int value = style;
        if (value == 1 || value == 2 || value == 3 || value == 9) {
            return value;
        }
        return 0;
    }

    /**
     * Immutable result of createRenderPolicy: a resolved style plus View visibility constants and
     * URLs that bindNotification applies directly.
     */
    public static class RenderPolicy {
        public final int style;
        public final int cornerStyle;
        public final int remainVisibility;
        public final int contentImageVisibility;
        public final int bigImageVisibility;
        public final int inlineButtonVisibility;
        public final String smallImageUrl;
        public final String bannerUrl;

        public RenderPolicy(int style,
                            int cornerStyle,
                            int remainVisibility,
                            int contentImageVisibility,
                            int bigImageVisibility,
                            int inlineButtonVisibility,
                            String smallImageUrl,
                            String bannerUrl) {
            this.style = style;
            this.cornerStyle = cornerStyle;
            this.remainVisibility = remainVisibility;
            this.contentImageVisibility = contentImageVisibility;
            this.bigImageVisibility = bigImageVisibility;
            this.inlineButtonVisibility = inlineButtonVisibility;
            this.smallImageUrl = smallImageUrl;
            this.bannerUrl = bannerUrl;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("FSN activity onCreate");
        // Edge-to-edge drawing lets content extend under the system bars; the status-bar padding
        // set in handleIntent keeps the top content clear of them.
        EdgeToEdge.enable(this);
        binding = ActivityFullScreenNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 设置状态栏文字为白色
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        windowInsetsController.setAppearanceLightStatusBars(false);

        // 关闭导航栏对比度强制(Android 10+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setNavigationBarContrastEnforced(false);
        }

        // The subscription is made even if handleIntent then finishes the page; onDestroy disposes
        // it in either case.
        subscribeToBus();

        handleIntent(getIntent());
        // Touching the empty area outside the card closes the page; returning false leaves the
        // touch unconsumed.
        binding.emptyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                finish();
                return false;
            }
        });
        binding.close.setOnClickListener(this::onCloseClicked);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposeSubscription();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest notification; handleIntent then
        // rebinds the views and replaces the click listeners with ones bound to the new bean.
        setIntent(intent);
        handleIntent(intent);
    }

    private void subscribeToBus() {
        disposable = RxBus.getDefault().toObservable()
                .subscribe(this::onBusEvent);
    }

    /**
     * Catches everything from handleBusEvent so no exception reaches RxJava, where an error thrown
     * from an onNext consumer would end the subscription.
     */
    public final void onBusEvent(BusEvent event) throws Exception {
        try {
            handleBusEvent(event);
        } catch (Exception e) {
            LogUtils.e("Exception: " + e.getMessage());
        }

    }

    private void handleBusEvent(BusEvent event){
        if (event == null) return;
        // 10023: 关闭全屏推送页面
        if (event.code == 10023) {
            finish();
        }
    }


    @SensorsDataInstrumented
    public final void onCloseClicked(View view) {
        finish();
        // Click tracking runs after finish; finish only schedules closing, so the view is still
        // usable here.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onContentClicked(NoticationBean bean, View view) {
        openSplashActivity(bean);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onWatchClicked(NoticationBean bean, View view) {
        openSplashActivity(bean);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onInlineWatchClicked(NoticationBean bean, View view) {
        openSplashActivity(bean);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Shared target of all three tap handlers. The bean is repacked under the same "FCM" bundle
     * and "notification" key that handleIntent reads, and this page finishes after launching.
     */
    public void openSplashActivity(NoticationBean bean) {
        // 跳转到SplashActivity
        Intent intent = new Intent(this, SplashActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("notification", bean);
        intent.putExtra("FCM", bundle);
        // NEW_TASK lets the splash start from this context in a task, and CLEAR_TOP closes
        // activities above an existing splash instance in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public final void handleIntent(Intent intent) {
        Bundle bundle = intent.getBundleExtra("FCM");
        int cornerStyle = readCornerStyle(intent, bundle);

        // Without a serializable notification bean there is nothing to show, so the page closes
        // immediately.
        if (bundle != null && bundle.getSerializable("notification") != null) {
            NoticationBean bean = (NoticationBean) bundle.getSerializable("notification");
            // The usePushStyleFullScreenUi extra is the guide-scene switch read by
            // bindNotification and its helpers; when it is absent, the legacy layout is used.
            boolean guidePushScene = intent.getBooleanExtra("usePushStyleFullScreenUi", false);
            bindNotification(bean, cornerStyle, guidePushScene);

            binding.linTop.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
            binding.linAll.setOnClickListener(view -> onContentClicked(bean, view));

            binding.btnWatch.setOnClickListener(view -> onWatchClicked(bean, view));
            binding.btnInlineWatch.setOnClickListener(view -> onInlineWatchClicked(bean, view));
            // The show event is logged once per handled intent, so each new intent logs again.
            trackNotificationShown(bean);
        } else {
            finish();
        }
    }

    /**
     * A top-level cornerStyle extra takes priority over the bundle's; with neither present the
     * result is 0, which setTagLabel renders as hot.
     */
    public final int readCornerStyle(Intent intent, Bundle bundle) {
        if (intent.hasExtra("cornerStyle")) {
            return intent.getIntExtra("cornerStyle", 0);
        }
        return bundle == null ? 0 : bundle.getInt("cornerStyle", 0);
    }

    public final void bindNotification(NoticationBean bean, int cornerStyle, boolean guidePushScene) {
        RenderPolicy renderPolicy = createRenderPolicy(bean, cornerStyle);

        TextViewUtils.setText(binding.notificationTitle, bean.getNotiTitle());
        TextViewUtils.setText(binding.notificationDescription, bean.getContent());
        // Visibility comes from both the policy and the scene: for example, style 2 in the legacy
        // scene hides the inline button and shows btnWatch.
        binding.llPushRemain.setVisibility(getFullScreenRemainVisibility(guidePushScene, renderPolicy.remainVisibility));
        binding.fsNotificationContentImage.setVisibility(renderPolicy.contentImageVisibility);
        binding.ivBigContentImage.setVisibility(renderPolicy.bigImageVisibility);
        binding.btnWatch.setVisibility(getLegacyButtonVisibility(guidePushScene));
        binding.btnInlineWatch.setVisibility(getInlineButtonVisibility(guidePushScene, renderPolicy.inlineButtonVisibility));

        // Both buttons share one label, so whichever is visible shows the bean's button text or
        // the default watch-now string.
        String buttonText = resolveButtonText(bean.getButtonType(), getString(R.string.str_watch_now));
        binding.btnWatch.setText(buttonText);
        binding.btnInlineWatch.setText(buttonText);
        binding.notificationDescription.setMaxLines(guidePushScene ? 4 : 2);

        setContentImageSize(renderPolicy.style, guidePushScene);
        applyExtraStyle(guidePushScene);
        applyBackground(guidePushScene);
        setRemainingText(bean, guidePushScene);
        setTagLabel(cornerStyle, bean, guidePushScene);
        // Fallback line spacing is turned off on API 28+ so glyphs from fallback fonts do not
        // enlarge line heights in these texts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.notificationTitle.setFallbackLineSpacing(false);
            binding.notificationDescription.setFallbackLineSpacing(false);
            binding.hotLab.setFallbackLineSpacing(false);
            binding.tvPushRemainLabel.setFallbackLineSpacing(false);
            binding.tvPushRemainTime.setFallbackLineSpacing(false);
        }
        // Images load only into visible views, so hidden image views get no request.
        if (renderPolicy.contentImageVisibility == View.VISIBLE) {
            ImageLoaderUtils.with(this).loadImage(renderPolicy.smallImageUrl, binding.fsNotificationContentImage);
        }
        if (renderPolicy.bigImageVisibility == View.VISIBLE) {
            // The banner loads through the rounded variant with the 8dp dimension and the default
            // cover drawable.
            ImageLoaderUtils.with(this).loadRoundImage(renderPolicy.bannerUrl, binding.ivBigContentImage, getResources().getDimensionPixelSize(R.dimen.gn_dp_8), R.drawable.default_cover);
        }
    }

    /**
     * Only the guide scene resizes the image: 60x80dp for styles 2 and 9, 64x64dp for the others.
     * The legacy scene keeps the layout's size.
     */
    public final void setContentImageSize(int style, boolean guidePushScene) {
        if (!guidePushScene) {
            return;
        }
        ViewGroup.LayoutParams params = binding.fsNotificationContentImage.getLayoutParams();
        if (style == 2 || style == 9) {
            params.width = getResources().getDimensionPixelSize(R.dimen.gn_dp_60);
            params.height = getResources().getDimensionPixelSize(R.dimen.gn_dp_80);
        } else {
            params.width = getResources().getDimensionPixelSize(R.dimen.gn_dp_64);
            params.height = getResources().getDimensionPixelSize(R.dimen.gn_dp_64);
        }
        binding.fsNotificationContentImage.setLayoutParams(params);
    }

    public final void applyExtraStyle(boolean guidePushScene) {
    }
    /**
     * The legacy scene gets the card background drawable; the guide scene keeps the layout's own
     * background.
     */
    public final void applyBackground(boolean guidePushScene) {
        if (guidePushScene) {
            return;
        }
        binding.linAll.setBackgroundResource(R.drawable.shape_fullscreen_notify_bg);
    }
    /**
     * Remain texts are filled only in the guide scene, the only scene where the remain row can be
     * visible.
     */
    public final void setRemainingText(NoticationBean bean, boolean guidePushScene) {
        if (!guidePushScene || bean == null) {
            return;
        }
        TextViewUtils.setText(binding.tvPushRemainLabel, bean.getRemainingText());
        TextViewUtils.setText(binding.tvPushRemainTime, bean.getRemainingTime());
    }
    /**
     * In the legacy scene, or with no bean, the label reads new when cornerStyle is 1 and hot
     * otherwise. In the guide scene it shows the bean's tag text, or is hidden when the tag is
     * empty.
     */
    public final void setTagLabel(int cornerStyle, NoticationBean bean, boolean guidePushScene) {
        if (!guidePushScene || bean == null) {
            binding.hotLab.setText(getString((cornerStyle == 1) ? R.string.str_new : R.string.str_hot));
            return;
        }
        if(TextUtils.isEmpty(bean.getTagType())){
            binding.hotLab.setVisibility(View.GONE);
        }else{
            TextViewUtils.setText(binding.hotLab, bean.getTagType());
        }
    }

    public final void trackNotificationShown(NoticationBean bean) {
        NRTrackLog.INSTANCE.logFullPushShow(bean);
    }

    /**
     * Skips a null or already-disposed subscription, so repeated calls do nothing further.
     */
    public final void disposeSubscription() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
