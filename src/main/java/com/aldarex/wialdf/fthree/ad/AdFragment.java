package com.aldarex.wialdf.fthree.ad;

import com.aldarex.wialdf.fthree.base.BaseFragment;

import adnet.AdNetwork;

/**
 * A tab with ads: a video ad before an action, which then runs in fragmentAdClose.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showVideoAd() {
        AdNetwork.showVideoAd(requireActivity(), this::fragmentAdClose);
    }

    protected void fragmentAdClose() {
    }
}
