/*
 * Shows a list of matches with section-title rows, three match-row styles and advert rows left to
 * the superclass. A row's type comes from the item itself: adverts defer to the superclass, a
 * nonzero viewType on the item wins, and otherwise the adapter-wide matchesType is used.
 * createViewHolder and getLayoutResId map types 201–203 to the match holder and 211 to the title
 * holder. bindViewHolder then dispatches on the holder's class. Match rows show team names, logos,
 * score or "VS", and a status label. Tapping a row opens match detail, and tapping a league title
 * opens league detail.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.bean.LeagueInfo;
import com.renrevik.app.esports.bean.MatchesInfo;
import com.renrevik.app.esports.bean.TeamInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;

import theme.skin.core.SkinManager;

public class MatchesAdapter extends MationAdapter {

    /**
     * Kept as an Activity because the click listeners pass it to Navigator.
     */
    Activity context;
    private int matchesType;

    public MatchesAdapter(Activity context, int matchesType) {
        super(context, matchesType,false);
        this.context= context;
        this.matchesType = matchesType;
    }

    @Override
    public int getItemViewType(int position) {
        if(isHeader(position)) { // Header
            return headerTypes.keyAt(position);
        } else {
            // Item index is the position minus the header count, so position 2 behind one header
            // reads items[1].
            MatchesInfo matchesInfo = (MatchesInfo) items.get(position-getHeaderCount());
            // Advert rows are checked first, so their own viewType field is ignored.
            if(matchesInfo.isAdvert == 1){ //广告
                return super.getItemViewType(position);
            }
            if(matchesInfo.viewType!=0){
                return matchesInfo.viewType;
            }
            return matchesType;
        }
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Only 211 and 201–203 are handled here; any other type goes to the superclass.
        if(viewType==211){
            return new TimeViewHolder(view);
        }
        if(viewType==201 || viewType == 202
                || viewType == 203)
            return new ViewHolder(view);
        return super.createViewHolder(view, viewType);
    }

    @Override
    public int getLayoutResId(int viewType) {
        // -1 marks "not one of ours" so unknown types fall through to the superclass layout.
        int layoutId = -1;
        switch (viewType){
            case 201:
                layoutId = R.layout.adapter_league_matches_item;
                break;
            case 202:
                layoutId = R.layout.adapter_league_matches_two_item;
                break;
            case 203:
                layoutId = R.layout.adapter_league_matches_third_item;
                break;
            case 211:
                layoutId = R.layout.adapter_league_title_item;
                break;
        }
        if(layoutId==-1){
            return super.getLayoutResId(viewType);
        }
        return layoutId;
    }

    @Override
    protected void bindViewHolder(Object vh, Object data, int position) {
        MatchesInfo matchesInfo = (MatchesInfo)data;
        // Holder class decides the bind path; anything else, such as an advert holder, is bound by
        // the superclass.
        if(vh instanceof ViewHolder){
            bindMatchItem(matchesInfo,(ViewHolder)vh,position);
        } else if(vh instanceof TimeViewHolder){
            bindTimeItem(matchesInfo,(TimeViewHolder)vh,position);
        }else{
            super.bindViewHolder(vh, data, position);
        }
    }

    private void bindMatchItem(final MatchesInfo matchesInfo, ViewHolder viewHolder, int position) {
        // Type 202 rows get a fixed width and margins plus a relative start time. The other match
        // styles leave tvTeamTime untouched.
        if(getItemViewType(position)==202){
            applyItemLayout(viewHolder,position);
            viewHolder.tvTeamTime.setText(CommonUtils.formatDateRelative(matchesInfo.start_time));
        }
        // Names and logos go through null-tolerant helpers, so a match with no team_a or team_b
        // shows an empty name and the placeholder icon path.
        viewHolder.tvTeamName1.setText(getTeamName(matchesInfo.team_a));
        viewHolder.tvTeamName2.setText(getTeamName(matchesInfo.team_b));

        ImageLoader.loadAvatar(context, getTeamLogo(matchesInfo.team_a),R.drawable.home_mation_defult_icon, viewHolder.ivTeamIcon1);
        ImageLoader.loadAvatar(context, getTeamLogo(matchesInfo.team_b),R.drawable.home_mation_defult_icon, viewHolder.ivTeamIcon2);

        bindStatus(matchesInfo, viewHolder, position);
        viewHolder.mLlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openMatchDetail(context, matchesInfo);
            }
        });

        //换肤
        SkinManager.getInstance().applySkin(viewHolder.tvTeamTime);
        // Unlike HeroDataAdapter, skin is applied here on every bind without checking whether
        // skinning is enabled.
        SkinManager.getInstance().applySkin(viewHolder.tvTeamName1);
        SkinManager.getInstance().applySkin(viewHolder.tvTeamName2);
        SkinManager.getInstance().applySkin(viewHolder.ivTeamIcon1);
        SkinManager.getInstance().applySkin(viewHolder.ivTeamIcon2);
        SkinManager.getInstance().applySkin(viewHolder.mLlContent);
    }
    private String getTeamLogo(TeamInfo team){
        if(team==null)
            return "";
        return team.logo;
    }
    /**
     * Prefers short_name, falls back to name, then to "". A team with short_name "" and name
     * "Alpha" shows "Alpha".
     */
    private String getTeamName(TeamInfo team){
        if(team==null)
            return "";
        String name = team.short_name;
        if(TextUtils.isEmpty(name)){
            name = team.name;
        }
        if(TextUtils.isEmpty(name))
            name = "";
        return name;
    }

    private void bindTimeItem(final MatchesInfo data, TimeViewHolder holder, int position) {
        if(data.leagueInfo!=null){
            // League headers hide the top spacer when isGroupStart(position) is true and always
            // hide the line.
            holder.mVTop.setVisibility(isGroupStart(position)?View.GONE:View.VISIBLE);
            holder.mVTopLine.setVisibility(View.GONE);
            holder.mTvTitle.setText(data.leagueInfo.name);
            holder.mTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.openLeagueDetail(context, data.leagueInfo);
                }
            });
        } else {
            // Holders are recycled, so the plain-title branch removes the click listener and
            // compound drawables that an earlier league binding may have left.
            holder.mVTopLine.setVisibility(View.VISIBLE);
            holder.mVTop.setVisibility(View.GONE);
            holder.mTvTitle.setText(data.title);
            holder.mTvTitle.setOnClickListener(null);
            holder.mTvTitle.setCompoundDrawables(null,null,null,null);
        }

        //换肤
        SkinManager.getInstance().applySkin(holder.mVTopLine);
        SkinManager.getInstance().applySkin(holder.mTvTitle);
        SkinManager.getInstance().applySkin(holder.mLlTitle);

    }

    private void bindStatus(MatchesInfo matchesInfo, ViewHolder viewHolder, int position){
        String state = "";
        // Defaults cover unknown status codes: the label stays empty and the centre shows "VS".
        String center = "VS";
        switch (matchesInfo.status){
            case 0:
                state = "未开始";
                center = "VS";
                break;
            case 1:
                state = "进行中";
                // In-progress and finished matches show the score as "a:b". For example, scores 2
                // and 1 give "2:1".
                center = matchesInfo.team_a_score+":"+matchesInfo.team_b_score;
                break;
            case 2:
                state = "已结束";
                center = matchesInfo.team_a_score+":"+matchesInfo.team_b_score;
                break;
            case 3:
                state = "已延期";
                center = "VS";
                break;
            case 4:
                state = "已删除";
                center = "VS";
                break;
        }
        viewHolder.tvCenter.setText(center);
        // Type 202 shows the label alone, since its time is in tvTeamTime. Other types append
        // three spaces and the start time as HH:mm, for example "label   19:30".
        if(getItemViewType(position)==202){
            viewHolder.tvState.setText(state);
        }else{
            viewHolder.tvState.setText(state + "   "+ CommonUtils.formatTime(matchesInfo.start_time, "HH:mm"));
        }
    }

    private void applyItemLayout(ViewHolder viewHolder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.mLlContent.getLayoutParams();
        // Margins are converted from dp to pixels, and the right margin is halved by integer
        // division. For example, if 25dp converts to 75px, the right margin is 37px.
        int leftMargin = CommonUtils.dipToPx(15);
        int rightMargin = CommonUtils.dipToPx(25);
        // Only position 0 gets a left margin, so the first card is inset and the later cards sit
        // flush on the left.
        if(position==0){
            layoutParams.setMargins(leftMargin,0,rightMargin/2,0);
        }else{
            layoutParams.setMargins(0,0,rightMargin/2,0);
        }
        // Fixed 210dp width for the type 202 card. Without it the card would keep the width from
        // its layout params.
        layoutParams.width = CommonUtils.dipToPx(210);
        viewHolder.mLlContent.setLayoutParams(layoutParams);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlContent;
        TextView tvTeamName2;
        ImageView ivTeamIcon2;
        TextView tvTeamName1;
        ImageView ivTeamIcon1;
        TextView tvCenter;
        TextView tvState;
        TextView tvTeamTime;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TimeViewHolder extends RecyclerView.ViewHolder {

        View mVTop;
        LinearLayout mLlTitle;
        View mVTopLine;
        TextView mTvTitle;

        public TimeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
