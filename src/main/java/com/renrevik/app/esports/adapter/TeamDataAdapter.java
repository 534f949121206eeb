/*
 * Shows team statistics in a RecyclerView in one of two row styles. One style is a ranked list
 * with a logo and name; the other is a grid of numeric stats. The view type chooses both the
 * layout and the holder class, and bindViewHolder then dispatches on the holder's class to bindOne
 * or bindTwo. Both bind paths hide the divider on the first row, apply the skin when it is
 * enabled, and open the team detail screen on a click, using the activity held by the adapter.
 */
package com.renrevik.app.esports.adapter;

import android.app.Activity;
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
import com.renrevik.app.esports.bean.TeamDataInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.util.AppUtils;
import com.renrevik.app.esports.util.Navigator;
import com.scwang.smartrefresh.RecyclerAdapter;

public class TeamDataAdapter extends RecyclerAdapter {

    /**
     * View type returned for every row that isHeader(position) does not match. It is fixed at
     * construction, so one adapter instance shows a single kind of row.
     */
    int type;

    /**
     * Kept separately from the base class context because Navigator.openTeamDetail is given an
     * Activity.
     */
    Activity activity;

    /**
     * The activity is passed to the superclass as its context and is also stored for navigation
     * from click listeners.
     */
    public TeamDataAdapter(Activity activity,int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
    }

