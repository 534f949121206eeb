/*
 * Binds the six views of a PrizeRecordAdapter.ViewHolder row to the holder's fields when the
 * holder calls ButterKnife.bind. unbind nulls those fields again and throws if it is called a
 * second time.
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

public class PrizeRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrizeRecordAdapter.ViewHolder target;

  @UiThread
  public PrizeRecordAdapter$ViewHolder_ViewBinding(PrizeRecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mLlContent is required to be a LinearLayout, and each id listed here has to be present in
    // the inflated row. Otherwise the lookup throws and the holder cannot be built.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.ivTicket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicket'", ImageView.class);
    target.ivShixiao = Utils.findRequiredViewAsType(source, R.id.iv_shixiao, "field 'ivShixiao'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrizeRecordAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the fields lets the null check above catch any later call.
    this.target = null;

    target.mLlContent = null;
    target.ivTicket = null;
    target.ivShixiao = null;
    target.mTvTime = null;
    target.tvTitle = null;
    target.tvButton = null;
  }
}
