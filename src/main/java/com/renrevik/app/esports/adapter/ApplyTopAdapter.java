/*
 * Binds ApplyInfo entries into narrow tiles that all use adapter_apply_top_item and one holder
 * type. bindViewHolder fills the name, summary and logo, and fixes the tile width at a third of
 * the screen. It gives the button a maximum of 100 before passing it and the pop text to the
 * inherited bindButton. It lifts the icon of the tile at position 1, then sets the name colour
 * from listType and the skin state. No labels are bound here.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.bean.ApplyInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.view.progress.ProgressButton;

import theme.skin.core.SkinManager;

public class ApplyTopAdapter extends ApplyAdapter {
    /**
     * Compared with 0 to choose the skinned name colour.
     */
    int listType;

    public ApplyTopAdapter(Activity activity, int listType) {
        super(activity);
        this.listType = listType;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_apply_top_item;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(Object holder, Object data, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        final ApplyInfo applyInfo = (ApplyInfo) data;
        viewHolder.mTvName.setText(applyInfo.appName);
        viewHolder.mTvContent.setText(applyInfo.summary);
        ImageLoader.loadAvatar(context, applyInfo.appLogo, R.drawable.home_mation_defult_icon, viewHolder.mIvIcon);

        // Runs on every bind; on a 1080px wide screen each tile is 1080 / 3 = 360px, so three
        // tiles fill the width.
        setContentWidth(viewHolder);

        // Set on every bind, before bindButton runs.
        viewHolder.mBtnState.setMaxProgress(100);
        bindButton(viewHolder.mBtnState, viewHolder.mTvPop, applyInfo, 1);
        // Runs on every bind, so a recycled tile that leaves position 1 gets the normal icon
        // margins back.
        setIconMargins(viewHolder, position);

        if (listType == 0 && SkinManager.getInstance().isSkinEnabled()) {
            viewHolder.mTvName.setTextColor(ContextCompat.getColor(activity, R.color.tab_text_normal));
        } else {
            viewHolder.mTvName.setTextColor(ContextCompat.getColor(activity, R.color.text_enabled));
        }
    }

    private void setContentWidth(ViewHolder viewHolder) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.mLlContent.getLayoutParams();
        params.width = CommonUtils.getScreenWidth() / 3;
        viewHolder.mLlContent.setLayoutParams(params);
    }

    // The second item's icon sits higher than its neighbours.
    private void setIconMargins(ViewHolder viewHolder, int position) {
        // Throws ClassCastException unless mRlIcon's parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.mRlIcon.getLayoutParams();
        // Worked example at a density of 2: 38dp becomes 76px and 8dp becomes 16px.
        int itemMargin = CommonUtils.dipToPx(38.0F);
        int downPadding = CommonUtils.dipToPx(8.0F);
        // Position 1 gets 60px on top and 32px below, the others 76px and 16px. Both add up to
        // 92px, so the icon rises by 16px while the tile height stays the same.
        if (position == 1) {
            params.setMargins(0, itemMargin - downPadding, 0, downPadding * 2);
        } else {
            params.setMargins(0, itemMargin, 0, downPadding);
        }
        viewHolder.mRlIcon.setLayoutParams(params);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlContent;
        RelativeLayout mRlIcon;
        TextView mTvName;
        TextView mTvContent;
        ImageView mIvIcon;
        ProgressButton mBtnState;
        TextView mTvPop;

        public ViewHolder(View view) {
            super(view);
            // Fills these fields through ApplyTopAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

}