    @Override
    public int getItemViewType(int position) {
        // A row matching isHeader(position) takes its view type from headerTypes.keyAt(position).
        // All other rows use the constructor type.
        if (isHeader(position)) {
            return headerTypes.keyAt(position);
        } else {
            return type;
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Any view type other than 1 falls through to the team2 layout. This must stay in step
        // with createViewHolder(View, int), which builds ViewHolderTwo for every type but 1. A
        // mismatch would bind a holder to a layout lacking its views.
        switch (viewType) {
            case 1:
                return R.layout.item_xrecycylerview_team1;
            case 2:
                return R.layout.item_xrecycylerview_team2;
        }
        return R.layout.item_xrecycylerview_team2;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Only type 1 gets ViewHolderOne, matching the layout chosen in getLayoutResId(int).
        if (viewType == 1) {
            return new ViewHolderOne(view);
        } else {
            return new ViewHolderTwo(view);
        }
    }

    @Override
    protected void bindViewHolder(Object holder1, Object data, int position) {
        // Every data item must be a TeamDataInfo, whichever row style it uses; any other type
        // throws ClassCastException here.
        TeamDataInfo dataInfo = (TeamDataInfo) data;
        // A holder of neither class is left unbound without error.
        if (holder1 instanceof ViewHolderOne) {
            ViewHolderOne holder = (ViewHolderOne) holder1;
            bindOne(dataInfo, holder, position);
        }else if (holder1 instanceof ViewHolderTwo){
            ViewHolderTwo holder = (ViewHolderTwo) holder1;
            bindTwo(dataInfo, holder, position);
        }
    }

    private void bindOne(final TeamDataInfo data, final ViewHolderOne holder,
                         final int position) {
        // Position 0 hides the top line so the list does not begin with a divider.
        holder.vTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.tvName.setText(resolveTeamName(data.team_short_name, data.team_name));
        // Java evaluates position+1 before the string concatenation, so position 4 shows "5", not
        // "41". The rank is therefore the row's position in the adapter, not a value taken from
        // the data.
        holder.tvRank.setText(position+1 + "");
        // R.drawable.default_club is passed along with the logo URL and target view. Image loading
        // runs asynchronously inside ImageLoader.
        ImageLoader.loadAvatar(context, data.team_logo,
                R.drawable.default_club, holder.ivTeamIcon);
        // A new listener is set on every bind, so a recycled row opens the team it currently shows
        // and not the team it showed before.
        holder.llTeamContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openTeamDetail(activity,data.team_id,data.league_id);
            }
        });
        // Skinning runs on each bind and only while the skin is enabled. The three views named
        // here are the ones this row style re-skins.
        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(holder.vTopLine);
            SkinManager.getInstance().applySkin(holder.tvName);
            SkinManager.getInstance().applySkin(holder.tvRank);
        }
    }

    /**
     * Prefers the short name, falls back to the full name, and returns "" when both are null or
     * empty, so setText never receives null. For example, short_name "" and name "Alpha" give
     * "Alpha".
     */
    private String resolveTeamName(String short_name, String name) {
        String shortName = short_name;
        if (TextUtils.isEmpty(shortName)) {
            shortName = name;
        }
        if (TextUtils.isEmpty(shortName)) {
            shortName = "";
        }
        return shortName;
    }

    private void bindTwo(final TeamDataInfo dataInfo, final ViewHolderTwo holder,
                         final int position) {
        holder.vTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Some fields go through AppUtils.formatStat before display, while others are set directly
        // as they arrive in TeamDataInfo.
        holder.tvKda.setText(AppUtils.formatStat(dataInfo.kda));
        holder.tvCishu.setText(dataInfo.game_count);
        // The parsed rate is scaled to a percentage, and the int cast truncates it. A parsed value
        // of 0.567 becomes 56.7, then 56, and the view shows "56%".
        int win_rate = (int) (AppUtils.parseRate(dataInfo.win_rate) * 100);
        holder.tvWin.setText(win_rate + "%");
        holder.tvShichang.setText(dataInfo.game_duration);
        holder.tvDie.setText(AppUtils.formatStat(dataInfo.deaths_per_game));
        holder.tvJisha.setText(AppUtils.formatStat(dataInfo.kills_per_game));
        holder.tvJingji.setText(dataInfo.golds_per_minute);
        holder.tvYixue.setText(AppUtils.formatStat(dataInfo.first_blood_rate));
        holder.tvTuida.setText(AppUtils.formatStat(dataInfo.tower_killed));
        holder.tvShisha.setText(AppUtils.formatStat(dataInfo.ten_kills_rate));
        holder.tvShanghai.setText(dataInfo.damage_per_game);
        holder.tvDalong.setText(AppUtils.formatStat(dataInfo.nash_killed_per_game));
        holder.tvXiaolong.setText(AppUtils.formatStat(dataInfo.dragon_killed_per_game));
        holder.tvYita.setText(AppUtils.formatStat(dataInfo.first_tower_rate));
        holder.tvJingjicha.setText(dataInfo.gdm);
        holder.tvShasibi.setText(AppUtils.formatStat(dataInfo.kd));
        holder.tvFenjun1.setText(dataInfo.damage_per_minute);
        holder.tvFenjun2.setText(AppUtils.formatStat(dataInfo.last_hit_per_minute));
        holder.tvCjingji.setText(dataInfo.golds_per_game);
        // Only the views bound in this method are re-skinned. llContent is not among them.
        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(holder.vTopLine);
            SkinManager.getInstance().applySkin(holder.tvKda);
            SkinManager.getInstance().applySkin(holder.tvCishu);
            SkinManager.getInstance().applySkin(holder.tvWin);
            SkinManager.getInstance().applySkin(holder.tvShichang);
            SkinManager.getInstance().applySkin(holder.tvDie);
            SkinManager.getInstance().applySkin(holder.tvJisha);
            SkinManager.getInstance().applySkin(holder.tvJingji);
            SkinManager.getInstance().applySkin(holder.tvYixue);
            SkinManager.getInstance().applySkin(holder.tvTuida);
            SkinManager.getInstance().applySkin(holder.tvShisha);
            SkinManager.getInstance().applySkin(holder.tvShanghai);
            SkinManager.getInstance().applySkin(holder.tvDalong);
            SkinManager.getInstance().applySkin(holder.tvXiaolong);
            SkinManager.getInstance().applySkin(holder.tvYita);
            SkinManager.getInstance().applySkin(holder.tvJingjicha);
            SkinManager.getInstance().applySkin(holder.tvShasibi);
            SkinManager.getInstance().applySkin(holder.tvFenjun1);
            SkinManager.getInstance().applySkin(holder.tvFenjun2);
            SkinManager.getInstance().applySkin(holder.tvCjingji);
        }
        // The click target here is llContent, the row container. In bindOne the target is
        // llTeamContent.
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openTeamDetail(activity,dataInfo.team_id,dataInfo.league_id);
            }
        });
    }

    /**
     * Field names and ids must match TeamDataAdapter$ViewHolderOne_ViewBinding, which assigns and
     * clears these fields.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_team_content)
        LinearLayout llTeamContent;
        @BindView(R.id.v_top_line)
        View vTopLine;
        @BindView(R.id.tv_rank)
        TextView tvRank;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_team_icon)
        ImageView ivTeamIcon;

        public ViewHolderOne(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields before any bind call, and it throws if
            // the view lacks one of the ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for every view type except 1, so its layout must provide all twenty-one ids below.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder {
        @BindView(R.id.v_top_line)
        View vTopLine;
        @BindView(R.id.tv_kda)
        TextView tvKda;
        @BindView(R.id.tv_cishu)
        TextView tvCishu;
        @BindView(R.id.tv_win)
        TextView tvWin;
        @BindView(R.id.tv_shichang)
        TextView tvShichang;
        @BindView(R.id.tv_die)
        TextView tvDie;
        @BindView(R.id.tv_jisha)
        TextView tvJisha;
        @BindView(R.id.tv_jingji)
        TextView tvJingji;
        @BindView(R.id.tv_yixue)
        TextView tvYixue;
        @BindView(R.id.tv_tuida)
        TextView tvTuida;
        @BindView(R.id.tv_shisha)
        TextView tvShisha;
        @BindView(R.id.tv_shanghai)
        TextView tvShanghai;
        @BindView(R.id.tv_dalong)
        TextView tvDalong;
        @BindView(R.id.tv_xiaolong)
        TextView tvXiaolong;
        @BindView(R.id.tv_yita)
        TextView tvYita;
        @BindView(R.id.tv_jingjicha)
        TextView tvJingjicha;
        @BindView(R.id.tv_shasibi)
        TextView tvShasibi;
        @BindView(R.id.tv_fenjun1)
        TextView tvFenjun1;
        @BindView(R.id.tv_fenjun2)
        TextView tvFenjun2;
        @BindView(R.id.tv_cjingji)
        TextView tvCjingji;
        @BindView(R.id.ll_content)
        LinearLayout llContent;

        public ViewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
