/*
 * Lists per-player hero rows from RealPlayerInfo, using one of two row layouts. The layout is
 * chosen by the viewType passed to the constructor, with 1 for the first layout and 2 for the
 * second, and getItemViewType returns that same value for every non-header row. tabIndex picks
 * which stat fills the text and the progress bar: damage dealt for 0, damage taken for 1, money
 * for 2. setTabIndex only stores the value, so rows show the new stat on their next bind.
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

import com.renrevik.app.esports.bean.RealPlayerInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.scwang.smartrefresh.RecyclerAdapter;

public class RealHeroAdapter extends RecyclerAdapter {
    /**
     * Fixed per adapter instance, so all non-header rows share one layout.
     */
    int viewType;
    /**
     * Starts at 0, which shows damage dealt until setTabIndex is called.
     */
    int tabIndex;

    public RealHeroAdapter(Context c, int viewType) {
        super(c);
        this.viewType = viewType;
    }

    public void setTabIndex(int tab) {
        this.tabIndex = tab;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row for which isHeader(position) does not hold shares the single type given to the
        // constructor.
        return isHeader(position) ? headerTypes.keyAt(position)
                : viewType;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Any viewType other than 1 or 2 keeps this default layout.
        int resId = R.layout.adapter_real_hero_one;
        switch (viewType) {
            case 1:
                resId = R.layout.adapter_real_hero_one;
                break;
            case 2:
                resId = R.layout.adapter_real_hero_two;
                break;
        }
        return resId;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        // Only type 1 gets ViewHolderOne. Every other value gets ViewHolderTwo.
        if (viewType == 1) {
            return new ViewHolderOne(v);
        }
        return new ViewHolderTwo(v);
    }

    @Override
    protected void bindViewHolder(Object holder, Object data, int position) {
        // The data is cast before the holder type is checked, so an item that is not a
        // RealPlayerInfo throws even for a holder that would be skipped.
        RealPlayerInfo dataInfo = (RealPlayerInfo) data;
        // A holder of neither class receives no binding.
        if (holder instanceof RealHeroAdapter.ViewHolderOne) {
            RealHeroAdapter.ViewHolderOne viewHolder = (RealHeroAdapter.ViewHolderOne) holder;
            bindPlayerOne(dataInfo, viewHolder, position);
        } else if (holder instanceof RealHeroAdapter.ViewHolderTwo) {
            ViewHolderTwo viewHolder = (ViewHolderTwo) holder;
            bindPlayerTwo(dataInfo, viewHolder, position);
        }
    }

    /**
     * Fills the first layout's name text, progress bar and hero avatar from the current tab. The
     * position argument is not read.
     */
    private void bindPlayerOne(RealPlayerInfo dataInfo, ViewHolderOne holder, int position) {
        fillText(tabIndex, holder.tvAname, dataInfo);
        fillProgress(tabIndex, holder.progressBarA, dataInfo);
        ImageLoader.loadAvatar(context, dataInfo.hero_avatar, R.drawable.home_mation_defult_icon, holder.ivAicon);

        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(holder.tvAname);
        }
    }

    /**
     * Same steps as bindPlayerOne, applied to the second layout's views.
     */
    private void bindPlayerTwo(RealPlayerInfo dataInfo, ViewHolderTwo holder, int position) {
        fillText(tabIndex, holder.tvBname, dataInfo);
        fillProgress(tabIndex, holder.progressBarB, dataInfo);
        ImageLoader.loadAvatar(context, dataInfo.hero_avatar, R.drawable.home_mation_defult_icon, holder.ivBicon);

        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(holder.tvBname);
        }
    }

    private void fillText(int tabIndex, TextView textView, RealPlayerInfo dataInfo) {
        // A tabIndex outside 0 to 2 leaves the text empty.
        String value = "";
        switch (tabIndex) {
            case 0:
                // Concatenating with "" makes a CharSequence, so setText shows the number instead
                // of treating an int as a string resource id.
                value = "" + dataInfo.damage_count;
                break;
            case 1:
                value = "" + dataInfo.damage_taken_count;
                break;
            case 2:
                value = "" + dataInfo.money_count;
                break;
        }
        textView.setText(value);
    }

    private void fillProgress(int tabIndex, ProgressBar progressBar, RealPlayerInfo dataInfo) {
        // A tabIndex outside 0 to 2 leaves the bar at 0.
        float progress = 0;
        switch (tabIndex) {
            case 0:
                progress = dataInfo.damage_percent;
                break;
            case 1:
                progress = dataInfo.damage_taken_percent;
                break;
            case 2:
                progress = dataInfo.money_percent;
                break;
        }
        // The cast applies before the multiplication, so the percent is truncated and then
        // doubled. For example, 37.8 becomes 37 and then 74.
        progressBar.setProgress((int) progress * 2);
    }

    /**
     * Holder for type 1 rows. Its fields are filled by the generated ViewHolderOne binding.
     */
    class ViewHolderOne extends RecyclerView.ViewHolder {
        ProgressBar progressBarA;
        TextView tvAname;
        ImageView ivAicon;

        public ViewHolderOne(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for every non-1 row type. Its fields are filled by the generated ViewHolderTwo
     * binding.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder {
        ProgressBar progressBarB;
        TextView tvBname;
        ImageView ivBicon;

        public ViewHolderTwo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
