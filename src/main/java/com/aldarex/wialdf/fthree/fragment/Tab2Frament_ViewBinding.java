/*
 * Binds Tab2Frament's four view fields to the views with matching ids and routes clicks on the diy
 * view to its onClick. unbind nulls the fields and detaches the listener, and it may be called
 * only once.
 */
package com.aldarex.wialdf.fthree.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarex.wialdf.fthree.R;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  private View diyView;

  @UiThread
  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    this.target = target;

    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The diy view has no field; it is looked up only to attach the click listener, and it must
    // exist in the layout.
    diyView = Utils.findRequiredView(source, R.id.diy, "method 'onClick'");
    // ButterKnife's debouncing listener drops clicks that arrive before its posted re-enable runs,
    // so a quick double tap reaches onClick once.
    diyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab2Frament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
    target.pager = null;
    target.btnList = null;
    target.smartRefreshLayout = null;

    // The listener is removed before the view reference is dropped, so the view stops calling into
    // the cleared target.
    diyView.setOnClickListener(null);
    diyView = null;
  }
}
