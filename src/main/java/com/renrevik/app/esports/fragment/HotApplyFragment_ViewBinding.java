/*
 * Fills HotApplyFragment's view fields from a root view and wires the back button to the
 * fragment's onClick. The constructor looks up each required view by id and assigns it to the
 * matching field. unbind clears those fields and the click listener so the fragment no longer
 * holds the views. ButterKnife.bind in onCreateView creates it, and unbind may run only once.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;

public class HotApplyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private HotApplyFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View backView;

  @UiThread
  public HotApplyFragment_ViewBinding(final HotApplyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type; the quoted
    // field name appears in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.mLvRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'mLvRight'", RelativeLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.mTvSearchTitle = Utils.findRequiredViewAsType(source, R.id.txt_sname, "field 'mTvSearchTitle'", TextView.class);
    target.mIvRightBottom = Utils.findRequiredViewAsType(source, R.id.iv_right_bottom, "field 'mIvRightBottom'", ImageView.class);
    // rlBaseContent binds R.id.rl_base_head, while rlBaseHead binds R.id.rl_head_base; the two ids
    // differ only in word order.
    target.rlBaseContent = Utils.findRequiredViewAsType(source, R.id.rl_base_head, "field 'rlBaseContent'", RelativeLayout.class);
    target.rlSearchHead = Utils.findRequiredViewAsType(source, R.id.rl_head_search, "field 'rlSearchHead'", RelativeLayout.class);
    target.rlBaseHead = Utils.findRequiredViewAsType(source, R.id.rl_head_base, "field 'rlBaseHead'", RelativeLayout.class);
    // Bound as a plain View, with no type check, because the fragment only changes its visibility.
    target.lineView = Utils.findRequiredView(source, R.id.view_line, "field 'lineView'");
    target.ivIconLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivIconLeft'", ImageView.class);
    target.ivIconRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivIconRight'", ImageView.class);
    target.mTvCenterTitle = Utils.findRequiredViewAsType(source, R.id.language_center, "field 'mTvCenterTitle'", TextView.class);
    target.mTvBottomTitle = Utils.findRequiredViewAsType(source, R.id.language_bottom, "field 'mTvBottomTitle'", TextView.class);
    target.mAppTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'mAppTitle'", TextView.class);
    target.topRecyclerView = Utils.findRequiredViewAsType(source, R.id.hot_app_list, "field 'topRecyclerView'", RecyclerView.class);
    target.centerRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_center_list, "field 'centerRecyclerView'", RecyclerView.class);
    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.app_list_bottom, "field 'bottomRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.app_data_refresh, "field 'refreshLayout'", BetterRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.lve_empty, "field 'mEmptyView'", LoadingEmptyView.class);
    // The "method 'onClick'" text names the handler in the error thrown if R.id.relay_back is
    // missing.
    view = Utils.findRequiredView(source, R.id.relay_back, "method 'onClick'");
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been fully
    // handled, so the back button cannot call finish in quick repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotApplyFragment target = this.target;
    // A second unbind throws here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure partway through still counts as unbound.
    this.target = null;

    target.ivHead = null;
    target.mLvRight = null;
    target.layoutSearch = null;
    target.mTvSearchTitle = null;
    target.mIvRightBottom = null;
    target.rlBaseContent = null;
    target.rlSearchHead = null;
    target.rlBaseHead = null;
    target.lineView = null;
    target.ivIconLeft = null;
    target.ivIconRight = null;
    target.mTvCenterTitle = null;
    target.mTvBottomTitle = null;
    target.mAppTitle = null;
    target.topRecyclerView = null;
    target.centerRecyclerView = null;
    target.bottomRecyclerView = null;
    target.refreshLayout = null;
    target.mEmptyView = null;

    // Removing the listener stops the back view from keeping the fragment reachable after
    // unbinding.
    backView.setOnClickListener(null);
    backView = null;
  }
}
