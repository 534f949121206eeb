/*
 * Shows battle records in a RecyclerView, using the same row kind, chosen by the constructor, for
 * every non-header row. getItemViewType returns that kind, and getLayoutResId and createViewHolder
 * turn it into a layout and a holder. bindViewHolder then picks bindOneHolder or bindTwoHolder by
 * the holder's class. Kind 1 shows a date row, and every other kind shows one match's figures.
 * When skinning is on, the skin is applied again to each filled view.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.bean.BattleRecordInfo;
import com.renrevik.app.esports.util.CommonUtils;
import com.scwang.smartrefresh.RecyclerAdapter;

import theme.skin.core.SkinManager;

public class BattleDataAdapter extends RecyclerAdapter {

    /**
     * Type returned for every non-header position.
     */
    int defaultViewType;

    public BattleDataAdapter(Context context, int type) {
        super(context);
        defaultViewType = type;
    }

    @Override
    public int getItemViewType(int position) {
        // isHeader and headerTypes come from the RecyclerAdapter base class.
        if (isHeader(position)) {
            // Uses the key stored at index position, so the i-th header row takes the i-th key in
            // headerTypes.
            return headerTypes.keyAt(position);
        }
        return defaultViewType;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Only 1 builds ViewHolderOne. Every other type, including those getLayoutResId maps to its
        // fallback, builds ViewHolderTwo, so those views must carry ViewHolderTwo's ids.
        if (viewType == 1) {
            return new ViewHolderOne(view);
        } else {
            return new ViewHolderTwo(view);
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Types other than 1 and 2 fall back to adapter_league_matches_item.
        int resId = R.layout.adapter_league_matches_item;
        if (viewType == 1) {
            resId = R.layout.adapter_battle_view_one;
        } else if (viewType == 2) {
            resId = R.layout.adapter_battle_view_two;
        }
        return resId;
    }

    @Override
    protected void bindViewHolder(Object holder, Object data, int position) {
        // Cast before the holder check, so data for every row that reaches this method must be a
        // BattleRecordInfo or the cast throws.
        BattleRecordInfo dataInfo = (BattleRecordInfo) data;

        // A holder of any other class gets no binding here.
        if (holder instanceof ViewHolderOne) {
            ViewHolderOne viewHolder = (ViewHolderOne) holder;
            bindOneHolder(dataInfo, viewHolder, position);
        } else if (holder instanceof ViewHolderTwo) {
            ViewHolderTwo viewHolder = (ViewHolderTwo) holder;
            bindTwoHolder(dataInfo, viewHolder, position);
        }
    }

    private void bindOneHolder(BattleRecordInfo data, ViewHolderOne holder, int position) {
        // Both states are set every time, so a recycled view that moves away from position 0 shows
        // its line again.
        holder.vTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // Formats match_time with a year-month-day pattern through CommonUtils.
        String time = CommonUtils.formatTime(data.match_time, "yyyy-MM-dd");
        holder.tvTime.setText(time);

        // Runs after the text is set, and only when skinning is on, so recycled views pick up the
        // current skin.
        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(holder.vTopLine);
            SkinManager.getInstance().applySkin(holder.tvTime);
        }
    }

    private void bindTwoHolder(BattleRecordInfo data, ViewHolderTwo holder, int position) {
        // Hidden only on the first row, reset on every bind because views are recycled.
        holder.vTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // The field names do not match what they show. tvKda gets the winning team's name, and the
        // other views get the scores, team ids, duration and league as set below.
        holder.tvKda.setText(data.win_team_name);

        // Joins the two kill counts with a colon, so 12 and 7 show as "12:7".
        holder.tv_pick_rate.setText(data.team_a_kill_count + ":" + data.team_b_kill_count);
        holder.tv_ban_rate.setText(data.first_blood_team_id);
        holder.tv_win_rate.setText(data.ten_kill_team_id);

        // tv_pick_count shows the match duration as formatted by
        // CommonUtils.formatDurationChinese, and tv_ban_count shows the league name.
        holder.tv_pick_count.setText(CommonUtils.formatDurationChinese(data.duration));
        holder.tv_ban_count.setText(data.league_name);

        // Re-applies the skin to all seven views after their content changes.
        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(holder.vTopLine);
            SkinManager.getInstance().applySkin(holder.tvKda);

            SkinManager.getInstance().applySkin(holder.tv_pick_rate);
            SkinManager.getInstance().applySkin(holder.tv_ban_rate);
            SkinManager.getInstance().applySkin(holder.tv_win_rate);

            SkinManager.getInstance().applySkin(holder.tv_pick_count);
            SkinManager.getInstance().applySkin(holder.tv_ban_count);

        }
    }


    class ViewHolderOne extends RecyclerView.ViewHolder {
        View vTopLine;
        TextView tvTime;

        public ViewHolderOne(View view) {
            super(view);
            // Binds through BattleDataAdapter$ViewHolderOne_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolderTwo extends RecyclerView.ViewHolder {
        View vTopLine;
        TextView tvKda;
        TextView tv_pick_rate;
        TextView tv_ban_rate;
        TextView tv_win_rate;

        TextView tv_pick_count;
        TextView tv_ban_count;

        public ViewHolderTwo(View view) {
            super(view);
            // Binds through BattleDataAdapter$ViewHolderTwo_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
