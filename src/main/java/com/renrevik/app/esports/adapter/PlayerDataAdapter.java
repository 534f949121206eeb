/*
 * Shows player rows in a RecyclerView in one of two forms: a rank row with number, name and
 * avatar, or a statistics row with sixteen figures. The view type given at construction picks both
 * the layout in getLayoutResId and the holder class in createViewHolder. bindViewHolder then
 * dispatches on the holder's class to bindRankItem or bindStatsItem. Each bind method writes text
 * taken from a PlayerDataInfo and, when skinning is enabled, re-applies the skin to the views it
 * touched.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import theme.skin.core.SkinManager;
import com.renrevik.app.esports.bean.PlayerDataInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.util.AppUtils;
import com.scwang.smartrefresh.RecyclerAdapter;

public class PlayerDataAdapter extends RecyclerAdapter {
    int defaultViewType;// 默认的视图类型

    /**
     * Pass 1 for rank rows or 2 for statistics rows. The value is fixed for the adapter's
     * lifetime, so outside header positions one instance never mixes the two forms.
     */
    public PlayerDataAdapter(Context context, int defaultViewType) {
        super(context);
        this.defaultViewType = defaultViewType;
    }

    @Override
    public int getItemViewType(int position) {
        // When isHeader(position) is false, the type passed to the constructor is used. The
        // adapter's own setting then decides every such row.
        if (isHeader(position)) {
            // A header row returns the key stored at index position in the inherited headerTypes
            // map.
            return headerTypes.keyAt(position);
        }
        return defaultViewType;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Only type 1 produces ViewHolderOne. Every other type produces ViewHolderTwo, including
        // types that have no case in getLayoutResId.
        if (viewType == 1){
            return new PlayerDataAdapter.ViewHolderOne(view);
        }else {
            return new PlayerDataAdapter.ViewHolderTwo(view);
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // 其他类型使用的布局
        int layoutId = R.layout.adapter_league_matches_item;
        // For example, type 3 reaches the default branch and keeps adapter_league_matches_item.
        switch (viewType) {
            case 1:
                // 排名条目布局
                layoutId = R.layout.adapter_team_data_view_one;
                break;
            case 2:
                // 数据统计条目布局
                layoutId = R.layout.adapter_player_data_view_two;
                break;
            default:
                break;
        }
        return layoutId;
    }

    @Override
    protected void bindViewHolder(Object object, Object ft, int positon) {
        // The item is cast before the holder is checked, so every item handed to this adapter must
        // be a PlayerDataInfo or a ClassCastException is thrown.
        PlayerDataInfo playerDataInfo = (PlayerDataInfo)ft;
        // Dispatch follows the holder's class rather than the view type, which keeps it in step
        // with createViewHolder. A holder of neither class is left unbound.
        if (object instanceof ViewHolderOne){
            PlayerDataAdapter.ViewHolderOne viewHolderOne = (PlayerDataAdapter.ViewHolderOne)object;
            bindRankItem(playerDataInfo, viewHolderOne, positon);
        }else if (object instanceof ViewHolderTwo){
            PlayerDataAdapter.ViewHolderTwo viewHolderTwo = (PlayerDataAdapter.ViewHolderTwo)object;
            bindStatsItem(playerDataInfo, viewHolderTwo, positon);
        }
    }

    private void bindRankItem(PlayerDataInfo playerDataInfo, PlayerDataAdapter.ViewHolderOne viewHolder, int position){
        // The divider is hidden only above the first row (position 0) and shown for all others.
        // Both branches are set because a recycled holder keeps its previous visibility.
        viewHolder.vTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        viewHolder.tvName.setText(playerDataInfo.player_name);
        // The rank is one-based: position 0 shows "1" and position 4 shows "5".
        viewHolder.tvRank.setText((position + 1)+ "");
        ImageLoader.loadAvatar(context, playerDataInfo.player_avatar, R.drawable.home_mation_defult_icon, viewHolder.ivTeamIcon);

        // The skin is re-applied after the text is set, and only while skinning is enabled.
        // ivTeamIcon is not included.
        if(SkinManager.getInstance().isSkinEnabled()){
            SkinManager.getInstance().applySkin(viewHolder.vTopLine);
            SkinManager.getInstance().applySkin(viewHolder.tvName);
            SkinManager.getInstance().applySkin(viewHolder.tvRank);
        }
    }

    private void bindStatsItem(PlayerDataInfo playerDataInfo, PlayerDataAdapter.ViewHolderTwo viewHolder, int position){
        // Uses the same divider rule as rank rows: gone for position 0, visible otherwise.
        viewHolder.vTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Averages, rates and percentages pass through AppUtils.formatNumber. Values such as
        // game_count, gold_per_minute and the per-game maxima go to setText unchanged.
        viewHolder.tvKda.setText(AppUtils.formatNumber(playerDataInfo.kda));
        viewHolder.tv_game_count.setText(playerDataInfo.game_count);
        viewHolder.tv_kill_average.setText(AppUtils.formatNumber(playerDataInfo.kill_average));
        viewHolder.tv_assist_average.setText(AppUtils.formatNumber(playerDataInfo.assist_average));
        viewHolder.tv_death_average.setText(AppUtils.formatNumber(playerDataInfo.death_average));
        viewHolder.tv_last_hit_per_game.setText(playerDataInfo.last_hit_per_game);
        viewHolder.tv_gold_per_minute.setText(playerDataInfo.gold_per_minute);
        viewHolder.tv_last_hit_per_minute.setText(AppUtils.formatNumber(playerDataInfo.last_hit_per_minute));
        viewHolder.tv_most_kill_per_games.setText(playerDataInfo.most_kill_per_games);
        viewHolder.tv_most_death_per_games.setText(playerDataInfo.most_death_per_games);
        viewHolder.tv_most_assist_per_games.setText(playerDataInfo.most_assist_per_games);
        viewHolder.tv_offered_rate.setText(AppUtils.formatNumber(playerDataInfo.offered_rate));
        viewHolder.tv_damage_per_minute.setText(playerDataInfo.damage_per_minute);
        viewHolder.tv_damage_percent.setText(AppUtils.formatNumber(playerDataInfo.damage_percent));
        viewHolder.tv_damage_taken_minute.setText(playerDataInfo.damage_taken_minute);
        viewHolder.tv_damage_taken_percent.setText(AppUtils.formatNumber(playerDataInfo.damage_taken_percent));

        // Every one of the seventeen views bound above gets its skin re-applied, in declaration
        // order.
        if(SkinManager.getInstance().isSkinEnabled()){
            SkinManager.getInstance().applySkin(viewHolder.vTopLine);
            SkinManager.getInstance().applySkin(viewHolder.tvKda);
            SkinManager.getInstance().applySkin(viewHolder.tv_game_count);
            SkinManager.getInstance().applySkin(viewHolder.tv_kill_average);
            SkinManager.getInstance().applySkin(viewHolder.tv_assist_average);
            SkinManager.getInstance().applySkin(viewHolder.tv_death_average);
            SkinManager.getInstance().applySkin(viewHolder.tv_last_hit_per_game);
            SkinManager.getInstance().applySkin(viewHolder.tv_gold_per_minute);
            SkinManager.getInstance().applySkin(viewHolder.tv_last_hit_per_minute);
            SkinManager.getInstance().applySkin(viewHolder.tv_most_kill_per_games);
            SkinManager.getInstance().applySkin(viewHolder.tv_most_death_per_games);
            SkinManager.getInstance().applySkin(viewHolder.tv_most_assist_per_games);
            SkinManager.getInstance().applySkin(viewHolder.tv_offered_rate);
            SkinManager.getInstance().applySkin(viewHolder.tv_damage_per_minute);
            SkinManager.getInstance().applySkin(viewHolder.tv_damage_percent);
            SkinManager.getInstance().applySkin(viewHolder.tv_damage_taken_minute);
            SkinManager.getInstance().applySkin(viewHolder.tv_damage_taken_percent);
        }
    }

    /**
     * Holds one rank row. Its fields are package-private so that
     * PlayerDataAdapter$ViewHolderOne_ViewBinding can assign them.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {
        View vTopLine;
        TextView tvRank;
        TextView tvName;
        ImageView ivTeamIcon;

        public ViewHolderOne(View view) {
            super(view);
            // ButterKnife.bind runs the matching ViewBinding constructor, so once this returns
            // every field is non-null; if a view is missing, construction fails instead.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one statistics row. All of its fields are filled by
     * PlayerDataAdapter$ViewHolderTwo_ViewBinding through the ButterKnife.bind call in the
     * constructor.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder {
        View vTopLine;
        TextView tvKda;//数据
        TextView tv_game_count;//对局数
        TextView tv_kill_average;
        TextView tv_assist_average;
        TextView tv_death_average;
        TextView tv_last_hit_per_game;//补刀/场
        TextView tv_gold_per_minute;//经济/分
        TextView tv_last_hit_per_minute;//补刀/分
        TextView tv_most_kill_per_games;//最多击杀/场
        TextView tv_most_death_per_games;//最多死亡/场
        TextView tv_most_assist_per_games;//最多助攻/场
        TextView tv_offered_rate;
        TextView tv_damage_per_minute;//伤害/分
        TextView tv_damage_percent;//伤害/百分比
        TextView tv_damage_taken_minute;//承受伤害/分
        TextView tv_damage_taken_percent;//承受伤害/百分比

        public ViewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
