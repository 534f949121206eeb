/*
 * Shows a user's score history. RecyclerAdapter inflates item_score_list for each row and wraps it
 * in ViewHolder, and bindViewHolder then fills the holder from a ScoreHistoryInfo.
 */
package com.renrevik.app.esports.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.ScoreHistoryInfo;
import com.renrevik.app.esports.util.CommonUtils;
import com.scwang.smartrefresh.RecyclerAdapter;

import theme.skin.core.SkinManager;

public class MineScoreListAdapter extends RecyclerAdapter {

    public MineScoreListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_score_list;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(Object viewHolder, Object object, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Items must be ScoreHistoryInfo, so any other type fails this cast.
        ScoreHistoryInfo item = (ScoreHistoryInfo) object;
        holder.tvTitle.setText(item.name);
        holder.tvTime.setText(CommonUtils.formatDateRelativeShort(item.createTime));
        //1 收入，其他 支出
        String bean = item.type == 1 ? "+" : "-";
        // The sign comes from type: 1 gives "+" and any other value gives "-", so type 2 with
        // integral 30 shows "-30".
        holder.tvScore.setText(bean + item.integral);
        // Rows worth zero points hide the score. VISIBLE is set again otherwise because a recycled
        // holder may still be GONE from an earlier row.
        holder.tvScore.setVisibility(item.integral == 0 ? View.GONE : View.VISIBLE);
        // Only the title is re-skinned, and only while a skin is active.
        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(holder.tvTitle);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvScore;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }


}
