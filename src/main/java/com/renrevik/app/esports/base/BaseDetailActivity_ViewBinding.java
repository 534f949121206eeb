/*
 * Attaches views from the detail layout to BaseDetailActivity's fields when constructed, and
 * detaches them again in unbind. The constructor looks up each id under the given root view and
 * assigns it to the matching field, failing right away if an id is absent or has the wrong type.
 * unbind clears every field, removes the click listener and nulls its own target, so only the
 * first unbind call succeeds and a second one throws.
 */
package com.renrevik.app.esports.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ring.CircleProgress;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.renrevik.app.esports.view2.ProgressWebView;
import com.renrevik.app.esports.view.jzvd.MyJzvdStd;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds views from the detail layout onto the activity's fields and routes the share icon click
 * to the activity's onClick.
 */
public class BaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; nulling it marks the binding as cleared.
   */
  private BaseDetailActivity target;

  /**
   * Kept so that unbind can remove the listener it set.
   */
  private View clickView;

  @UiThread
  public BaseDetailActivity_ViewBinding(BaseDetailActivity target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'scrollView'", NestedScrollView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.mRlAllBottom = Utils.findRequiredViewAsType(source, R.id.bottom_rl_all, "field 'mRlAllBottom'", RelativeLayout.class);
    target.mLlBottom1 = Utils.findRequiredViewAsType(source, R.id.bottom_ll_bottom1, "field 'mLlBottom1'", LinearLayout.class);
    target.mLlBottom2 = Utils.findRequiredViewAsType(source, R.id.bottom_ll_bottom2, "field 'mLlBottom2'", LinearLayout.class);
    // Looked up as a plain View, so no cast is checked for this field.
    target.mBootmLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'mBootmLine'");
    target.mLlCollect = Utils.findRequiredViewAsType(source, R.id.bottom_rl_collect, "field 'mLlCollect'", RelativeLayout.class);
    target.mLlLike = Utils.findRequiredViewAsType(source, R.id.bottom_rl_like, "field 'mLlLike'", RelativeLayout.class);
    target.mIlCollect = Utils.findRequiredViewAsType(source, R.id.bottom_il_collect, "field 'mIlCollect'", GifImageView.class);
    target.mIlLike = Utils.findRequiredViewAsType(source, R.id.bottom_il_like, "field 'mIlLike'", GifImageView.class);
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.bottom_iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mIvLike = Utils.findRequiredViewAsType(source, R.id.bottom_iv_like, "field 'mIvLike'", ImageView.class);
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.bottom_empty_view, "field 'mEmptyLoading'", LoadingEmptyView.class);
    target.mRlTime = Utils.findRequiredViewAsType(source, R.id.top_time_rl, "field 'mRlTime'", RelativeLayout.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.detail_progress, "field 'mProgress'", CircleProgress.class);
    target.mIvTimeIcon = Utils.findRequiredViewAsType(source, R.id.top_time_iv, "field 'mIvTimeIcon'", ImageView.class);
    target.mTvGold = Utils.findRequiredViewAsType(source, R.id.detail_tv_time, "field 'mTvGold'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BetterRefreshLayout.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'mRecycler'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.common_list_loading, "field 'mEmptyView'", LoadingEmptyView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    target.layoutCommEdit = Utils.findRequiredViewAsType(source, R.id.detail_rl_comment, "field 'layoutCommEdit'", RelativeLayout.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.detail_tv_submit, "field 'mTvSubmit'", TextView.class);
    target.mEtConent = Utils.findRequiredViewAsType(source, R.id.detail_et_content, "field 'mEtConent'", EditText.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
    target.mRlComment = Utils.findRequiredViewAsType(source, R.id.bottom_rl_comment, "field 'mRlComment'", RelativeLayout.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video_player, "field 'jzvdStd'", MyJzvdStd.class);
    target.mIvVideoBack = Utils.findRequiredViewAsType(source, R.id.iv_video_back, "field 'mIvVideoBack'", ImageView.class);
    target.llTopBar = Utils.findRequiredViewAsType(source, R.id.ll_top_bar, "field 'llTopBar'", LinearLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.applyRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_view_apply, "field 'applyRecycler'", RecyclerView.class);
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    // Reused for the click-target lookup below.
    View view;
    // The share icon is the only view given a click handler here.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClick'");
    clickView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so onClick runs
    // once for a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged to the activity's handler.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views below can still be
    // reached.
    BaseDetailActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views in the layout being unbound.
    target.scrollView = null;
    target.layoutContent = null;
    target.mRlAllBottom = null;
    target.mLlBottom1 = null;
    target.mLlBottom2 = null;
    target.mBootmLine = null;
    target.mLlCollect = null;
    target.mLlLike = null;
    target.mIlCollect = null;
    target.mIlLike = null;
    target.mIvCollect = null;
    target.mIvLike = null;
    target.mEmptyLoading = null;
    target.mRlTime = null;
    target.mProgress = null;
    target.mIvTimeIcon = null;
    target.mTvGold = null;
    target.refreshLayout = null;
    target.mRecycler = null;
    target.mEmptyView = null;
    target.layoutComment = null;
    target.layoutCommEdit = null;
    target.mTvSubmit = null;
    target.mEtConent = null;
    target.webview = null;
    target.mRlComment = null;
    target.llVideo = null;
    target.jzvdStd = null;
    target.mIvVideoBack = null;
    target.llTopBar = null;
    target.layoutTop = null;
    target.recyclerView = null;
    target.applyRecycler = null;
    target.mRlContent = null;

    // Removing the listener stops the view from holding the anonymous listener, which references
    // the activity.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
