package com.cynonor.goodreels.view.recharge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.model.SubPaymentListModel;

/**
 * Base of the recharge page's subscription banners (RechargeBannerStyle1 to 4). initConfig gives a
 * banner its style, the recharge source, the book it was opened for (bookId, null without a chapter),
 * the page width and the page tag, before the banner binds its model.
 */
public class BaseRechargeBanner extends FrameLayout {

    protected int bannerStyle;
    protected String source;
    protected String bookId;
    protected SimpleChapterInfo chapterInfo;
    protected float pageWidth;
    protected String pageTag;

    public BaseRechargeBanner(Context context) {
        super(context);
    }

    public BaseRechargeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRechargeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initConfig(int bannerStyle, String source, SimpleChapterInfo chapterInfo, float pageWidth, String pageTag) {
        this.bannerStyle = bannerStyle;
        this.source = source;
        this.chapterInfo = chapterInfo;
        this.bookId = chapterInfo == null ? null : chapterInfo.getBookId();
        this.pageWidth = pageWidth;
        this.pageTag = pageTag;
    }

    /** The source the recharge is reported under. */
    public String getRechargeSource() {
        return source;
    }

    /** Restyles the banner for the given model; the base has no style of its own. */
    public void setRechargeStyle(SubPaymentListModel model, int position) {
    }
}
