/*
 * Lists team standings, one row per RankTeamInfo, all using a single layout and holder.
 * bindViewHolder writes the team name, logo, win and loss counts and score into the row. It guards
 * against a missing TeamInfo by substituting empty strings, and it applies the skin when enabled.
 */
package com.renrevik.app.esports.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import theme.skin.core.SkinManager;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.RankTeamInfo;
import com.renrevik.app.esports.bean.TeamInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.scwang.smartrefresh.RecyclerAdapter;

public class TeamRankAdapter extends RecyclerAdapter {


    public TeamRankAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_xrecycylerview_rank_team;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(Object holder1, Object data, int position) {
        // Both casts throw ClassCastException if the base adapter passes any other holder or data
        // type.
        ViewHolder holder = (ViewHolder) holder1;
        RankTeamInfo info = (RankTeamInfo) data;
        holder.vTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The two helpers below let a RankTeamInfo with a null team still render, with a blank
        // name and an empty logo URL.
        holder.tvName.setText(getTeamName(info.team));
        ImageLoader.loadAvatar(context,getLogoUrl(info.team),
                R.drawable.default_club,holder.ivTeamIcon);
        // Concatenating with "" makes the counts strings, so setText shows the number rather than
        // treating it as a resource id.
        holder.tvWin.setText(info.win_count+"");
        holder.tvFail.setText(info.lost_count+"");
        holder.tvScore.setText(info.score+"");
        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(holder.vTopLine);
            SkinManager.getInstance().applySkin(holder.tvName);
            SkinManager.getInstance().applySkin(holder.tvWin);
            SkinManager.getInstance().applySkin(holder.tvFail);
            SkinManager.getInstance().applySkin(holder.tvScore);
        }
    }

    /**
     * A null team yields "", which is what ImageLoader.loadAvatar receives in place of a URL.
     */
    private String getLogoUrl(TeamInfo team) {
        if (team==null){
            return "";
        }
        return team.logo;
    }

    /**
     * Same fallback order as TeamDataAdapter.resolveTeamName: short name, then full name, then "".
     * With short_name null and name "Beta", the result is "Beta".
     */
    private String getTeamName(TeamInfo team) {
        if (team==null){
            return "";
        }
        String shortName = team.short_name;
        if (TextUtils.isEmpty(shortName)){
            shortName = team.name;
        }
        if (TextUtils.isEmpty(shortName)){
            shortName = "";
        }
        return shortName;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.v_top_line)
        View vTopLine;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_win)
        TextView tvWin;
        @BindView(R.id.tv_fail)
        TextView tvFail;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.iv_team_icon)
        ImageView ivTeamIcon;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
