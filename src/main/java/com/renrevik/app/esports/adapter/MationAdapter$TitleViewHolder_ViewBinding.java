/*
 * Connects a TitleViewHolder to an item_top_banner_icon_layout row by storing the mation_tv_title
 * TextView, and unbind clears it. target is nulled first, so a second unbind throws.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class MationAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private MationAdapter.TitleViewHolder target;

  @UiThread
  public MationAdapter$TitleViewHolder_ViewBinding(MationAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.mMationTvTitle = Utils.findRequiredViewAsType(source, R.id.mation_tv_title, "field 'mMationTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MationAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMationTvTitle = null;
  }
}
