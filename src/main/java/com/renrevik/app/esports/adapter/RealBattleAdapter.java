/*
 * Lists one row per team from RealTeamInfo: team name, logo, and five match counts read straight
 * from the item's fields. The top divider is hidden for position 0 only, so the first row has no
 * separator above it. When the skin manager is enabled, every text view and the divider are
 * re-skinned on each bind, so recycled rows follow the current theme.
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

import com.renrevik.app.esports.bean.RealTeamInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.scwang.smartrefresh.RecyclerAdapter;

public class RealBattleAdapter extends RecyclerAdapter{

    /**
     * The context is handed to RecyclerAdapter, and bindViewHolder uses it again for image
     * loading.
     */
    public RealBattleAdapter(Context c){
        super(c);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_real_battle_view;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    protected void bindViewHolder(Object holder, Object data, int position) {
        // The casts throw unless the holder came from createViewHolder(View, int) and the data is a
        // RealTeamInfo.
        ViewHolder viewHolder=(ViewHolder)holder;
        RealTeamInfo info=(RealTeamInfo)data;
        // Visibility is set in both directions because a recycled holder may come from position 0
        // or from a later row.
        viewHolder.vTopLine.setVisibility(position==0 ? View.GONE : View.VISIBLE);
        viewHolder.tvName.setText(info.team_name);
        // Loads the team logo into the icon, falling back to home_mation_defult_icon.
        ImageLoader.loadAvatar(context, info.team_logo, R.drawable.home_mation_defult_icon, viewHolder.ivTeamIcon);
        // The five stat fields are passed unchanged to setText, one per column.
        viewHolder.tvKill.setText(info.kill_count);
        viewHolder.tvTuita.setText(info.tower_success_count);
        viewHolder.tvDalong.setText(info.big_dragon_count);
        viewHolder.tvXiaolong.setText(info.small_dragon_count);
        viewHolder.tvShuijing.setText(info.inhibitor_success_count);

        // The icon is the only bound view left out of re-skinning.
        if(SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(viewHolder.vTopLine);
            SkinManager.getInstance().applySkin(viewHolder.tvName);
            SkinManager.getInstance().applySkin(viewHolder.tvKill);
            SkinManager.getInstance().applySkin(viewHolder.tvTuita);
            SkinManager.getInstance().applySkin(viewHolder.tvDalong);
            SkinManager.getInstance().applySkin(viewHolder.tvXiaolong);
            SkinManager.getInstance().applySkin(viewHolder.tvShuijing);
        }
    }

    /**
     * Fields are filled by the generated binding when ButterKnife.bind runs in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        View vTopLine;
        TextView tvName;
        TextView tvKill;
        TextView tvTuita;
        TextView tvDalong;
        TextView tvXiaolong;
        TextView tvShuijing;
        ImageView ivTeamIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // The returned Unbinder is not kept.
            ButterKnife.bind(this,itemView);
        }
    }
}
