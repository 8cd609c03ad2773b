package com.aldarex.wialdf.fthree.ad;

import android.view.ViewGroup;

import com.aldarex.wialdf.fthree.base.BaseActivity;

import adnet.AdNetwork;

/**
 * A screen with ads: a video ad before an action, which then runs in adCloseCallBack, and banners.
 */
public abstract class AdActivity extends BaseActivity {

    protected void showVideoAd() {
        AdNetwork.showVideoAd(this, this::adCloseCallBack);
    }

    protected void adCloseCallBack() {
    }

    protected void showSecondPageAd_TwoBanner(ViewGroup bannerView, ViewGroup bannerView2) {
        AdNetwork.loadBanner(this, bannerView);
        AdNetwork.loadBanner(this, bannerView2);
    }
}
