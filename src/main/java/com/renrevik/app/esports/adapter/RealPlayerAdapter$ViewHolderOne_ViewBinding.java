package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds ViewHolderOne fields by id. ButterKnife.bind finds this class by the holder's name, so the
 * two names must stay in step.
 */
public class RealPlayerAdapter$ViewHolderOne_ViewBinding implements Unbinder {
  private RealPlayerAdapter.ViewHolderOne target;

  @UiThread
  public RealPlayerAdapter$ViewHolderOne_ViewBinding(RealPlayerAdapter.ViewHolderOne target,
      View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class throws at bind time, and
    // the quoted field name appears in the message.
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, 2131296710, "field 'ivTeamIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131297658, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, 2131297656, "field 'tvLevel'", TextView.class);
    target.tvKda = Utils.findRequiredViewAsType(source, 2131297654, "field 'tvKda'", TextView.class);
    target.tvShuchu = Utils.findRequiredViewAsType(source, 2131297667, "field 'tvShuchu'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, 2131297657, "field 'tvMoney'", TextView.class);
    target.tvDalong = Utils.findRequiredViewAsType(source, 2131297646, "field 'tvDalong'", TextView.class);
    target.tvXiaolong = Utils.findRequiredViewAsType(source, 2131297674, "field 'tvXiaolong'", TextView.class);
    target.tvTa = Utils.findRequiredViewAsType(source, 2131297669, "field 'tvTa'", TextView.class);
    target.llPlayer = Utils.findRequiredViewAsType(source, 2131297005, "field 'llPlayer'", LinearLayout.class);
    target.llEquip = Utils.findRequiredViewAsType(source, 2131296997, "field 'llEquip'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, 2131296992, "field 'llContent'", LinearLayout.class);
  }

  /**
   * Nulls every field so the holder no longer keeps the row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RealPlayerAdapter.ViewHolderOne target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTeamIcon = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvKda = null;
    target.tvShuchu = null;
    target.tvMoney = null;
    target.tvDalong = null;
    target.tvXiaolong = null;
    target.tvTa = null;
    target.llPlayer = null;
    target.llEquip = null;
    target.llContent = null;
  }
}
