package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.CircleImageView;

/**
 * Binds the required views, so a missing ID fails in the constructor. Clicks on four rows go to
 * target.onClick through DebouncingOnClickListener, which drops rapid repeat clicks.
 */
public class MineInfoActivity_ViewBinding implements Unbinder {
  private MineInfoActivity target;

  private View rlHeadView;

  private View modifyPwdView;

  private View wxBindView;

  private View summaryView;

  @UiThread
  public MineInfoActivity_ViewBinding(final MineInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mRlHead, "field 'mRlHead' and method 'onClick'");
    target.mRlHead = Utils.castView(view, R.id.mRlHead, "field 'mRlHead'", RelativeLayout.class);
    // The clicked views are kept in fields so that unbind can detach their listeners.
    rlHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mModifyPwd, "field 'mModifyPwd' and method 'onClick'");
    target.mModifyPwd = Utils.castView(view, R.id.mModifyPwd, "field 'mModifyPwd'", RelativeLayout.class);
    modifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.mTvNickName, "field 'mTvNickName'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.mTvSummary, "field 'mTvSummary'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", CircleImageView.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.mTvCode, "field 'mTvCode'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.mTvMobile, "field 'mTvMobile'", TextView.class);
    target.mTvWx = Utils.findRequiredViewAsType(source, R.id.mTvWx, "field 'mTvWx'", TextView.class);
    // wxbing and jianjie are bound for clicks only and have no activity fields.
    view = Utils.findRequiredView(source, R.id.wxbing, "method 'onClick'");
    wxBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jianjie, "method 'onClick'");
    summaryView = view;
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
    // A second unbind throws. Fields and listeners are nulled so the views no longer reference the
    // activity.
    MineInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlHead = null;
    target.mModifyPwd = null;
    target.mTvNickName = null;
    target.mTvSummary = null;
    target.mIvHead = null;
    target.mTvCode = null;
    target.mTvMobile = null;
    target.mTvWx = null;

    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    modifyPwdView.setOnClickListener(null);
    modifyPwdView = null;
    wxBindView.setOnClickListener(null);
    wxBindView = null;
    summaryView.setOnClickListener(null);
    summaryView = null;
  }
}
