/*
 * Binds ApplyInfo entries into wide cards that all use adapter_apply_center_item and one holder
 * type. bindViewHolder fills the name, summary, small logo and big image from the entry. It then
 * sizes and spaces the card by position, and passes the button and labels to the inherited
 * helpers. Finally it sets the name colour from listType and the skin state.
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

import com.renrevik.app.esports.bean.ApplyInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.view.progress.ProgressButton;

import theme.skin.core.SkinManager;

public class ApplyCenterAdapter extends ApplyAdapter {
    /**
     * Compared with 0 to choose the skinned name colour.
     */
    int listType;


    public ApplyCenterAdapter(Activity activity, int listType) {
        super(activity);
        this.listType = listType;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_apply_center_item;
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
        // Both images use the same fallback drawable, so a missing bigImgUrl shows the default
        // icon in the large slot too.
        ImageLoader.loadAvatar(context, applyInfo.bigImgUrl, R.drawable.home_mation_defult_icon, viewHolder.mIvBigIcon);

        // Runs on every bind, so a recycled card that moves into or out of position 0 gets its
        // margins reset.
        setContentMargins(viewHolder, position);

        // Passes null where the other adapters pass a pop text view, since this row has none.
        bindButton(viewHolder.mBtnState, null, applyInfo, 1);
        bindLabels(viewHolder.labelFlow, applyInfo.labelNames);

        // Both branches set a colour, so a recycled card never shows the previous colour. Only
        // listType 0 with skin enabled gives tab_text_normal.
        if (listType == 0 && SkinManager.getInstance().isSkinEnabled()) {
            viewHolder.mTvName.setTextColor(ContextCompat.getColor(activity, R.color.tab_text_normal));
        } else {
            viewHolder.mTvName.setTextColor(ContextCompat.getColor(activity, R.color.text_enabled));
        }
    }


    // The first item gets a leading margin; every item is the screen width minus both side margins.
    private void setContentMargins(ViewHolder viewHolder, int position) {
        // The cast only works while mLlContent is the row's root view, a direct child of the
        // RecyclerView; otherwise it throws ClassCastException.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) viewHolder.mLlContent.getLayoutParams();
        // Worked example at a density of 2: 25dp becomes 50px. Row 0 then gets margins of 50 left
        // and 25 right, and every other row 0 left and 25 right.
        int itemMargin = CommonUtils.dipToPx(25.0F);
        if (position == 0) {
            params.setMargins(itemMargin, 0, itemMargin / 2, 0);
        } else {
            params.setMargins(0, 0, itemMargin / 2, 0);
        }
        // On a 1080px wide screen with 50px margins the card is 1080 - 100 = 980px wide, so each
        // card nearly fills the screen.
        params.width = CommonUtils.getScreenWidth() - itemMargin * 2;
        viewHolder.mLlContent.setLayoutParams(params);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlContent;
        TextView mTvName;
        TextView mTvContent;
        ImageView mIvIcon;
        ImageView mIvBigIcon;
        ProgressButton mBtnState;
        LinearLayout labelFlow;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
