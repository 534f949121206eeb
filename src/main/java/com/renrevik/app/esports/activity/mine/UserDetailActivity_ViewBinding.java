/*
 * Wires UserDetailActivity's view fields and click handlers to views found under source. The
 * constructor looks up each required view and casts it into the matching target field. It gives
 * eight of those views a debounced listener that forwards the click to target.onClick. The same
 * eight views are also kept in private fields, because unbind needs them to detach the listeners.
 * unbind undoes all of this: it clears the target reference, nulls each of the activity's view
 * fields and removes each listener, and a second call throws.
 */
package com.renrevik.app.esports.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class UserDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private UserDetailActivity target;

  /**
   * Each view2131... field holds one view that received a listener in the constructor, and unbind
   * reads them to remove those listeners.
   */
  private View view2131297544;

  private View view2131297714;

  private View view2131297721;

  private View view2131297722;

  private View view2131297719;

  private View view2131297720;

  private View view2131297057;

  private View view2131297056;

  @UiThread
  public UserDetailActivity_ViewBinding(final UserDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and type-checked by castView
    // for the field, and the same instance then gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto' and method 'onClick'");
    target.tvPhoto = Utils.castView(view, R.id.tv_photo, "field 'tvPhoto'", TextView.class);
    view2131297544 = view;
    // The debouncing listener ignores clicks that arrive before the main thread has finished with
    // the previous debounced click, so a fast double tap reaches target.onClick once, with the
    // tapped view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onClick'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", Button.class);
    view2131297714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views go through findRequiredViewAsType, which does the lookup and the type
    // check in one call and attaches no listener.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.ivBigHead = Utils.findRequiredViewAsType(source, R.id.iv_big_head, "field 'ivBigHead'", ImageView.class);
    target.tvBigName = Utils.findRequiredViewAsType(source, R.id.tv_big_name, "field 'tvBigName'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.ivSmallHead = Utils.findRequiredViewAsType(source, R.id.iv_small_head, "field 'ivSmallHead'", ImageView.class);
    target.tvSmallName = Utils.findRequiredViewAsType(source, R.id.tv_small_name, "field 'tvSmallName'", TextView.class);
    // The view with id sliding_layout must be a SlidingUpPanelLayout, or the type check throws.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'mLayout'", SlidingUpPanelLayout.class);
    target.mLinearContent = Utils.findRequiredViewAsType(source, R.id.linear_content, "field 'mLinearContent'", LinearLayout.class);
    target.mLinearMain = Utils.findRequiredViewAsType(source, R.id.linear_main, "field 'mLinearMain'", LinearLayout.class);
    target.mRlHeadView = Utils.findRequiredViewAsType(source, R.id.rl_head_view, "field 'mRlHeadView'", RelativeLayout.class);
    // The field name differs from the id here: tvTrendTitle takes the view with id tv_title.
    target.tvTrendTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTrendTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131297721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_top, "field 'ivRightTop' and method 'onClick'");
    target.ivRightTop = Utils.castView(view, R.id.iv_right_top, "field 'ivRightTop'", ImageView.class);
    view2131297722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
    target.mRlPrize = Utils.findRequiredViewAsType(source, R.id.rl_prize, "field 'mRlPrize'", RelativeLayout.class);
    target.mIvPrize = Utils.findRequiredViewAsType(source, R.id.iv_prize, "field 'mIvPrize'", ImageView.class);
    // The two back buttons and the follow and fan rows are bound only for clicks, so no field on
    // the target holds them. Their ids are the ones the view2131... numbers stand for. These
    // fields are the only handle unbind has to detach their listeners.
    view = Utils.findRequiredView(source, R.id.user_tv_head_left, "method 'onClick'");
    view2131297719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_tv_head_left_top, "method 'onClick'");
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_follow, "method 'onClick'");
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ll_fans, "method 'onClick'");
    view2131297056 = view;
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
    UserDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of running the teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the activity with no reference into the bound view tree.
    target.tvPhoto = null;
    target.btnTopRight = null;
    target.ivTopBg = null;
    target.ivBigHead = null;
    target.tvBigName = null;
    target.tvSummary = null;
    target.tvFollowNum = null;
    target.tvFansNum = null;
    target.tvLikeNum = null;
    target.ivSmallHead = null;
    target.tvSmallName = null;
    target.mLayout = null;
    target.mLinearContent = null;
    target.mLinearMain = null;
    target.mRlHeadView = null;
    target.tvTrendTitle = null;
    target.ivRight = null;
    target.ivRightTop = null;
    target.mRlContent = null;
    target.mRlPrize = null;
    target.mIvPrize = null;

    // Each anonymous listener captured target, so it is removed before the stored view is dropped;
    // otherwise the views would keep the activity reachable.
    view2131297544.setOnClickListener(null);
    view2131297544 = null;
    view2131297714.setOnClickListener(null);
    view2131297714 = null;
    view2131297721.setOnClickListener(null);
    view2131297721 = null;
    view2131297722.setOnClickListener(null);
    view2131297722 = null;
    view2131297719.setOnClickListener(null);
    view2131297719 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297056.setOnClickListener(null);
    view2131297056 = null;
  }
}
