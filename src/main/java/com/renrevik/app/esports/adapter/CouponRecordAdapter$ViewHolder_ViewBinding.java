/*
 * Binds the seven views of a CouponRecordAdapter row into its ViewHolder. The constructor looks
 * each view up by id in the row view and writes it into the holder's field. unbind later clears
 * those same fields. One binding serves one holder, and unbind works only once, because the first
 * call drops the target reference.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class CouponRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponRecordAdapter.ViewHolder target;

  @UiThread
  public CouponRecordAdapter$ViewHolder_ViewBinding(CouponRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the view to exist and to be of the given class, or it fails at once; the
    // quoted field name only appears in that failure message.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.ivTicket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicket'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvSamark = Utils.findRequiredViewAsType(source, R.id.tv_samark, "field 'mTvSamark'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tvButton, "field 'tvButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponRecordAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContent = null;
    target.ivTicket = null;
    target.mTvTime = null;
    target.mTvSamark = null;
    target.tvTitle = null;
    target.tvScore = null;
    target.tvButton = null;
  }
}
