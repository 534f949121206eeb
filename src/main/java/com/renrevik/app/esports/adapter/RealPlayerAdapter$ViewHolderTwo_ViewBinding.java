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
 * Binds ViewHolderTwo. The ids are the same ones used for ViewHolderOne, so both row layouts must
 * use the same ids for the shared fields.
 */
public class RealPlayerAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  private RealPlayerAdapter.ViewHolderTwo target;

  @UiThread
  public RealPlayerAdapter$ViewHolderTwo_ViewBinding(RealPlayerAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    // Looked up as a plain View, so the divider may be any view class.
    target.vTopLine = Utils.findRequiredView(source, 2131297724, "field 'vTopLine'");
    target.ivTeamIcon = Utils.findRequiredViewAsType(source, 2131296710, "field 'ivTeamIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131297658, "field 'tvName'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, 2131297656, "field 'tvLevel'", TextView.class);
    target.tvKda = Utils.findRequiredViewAsType(source, 2131297654, "field 'tvKda'", TextView.class);
    target.tvShuchu = Utils.findRequiredViewAsType(source, 2131297667, "field 'tvShuchu'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, 2131297657, "field 'tvMoney'", TextView.class);
    target.llPlayer = Utils.findRequiredViewAsType(source, 2131297005, "field 'llPlayer'", LinearLayout.class);
    target.llEquip = Utils.findRequiredViewAsType(source, 2131296997, "field 'llEquip'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, 2131296992, "field 'llContent'", LinearLayout.class);
  }

  /**
   * After this every field is null. A second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    RealPlayerAdapter.ViewHolderTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopLine = null;
    target.ivTeamIcon = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvKda = null;
    target.tvShuchu = null;
    target.tvMoney = null;
    target.llPlayer = null;
    target.llEquip = null;
    target.llContent = null;
  }
}
