package com.cynonor.goodreels.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cynonor.goodreels.model.SimpleChapterInfo;
import com.cynonor.goodreels.model.SubPaymentListModel;
import com.cynonor.goodreels.view.recharge.BaseRechargeBanner;
import com.cynonor.goodreels.view.recharge.RechargeBannerStyle1;
import com.cynonor.goodreels.view.recharge.RechargeBannerStyle3;
import com.cynonor.goodreels.view.recharge.RechargeBannerStyle4;

import java.util.List;

public class RechargeBannerAdapter extends PagerAdapter {

    public List<SubPaymentListModel> payments;
    public Context context;

    public float pageWidth;
    public int bannerStyle;
    public String source;

    public SimpleChapterInfo chapterInfo;
    public String pageTag;

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is not asked for pages until
        // payments is set.
        return payments != null ? payments.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public float getPageWidth(int position) {
        // The same fraction of the pager's width for every page; for example, 0.8 lets part of the
        // next page show beside the current one.
        return pageWidth;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the banner view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        SubPaymentListModel payment = payments.get(position);
        BaseRechargeBanner banner = null;
        // The style value picks the class and its binding call: 0 uses RechargeBannerStyle1 with
        // bindModel, 1 uses RechargeBannerStyle4 with setRechargeStyle, and 3 uses
        // RechargeBannerStyle3 with bindData. Each branch calls initConfig before it binds the
        // payment.
        if (bannerStyle == 0) {
            banner = new RechargeBannerStyle1(context);
            banner.initConfig(bannerStyle, source, chapterInfo, pageWidth, pageTag);
            ((RechargeBannerStyle1) banner).bindModel(payment, position);
        } else if (bannerStyle == 1) {
            banner = new RechargeBannerStyle4(context);
            banner.initConfig(bannerStyle, source, chapterInfo, pageWidth, pageTag);
            ((RechargeBannerStyle4) banner).setRechargeStyle(payment, position);
        } else if (bannerStyle == 3) {
            banner = new RechargeBannerStyle3(context);
            banner.initConfig(bannerStyle, source, chapterInfo, pageWidth, pageTag);
            ((RechargeBannerStyle3) banner).bindData(payment, position);
        }
        // The banner is added to the container before it is returned, so the pager finds the view
        // already attached when it matches it to the key.
        container.addView(banner);
        return banner;
    }

}
