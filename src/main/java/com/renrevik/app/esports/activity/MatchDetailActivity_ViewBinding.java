/*
 * Fills MatchDetailActivity's view fields from its layout and installs debounced click handlers on
 * iv_delete and iv_left, both of which call the activity's onClick. Every lookup is required, so a
 * layout that lacks any of these ids, or holds a different view type under one, throws while the
 * constructor runs. unbind may be called only once. It nulls every field it set and removes both
 * listeners, so the activity no longer holds the views.
 */
package com.renrevik.app.esports.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.ProgressWebView;
import com.renrevik.app.esports.view2.SelectItemsView;
import com.renrevik.app.esports.view.jzvd.MyJzvdStd;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class MatchDetailActivity_ViewBinding implements Unbinder {
  /**
   * This is cleared first in unbind, so a repeated call is detected and rejected.
   */
  private MatchDetailActivity target;

  /**
   * Both click views are held here rather than read back from the activity. That way unbind can
   * still remove their listeners after the activity fields have been nulled.
   */
  private View deleteView;

  private View backView;

  @UiThread
  public MatchDetailActivity_ViewBinding(final MatchDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each view is assigned straight onto the activity, so these fields must not be private in
    // MatchDetailActivity.
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.fl_video_container, "field 'flVideoContainer'", FrameLayout.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tvTeamName2 = Utils.findRequiredViewAsType(source, R.id.tv_team_name2, "field 'tvTeamName2'", TextView.class);
    target.ivTeamIcon2 = Utils.findRequiredViewAsType(source, R.id.iv_team_icon2, "field 'ivTeamIcon2'", ImageView.class);
    target.tvTeamName1 = Utils.findRequiredViewAsType(source, R.id.tv_team_name1, "field 'tvTeamName1'", TextView.class);
    target.ivTeamIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_team_icon1, "field 'ivTeamIcon1'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", SlidingUpPanelLayout.class);
    target.mLinearContent = Utils.findRequiredViewAsType(source, R.id.mLinearContent, "field 'mLinearContent'", LinearLayout.class);
    target.mLinearMain = Utils.findRequiredViewAsType(source, R.id.mLinearMain, "field 'mLinearMain'", LinearLayout.class);
    target.mSelectItems = Utils.findRequiredViewAsType(source, R.id.mSelectItems, "field 'mSelectItems'", SelectItemsView.class);
    target.mLinearVideo = Utils.findRequiredViewAsType(source, R.id.mLinearVideo, "field 'mLinearVideo'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mRlHeadView = Utils.findRequiredViewAsType(source, R.id.mRlHeadView, "field 'mRlHeadView'", RelativeLayout.class);
    target.layoutCommEdit = Utils.findRequiredViewAsType(source, R.id.layout_commEdit, "field 'layoutCommEdit'", RelativeLayout.class);
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.mTvSubmit, "field 'mTvSubmit'", TextView.class);
    target.mEtConent = Utils.findRequiredViewAsType(source, R.id.mEtConent, "field 'mEtConent'", EditText.class);
    // lineView is bound as a plain View, so any view type under line_view is accepted.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.mRlAllBottom = Utils.findRequiredViewAsType(source, R.id.mRlAllBottom, "field 'mRlAllBottom'", RelativeLayout.class);
    target.mLlBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom1, "field 'mLlBottom1'", LinearLayout.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    // iv_delete both fills a field and takes a click. It is looked up once as a View for the
    // listener and then cast for the field, and the message text names both uses so an error
    // points at either one.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    // Both listeners forward to the same onClick, which has to tell the two views apart by their
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", ProgressWebView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    // The field types must match the layout: mRlTopVideo is declared a LinearLayout, while
    // mRlTopVideoAll is a RelativeLayout. Changing either view's type in the XML needs the
    // matching change to the field.
    target.mRlTopVideo = Utils.findRequiredViewAsType(source, R.id.mRlTopVideo, "field 'mRlTopVideo'", LinearLayout.class);
    target.mRlTopVideoAll = Utils.findRequiredViewAsType(source, R.id.mRlTopVideoAll, "field 'mRlTopVideoAll'", RelativeLayout.class);
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jzvdStd, "field 'jzvdStd'", MyJzvdStd.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.mIvHead, "field 'mIvHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Meant to run once, after the activity is done with its views. CallSuper requires any override
   * to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every view bound in the constructor.
    target.flVideoContainer = null;
    target.ivTopBg = null;
    target.tvTeamName2 = null;
    target.ivTeamIcon2 = null;
    target.tvTeamName1 = null;
    target.ivTeamIcon1 = null;
    target.tvCenter = null;
    target.tvState = null;
    target.tvTitle = null;
    target.mLayout = null;
    target.mLinearContent = null;
    target.mLinearMain = null;
    target.mSelectItems = null;
    target.mLinearVideo = null;
    target.mViewPager = null;
    target.mRlHeadView = null;
    target.layoutCommEdit = null;
    target.mTvSubmit = null;
    target.mEtConent = null;
    target.lineView = null;
    target.mRlAllBottom = null;
    target.mLlBottom1 = null;
    target.layoutComment = null;
    target.ivDelete = null;
    target.webview = null;
    target.mTabLayout = null;
    target.mRlTopVideo = null;
    target.mRlTopVideoAll = null;
    target.jzvdStd = null;
    target.mIvHead = null;

    // The listeners are removed as well as the fields being nulled, because each anonymous
    // listener captures the activity as its target.
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
