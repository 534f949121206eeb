/*
 * Lists index rows of two kinds. Match rows show both teams' names and logos; option rows show a
 * title between two options' handicaps and names. Each WholeIndexInfo picks its kind through
 * viewType, falling back to the adapter-wide type. getItemViewType, getLayoutResId and
 * createViewHolder must agree on those numbers, while bindViewHolder routes by holder class. Each
 * bind sets every text, so recycled rows show no stale values.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.bean.MatchesInfo;
import com.renrevik.app.esports.bean.OptionsInfo;
import com.renrevik.app.esports.bean.TeamInfo;
import com.renrevik.app.esports.bean.WholeIndexInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.util.AppUtils;
import com.scwang.smartrefresh.RecyclerAdapter;

import java.util.List;

public class WholeIndexAdapter extends RecyclerAdapter {
    /**
     * Default row type for items whose own viewType is 0; 1 means match rows and any other value
     * means option rows.
     */
    int viewType;

    public WholeIndexAdapter(Context context, int viewType) {
        super(context);
        this.viewType = viewType;
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions return the type registered for that header, and data positions are
        // shifted by the header count. With 2 headers, position 5 reads items[3]. If that item's
        // viewType is 0 and the adapter was built with 2, the row uses type 2.
        if (isHeader(position)) {
            return headerTypes.keyAt(position);
        }
        WholeIndexInfo info = (WholeIndexInfo) items.get(position - getHeaderCount());
        int type = info.viewType;
        if (type == 0) {
            type = this.viewType;
        }
        return type;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Only type 1 gets the team holder; every other type gets the options holder.
        if (viewType == 1) {
            return new ViewHolderOne(view);
        }
        return new ViewHolderTwo(view);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        int layoutId;
        // Case 2 and default share a layout, so every type other than 1 uses the options layout
        // that ViewHolderTwo expects.
        switch (viewType) {
            case 1:
                layoutId = R.layout.adapter_whole_index_team_view;
                break;
            case 2:
                layoutId = R.layout.adapter_whole_index_view;
                break;
            default:
                layoutId = R.layout.adapter_whole_index_view;
                break;
        }
        return layoutId;
    }

    @Override
    protected void bindViewHolder(Object holder, Object dataBean, int position) {
        WholeIndexInfo dataInfo = (WholeIndexInfo) dataBean;
        // Routing is by holder class, so the holder chosen in createViewHolder decides which
        // binder runs.
        if (holder instanceof ViewHolderOne) {
            ViewHolderOne vh = (ViewHolderOne) holder;
            bindTeamViewHolder(dataInfo, vh, position);
        } else if (holder instanceof ViewHolderTwo) {
            ViewHolderTwo vh = (ViewHolderTwo) holder;
            bindOptionsViewHolder(dataInfo, vh, position);
        }
    }

    /* 赛事信息holder */
    private void bindTeamViewHolder(WholeIndexInfo dataInfo, ViewHolderOne holder, int position) {
        // matchesInfo is read directly, so match rows need it; missing teams are handled by the
        // helpers below.
        MatchesInfo matchesInfo = dataInfo.matchesInfo;

        holder.tvTeamTitle.setText(dataInfo.boardStr);
        holder.tvTeamName1.setText(getTeamDisplayName(matchesInfo.team_a));
        holder.tvTeamName2.setText(getTeamDisplayName(matchesInfo.team_b));

        ImageLoader.loadAvatar(context, getTeamLogo(matchesInfo.team_a), R.drawable.home_mation_defult_icon, holder.ivTeamIcon1);
        ImageLoader.loadAvatar(context, getTeamLogo(matchesInfo.team_b), R.drawable.home_mation_defult_icon, holder.ivTeamIcon2);

        // In night mode the three texts are restyled on each bind.
        if (theme.skin.core.SkinManager.getInstance().isNightMode()) {
            theme.skin.core.SkinManager.getInstance().applySkin(holder.tvTeamTitle);
            theme.skin.core.SkinManager.getInstance().applySkin(holder.tvTeamName1);
            theme.skin.core.SkinManager.getInstance().applySkin(holder.tvTeamName2);
        }
    }

    private String getTeamLogo(TeamInfo team) {
        // A null team yields an empty string rather than a null dereference.
        if (team == null) {
            return "";
        }
        return team.logo;
    }

    /**
     * Prefers the short name, then the full name, then an empty string. An empty short name with
     * name "Team X" gives "Team X"; both null gives "".
     */
    private String getTeamDisplayName(TeamInfo team) {
        if (team == null) {
            return "";
        }
        String name = team.short_name;
        if (TextUtils.isEmpty(name)) {
            name = team.name;
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        return name;
    }

    private void bindOptionsViewHolder(WholeIndexInfo dataInfo, ViewHolderTwo holder, int position) {
        holder.tvCenter.setText(dataInfo.title);

        List<OptionsInfo> options = dataInfo.options;
        // Needs at least two options; only the first two are shown, and further ones are ignored.
        if (options != null && options.size() >= 2) {
            OptionsInfo left = dataInfo.options.get(0);
            OptionsInfo right = dataInfo.options.get(1);
            holder.tvLeft.setText(AppUtils.formatHandicap(left.init_handicap));
            holder.tvRight.setText(AppUtils.formatHandicap(right.init_handicap));
            holder.tvLeftName.setText(left.name);
            holder.tvRightName.setText(right.name);
            // An option with an empty name hides its name label.
            holder.tvLeftName.setVisibility(TextUtils.isEmpty(left.name) ? View.GONE : View.VISIBLE);
            holder.tvRightName.setVisibility(TextUtils.isEmpty(right.name) ? View.GONE : View.VISIBLE);
        } else {
            // With fewer than two options, all four texts are cleared and both names hidden, so a
            // recycled row keeps none of its previous values.
            holder.tvLeft.setText("");
            holder.tvRight.setText("");
            holder.tvLeftName.setText("");
            holder.tvRightName.setText("");
            holder.tvLeftName.setVisibility(View.GONE);
            holder.tvRightName.setVisibility(View.GONE);
        }

        if (theme.skin.core.SkinManager.getInstance().isNightMode()) {
            theme.skin.core.SkinManager.getInstance().applySkin(holder.tvLeft);
            theme.skin.core.SkinManager.getInstance().applySkin(holder.tvRight);
            theme.skin.core.SkinManager.getInstance().applySkin(holder.tvCenter);
        }
    }


    /**
     * Option row holder; its package-visible fields are set by
     * WholeIndexAdapter$ViewHolderTwo_ViewBinding through ButterKnife.bind.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder {
        TextView tvLeft;
        TextView tvCenter;
        TextView tvRight;
        TextView tvLeftName;
        TextView tvRightName;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Match row holder, filled the same way by WholeIndexAdapter$ViewHolderOne_ViewBinding.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {

        TextView tvTeamTitle;
        TextView tvTeamName2;
        ImageView ivTeamIcon2;
        TextView tvTeamName1;
        ImageView ivTeamIcon1;

        public ViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
