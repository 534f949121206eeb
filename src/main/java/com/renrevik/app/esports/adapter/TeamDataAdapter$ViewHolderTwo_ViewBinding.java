/*
 * Fills the nineteen TextViews, the divider View and the clickable LinearLayout of a
 * TeamDataAdapter.ViewHolderTwo from one inflated row. The constructor assigns every field at
 * once, so bindTwo in TeamDataAdapter can use any of them without null checks. unbind() reverses
 * this by clearing the target reference first and then each field, so the holder stops referencing
 * the row's views. A binding instance is single-use: after unbind() it cannot bind again.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class TeamDataAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private TeamDataAdapter.ViewHolderTwo target;

  /**
   * Runs on the UI thread because it reads from the view hierarchy. Every lookup is required, so
   * the row layout must contain all twenty-one ids or construction throws before any later field
   * is set.
   */
  @UiThread
  public TeamDataAdapter$ViewHolderTwo_ViewBinding(TeamDataAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The divider is fetched without a class check because the holder stores it as a plain View.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    target.tvKda = Utils.findRequiredViewAsType(source, R.id.tv_kda, "field 'tvKda'", TextView.class);
    target.tvCishu = Utils.findRequiredViewAsType(source, R.id.tv_cishu, "field 'tvCishu'", TextView.class);
    target.tvWin = Utils.findRequiredViewAsType(source, R.id.tv_win, "field 'tvWin'", TextView.class);
    target.tvShichang = Utils.findRequiredViewAsType(source, R.id.tv_shichang, "field 'tvShichang'", TextView.class);
    target.tvDie = Utils.findRequiredViewAsType(source, R.id.tv_die, "field 'tvDie'", TextView.class);
    target.tvJisha = Utils.findRequiredViewAsType(source, R.id.tv_jisha, "field 'tvJisha'", TextView.class);
    target.tvJingji = Utils.findRequiredViewAsType(source, R.id.tv_jingji, "field 'tvJingji'", TextView.class);
    target.tvYixue = Utils.findRequiredViewAsType(source, R.id.tv_yixue, "field 'tvYixue'", TextView.class);
    target.tvTuida = Utils.findRequiredViewAsType(source, R.id.tv_tuida, "field 'tvTuida'", TextView.class);
    target.tvShisha = Utils.findRequiredViewAsType(source, R.id.tv_shisha, "field 'tvShisha'", TextView.class);
    target.tvShanghai = Utils.findRequiredViewAsType(source, R.id.tv_shanghai, "field 'tvShanghai'", TextView.class);
    target.tvDalong = Utils.findRequiredViewAsType(source, R.id.tv_dalong, "field 'tvDalong'", TextView.class);
    target.tvXiaolong = Utils.findRequiredViewAsType(source, R.id.tv_xiaolong, "field 'tvXiaolong'", TextView.class);
    target.tvYita = Utils.findRequiredViewAsType(source, R.id.tv_yita, "field 'tvYita'", TextView.class);
    target.tvJingjicha = Utils.findRequiredViewAsType(source, R.id.tv_jingjicha, "field 'tvJingjicha'", TextView.class);
    target.tvShasibi = Utils.findRequiredViewAsType(source, R.id.tv_shasibi, "field 'tvShasibi'", TextView.class);
    target.tvFenjun1 = Utils.findRequiredViewAsType(source, R.id.tv_fenjun1, "field 'tvFenjun1'", TextView.class);
    target.tvFenjun2 = Utils.findRequiredViewAsType(source, R.id.tv_fenjun2, "field 'tvFenjun2'", TextView.class);
    target.tvCjingji = Utils.findRequiredViewAsType(source, R.id.tv_cjingji, "field 'tvCjingji'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after the instance reference is dropped. The null
    // check turns a repeated unbind() into an IllegalStateException.
    TeamDataAdapter.ViewHolderTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were assigned. Any field added to the constructor
    // needs a matching line here, or the holder keeps that view after unbinding.
    target.llContent = null;
    target.vTopLine = null;
    target.tvKda = null;
    target.tvCishu = null;
    target.tvWin = null;
    target.tvShichang = null;
    target.tvDie = null;
    target.tvJisha = null;
    target.tvJingji = null;
    target.tvYixue = null;
    target.tvTuida = null;
    target.tvShisha = null;
    target.tvShanghai = null;
    target.tvDalong = null;
    target.tvXiaolong = null;
    target.tvYita = null;
    target.tvJingjicha = null;
    target.tvShasibi = null;
    target.tvFenjun1 = null;
    target.tvFenjun2 = null;
    target.tvCjingji = null;
  }
}
