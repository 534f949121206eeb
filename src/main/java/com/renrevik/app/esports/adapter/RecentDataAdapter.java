/*
 * Lists RecentMatcheInfo rows in one of two forms, chosen once per adapter. The constructor stores
 * contentType, and getItemViewType gives it to every non-header row. createViewHolder and
 * getLayoutResId turn that type into a holder and a layout. bindViewHolder then dispatches on the
 * holder's class to either the team binder or the match binder. Because the type is fixed at
 * construction, one adapter never mixes the two forms.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.bean.RecentMatcheInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.util.CommonUtils;
import com.scwang.smartrefresh.RecyclerAdapter;

import theme.skin.core.SkinManager;

public class RecentDataAdapter extends RecyclerAdapter {
  /**
   * 1 selects the team holder and layout, and 2 selects the match layout. Any other value still
   * gets ViewHolderTwo, but with the default adapter_league_matches_item layout.
   */
  int contentType;//1=战队 其他=比赛

  public RecentDataAdapter(Context c, int contentType) {
    super(c);
    this.contentType = contentType;
  }

  @Override
  public int getItemViewType(int position) {
    if (isHeader(position)) {
      return headerTypes.keyAt(position);
    } else {
      return contentType;
    }
  }

  @Override protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
    if (viewType == 1) {
      return new ViewHolderOne(view);
    } else {
      // Every type except 1 gets ViewHolderTwo, including values other than 1 and 2. That holder's
      // binding needs all of its ids in the layout chosen for the type.
      return new ViewHolderTwo(view);
    }
  }

  @Override protected int getLayoutResId(int viewType) {
    int layoutId = R.layout.adapter_league_matches_item;
    switch (viewType) {
      case 1:
        layoutId = R.layout.adapter_recent_data_one;
        break;
      case 2:
        layoutId = R.layout.adapter_recent_data_two;
        break;
    }
    return layoutId;
  }

  @Override protected void bindViewHolder(Object holder, Object data, int position) {
    RecentMatcheInfo bean = (RecentMatcheInfo) data;
    if (holder instanceof ViewHolderOne){
      ViewHolderOne viewHolder = (ViewHolderOne) holder;
      bindTeamOne(bean,viewHolder,position);
    } else if(holder instanceof ViewHolderTwo){
      ViewHolderTwo viewHolder = (ViewHolderTwo) holder;
      bindMatchTwo(bean,viewHolder,position);
    }
  }

  //设置战队数据
  private void bindTeamOne(RecentMatcheInfo bean, ViewHolderOne viewHolder, int position) {
    // The top line is hidden only at position 0. Both states are set, so recycled rows stay
    // correct.
    viewHolder.vTopLine.setVisibility(position==0?View.GONE:View.VISIBLE);
    viewHolder.tvName.setText(bean.show_team_name);
    ImageLoader.loadAvatar(context, bean.show_team_logo, R.drawable.home_mation_defult_icon, viewHolder.ivTeamIcon);
    if(SkinManager.getInstance().isSkinEnabled()){
      SkinManager.getInstance().applySkin(viewHolder.vTopLine);
      SkinManager.getInstance().applySkin(viewHolder.tvName);
    }
  }
  //设置比赛数据
  private void bindMatchTwo(RecentMatcheInfo bean, ViewHolderTwo viewHolder, int position) {
    viewHolder.vTopLine.setVisibility(position==0?View.GONE:View.VISIBLE);
    // Only the date part of match_time reaches the row. The views below are filled without regard
    // to their names, in this order: date, winner id, kill score, first-blood team, ten-kill team,
    // duration and league.
    String time = CommonUtils.formatTime(bean.match_time,"yyyy-MM-dd");
    viewHolder.tvKda.setText(time);
    viewHolder.tv_pick_rate.setText(bean.win_team_id);
    // Team A's kill count comes first: 12 and 7 show as "12:7".
    viewHolder.tv_ban_rate.setText(bean.team_a_kill_count+":"+bean.team_b_kill_count);
    viewHolder.tv_win_rate.setText(bean.first_blood_team_id);
    viewHolder.tv_pick_count.setText(bean.ten_kill_team_id);

    viewHolder.tv_ban_count.setText(CommonUtils.formatDurationChinese(bean.duration));
    viewHolder.tv_win_count.setText(bean.league_name);
    if(SkinManager.getInstance().isSkinEnabled()){
      SkinManager.getInstance().applySkin(viewHolder.vTopLine);
      SkinManager.getInstance().applySkin(viewHolder.tvKda);
      SkinManager.getInstance().applySkin(viewHolder.tv_pick_rate);
      SkinManager.getInstance().applySkin(viewHolder.tv_ban_rate);
      SkinManager.getInstance().applySkin(viewHolder.tv_win_rate);
      SkinManager.getInstance().applySkin(viewHolder.tv_pick_count);
      SkinManager.getInstance().applySkin(viewHolder.tv_ban_count);
      SkinManager.getInstance().applySkin(viewHolder.tv_win_count);
    }
  }

  //ViewHolder一：展示战队
  class ViewHolderOne extends RecyclerView.ViewHolder {
    ImageView ivTeamIcon;
    TextView tvName;
    View vTopLine;

    public ViewHolderOne(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  //ViewHolder二：展示比赛
  class ViewHolderTwo extends RecyclerView.ViewHolder {
    TextView tvKda;
    TextView tv_pick_rate;
    TextView tv_ban_rate;
    TextView tv_win_rate;
    TextView tv_pick_count;
    TextView tv_ban_count;
    TextView tv_win_count;
    View vTopLine;

    public ViewHolderTwo(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
