/*
 * A bottom sheet of share targets for a link or an image. Each app row hands shareLink to
 * ShareUtils with that app's package, the copy row puts it on the clipboard, and the image row
 * shares a local file; every choice is logged through trackShareClick with module and trackSource.
 * initView hides the image row for module h5hd, and initListener wires the clicks. dismiss is
 * reached by cancel, close, a finished swipe or most share rows, and it also disposes any image
 * download still running. The image path first looks for a cached copy in the logo folder;
 * otherwise it downloads, copies and then shares the image, with the activity's loading dialog
 * shown meanwhile.
 */
package com.cynonor.goodreels.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cynonor.goodreels.R;
import com.cynonor.goodreels.base.BaseActivity;
import com.cynonor.goodreels.base.BaseDialog;
import com.cynonor.goodreels.log.NRTrackLog;
import com.cynonor.goodreels.net.GnSchedulers;
import com.cynonor.goodreels.utils.ClipboardUtils;
import com.cynonor.goodreels.utils.FileUtils;
import com.cynonor.goodreels.utils.ImageLoaderUtils;
import com.cynonor.goodreels.utils.share.ShareUtils;
import com.cynonor.goodreels.view.swipe.SwipeBackLayout;
import com.cynonor.goodreels.view.toast.ToastAlone;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;

public class ShareDialog extends BaseDialog {
    /**
     * Package names passed to ShareUtils to pick the receiving app.
     */
    public final String facebookPackage = "com.facebook.katana";
    public final String twitterPackage = "com.twitter.android";
    public final String whatsappPackage = "com.whatsapp";
    // pinterest分享时请使用com.pinterest
    public final String pinterestPackage = "com.pinterest";
    public final String instagramPackage = "com.instagram.android";

    public final String redditPackage = "com.reddit.frontpage";

    /**
     * Set only by the six-argument constructor; with the three-argument one it stays null, so
     * showLoading and hideLoading do nothing.
     */
    public BaseActivity activity;
    public String shareLink;
    public String shareTitle;
    public String shareSubject;
    public TextView cancelButton;
    public ImageView closeButton;
    public LinearLayout facebookLayout;
    public LinearLayout twitterLayout;
    public LinearLayout whatsappLayout;
    public LinearLayout instagramLayout;
    public LinearLayout copyLayout;
    public LinearLayout pinterestLayout;
    public LinearLayout redditLayout;
    public SwipeBackLayout swipeBackLayout;
    /**
     * Subscription of the running image download, kept so dismiss can cancel it.
     */
    public Disposable disposable;

    /**
     * Passed to the share log with each click; it is null when the three-argument constructor was
     * used.
     */
    public String trackSource;

    /**
     * The imageUrl argument becomes shareLink, the text every row shares or copies, while title is
     * what the image row passes to shareImage as its image URL.
     */
    public ShareDialog(BaseActivity activity, String trackSource, String subject, String title, String imageUrl, String module) {
        super(activity, module);
        this.activity = activity;
        this.trackSource = trackSource;
        this.shareTitle = title;
        this.shareLink = imageUrl;
        this.shareSubject = subject;
    }

