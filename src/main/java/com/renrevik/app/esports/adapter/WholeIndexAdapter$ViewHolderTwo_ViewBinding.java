/*
 * Fills the five text views of a WholeIndexAdapter.ViewHolderTwo by id when the holder is built,
 * and clears them on unbind. findRequiredViewAsType fails with a message naming the field if an id
 * is missing from the option row layout or is not a TextView. All five views must therefore be
 * present.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class WholeIndexAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private WholeIndexAdapter.ViewHolderTwo target;

  @UiThread
  public WholeIndexAdapter$ViewHolderTwo_ViewBinding(WholeIndexAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tvCenter, "field 'tvCenter'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvLeftName = Utils.findRequiredViewAsType(source, R.id.tvLeftName, "field 'tvLeftName'", TextView.class);
    target.tvRightName = Utils.findRequiredViewAsType(source, R.id.tvRightName, "field 'tvRightName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeIndexAdapter.ViewHolderTwo target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.tvLeftName = null;
    target.tvRightName = null;
  }
}
