/*
 * Fills the view fields of a SearchMationAdapter.MationHolder from its row view and releases them
 * on unbind. The constructor stores the holder and requires each id to exist with the expected
 * view type, failing otherwise. unbind clears the stored holder before nulling the fields, so a
 * second call throws instead of running twice.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class SearchMationAdapter$MationHolder_ViewBinding implements Unbinder {
  private SearchMationAdapter.MationHolder target;

  @UiThread
  public SearchMationAdapter$MationHolder_ViewBinding(SearchMationAdapter.MationHolder target,
      View source) {
    this.target = target;

    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The rank text lives in the view with id tv_bottom.
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvPosition'", TextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMationAdapter.MationHolder target = this.target;
    // A null holder means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlContent = null;
    target.mTvTitle = null;
    target.mTvPosition = null;
    target.mIvLeft = null;
    target.mIvRight = null;
  }
}
