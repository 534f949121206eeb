/*
 * Binds the live-match fragment's tabs, team headers, text labels, a line chart and several lists
 * into the fragment's fields, and clears them again on unbind. Binding runs the base class first,
 * then looks up each required id in the supplied root view. unbind nulls the same fields and then
 * calls the base unbind. One instance supports a single bind and unbind cycle.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.SelectItemsView;

public class MatchRealTimeFragment_ViewBinding extends MatchBaseDataFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind.
   */
  private MatchRealTimeFragment fragment;

  @UiThread
  public MatchRealTimeFragment_ViewBinding(MatchRealTimeFragment target, View source) {
    // Base bindings run first; every id below must be present in the inflated layout, or
    // construction throws.
    super(target, source);

    this.fragment = target;

    target.recyclerViewAd = Utils.findRequiredViewAsType(source, R.id.recyclerViewAd, "field 'recyclerViewAd'", RecyclerView.class);
    target.recyclerViewAdBottom = Utils.findRequiredViewAsType(source, R.id.recyclerViewAdBottom, "field 'recyclerViewAdBottom'", RecyclerView.class);
    // Two different tab widgets are bound here. segmentPlayerTab is a SegmentTabLayout, while
    // segmentTab holds a design-library TabLayout from id segment_tab2. The class passed must
    // match the class in the layout, or the lookup throws.
    target.segmentPlayerTab = Utils.findRequiredViewAsType(source, R.id.segmentPlayer_tab, "field 'segmentPlayerTab'", SegmentTabLayout.class);
    target.segmentTab = Utils.findRequiredViewAsType(source, R.id.segment_tab2, "field 'segmentTab'", TabLayout.class);
    target.ivTopAteamIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_ateam_icon, "field 'ivTopAteamIcon'", ImageView.class);
    target.tvTopAteamName = Utils.findRequiredViewAsType(source, R.id.tv_top_ateam_name, "field 'tvTopAteamName'", TextView.class);
    target.ivTopBteamIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_bteam_icon, "field 'ivTopBteamIcon'", ImageView.class);
    target.tvTopBteamName = Utils.findRequiredViewAsType(source, R.id.tv_top_bteam_name, "field 'tvTopBteamName'", TextView.class);
    // battleRecyclerView uses id battle_rank_list, the same id the pre-match binding stores in its
    // recyclerView field.
    target.battleRecyclerView = Utils.findRequiredViewAsType(source, R.id.battle_rank_list, "field 'battleRecyclerView'", RecyclerView.class);
    target.tvTopAkill = Utils.findRequiredViewAsType(source, R.id.tv_top_akill, "field 'tvTopAkill'", TextView.class);
    target.tvTopBkill = Utils.findRequiredViewAsType(source, R.id.tv_top_bkill, "field 'tvTopBkill'", TextView.class);
    target.tvTopAmoney = Utils.findRequiredViewAsType(source, R.id.tv_top_amoney, "field 'tvTopAmoney'", TextView.class);
    target.tvTopBmoney = Utils.findRequiredViewAsType(source, R.id.tv_top_bmoney, "field 'tvTopBmoney'", TextView.class);
    target.tvTopTime = Utils.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    target.llTopAhero = Utils.findRequiredViewAsType(source, R.id.ll_top_ahero, "field 'llTopAhero'", LinearLayout.class);
    target.llTopBhero = Utils.findRequiredViewAsType(source, R.id.ll_top_bhero, "field 'llTopBhero'", LinearLayout.class);
    target.llTopAicon = Utils.findRequiredViewAsType(source, R.id.ll_top_aicon, "field 'llTopAicon'", LinearLayout.class);
    target.llTopBicon = Utils.findRequiredViewAsType(source, R.id.ll_top_bicon, "field 'llTopBicon'", LinearLayout.class);
    // The chart is bound like any other view; configuring and filling it is left to the fragment.
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.mLineChart, "field 'mLineChart'", LineChart.class);
    target.diffTab = Utils.findRequiredViewAsType(source, R.id.diff_tab, "field 'diffTab'", SegmentTabLayout.class);
    target.tvGridAname = Utils.findRequiredViewAsType(source, R.id.tv_grid_Aname, "field 'tvGridAname'", TextView.class);
    target.tvGridBname = Utils.findRequiredViewAsType(source, R.id.tv_grid_Bname, "field 'tvGridBname'", TextView.class);
    target.llDiffContent = Utils.findRequiredViewAsType(source, R.id.ll_diff_content, "field 'llDiffContent'", LinearLayout.class);
    target.llHearoContent = Utils.findRequiredViewAsType(source, R.id.ll_hearo_content, "field 'llHearoContent'", LinearLayout.class);
    // mSelectItems, hearoArecyclerView and hearoBrecyclerView use the same ids and classes as in
    // the pre-match binding, so both layouts must define them.
    target.mSelectItems = Utils.findRequiredViewAsType(source, R.id.selectItems, "field 'mSelectItems'", SelectItemsView.class);
    target.hearoArecyclerView = Utils.findRequiredViewAsType(source, R.id.hearoArecyclerView, "field 'hearoArecyclerView'", RecyclerView.class);
    target.hearoBrecyclerView = Utils.findRequiredViewAsType(source, R.id.hearoBrecyclerView, "field 'hearoBrecyclerView'", RecyclerView.class);
    target.playerRecyclerA = Utils.findRequiredViewAsType(source, R.id.playerRecyclerA, "field 'playerRecyclerA'", RecyclerView.class);
    target.playerRecyclerB = Utils.findRequiredViewAsType(source, R.id.playerRecyclerB, "field 'playerRecyclerB'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds the field already null and throws IllegalStateException instead of
    // doing nothing.
    MatchRealTimeFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // The nulled fields mirror the constructor one for one, so the fragment drops every view
    // reference this class set.
    target.recyclerViewAd = null;
    target.recyclerViewAdBottom = null;
    target.segmentPlayerTab = null;
    target.segmentTab = null;
    target.ivTopAteamIcon = null;
    target.tvTopAteamName = null;
    target.ivTopBteamIcon = null;
    target.tvTopBteamName = null;
    target.battleRecyclerView = null;
    target.tvTopAkill = null;
    target.tvTopBkill = null;
    target.tvTopAmoney = null;
    target.tvTopBmoney = null;
    target.tvTopTime = null;
    target.llTopAhero = null;
    target.llTopBhero = null;
    target.llTopAicon = null;
    target.llTopBicon = null;
    target.mLineChart = null;
    target.diffTab = null;
    target.tvGridAname = null;
    target.tvGridBname = null;
    target.llDiffContent = null;
    target.llHearoContent = null;
    target.mSelectItems = null;
    target.hearoArecyclerView = null;
    target.hearoBrecyclerView = null;
    target.playerRecyclerA = null;
    target.playerRecyclerB = null;

    // Base fields are released after this class's own.
    super.unbind();
  }
}
