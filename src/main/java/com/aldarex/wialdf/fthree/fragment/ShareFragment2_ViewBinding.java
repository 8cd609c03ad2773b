/*
 * Finds ShareFragment2's list1 RecyclerView in the inflated layout, failing if it is missing or
 * not a RecyclerView. Unbind clears that field and throws when it is called a second time.
 */
package com.aldarex.wialdf.fthree.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldarex.wialdf.fthree.R;

public class ShareFragment2_ViewBinding implements Unbinder {
  private ShareFragment2 target;

  public ShareFragment2_ViewBinding(ShareFragment2 target, View source) {
    this.target = target;

    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShareFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
  }
}
