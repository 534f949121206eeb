/*
 * Binds EsportsFragment's four view fields from its layout and sends taps on the calendar button
 * to onClick through a debouncing listener. The constructor looks up each view as a required view,
 * and unbind clears the fields and the click listener; calling unbind a second time throws
 * IllegalStateException.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.SelectItemsView;

public class EsportsFragment_ViewBinding implements Unbinder {
  private EsportsFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View clickView;

  @UiThread
  public EsportsFragment_ViewBinding(final EsportsFragment target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivHead'", ImageView.class);
    // A single lookup serves both the mTvRight field and the click handler.
    View view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", ImageView.class);
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSelectItems = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mSelectItems'", SelectItemsView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EsportsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind fails the null check above.
    this.target = null;

    target.ivHead = null;
    target.mTvRight = null;
    target.mSelectItems = null;
    target.mViewPager = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
