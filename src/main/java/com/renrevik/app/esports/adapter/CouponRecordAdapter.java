/*
 * Shows coupon records in a RecyclerView. Each row gets a ticket image scaled to a fixed width,
 * the request time, the name, the points price and the validity range, plus a button that opens a
 * coupon dialog. RecyclerAdapter calls bindViewHolder, which casts and hands off to bindItem.
 * Image loads finish later, so every bind stamps the holder with a new token that the load
 * callback checks before it touches the views. The status passed to the constructor decides
 * whether the button is shown.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renrevik.app.esports.bean.CouponInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.dialog.CouponDialog;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.ImageUrls;
import com.renrevik.app.esports.util.Navigator;
import com.scwang.smartrefresh.RecyclerAdapter;

import theme.skin.core.SkinManager;

/**
 * 代金券列表适配器
 */
public class CouponRecordAdapter extends RecyclerAdapter {
    Activity activity;
    int itemWidth;
    /**
     * The 14dp gap applied to the left, right and bottom of every row and to the top of the first
     * row only.
     */
    int margin = CommonUtils.dipToPx(14.0F);
    private int status;

    public CouponRecordAdapter(Activity aty,int status) {
        super(aty);
        activity = aty;
        // Computed once here. bindItem recomputes it if the screen width gave 0 at construction.
        itemWidth = computeItemWidth();
        this.status = status;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_coupon_record_item;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(Object holdera, Object item, int position) {
        ViewHolder viewHolder = (ViewHolder) holdera;
        CouponInfo ticketInfo = (CouponInfo) item;
        bindItem(viewHolder, ticketInfo, position);
    }

    private void bindItem(ViewHolder viewHolder, CouponInfo ticketInfo, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.mLlContent.getLayoutParams();
        // Only row 0 gets a top margin, so rows are separated by the bottom margin alone. With
        // margin 42px, row 0 gets 42,42,42,42 and every later row gets 42,0,42,42.
        layoutParams.setMargins(margin, position == 0 ? margin : 0, margin, margin);
        if (itemWidth == 0) {
            itemWidth = computeItemWidth();
        }
        // Requests the image through ImageUrls.appendResize with the same width the ImageView is
        // given below.
        String imageUrl = ImageUrls.appendResize(ticketInfo.imageUrl, itemWidth);
        // A new object for each bind; the callback compares by identity, so only the most recent
        // bind of this holder applies its bitmap.
        final Object bindToken = new Object();
        viewHolder.bindToken = bindToken;
        GlideHelper.with(context).asBitmap()
                .load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap loadedImage, Transition<? super Bitmap> transition) {
                // The holder has been rebound since this load started; this bitmap belongs to another row.
                if (viewHolder.bindToken != bindToken) {
                    return;
                }
                float viewWidth = loadedImage.getWidth();
                float viewHeight = loadedImage.getHeight();
                // Height-to-width ratio of the bitmap. A 600x300 bitmap with itemWidth 900 gives
                // 0.5, so viewH is 450 and the image keeps its proportions.
                float wAndH = viewHeight / viewWidth;
                int viewH = (int) (itemWidth * wAndH);

                // If the scaled height truncates to 0, the height falls back to WRAP_CONTENT
                // instead of collapsing the view.
                RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(itemWidth, viewH == 0 ? RelativeLayout.LayoutParams.WRAP_CONTENT : viewH);
                viewHolder.ivTicket.setLayoutParams(layoutParam);
                viewHolder.ivTicket.setImageBitmap(loadedImage);
            }
        });

        viewHolder.mTvTime.setText("申请时间：" + CommonUtils.formatDateRelativeShort(ticketInfo.createTime));
        viewHolder.tvTitle.setText(ticketInfo.name);
        viewHolder.tvScore.setText(ticketInfo.integral + "积分兑换");

        viewHolder.mTvSamark.setText(buildValidityText(ticketInfo));

        // The listener captures this bind's ticketInfo, and each rebind replaces it, so a recycled
        // button opens the dialog for the row it now shows.
        viewHolder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCouponDialog(ticketInfo);
            }
        });
        // The button is hidden only when status is 2 and visible for every other status.
        viewHolder.tvButton.setVisibility(status == 2?View.GONE:View.VISIBLE);

        // Skin is applied again on each bind, and only while a skin is active.
        if (SkinManager.getInstance().isSkinApplied()) {
            SkinManager.getInstance().applySkin(viewHolder.mLlContent);
            SkinManager.getInstance().applySkin(viewHolder.mTvSamark);
        }
    }

    /**
     * Yields text like "有效时间为：<range>「有效期30天」", with the range built from createTime and endTime.
     */
    private String buildValidityText(CouponInfo ticketInfo) {
        return "有效时间为：" +
                CommonUtils.formatDateRange(ticketInfo.createTime, ticketInfo.endTime) +
                "「有效期" + ticketInfo.usedValidDays + "天」";
    }

    /**
     * Screen width minus four 14dp paddings. On a 1080px screen where 14dp is 42px, this gives
     * 1080 - 168 = 912.
     */
    private int computeItemWidth() {
        int padding = CommonUtils.dipToPx(14.0F);
        return CommonUtils.getScreenWidth() - padding * 4;
    }

    /**
     * Fields are filled by ButterKnife.bind. bindToken holds the token of the latest bindItem
     * call.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlContent;
        ImageView ivTicket;
        TextView mTvTime;
        TextView mTvSamark;
        TextView tvTitle;
        TextView tvScore;
        TextView tvButton;
        Object bindToken;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds a CouponDialog from the coupon's validity days and ecode. When the listener's onReset
     * fires, the coupon's skipUrl opens in a web page titled "代金券". onOpen only defers to the
     * default listener.
     */
    private void showCouponDialog(CouponInfo couponInfo) {
        new CouponDialog(activity, couponInfo.usedValidDays, couponInfo.ecode, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
                Navigator.openWeb(activity, "代金券", couponInfo.skipUrl);
            }
        });
    }

}
