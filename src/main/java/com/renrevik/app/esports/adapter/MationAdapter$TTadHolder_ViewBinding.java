/*
 * Connects a TTadHolder to an item_info_tt_ad row by storing the list_item_layout_root FrameLayout
 * as videoView, the container the adapter's ad code fills. unbind clears that field, and a second
 * unbind throws.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class MationAdapter$TTadHolder_ViewBinding implements Unbinder {
  private MationAdapter.TTadHolder target;

  @UiThread
  public MationAdapter$TTadHolder_ViewBinding(MationAdapter.TTadHolder target, View source) {
    this.target = target;

    // The field name differs from the id it is read from.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.list_item_layout_root, "field 'videoView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MationAdapter.TTadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
  }
}
