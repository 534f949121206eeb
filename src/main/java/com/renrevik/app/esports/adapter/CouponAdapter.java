/*
 * Shows coupons that can be bought with points, each drawn as a full-width ticket image with a
 * title and cost. A tap on the button leads through three steps: a confirm dialog showing the
 * points to be deducted, an exchange request shown with a progress dialog, and on success a dialog
 * with the coupon's validity days and code that can open the coupon's web page.
 */
package com.renrevik.app.esports.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.CouponInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.dialog.ConfirmDialog;
import com.renrevik.app.esports.dialog.CouponDialog;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.scwang.smartrefresh.RecyclerAdapter;

import java.lang.reflect.Type;
import java.util.HashMap;

public class CouponAdapter extends RecyclerAdapter {
    private Activity activity;
    /**
     * ticketMargin is 14dp in pixels. ticketWidth is the screen width less a margin on each side,
     * so a ticket placed with a left margin of ticketMargin is centered.
     */
    int ticketMargin; //左右空白margin
    int ticketWidth;
    /**
     * Created on the first exchange and reused; it is passed to the request together with the
     * "正在兑换" tip.
     */
    private BetterDialog dialog;

    public CouponAdapter(Activity c) {
        super(c);
        activity = c;
        ticketMargin = CommonUtils.dipToPx(14.0F);
        ticketWidth = CommonUtils.getScreenWidth() - ticketMargin * 2;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_coupon;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    protected void bindViewHolder(Object holder, Object bean, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CouponInfo couponInfo = (CouponInfo) bean;

        viewHolder.tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmExchange(couponInfo);
            }
        });

        // The bean is stored as a tag so that the async image callback can drop a result for a row
        // that has been rebound.
        viewHolder.ivTicket.setTag(R.id.iv_ticket, couponInfo);
        GlideHelper.with(context).asBitmap().load(couponInfo.imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap loadedImage, Transition<? super Bitmap> transition) {
                if (viewHolder.ivTicket.getTag(R.id.iv_ticket) != couponInfo) {
                    return;
                }
                //根据图片的宽高比, 缩放宽高， 然后通过自己控制高度
                float viewWidth = loadedImage.getWidth();
                float viewHeight = loadedImage.getHeight();

                // The height is scaled from the image's aspect ratio. A 600x300 image on a 996 px
                // ticket width gives a ratio of 0.5 and a height of 498. If rounding makes the
                // height 0, WRAP_CONTENT is used instead.
                float wAndH = viewHeight / viewWidth;
                int w = ticketWidth;
                int h = (int) (w * wAndH);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h == 0 ? RelativeLayout.LayoutParams.WRAP_CONTENT : h);
                layoutParams.setMargins(ticketMargin, 0, 0, 0);
                viewHolder.ivTicket.setLayoutParams(layoutParams);
                viewHolder.ivTicket.setImageBitmap(loadedImage);
            }
        });
        viewHolder.tvTitle.setText(couponInfo.name);
        viewHolder.tvScore.setText(couponInfo.integral + "积分兑换");
    }

    private void confirmExchange(final CouponInfo couponInfo) {
        // For example, an integral of 200 shows "扣除200积分".
        String content = "扣除" + couponInfo.integral + "积分";

        new ConfirmDialog(activity, content, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
                // Only the dialog's onReset callback starts the exchange; onOpen does nothing
                // beyond the default.
                exchangeCoupon(couponInfo);
            }
        });
    }

    public void exchangeCoupon(final CouponInfo couponInfo) {
        if (dialog == null) {
            dialog = new BetterDialog(activity);
        }
        dialog.setTip("正在兑换");
        HashMap<String, String> map = new HashMap<>();
        map.put("couponId", couponInfo.id);
        NetClient.Companion.getInstance().request(R.string.url_exchange_coupon, map, new BetterListener<String>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String data) {
                // The usage dialog is shown only after the server accepts the exchange; onFailure
                // does nothing here.
                showCouponUsage(couponInfo);
            }

            @Override
            public void onFailure() {

            }
        }, dialog);
    }

    private void showCouponUsage(final CouponInfo couponInfo) {
        new CouponDialog(activity, couponInfo.usedValidDays, couponInfo.ecode, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
                // The web page opened with the title "代金券" is the coupon's skipUrl.
                Navigator.openWeb(activity, "代金券", couponInfo.skipUrl);
            }
        });
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor before bindViewHolder uses them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_ticket)
        ImageView ivTicket;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.tv_button)
        TextView tvButton;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
