/*
 * Fills the five team views of a WholeIndexAdapter.ViewHolderOne by id when the holder is built,
 * and clears them on unbind. findRequiredViewAsType fails with a message naming the field if an id
 * is missing from the row layout or has a different view class. The layout must therefore contain
 * all five views with the listed types.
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

public class WholeIndexAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private WholeIndexAdapter.ViewHolderOne target;

  @UiThread
  public WholeIndexAdapter$ViewHolderOne_ViewBinding(WholeIndexAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    target.tvTeamTitle = Utils.findRequiredViewAsType(source, R.id.tvTeamTitle, "field 'tvTeamTitle'", TextView.class);
    target.tvTeamName2 = Utils.findRequiredViewAsType(source, R.id.tvTeamName2, "field 'tvTeamName2'", TextView.class);
    target.ivTeamIcon2 = Utils.findRequiredViewAsType(source, R.id.ivTeamIcon2, "field 'ivTeamIcon2'", ImageView.class);
    target.tvTeamName1 = Utils.findRequiredViewAsType(source, R.id.tvTeamName1, "field 'tvTeamName1'", TextView.class);
    target.ivTeamIcon1 = Utils.findRequiredViewAsType(source, R.id.ivTeamIcon1, "field 'ivTeamIcon1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WholeIndexAdapter.ViewHolderOne target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTeamTitle = null;
    target.tvTeamName2 = null;
    target.ivTeamIcon2 = null;
    target.tvTeamName1 = null;
    target.ivTeamIcon1 = null;
  }
}
