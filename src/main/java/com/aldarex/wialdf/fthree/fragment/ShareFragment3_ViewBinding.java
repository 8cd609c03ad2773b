/*
 * Binds ShareFragment3's list1 field to the RecyclerView with id list1 in the given root view,
 * failing if that view is missing or of another type, and clears the field again on unbind.
 */
package com.aldarex.wialdf.fthree.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarex.wialdf.fthree.R;

public class ShareFragment3_ViewBinding implements Unbinder {
  private ShareFragment3 target;

  @UiThread
  public ShareFragment3_ViewBinding(ShareFragment3 target, View source) {
    this.target = target;

    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment3 target = this.target;
    // A second unbind call throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
  }
}
