/*
 * Shows ticket images at full item width, each row scaled to keep its bitmap's aspect ratio. The
 * constructor fixes the margin and item width from the screen size. bindViewHolder tags the row's
 * ImageView with its TicketInfo and starts a Glide bitmap load. When the load finishes, it sizes
 * and fills the view only if the tag still matches, and tapping the image opens the exchange
 * screen when type is positive.
 */
package com.renrevik.app.esports.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.TicketInfo;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.scwang.smartrefresh.RecyclerAdapter;

public class TicketAdapter extends RecyclerAdapter {

    /**
     * Margin in pixels, 14 dp converted once at construction.
     */
    int margin ;

    /**
     * Screen width minus a margin on each side. With a 42 px margin on a 1080 px screen this is
     * 996.
     */
    int itemWidth;

    private Activity activity;

    private int type;

    public TicketAdapter(Activity activity,int type) {
        super(activity);
        this.activity = activity;
        this.type = type;
        margin = CommonUtils.dipToPx(14);
        itemWidth = CommonUtils.getScreenWidth()-margin*2;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_xrecycyclerview_ticket;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(Object holder1, Object data, int position) {
        final ViewHolder holder = (ViewHolder) holder1;
        final TicketInfo ticketInfo = (TicketInfo) data;

        holder.ivTicket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type of zero or below leaves the image without any navigation on tap.
                if (type>0){
                    Navigator.openExchange(activity,type,ticketInfo.gameId,ticketInfo.id);
                }
            }
        });

        // The tag records which ticket this view currently shows, so a load finishing after the
        // row is recycled can be recognised as stale.
        holder.ivTicket.setTag(R.id.iv_ticket, ticketInfo);
        GlideHelper.with(context).asBitmap().load(ticketInfo.imgUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Reference comparison: if the holder was rebound to another ticket, this bitmap
                // belongs to the old one and is discarded.
                if (holder.ivTicket.getTag(R.id.iv_ticket) != ticketInfo) {
                    return;
                }
                float t = resource.getWidth();
                float t1 = resource.getHeight();
                // The height-to-width ratio scales the image to itemWidth. A 500x250 bitmap gives
                // 0.5, and 996 times 0.5 is 498 px.
                float bili = t1/t;
                int height = (int) (itemWidth * bili);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth,
                        height==0?ViewGroup.LayoutParams.WRAP_CONTENT:height);
                // Only the left margin is set.
                params.setMargins(margin,0,0,0);
                holder.ivTicket.setLayoutParams(params);
                holder.ivTicket.setImageBitmap(resource);
            }
        });

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_ticket)
        ImageView ivTicket;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
