/*
 * Shows a list of messages in one row layout, filling each row with a MessageBean's title, content
 * and send time. The head icon depends on the adapter-wide type. The arrow icon and content
 * background depend on each message's functiontype. Every position uses the same view type, layout
 * and holder.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.bean.MessageBean;
import com.renrevik.app.esports.util.CommonUtils;
import com.scwang.smartrefresh.RecyclerAdapter;

public class MessageAdapter extends RecyclerAdapter {

    /**
     * Chosen per adapter: 1 selects the icon at msg_list_mine_icon, and any other value selects
     * msg_list_action_icon.
     */
    int type;

    public MessageAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.adapter_message_item;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindViewHolder(Object vh, Object data, int position) {
        ViewHolder viewHolder = (ViewHolder) vh;
        // Unlike the other adapters, only the first row shows its top line.
        viewHolder.vTopLine.setVisibility(position==0?View.VISIBLE:View.GONE);
        MessageBean messageBean = (MessageBean) data;
        viewHolder.tvContent.setText(messageBean.content);
        viewHolder.tvTitle.setText(messageBean.functiontypename);
        // An adddate of 0 hides the time. Otherwise the view is made visible again, because a
        // recycled holder may have been hidden by an earlier row.
        if(messageBean.adddate == 0)
            viewHolder.tvSendTime.setVisibility(View.GONE);
        else{
            viewHolder.tvSendTime.setVisibility(View.VISIBLE);
            viewHolder.tvSendTime.setText(CommonUtils.formatDateRelativeShort(messageBean.adddate));
        }
        viewHolder.ivHead.setImageResource(type==1? R.drawable.msg_list_mine_icon : R.drawable.msg_list_action_icon);
        bindTypeStyle(viewHolder, messageBean);
    }

    private void bindTypeStyle(ViewHolder viewHolder, MessageBean messageBean){
        int arrowRes = R.drawable.msg_content_icon;
        int contentBg = R.drawable.msg_content_bg;
        // functiontype 1 and 2 each have their own arrow and background. Types 3 and 4 share a
        // third pair, and any other value keeps the default pair.
        switch (messageBean.functiontype){
            case 1:
                arrowRes = R.drawable.msg_content_icon1;
                contentBg = R.drawable.msg_content_bg1;
                break;
            case 2:
                arrowRes = R.drawable.msg_content_icon2;
                contentBg = R.drawable.msg_content_bg2;
                break;
            case 3:
            case 4:
                arrowRes = R.drawable.msg_content_icon3;
                contentBg = R.drawable.msg_content_bg3;
        }
        viewHolder.ivNext.setImageResource(arrowRes);
        viewHolder.llContent.setBackgroundResource(contentBg);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View vTopLine;
        TextView tvSendTime;
        TextView tvTitle;
        TextView tvContent;
        ImageView ivHead;
        ImageView ivNext;
        LinearLayout llContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
