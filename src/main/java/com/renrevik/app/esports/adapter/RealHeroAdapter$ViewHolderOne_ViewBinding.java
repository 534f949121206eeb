/*
 * Connects the icon, name and progress bar of RealHeroAdapter's first row type to views in its
 * layout, and clears them again later. The constructor throws if any of the three ids is missing
 * or holds a view of another class. unbind nulls all three fields and can succeed only once per
 * binding.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class RealHeroAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  /**
   * A null here marks the binding as cleared.
   */
  private RealHeroAdapter.ViewHolderOne target;

  @UiThread
  public RealHeroAdapter$ViewHolderOne_ViewBinding(RealHeroAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    target.ivAicon = Utils.findRequiredViewAsType(source, R.id.iv_aicon, "field 'ivAicon'", ImageView.class);
    target.tvAname = Utils.findRequiredViewAsType(source, R.id.tv_aname, "field 'tvAname'", TextView.class);
    target.progressBarA = Utils.findRequiredViewAsType(source, R.id.progressBarA, "field 'progressBarA'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local first, so its fields can still be cleared after the
    // reference is dropped.
    RealHeroAdapter.ViewHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAicon = null;
    target.tvAname = null;
    target.progressBarA = null;
  }
}
