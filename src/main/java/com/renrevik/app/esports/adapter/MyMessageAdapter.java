/*
 * Shows a list of MessageMeInfo notifications for one message kind chosen at construction.
 * bindViewHolder passes each item to bindMessage, which fills the sender's avatar, name and time,
 * attaches click handlers and sets which action views appear for the kind. It then overrides text
 * and visibility when the comment or linked post has been deleted, or else loads the post preview
 * through bindTrends. Clicks open user, post or comment screens through Navigator, and the reply
 * view posts the item on the default EventBus.
 */
package com.renrevik.app.esports.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.MessageMeInfo;
import com.renrevik.app.esports.bean.MessageTrendsInfo;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.ImageUrls;
import com.renrevik.app.esports.util.Navigator;
import com.scwang.smartrefresh.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

import theme.skin.core.SkinManager;

public class MyMessageAdapter extends RecyclerAdapter {

    /**
     * The Activity passed to Navigator when a row is clicked; image loading uses the inherited
     * context.
     */
    private Activity mContext;
    /**
     * The message kind: 1 shows comments with a reply action, 2 shows @-mentions and 3 shows
     * likes. Other values leave the action views as they were.
     */
    private int messageType;

    public MyMessageAdapter(Activity context, int messageType) {
        super(context);
        mContext = context;
        this.messageType = messageType;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_message_list;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new MationHolder(view);
    }

    @Override
    protected void bindViewHolder(Object viewHolder, Object object, int position) {
        MationHolder holder = (MationHolder) viewHolder;
        MessageMeInfo mationInfo = (MessageMeInfo) object;
        bindMessage(mationInfo, holder, position);
    }

    private void bindMessage(final MessageMeInfo mationInfo, final MationHolder holder, final int position) {
        ImageLoader.loadAvatar(context, mationInfo.userPhoto, R.drawable.icon_placeholder, holder.mIvUserHead);
        holder.mTvUserName.setText(mationInfo.userName);
        holder.mTvTime.setText(CommonUtils.formatDateRelative(mationInfo.createTime));
        setClickListeners(mationInfo, holder);
        // bindActionVisibility runs before the deletion checks below, so their text and GONE
        // settings win over the per-kind defaults.
        bindActionVisibility(mationInfo, holder);
        // A deleted comment replaces the comment text set for the kind and hides the reply view.
        if (mationInfo.isDel == 1) {//评论已删除
            holder.mTvComment.setText("评论已删除");
            holder.mTvSubmit.setVisibility(View.GONE);//不可点击
        }

        MessageTrendsInfo info = mationInfo.info;

        // A missing post is handled like a deleted one: placeholder image, hidden author name, a
        // fixed title and no reply.
        if (info == null || info.isDel == 1) {//动态已删除
            holder.mIvHead.setImageResource(R.drawable.icon_head_loading);
            holder.mTvTrendsName.setVisibility(View.GONE);
            holder.mTvTitle.setText("该动态已删除");
            holder.mTvSubmit.setVisibility(View.GONE);
        } else {
            // bindTrends shows the author name again, since a recycled row may have hidden it.
            bindTrends(info, holder);
        }

        // Only the title, the divider and the content area are re-skinned.
        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(holder.mTvTitle);
            SkinManager.getInstance().applySkin(holder.mvLine);
            SkinManager.getInstance().applySkin(holder.mRlContent);
        }
    }

    private void bindTrends(final MessageTrendsInfo info, final MationHolder holder) {
        if (info == null) {//动态已删除
            return;
        }
        holder.mTvTrendsName.setVisibility(View.VISIBLE);
        holder.mTvTitle.setText(info.title);
        holder.mTvTrendsName.setText(info.userName);
        String url = info.imageUrl;
        int screenWidth = CommonUtils.getScreenWidth();
        // The preview is requested at a third of the screen width, for example 360 on a
        // 1080-pixel-wide screen.
        int size = screenWidth / 3;
        url = ImageUrls.appendResize(url, size);
        ImageLoader.loadAvatar(context, url, R.drawable.icon_placeholder, holder.mIvHead);
    }

    /**
     * The listeners are replaced on every bind, so each one reads the item of the row's current
     * binding.
     */
    private void setClickListeners(MessageMeInfo mationInfo, MationHolder holder) {
        holder.mIvUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openUserDetail(mContext, mationInfo.userId);
            }
        });
        holder.mRlMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openUserDetail(mContext, mationInfo.userId);
            }
        });
        // Opens the post detail only when the post exists and is not flagged deleted.
        holder.mRlMation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MessageTrendsInfo topic = mationInfo.info;
                if (topic == null) {//动态已删除
                    return;
                }
                if (topic.isDel == 0) {
                    Navigator.openMationDetail(mContext, "动态详情", false, mationInfo.info.infoId
                    );
                }
            }
        });
        holder.mRlAtme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only mention rows (type 2) open the parent comment's detail, and only while the
                // post is intact.
                if (messageType == 2) {//跳转到评论详情
                    MessageTrendsInfo trendsInfo = mationInfo.info;
                    if (trendsInfo == null) {//动态已删除
                        return;
                    }
                    if (trendsInfo.isDel == 0) {
                        Navigator.openCommentDetailById(mContext, mationInfo.parentCommentId, mationInfo.userId);
                    }
                }
            }
        });
        holder.mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the whole item to EventBus; this adapter does not send the reply itself.
                EventBus.getDefault().post(mationInfo);
            }
        });
    }

    private void bindActionVisibility(MessageMeInfo mationInfo, MationHolder holder) {
        // In each listed case, both action views get an explicit visibility so a recycled row does
        // not keep an earlier state. Case 3 also replaces the comment text with a fixed
        // liked-your-post message.
        switch (messageType) {
            case 1:
                holder.mTvSubmit.setVisibility(View.VISIBLE);
                holder.mTvAtme.setVisibility(View.GONE);
                holder.mTvComment.setText(mationInfo.commentContent);
                break;
            case 2:
                holder.mTvSubmit.setVisibility(View.GONE);
                holder.mTvAtme.setVisibility(View.VISIBLE);
                // Builds the mention from the logged-in user's name returned by
                // BaseApplication.getLoginInfo().
                holder.mTvAtme.setText("@" + BaseApplication.getLoginInfo().uname);
                holder.mTvComment.setText(mationInfo.commentContent);
                break;
            case 3:
                holder.mTvComment.setText("赞了您的动态");
                holder.mTvAtme.setVisibility(View.GONE);
                holder.mTvSubmit.setVisibility(View.GONE);
                break;
        }
    }

    class MationHolder extends RecyclerView.ViewHolder {
        LinearLayout mRlContent;
        LinearLayout mRlMine;
        LinearLayout mRlMation;
        LinearLayout mRlAtme;
        ImageView mIvHead;
        ImageView mIvUserHead;
        TextView mTvTitle;
        TextView mTvTrendsName;
        TextView mTvUserName;
        TextView mTvTime;
        TextView mTvSubmit;
        TextView mTvAtme;
        TextView mTvComment;
        View mvLine;

        public MationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
