/*
 * Shows PickOrBanInfo entries as hero rows with a name, a count line, a win-rate bar and an
 * avatar. Ordinary rows all share the view type passed to the constructor, while header positions
 * take theirs from headerTypes. View type 1 selects the A-side layout and ViewHolderOne; other
 * types select ViewHolderTwo. tabIndex changes the binding for both holders: on tab 1 the count
 * reads as times banned and the win rate is hidden, otherwise it reads as appearances and shows
 * the win-rate bar.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import theme.skin.core.SkinManager;
import com.renrevik.app.esports.bean.PickOrBanInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.scwang.smartrefresh.RecyclerAdapter;

public class BeforeHeroDataAdapter extends RecyclerAdapter {
    /**
     * View type returned for every non-header row, so it decides which layout and holder all
     * ordinary rows use.
     */
    int defaultViewType;
    /**
     * Defaults to 0; only the value 1 switches rows to the ban wording with no win rate.
     */
    int tabIndex;

    public BeforeHeroDataAdapter(Context context, int defaultViewType) {
        super(context);
        this.defaultViewType = defaultViewType;
    }

  /**
   * Only stores the value; rows already on screen keep their old text until they are bound again.
   */
  public void setTabIndex(int tabIndex) {
    this.tabIndex = tabIndex;
  }

  /**
   * Positions for which isHeader(position) holds take their type from headerTypes; all other
   * positions use defaultViewType.
   */
  @Override
    public int getItemViewType(int position) {

        if (isHeader(position)) {
            // position is used directly as the index into headerTypes, and the key stored there
            // becomes the view type.
            return headerTypes.keyAt(position);
        }
        return defaultViewType;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        // Only type 1 yields ViewHolderOne; type 2 and any other value yield ViewHolderTwo.
        if (viewType == 1) {
            return new ViewHolderOne(view);
        } else {
            return new ViewHolderTwo(view);
        }
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Types other than 1 and 2 keep this starting value and get the A-side layout.
        int layoutId = R.layout.adapter_before_hero_one;
        switch (viewType) {
            case 1:
                layoutId = R.layout.adapter_before_hero_one;
                break;
            case 2:
                layoutId = R.layout.adapter_before_hero_two;
                break;
        }
        return layoutId;
    }

    @Override
    protected void bindViewHolder(Object holder1, Object item, int position) {
        PickOrBanInfo dataInfo = (PickOrBanInfo) item;
        // Dispatch is by holder class, not by view type; the item cast above runs first, so an
        // item that is not a PickOrBanInfo throws for any holder.
        if (holder1 instanceof ViewHolderOne) {
            ViewHolderOne holder = (ViewHolderOne) holder1;
            bindViewHolderOne(dataInfo, holder, position);
        } else if (holder1 instanceof ViewHolderTwo) {
            ViewHolderTwo holder = (ViewHolderTwo) holder1;
            bindViewHolderTwo(dataInfo, holder, position);
        }
    }

    private void bindViewHolderOne(PickOrBanInfo dataInfo, ViewHolderOne holder, int position) {
        holder.tvAname.setText(dataInfo.name);
        // Appearance count label, replaced by the times-banned label on tab 1.
        String numStr = "出场次数";
        if (tabIndex == 1) {
            numStr = "被禁次数";
        }
        // For use_count 12 this reads 出场次数12次.
        holder.tvAnum.setText(numStr + dataInfo.use_count + "次");


        // Both branches set visibility and text because holders are reused, so a bar hidden for
        // one row must be shown again for the next.
        if (tabIndex == 1) {
            holder.tvAprogress.setText("");
            holder.progressBarA.setVisibility(View.GONE);
        } else {
            // win_rate is scaled to percent and truncated, so 0.567 gives 56.
            int winrate = (int) (dataInfo.win_rate * 100);
            holder.tvAprogress.setText(winrate + "%");
            holder.progressBarA.setVisibility(View.VISIBLE);
            holder.progressBarA.setProgress(winrate);
        }
        //英雄头像
        ImageLoader.loadAvatar(context, dataInfo.logo, R.drawable.home_mation_defult_icon, holder.ivAicon);

        // Only the name and count labels are restyled; the percent label is not.
        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(holder.tvAname);
            SkinManager.getInstance().applySkin(holder.tvAnum);
        }


    }

    /**
     * Same steps as bindViewHolderOne, applied to the B-side views.
     */
    private void bindViewHolderTwo(PickOrBanInfo dataInfo, ViewHolderTwo holder, int position) {
        holder.tvBname.setText(dataInfo.name);
        String numStr = "出场次数";
        if (tabIndex == 1) {
            numStr = "被禁次数";
        }
        holder.tvBnum.setText(numStr + dataInfo.use_count + "次");


        if (tabIndex == 1) {
            holder.tvBprogress.setText("");
            holder.progressBarB.setVisibility(View.GONE);
        } else {
            int winrate = (int) (dataInfo.win_rate * 100);
            holder.tvBprogress.setText(winrate + "%");
            holder.progressBarB.setVisibility(View.VISIBLE);
            holder.progressBarB.setProgress(winrate);
        }
        //英雄头像
        ImageLoader.loadAvatar(context, dataInfo.logo, R.drawable.home_mation_defult_icon, holder.ivBicon);

        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(holder.tvBname);
            SkinManager.getInstance().applySkin(holder.tvBnum);
        }


    }

    /**
     * Fields are filled by BeforeHeroDataAdapter$ViewHolderOne_ViewBinding through
     * ButterKnife.bind.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {
        ImageView ivAicon;
        TextView tvAname;
        TextView tvAnum;
        TextView tvAprogress;
        ProgressBar progressBarA;

        public ViewHolderOne(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolderTwo extends RecyclerView.ViewHolder {

        ImageView ivBicon;
        TextView tvBname;
        TextView tvBnum;
        TextView tvBprogress;
        ProgressBar progressBarB;

        public ViewHolderTwo(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
