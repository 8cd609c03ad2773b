/*
 * Fills SimplePlayer's four view fields by id from a root view, and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as that root. findRequiredViewAsType
 * fails when a view is missing or has another type, so the layout must hold all four ids.
 */
package com.aldarex.wialdf.fthree.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarex.wialdf.fthree.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * Binds the player, the top bar and the two banner containers by id. The player has no click
 * bindings.
 */
public class SimplePlayer_ViewBinding implements Unbinder {
  private SimplePlayer target;

  public SimplePlayer_ViewBinding(SimplePlayer target) {
    // The decor view covers the whole window, so views anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public SimplePlayer_ViewBinding(SimplePlayer target, View source) {
    this.target = target;

    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, com.biaoqing.dzxc.fthree.R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, com.biaoqing.dzxc.fthree.R.id.bannerView2, "field 'bannerView2'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SimplePlayer target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.topBar = null;
    target.bannerView = null;
    target.bannerView2 = null;
  }
}
