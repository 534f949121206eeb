/*
 * Renders each BattleProgressInfo as one row with a title, each team's text and a bar split
 * between team A and team B in whole percent. The base RecyclerAdapter hooks are overridden to
 * give one layout, one holder type and the binding step. The holder's fields are filled through
 * ButterKnife by the matching _ViewBinding class.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import theme.skin.core.SkinManager;
import com.renrevik.app.esports.bean.BattleProgressInfo;
import com.scwang.smartrefresh.RecyclerAdapter;

/**
 * Every row uses the same holder type and the same value from getLayoutResId, whatever viewType is.
 */
public class BattleProgressAdapter extends RecyclerAdapter {
    public BattleProgressAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_battle_progress_view;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(Object holder1, Object item, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        BattleProgressInfo info = (BattleProgressInfo) item;
        holder.tvTitle.setText(info.title);
        holder.tvAcontent.setText(info.team_a_content);
        holder.tvBcontent.setText(info.team_b_content);
        int aProgress;
        int bProgress;
        // Only a positive team A value gets a computed split; zero or below gives A 0% and B 100%,
        // which also avoids dividing by zero when both values are zero.
        if (info.team_a_progress > 0) {
            // team A's share of the combined value, in percent
            float aRate = info.team_a_progress;
            float bRate = info.team_b_progress;
            // Float division, then truncation: a=3, b=1 gives 0.75*100 = 75; a=1, b=2 gives 33.33,
            // stored as 33.
            aProgress = (int) (aRate / (aRate + bRate) * 100);
            // B is taken as the remainder, so the two labels always add to 100 even after
            // truncation (33 and 67).
            bProgress = 100 - aProgress;
        } else {
            aProgress = 0;
            bProgress = 100;
        }

        // The bar's filled part shows only team A's share.
        holder.progressBar.setProgress(aProgress);
        holder.tvAprogress.setText(aProgress + "%");
        holder.tvBprogress.setText(bProgress + "%");
        // Only the title and the two percent labels are restyled; the two content labels keep
        // their layout styling.
        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(holder.tvTitle);
            SkinManager.getInstance().applySkin(holder.tvAprogress);
            SkinManager.getInstance().applySkin(holder.tvBprogress);

        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvAcontent;
        TextView tvBcontent;
        TextView tvAprogress;
        TextView tvBprogress;
        ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);
            // Fills the six fields from view; a missing id throws here.
            ButterKnife.bind(this, view);
        }
    }
}
