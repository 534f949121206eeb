/*
 * Binds ApplyInfo entries into rows that all use adapter_apply_bottom_item and one holder type.
 * For each row, bindViewHolder copies the name, summary and logo from the entry into the holder's
 * views. It hands the button with its pop text, and the label list, to the inherited bindButton
 * and bindLabels helpers. It then picks the name colour from the skin state and the mode given to
 * the constructor.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.bean.ApplyInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.view.progress.ProgressButton;

import theme.skin.core.SkinManager;

public class ApplyBottomAdapter extends ApplyAdapter {
    /**
     * Stays at its default 0 when the second constructor is used.
     */
    int listType;
    boolean detailMode;

    public ApplyBottomAdapter(Activity activity, int listType) {
        super(activity);
        this.listType = listType;
    }

    /**
     * This constructor leaves listType at 0, so with skin enabled the listType test below also
     * passes when detailMode is false.
     */
    public ApplyBottomAdapter(AppBaseActivity activity, boolean detailMode) {
        super(activity);
        this.detailMode = detailMode;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_apply_bottom_item;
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

        // Passes mTvPop as well as the button, and the constant 1, to the inherited helper
        // unchanged.
        bindButton(viewHolder.mBtnState, viewHolder.mTvPop, applyInfo, 1);
        bindLabels(viewHolder.labelFlow, applyInfo.labelNames);

        // Every branch sets a colour, so a recycled row never keeps the previous row's colour.
        // Skin on together with detailMode or listType 0 gives tab_text_normal. For example,
        // listType 1 without detailMode gives text_enabled even with skin on.
        if (SkinManager.getInstance().isSkinEnabled() && detailMode) {
            viewHolder.mTvName.setTextColor(ContextCompat.getColor(activity, R.color.tab_text_normal));
        } else if (listType == 0 && SkinManager.getInstance().isSkinEnabled()) {
            viewHolder.mTvName.setTextColor(ContextCompat.getColor(activity, R.color.tab_text_normal));
        } else {
            viewHolder.mTvName.setTextColor(ContextCompat.getColor(activity, R.color.text_enabled));
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvContent;
        ImageView mIvIcon;
        ProgressButton mBtnState;
        TextView mTvPop;
        LinearLayout labelFlow;


        public ViewHolder(View view) {
            super(view);
            // Fills these fields through ApplyBottomAdapter$ViewHolder_ViewBinding, which
            // ButterKnife finds from this class's binary name.
            ButterKnife.bind(this, view);
        }
    }

}
