/*
 * Links PciDownActivity's annotated fields and its download click to the views found under a given
 * root view, and unbind undoes that linking. The one-argument constructor uses the activity
 * window's decor view as that root.
 */
package com.aldarex.wialdf.fthree.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarex.wialdf.fthree.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class PciDownActivity_ViewBinding implements Unbinder {
  private PciDownActivity target;

  /**
   * Keeps the download button so unbind can remove its click listener.
   */
  private View view7f0800dd;

  public PciDownActivity_ViewBinding(PciDownActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PciDownActivity_ViewBinding(final PciDownActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails at once if the id is missing or the view has a different type. The activity
    // therefore never holds a null or mistyped field after binding.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, com.biaoqing.dzxc.fthree.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.downBtn, "method 'onClick'");
    view7f0800dd = view;
    // Clicks are routed through ButterKnife's debouncing listener before reaching target.onClick,
    // which starts the ad.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PciDownActivity target = this.target;
    // The bindings can be cleared only once. A second call throws instead of quietly clearing
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.topbar = null;
    target.bannerView = null;

    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
  }
}
