/*
 * Fills and later clears the view fields of ApplyBottomAdapter.ViewHolder. ButterKnife.bind in the
 * holder's constructor finds this class by adding "_ViewBinding" to the holder's binary class
 * name. It then runs the constructor below, which looks up six child views of the row by id and
 * stores them in the holder. unbind nulls the same six fields and drops the link to the holder.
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
import com.renrevik.app.esports.view.progress.ProgressButton;

public class ApplyBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind; that null is how a second unbind is
   * detected.
   */
  private ApplyBottomAdapter.ViewHolder target;

  @UiThread
  public ApplyBottomAdapter$ViewHolder_ViewBinding(ApplyBottomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row's layout or the view has another type,
    // so the layout must define all six ids with these view classes.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mBtnState = Utils.findRequiredViewAsType(source, R.id.btn_state, "field 'mBtnState'", ProgressButton.class);
    target.mTvPop = Utils.findRequiredViewAsType(source, R.id.tv_pop, "field 'mTvPop'", TextView.class);
    target.labelFlow = Utils.findRequiredViewAsType(source, R.id.label_flow, "field 'labelFlow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBottomAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvContent = null;
    target.mIvIcon = null;
    target.mBtnState = null;
    target.mTvPop = null;
    target.labelFlow = null;
  }
}
