/*
 * Binds HomeFragment's ten view fields from an inflated layout and clears them again. The
 * constructor looks each field up by id with required, type-checked lookups that throw if a view
 * is missing or of another class. unbind sets every field back to null and throws if it is called
 * a second time.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
    target.mLvRight = Utils.findRequiredViewAsType(source, R.id.mLvRight, "field 'mLvRight'", RelativeLayout.class);
    target.mIvRightBottom = Utils.findRequiredViewAsType(source, R.id.mIvRightBottom, "field 'mIvRightBottom'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.mEmptyLoading, "field 'mEmptyLoading'", LoadingEmptyView.class);
    target.layoutMian = Utils.findRequiredViewAsType(source, R.id.layout_mian, "field 'layoutMian'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mTvSearchTitle = Utils.findRequiredViewAsType(source, R.id.mTvSearchTitle, "field 'mTvSearchTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Throws on a second unbind, because the line after this check sets target to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
    target.mLvRight = null;
    target.mIvRightBottom = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mEmptyLoading = null;
    target.layoutMian = null;
    target.layoutSearch = null;
    target.recyclerView = null;
    target.mTvSearchTitle = null;
  }
}
