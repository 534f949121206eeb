/*
 * Attaches the four views of a coupon row to the fields of a CouponAdapter.ViewHolder and detaches
 * them. The constructor must run before the holder is used, and unbind may be called only once.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws at bind time if a listed id is missing from the row or has another view type.
    target.ivTicket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicket'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of doing nothing.
    CouponAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTicket = null;
    target.tvTitle = null;
    target.tvScore = null;
    target.tvButton = null;
  }
}
