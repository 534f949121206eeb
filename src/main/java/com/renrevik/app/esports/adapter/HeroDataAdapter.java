/*
 * Shows hero rows in one of two layouts: a rank row with a name and avatar, or a statistics row
 * with KDA, rates and counts. The row type is fixed per adapter by the constructor, so every
 * non-header row of one adapter looks the same. A row passes through getItemViewType, then
 * getLayoutResId and createViewHolder for that type, then bindViewHolder. bindViewHolder picks the
 * bind method from the holder's class. Skin is reapplied after each bind only while skinning is
 * enabled.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.bean.HeroDataInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.util.AppUtils;
import com.scwang.smartrefresh.RecyclerAdapter;

import theme.skin.core.SkinManager;

public class HeroDataAdapter extends RecyclerAdapter {

    /**
     * Type returned for every non-header position. A value of 1 selects the rank row, and any
     * other value selects the statistics holder.
     */
    int itemType;

    public HeroDataAdapter(Context context, int itemType) {
        super(context);
        this.itemType = itemType;
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions return the type stored for that header index. Items all share itemType.
        if(isHeader(position)) {
            return headerTypes.keyAt(position);
        } else {
            return itemType;
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Only 1 maps to ViewHolderOne. Every other type, including 2, builds a ViewHolderTwo.
        switch (viewType){
            case 1:
                return new ViewHolderOne(view);
            default:
                return new ViewHolderTwo(view);
        }

    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Starts from the rank layout, so a type other than 1 or 2 keeps that layout.
        int layoutId = R.layout.adapter_team_data_view_one;
        switch (viewType){
            case 1:
                layoutId = R.layout.adapter_team_data_view_one;
                break;
            case 2:
                layoutId = R.layout.adapter_hero_data_view_two;
                break;
        }
        return layoutId;
    }

    @Override
    protected void bindViewHolder(Object viewholder, Object data, int position) {
        HeroDataInfo dataInfo = (HeroDataInfo) data;
        // The dispatch uses the holder's class, not the view type, and it casts every data object
        // to HeroDataInfo first.
        if(viewholder instanceof ViewHolderOne){
            ViewHolderOne viewHolderOne = (ViewHolderOne) viewholder;
            bindRankItem(dataInfo,viewHolderOne, position);
        } else if(viewholder instanceof ViewHolderTwo){
            ViewHolderTwo viewHolderTwo = (ViewHolderTwo) viewholder;
            bindStatsItem(dataInfo,viewHolderTwo, position);

        }
    }

    private void bindRankItem(HeroDataInfo dataInfo, ViewHolderOne viewholder, int position ){
        // The first row hides its top divider so the list starts without a line.
        viewholder.vTopLine.setVisibility(position == 0? View.GONE : View.VISIBLE);
        viewholder.tvName.setText(dataInfo.hero_name);
        // Rank is the adapter position plus one: position 0 shows "1" and position 4 shows "5".
        // Concatenating with "" turns the number into text.
        viewholder.tvRank.setText(position+1+"");
        ImageLoader.loadAvatar(context, dataInfo.hero_avatar, R.drawable.home_mation_defult_icon, viewholder.ivTeamIcon);

        //换肤
        if(SkinManager.getInstance().isSkinEnabled()) {
            // Reached only while skinning is enabled. The avatar ImageView is not passed to the
            // skin manager.
            SkinManager.getInstance().applySkin(viewholder.vTopLine);
            SkinManager.getInstance().applySkin(viewholder.tvName);
            SkinManager.getInstance().applySkin(viewholder.tvRank);
        }
    }

    private void bindStatsItem(HeroDataInfo dataInfo, ViewHolderTwo viewholder, int position){
        viewholder.vTopLine.setVisibility(position == 0? View.GONE : View.VISIBLE);
        viewholder.tvKda.setText(AppUtils.formatText(dataInfo.kda));
        viewholder.tv_pick_rate.setText(AppUtils.formatText(dataInfo.pick_rate));
        viewholder.tv_ban_rate.setText(AppUtils.formatText(dataInfo.ban_rate));

        // The parsed rate is scaled to a percentage and truncated, not rounded. If parseRate
        // returns 0.537, 53.7 becomes 53 and the cell shows "53%".
        int winRate = (int) (100 * AppUtils.parseRate(dataInfo.win_rate));
        viewholder.tv_win_rate.setText(winRate+"%");
        viewholder.tv_pick_count.setText(dataInfo.pick_count);
        viewholder.tv_ban_count.setText(dataInfo.ban_count);
        viewholder.tv_win_count.setText(dataInfo.win_count);

        //换肤
        if(SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(viewholder.vTopLine);
            SkinManager.getInstance().applySkin(viewholder.tvKda);
            SkinManager.getInstance().applySkin(viewholder.tv_pick_rate);
            SkinManager.getInstance().applySkin(viewholder.tv_ban_rate);
            SkinManager.getInstance().applySkin(viewholder.tv_win_rate);
            SkinManager.getInstance().applySkin(viewholder.tv_pick_count);
            SkinManager.getInstance().applySkin(viewholder.tv_ban_count);
            SkinManager.getInstance().applySkin(viewholder.tv_win_count);
        }

    }

    /**
     * Rank-row holder. Its fields are set by the generated ViewHolderOne binding when
     * ButterKnife.bind runs.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {

        View vTopLine;
        TextView tvRank;
        TextView tvName;
        ImageView ivTeamIcon;

        public ViewHolderOne(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Statistics-row holder with a divider and seven text cells, all set by its generated binding.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder {

        View vTopLine;
        TextView tvKda;
        TextView tv_pick_rate;
        TextView tv_ban_rate;
        TextView tv_win_rate;
        TextView tv_pick_count;
        TextView tv_ban_count;
        TextView tv_win_count;
        public ViewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
