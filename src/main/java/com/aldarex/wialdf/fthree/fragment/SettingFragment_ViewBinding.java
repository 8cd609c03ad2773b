/*
 * Connects SettingFragment to its layout. It finds the top bar and the notice image, and sends
 * taps on the notice image, feedback, policy and layoutPrivacy views to viewClick through
 * debouncing listeners. Each clickable view is held in a field so unbind can detach its listener
 * and drop the reference. Unbind also nulls the fragment's two bound fields and throws if it is
 * called a second time.
 */
package com.aldarex.wialdf.fthree.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldarex.wialdf.fthree.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  /**
   * This field and the three below hold the views with ids qib_user_notice, feedback, policy and
   * layoutPrivacy, in that order, for unbind.
   */
  private View view7f08023c;

  private View view7f08010a;

  private View view7f080219;

  private View view7f08017d;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Throws if topbar is missing or is not a QMUITopBarLayout.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    // The notice view is both a bound field and a click target, so it is looked up once and then
    // cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    view7f08023c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    view7f08010a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    view7f080219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    view7f08017d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.qib_user_notice = null;

    view7f08023c.setOnClickListener(null);
    view7f08023c = null;
    view7f08010a.setOnClickListener(null);
    view7f08010a = null;
    view7f080219.setOnClickListener(null);
    view7f080219 = null;
    view7f08017d.setOnClickListener(null);
    view7f08017d = null;
  }
}
