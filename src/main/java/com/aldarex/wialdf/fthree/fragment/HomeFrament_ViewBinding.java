/*
 * Binds HomeFrament's fields to views in the inflated layout and routes clicks on the more and
 * load views to its onClick, and unbind reverses both steps. The constructor looks up each
 * required view by id, fills five fields on the target, and keeps the two clickable views so
 * unbind can detach their listeners. Each click goes through a DebouncingOnClickListener, which
 * drops repeat clicks that arrive together.
 */
package com.aldarex.wialdf.fthree.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarex.wialdf.fthree.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFrament_ViewBinding implements Unbinder {
  private HomeFrament target;

  /**
   * The view with id more, held so unbind can remove its listener.
   */
  private View view7f0801d0;

  /**
   * The view with id load, held so unbind can remove its listener.
   */
  private View view7f0801a0;

  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // string names the field in that message.
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", QMUIRadiusImageView2.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    view7f0801d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.load, "method 'onClick'");
    view7f0801a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrament target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
    target.img = null;
    target.title = null;
    target.list2 = null;
    target.smartRefreshLayout = null;

    view7f0801d0.setOnClickListener(null);
    view7f0801d0 = null;
    view7f0801a0.setOnClickListener(null);
    view7f0801a0 = null;
  }
}
