/*
 * Shows ticket application records as cards in a RecyclerView. bindViewHolder casts each item to
 * TicketRecordInfo and hands it to bindTicket. bindTicket sets the card margins and starts an
 * asynchronous Glide load whose callback sizes the image to the shared imageWidth. It then fills
 * the name, status, time and remark texts and shows a follow-up link only for failed records. The
 * holder's views are filled in by ButterKnife through TicketRecordAdapter$ViewHolder_ViewBinding.
 */
package com.renrevik.app.esports.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.TicketRecordInfo;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.ImageUrls;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.image.GlideHelper;
import com.scwang.smartrefresh.RecyclerAdapter;

import theme.skin.core.SkinManager;

public class TicketRecordAdapter extends RecyclerAdapter {

    /**
     * Card margin in pixels, used for the left, right and bottom margins of every card and the top
     * margin of the first.
     */
    int padding = CommonUtils.dipToPx(14);
    Activity mActivity;

    public TicketRecordAdapter(Activity context) {
        super(context);
        mActivity = context;
        imageWidth = getItemWidth();
    }

    /**
     * Target image width in pixels, shared by all cards. It is recomputed at bind time if it is
     * still 0.
     */
    int imageWidth;

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_supply_record;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(Object holder, Object item, final int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        TicketRecordInfo ticketInfo = (TicketRecordInfo) item;
        bindTicket(viewHolder, ticketInfo, position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLlContent;
        ImageView ivTicket;
        TextView mTvName;
        TextView mTvState;
        TextView mTvTime;
        TextView mTvSamark;
        TextView mTvFail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void bindTicket(final ViewHolder viewHolder, final TicketRecordInfo ticketInfo, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.mLlContent.getLayoutParams();
        // Only position 0 gets a top margin. Every card already has a bottom margin, so the gap
        // between cards stays one padding rather than two.
        layoutParams.setMargins(padding, position == 0 ? padding : 0, padding, padding);
        if (imageWidth == 0) {
            imageWidth = getItemWidth();
        }
        // The tag holds the exact URL requested for this bind, and the callback compares against
        // it.
        final String imageUrl = ImageUrls.appendResize(ticketInfo.imgUrl, imageWidth);
        viewHolder.ivTicket.setTag(imageUrl);
        GlideHelper.with(context).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The card may have been rebound to another record since this load started.
                if (!TextUtils.equals(imageUrl, (String) viewHolder.ivTicket.getTag())) {
                    return;
                }
                float ww = resource.getWidth();
                float hh = resource.getHeight();
                float wh = hh / ww;
                // Keeps the bitmap's aspect ratio at the fixed width. For example, a 600x300
                // bitmap with imageWidth 912 gives wh 0.5 and a height of 456.
                int height = (int) (imageWidth * wh);
                // A height that truncates to 0 falls back to WRAP_CONTENT rather than a
                // zero-height view.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageWidth, height != 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT);
                viewHolder.ivTicket.setLayoutParams(layoutParams);
                viewHolder.ivTicket.setImageBitmap(resource);
            }
        });

        viewHolder.mTvName.setText(ticketInfo.gameName);
        viewHolder.mTvState.setText(getStatusText(ticketInfo.status));
        viewHolder.mTvTime.setText("申请时间：" + CommonUtils.formatDateRelativeShort(ticketInfo.createTime));
        // Statuses 1 and 3 show a default message when the server remark is empty. Status 2 shows
        // only the server remark, and any other status yields an empty string, which hides the
        // view.
        String ramark = getRemarkText(ticketInfo.status, ticketInfo.ramark);
        if (!TextUtils.isEmpty(ramark)) {
            viewHolder.mTvSamark.setText(ramark);
            viewHolder.mTvSamark.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvSamark.setVisibility(View.GONE);
        }
        // The listener is reattached on every bind and checks the bound record's status again, so
        // a recycled view acts only for status 2 records.
        viewHolder.mTvFail.setVisibility(ticketInfo.status != 2 ? View.GONE : View.VISIBLE);
        viewHolder.mTvFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ticketInfo.status == 2) {
                    Navigator.openGameClassify(mActivity, true);
                }
            }
        });
        // Recycled views are reskinned on each bind so they take the active skin's colours.
        if (SkinManager.getInstance().isSkinActive()) {
            SkinManager.getInstance().applySkin(viewHolder.mLlContent);
            SkinManager.getInstance().applySkin(viewHolder.mTvName);
            SkinManager.getInstance().applySkin(viewHolder.mTvSamark);
        }
    }

    // 屏幕宽度减去左右边距
    private int getItemWidth() {
        int padding = CommonUtils.dipToPx(14);
        // With a 1080 px screen at density 3, padding is 42 and the width is 1080 - 168 = 912.
        return CommonUtils.getScreenWidth() - padding*4 ;
    }

    private String getStatusText(int status) {
        String statusStr = "";
        // Only statuses 1, 2 and 3 have labels; any other value leaves the status text empty.
        switch (status) {
            case 1:
                statusStr = "审核完成";
                break;
            case 2:
                statusStr = "审核失败";
                break;
            case 3:
                statusStr = "正在审核中";
                break;
        }
        return statusStr;
    }

    private String getRemarkText(int status, String apply) {
        String statusStr = "";
        switch (status) {
            case 1:
                statusStr = TextUtils.isEmpty(apply) ? "点券已兑换" : apply;
                break;
            case 2:
                statusStr = TextUtils.isEmpty(apply) ? "" : apply;
                break;
            case 3:
                statusStr = TextUtils.isEmpty(apply) ? "请您耐心等待，客服正在审核您的信息" : apply;
                break;
        }
        return statusStr;
    }
}
