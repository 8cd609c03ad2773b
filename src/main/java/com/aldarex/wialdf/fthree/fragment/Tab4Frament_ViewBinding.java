/*
 * Binds a Tab4Frament's inflated layout onto the fragment and undoes that binding in unbind. The
 * constructor fills smartRefreshLayout and list1 and sends clicks on the diy and make views to the
 * fragment's onClick, where both start the same ad-gated flow. The two clickable views are kept
 * here so unbind can detach their listeners. A missing id throws during construction, so the
 * layout must already be inflated.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Tab4Frament_ViewBinding implements Unbinder {
  private Tab4Frament target;

  /**
   * Kept so that unbind detaches the listener from the same view it was attached to.
   */
  private View view7f0800dc;

  private View view7f0801ac;

  @UiThread
  public Tab4Frament_ViewBinding(final Tab4Frament target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.diy, "method 'onClick'");
    view7f0800dc = view;
    // The debouncing listener lets only one of several taps in quick succession through, so the
    // fragment does not request an ad twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.make, "method 'onClick'");
    view7f0801ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Tab4Frament target = this.target;
    // The first unbind sets target to null, so a second call throws here and does not clear
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.list1 = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment.
    view7f0800dc.setOnClickListener(null);
    view7f0800dc = null;
    view7f0801ac.setOnClickListener(null);
    view7f0801ac = null;
  }
}