    /**
     * Link-only form: activity, title, subject and trackSource stay null, so the image row has
     * nothing to share and the reddit row passes a null subject.
     */
    public ShareDialog(BaseActivity activity, String content, String module) {
        super(activity, module);
        this.shareLink = content;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        cancelButton = findViewById(R.id.cancel);
        facebookLayout = findViewById(R.id.Facebook);
        twitterLayout = findViewById(R.id.twitter);
        whatsappLayout = findViewById(R.id.whatsapp);
        instagramLayout = findViewById(R.id.instagram);
        copyLayout = findViewById(R.id.copy);
        pinterestLayout = findViewById(R.id.pinterest);
        redditLayout = findViewById(R.id.redditLayout);
        closeButton = findViewById(R.id.close);
        swipeBackLayout = findViewById(R.id.sbl);

        // Module h5hd drops the image row, leaving only rows that share or copy the link.
        if (TextUtils.equals(module, "h5hd")) {
            instagramLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void initListener() {
        // Swiping the sheet fully away closes it like the cancel button; a swipe that springs back
        // leaves it open.
        swipeBackLayout.setSwipeBackListener(new SwipeBackLayout.OnSwipeBackListener() {
            @Override
            public void onViewPositionChanged(View v, float scrollPercent, float moveEdgePercent) {

            }

            @Override
            public void onViewSwipeFinished(View v, boolean isEnd) {
                if(isEnd){
                    dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Captured once here, the app rows pass it as the message alongside the current shareLink.
        // The two hold the same value unless the field is reassigned after initListener.
        final String link = shareLink;
        facebookLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ShareUtils.shareContent(context, link, facebookPackage, shareLink);
                trackShareClick("FACEBOOK");
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        twitterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ShareUtils.shareContent(context, link, twitterPackage, shareLink);
                trackShareClick("TWITTER");
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        whatsappLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ShareUtils.shareContent(context, link, whatsappPackage, shareLink);
                trackShareClick("WHATSAPP");
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Unlike the other app rows this one does not dismiss at once: shareImage dismisses after
        // a cached share or when the download completes, and leaves the sheet open when shareTitle
        // is empty or the download fails.
        instagramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                shareImage(shareTitle, instagramPackage);
                trackShareClick("INSTAGRAM");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ClipboardUtils.copyText(context, shareLink);
                trackShareClick("COPYLINK");
                dismiss();
                ToastAlone.showSuccess(getContext().getString(R.string.str_copy_success));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Pinterest and reddit go through named methods and, unlike the other link rows, leave the
        // sheet open after sharing.
        pinterestLayout.setOnClickListener(v -> onPinterestClick(link, v));

        redditLayout.setOnClickListener(v -> onRedditClick(link, v));
    }

    @SensorsDataInstrumented
    public final void onPinterestClick(String shareMessage, View v) {
        // Both the captured link and the current shareLink go to ShareUtils, together with
        // shareTitle.
        ShareUtils.pinterestShare(context, shareMessage, shareLink, shareTitle, pinterestPackage);
        trackShareClick("PINTEREST");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onRedditClick(String shareMessage, View v) {
        // The link goes on the clipboard before the reddit share starts; the cast requires the
        // dialog's context to be an Activity.
        ClipboardUtils.copyText(context, shareLink);
        ShareUtils.redditShare((Activity) context, shareMessage, shareLink, shareSubject, redditPackage);
        trackShareClick("REDDIT");
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_layout);
    }

    @Override
    public void fitWindowToScreen() {
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);

        // Only the width changes here; the height and other attributes keep their values from the
        // layout and theme.
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = win.getWindowManager().getDefaultDisplay().getWidth();// 窗口宽度为屏幕宽度

        win.setAttributes(lp); // 窗口属性返回系统修改
    }

    public final void trackShareClick(String source) {
        // Every share row logs the same triple: module and trackSource from construction plus the
        // row's own label, such as FACEBOOK.
        NRTrackLog.INSTANCE.logShareFx(module, trackSource, source);
    }

    /**
     * Shares an image file with packageName, reusing a copy in the logo folder when one exists.
     * Example: for img/cover.png the part after the last slash, cover.png, names the file at the
     * logo path plus cover.png. A value with no slash gives lastIndexOf -1, so startIndex is 0 and
     * the whole value becomes the file name.
     */
    public final void shareImage(String imageUrl, String packageName) {

        // Null or empty input, as with the three-argument constructor, returns without sharing or
        // dismissing.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        String finalImageUrl = imageUrl;
        int startIndex = imageUrl.lastIndexOf("/") + 1;
        String logoFileName = finalImageUrl.substring(startIndex);

        String filePath = FileUtils.getLogoPath() + logoFileName;
        File fileShared = new File(filePath);
        // A cached copy from an earlier share is sent at once, with no download and no loading
        // dialog.
        if (fileShared.exists()) {
            ShareUtils.shareBitmap(context, fileShared, packageName, shareLink);
            dismiss();
            return;
        }

        // Shown only when activity is set and not finishing; hideLoading is called on every
        // outcome below.
        showLoading();

        // download the image, copy it into the logo folder, then share it
        Observable.create((ObservableOnSubscribe<File>) emitter -> {
            // Runs on GnSchedulers.scheduler() through subscribeOn, and the observer callbacks run
            // there too because observeOn names the same scheduler. A null file becomes an error,
            // and RxJava drops the onComplete that follows an error. So onComplete below, with its
            // dismiss, runs only after a successful onNext.
            File file = ImageLoaderUtils.with(context).getImageFile(finalImageUrl);
            if (file == null) {
                emitter.onError(new NullPointerException());
            } else {
                emitter.onNext(file);
            }
            emitter.onComplete();
        }).subscribeOn(GnSchedulers.scheduler())
                .observeOn(GnSchedulers.scheduler())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Assigned before any result arrives, so a dismiss during the download can
                        // dispose it.
                        disposable = d;
                    }

                    @Override
                    public void onNext(File file) {
                        hideLoading();

                        if (null == file) {
                            return;
                        }

                        // The logo folder is created on demand before the first copy into it; that
                        // copy is then the cache hit checked earlier.
                        File dirFile = new File(FileUtils.getLogoPath());
                        if (!dirFile.exists()) {
                            dirFile.mkdirs();
                        }

                        File file1 = new File(filePath);

                        try {
                            // A false return and an IOException both end in a failure toast
                            // without sharing; onComplete still follows and closes the sheet.
                            boolean status = FileUtils.copyFileTo(file, file1);
                            if (status) {
                                ShareUtils.shareBitmap(context, file1, packageName, shareLink);
                            } else {
                                ToastAlone.showFailure(R.string.str_fail);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastAlone.showFailure(R.string.str_fail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the sheet stays open, since only onComplete dismisses it.
                        hideLoading();
                        ToastAlone.showFailure(R.string.str_fail);
                    }

                    @Override
                    public void onComplete() {
                        // Reached only after onNext; dismiss here also disposes the finished
                        // subscription.
                        hideLoading();
                        dismiss();
                    }
                });

    }

    public final void showLoading() {
        // Guarded because activity may be null, or finishing by the time the download returns.
        if (activity != null && !activity.isFinishing()) {
            activity.showLoadingDialog();
        }
    }

    public final void hideLoading() {
        if (activity != null && !activity.isFinishing()) {
            activity.dismissLoadingDialog();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing keeps a download still in flight from sharing or showing a toast after the
        // sheet is gone.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
