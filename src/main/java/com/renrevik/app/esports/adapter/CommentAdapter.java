/*
 * Shows a list of comments in rows that each hold an avatar with an optional frame, a name with an
 * optional icon, the text, a like count, time and a reply button. bindViewHolder fills a row from
 * a CommentInfo and wires its clicks. Likes, reports and hiding go to the server through
 * NetClient, and the row's views are updated in the callbacks. Reports and hides remove the row
 * first and post a ReportEvent on success. Async image and text-layout callbacks compare a view
 * tag with the bound bean, so results that arrive after a recycled row has been rebound are
 * dropped.
 */
package com.renrevik.app.esports.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.CommentInfo;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.dialog.ChoiceDialog;
import com.renrevik.app.esports.event.ReportEvent;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.AuthStatusUtils;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.view2.ReportPopWindow;
import com.scwang.smartrefresh.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.HashMap;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import theme.skin.core.SkinManager;

public class CommentAdapter extends RecyclerAdapter {

    /**
     * Created on the first like animation and reused after that; it restores the static like icon
     * when the GIF has played.
     */
    Handler delayHandler;
    /**
     * Created on the first report tap and reused; its listener is replaced on each show.
     */
    ReportPopWindow reportPopWindow;
    /**
     * Row limit for comment text when commentType is 1; longer text is cut and ends in a
     * highlighted "全文".
     */
    private int maxLines = 5;
    /**
     * A value of 1 turns on text truncation and makes a content tap open the comment detail after
     * a login check; any other value makes a tap post the comment on EventBus instead.
     */
    private int commentType;
    /**
     * 8dp converted to pixels; used in full for the reply label's side padding and halved for its
     * top and bottom.
     */
    private int padding;
    public Activity activity;
    String infoType;

    public CommentAdapter(Activity c, int commentType) {
        super(c);
        this.activity = c;
        padding = CommonUtils.dipToPx(8.0F);
        this.commentType = commentType;
    }

    /**
     * commentId is accepted but not stored; only infoType differs from the other constructor, and
     * it is copied onto every bound comment.
     */
    public CommentAdapter(Activity c, int commentType, String commentId, String infoType) {
        super(c);
        this.activity = c;
        padding = CommonUtils.dipToPx(8.0F);
        this.commentType = commentType;
        this.infoType = infoType;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_comment;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    protected void bindViewHolder(Object holder, Object bean, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final CommentInfo commentInfo = (CommentInfo) bean;

        // Writes the adapter's infoType into the bean, so code that later receives this
        // CommentInfo, such as an EventBus subscriber or the detail screen, sees it.
        commentInfo.infoType = infoType;

        ImageLoader.loadAvatar(context, commentInfo.headPhoto, R.drawable.home_mation_defult_icon, viewHolder.mIvHead);
        viewHolder.mIvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openUserDetail(activity, commentInfo.uid);
            }
        });

        viewHolder.mTvName.setText(commentInfo.userName);
        AuthStatusUtils.setAuthStatus(viewHolder.mTvName, commentInfo.authStatus);

        bindContent(commentInfo, viewHolder.mTvContent);

        viewHolder.mTvLikeNum.setText(commentInfo.likeNum + "");
        viewHolder.mTvTime.setText(CommonUtils.formatDateRelativeShort(commentInfo.createtime));

        // With no replies the label reads plain "回复" with a plain background and no side padding.
        // Otherwise it shows the count, e.g. 3 becomes "3回复", on a day or night bubble with 8dp
        // side padding.
        if (commentInfo.replyNum == 0) {
            viewHolder.mTvAnswer.setText("回复");
            viewHolder.mTvAnswer.setBackgroundResource(R.color.btn_plain_bg);
            viewHolder.mTvAnswer.setPadding(0, padding / 2, 0, padding / 2);
        } else {
            int bgId = SkinManager.getInstance().isNightMode() ? R.drawable.shape_color_1e1e1e : R.drawable.shape_color_f7f7f7;
            viewHolder.mTvAnswer.setBackgroundResource(bgId);
            viewHolder.mTvAnswer.setText(commentInfo.replyNum + "回复");
            viewHolder.mTvAnswer.setPadding(padding, padding / 2, padding, padding / 2);
        }

        // Passing false draws the icon for the stored state without playing the like animation,
        // which is only for a like the user just made.
        updateLikeIcon(commentInfo.isLike, false, viewHolder);
        viewHolder.mLlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token means the user is not logged in, so a login prompt is shown
                // instead of a like request.
                if (TextUtils.isEmpty(BaseApplication.getToken())) {
                    showLoginDialog();
                    return;
                }
                likeComment(commentInfo.id, commentInfo, viewHolder);
            }
        });

        viewHolder.mLlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentType == 1) {
                    if (TextUtils.isEmpty(BaseApplication.getToken())) {
                        showLoginDialog();
                        return;
                    }
                    Navigator.openCommentDetail(activity, commentInfo);
                } else {
                    // The comment type is stored on the bean before it is posted, so the
                    // subscriber can tell which kind of list it came from.
                    commentInfo.type = commentType;
                    EventBus.getDefault().post(commentInfo);
                }
            }
        });

        viewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row position is captured at bind time and used later by removeRow when the
                // comment is reported or hidden.
                showReportPopup(viewHolder.mIvDelete, commentInfo.id, position);
            }
        });

        // Skin is reapplied only in night mode, to these five views.
        if (SkinManager.getInstance().isNightMode()) {
            SkinManager.getInstance().applySkin(viewHolder.mTvContent);
            SkinManager.getInstance().applySkin(viewHolder.mTvLikeNum);
            SkinManager.getInstance().applySkin(viewHolder.mTvAnswer);
            SkinManager.getInstance().applySkin(viewHolder.mLlContent);
            SkinManager.getInstance().applySkin(viewHolder.mIvDelete);
        }

        bindAvatarDecor(commentInfo, viewHolder);
    }

    /**
     * The frame is made INVISIBLE when absent so the avatar keeps its place, while the name icon
     * is made GONE so it takes no room beside the name.
     */
    private void bindAvatarDecor(CommentInfo comment, ViewHolder holder) { //头像框、昵称图标
        if (TextUtils.isEmpty(comment.headSkinImg)) {
            holder.mIvHeadFrame.setVisibility(View.INVISIBLE);
        } else {
            holder.mIvHeadFrame.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(activity, comment.headSkinImg, 0, holder.mIvHeadFrame);
        }
        if (TextUtils.isEmpty(comment.userFancyNickName)) {
            holder.mIvNameIcon.setVisibility(View.GONE);
        } else {
            holder.mIvNameIcon.setVisibility(View.VISIBLE);
            // The bean is stored as a tag before the async load; the callback checks it so that a
            // recycled row bound to another comment does not get this comment's icon.
            holder.mIvNameIcon.setTag(R.id.iv_name_icon, comment);
            GlideHelper.with(context).asBitmap().load(comment.userFancyNickName).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap loadedImage, Transition<? super Bitmap> transition) {
                    if (holder.mIvNameIcon.getTag(R.id.iv_name_icon) != comment) {
                        return;
                    }
                    holder.mIvNameIcon.setImageBitmap(loadedImage);
                }
            });
        }
    }

    private void bindContent(final CommentInfo comment, final TextView tvContent) {
        tvContent.setTag(R.id.tv_content, comment);
        SpannableStringBuilder style = new SpannableStringBuilder();
        if (TextUtils.isEmpty(comment.fid) || TextUtils.isEmpty(comment.targetCommentId)) {
            if (commentType == 1 && comment.content.length() > 60) { //超过maxLines行时截断并显示"全文"
                style.append(comment.content);
                tvContent.setText(style);
                // The line count is only known after layout, so the check runs in a posted
                // Runnable. The tag test skips it if the row was rebound in the meantime.
                tvContent.post(new Runnable() {
                    @Override
                    public void run() {
                        if (tvContent.getTag(R.id.tv_content) != comment) {
                            return;
                        }
                        int lines = tvContent.getLineCount();
                        if (lines > maxLines) {
                            SpannableStringBuilder styleLine = new SpannableStringBuilder();
                            // The cut length is an estimate of chars per line times maxLines, less
                            // 3. For example, 120 chars over 8 lines gives 120/8*5-3 = 72 chars,
                            // followed by " ...全文", and the span then colors the last two chars,
                            // "全文".
                            int allSize = comment.content.length() / lines * maxLines - 3;
                            String newContent = comment.content.substring(0, allSize) + " ...全文";
                            styleLine.append(newContent);
                            ForegroundColorSpan authorSpan = new ForegroundColorSpan(Color.parseColor("#FE3527"));
                            styleLine.setSpan(authorSpan, newContent.length() - 2, newContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvContent.setText(styleLine);
                        }
                    }
                });
                // Returns so that the full text set above is not overwritten by the setText at the
                // end of the method.
                return;
            } else {
                style.append(comment.content);
            }
        } else {
            if (comment.fid.equals(comment.targetCommentId) || TextUtils.isEmpty(comment.targetUserName)) {
                style.append(comment.content);
            } else {//回复其他用户的评论：高亮"@用户名"
                style.append(comment.content);
                style.append("//@" + comment.targetUserName + "：" + comment.targetContent);
                // The span starts two chars after the comment text, which skips "//" and lands on
                // "@". For content "abc" and name "Tom" it covers indexes 5 to 9, which is "@Tom".
                int length = comment.content.length() + 2;
                ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#FE3527"));
                style.setSpan(orangeSpan, length, length + comment.targetUserName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        tvContent.setText(style);
    }

    /**
     * The dialog's onReset callback leads to the login screen; onOpen only calls the default.
     */
    private void showLoginDialog() {
        new ChoiceDialog(activity, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
                Navigator.openLogin(activity);
            }
        });
    }

    /**
     * The like button is disabled until onFinish, so taps cannot overlap. The current isLike is
     * sent as isCancel, so an already liked comment sends "1". The local state, count and icon
     * change only in onData, so a failed request leaves the row as it was.
     */
    public void likeComment(final String id, final CommentInfo commentInfo, final ViewHolder viewHolder) {
        final int newLikeState = commentInfo.isLike == 0 ? 1 : 0;
        viewHolder.mLlLike.setEnabled(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("contentId", id);
        map.put("dataType", "comment");
        map.put("isCancel", commentInfo.isLike + "");
        map.put("operationType", "like");
        NetClient.Companion.getInstance().request(R.string.action_like, map, new BetterListener<String>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String data) {
                ToastUtil.show(data, Toast.LENGTH_SHORT);
                // The count moves by one in the direction of the new state, e.g. a like on 4 shows
                // 5 and an unlike of 5 shows 4.
                commentInfo.isLike = newLikeState;
                if (commentInfo.isLike == 1) {
                    commentInfo.likeNum = commentInfo.likeNum + 1;
                } else {
                    commentInfo.likeNum = commentInfo.likeNum - 1;
                }
                viewHolder.mTvLikeNum.setText(commentInfo.likeNum + "");
                updateLikeIcon(newLikeState, true, viewHolder);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                viewHolder.mLlLike.setEnabled(true);
            }
        });
    }

    /**
     * Picks the filled icon when liked and the outline icon when not, with a separate outline icon
     * in night mode. net is true only after a successful request, which is the only case that can
     * start the animation.
     */
    protected void updateLikeIcon(int isLike, boolean net, ViewHolder viewHolder) {
        int resourceId = isLike == 1 ? R.drawable.detail_liked_icon : R.drawable.detail_like_icon;
        if (isLike != 1 && SkinManager.getInstance().isNightMode()) {
            resourceId = R.drawable.detail_like_icon_night;
        }
        viewHolder.mIvLike.setImageResource(resourceId);
        if (isLike == 1 && net) {
            if (!SkinManager.getInstance().isNightMode()) { //夜间模式下不播放动画
                playLikeAnimation(viewHolder.mIlLike, viewHolder.mIvLike, viewHolder.mLlLike);
            }
        }
    }

    /**
     * The static icon is hidden while the GIF plays, and the like button stays disabled until the
     * Runnable restores both.
     */
    private void playLikeAnimation(final GifImageView gifImageView, final ImageView imageView, final LinearLayout linearLayout) {
        imageView.setVisibility(View.GONE);
        final GifDrawable gifDrawable = (GifDrawable) gifImageView.getDrawable();
        // The GIF plays at triple speed, so the delay below is its duration divided by 3, which is
        // one play at that speed; a 900 ms GIF is swapped back after 300 ms.
        gifDrawable.setSpeed(3);
        gifDrawable.reset();
        if (delayHandler == null) {
            delayHandler = new Handler();
        }
        gifImageView.setVisibility(View.VISIBLE);
        linearLayout.setEnabled(false);
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gifImageView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                gifDrawable.stop();
                linearLayout.setEnabled(true);
            }
        }, gifDrawable.getDuration() / 3);
    }

    /**
     * The popup is anchored next to the tapped delete icon, and its listener is rebound to this
     * comment's id and position.
     */
    private void showReportPopup(View xoffView, final String id, final int position) {
        if (reportPopWindow == null) {
            reportPopWindow = new ReportPopWindow(activity);
        }
        reportPopWindow.setListener(new EmptyListener() {
            @Override
            public void onText(String typeStr) {
                reportComment(id, position, typeStr);
            }
        });
        reportPopWindow.showNearView(xoffView);
    }

    /**
     * Requires login. An empty typeStr from the popup means hide the comment for this user; any
     * other value is sent as the report's sensitiveLevel.
     */
    private void reportComment(String id, int position, String typeStr) {
        if (TextUtils.isEmpty(BaseApplication.getToken())) {
            showLoginDialog();
            return;
        }
        if (TextUtils.isEmpty(typeStr)) {
            hideComment(id, position);
        } else {
            submitReport(id, position, typeStr);
        }
    }

    public void submitReport(String id, final int position, String typeStr) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("sensitiveLevel", typeStr);
        // removeRow(position) is called before the request is sent, so it runs whatever the server
        // answers.
        removeRow(position);
        NetClient.Companion.getInstance().request(R.string.url_comment_report, map, new BetterListener<String>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String data) {
                ToastUtil.show("举报成功", Toast.LENGTH_SHORT);
                // ReportEvent is posted only on success, so other screens learn of the report
                // through EventBus.
                EventBus.getDefault().post(new ReportEvent());
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public void hideComment(String id, int position) {
        // removeRow(position) is called before the request, as in submitReport.
        removeRow(position);
        HashMap<String, String> map = new HashMap<>();
        map.put("infoid", id);
        map.put("type", "3");
        // On success the user sees a toast and the same ReportEvent that a report posts.
        NetClient.Companion.getInstance().request(R.string.url_mation_option, map, new BetterListener<MationInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<MationInfo>>() {
                }.getType();
            }

            @Override
            public void onData(MationInfo data) {
                ToastUtil.show("该评论不再对您展示", Toast.LENGTH_SHORT);
                EventBus.getDefault().post(new ReportEvent());
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so they are set before
     * bindViewHolder runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head_frame)
        ImageView mIvHeadFrame;
        @BindView(R.id.iv_name_icon)
        ImageView mIvNameIcon;
        @BindView(R.id.iv_head)
        ImageView mIvHead;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.tv_likeNum)
        TextView mTvLikeNum;
        @BindView(R.id.ll_like)
        LinearLayout mLlLike;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_answer)
        TextView mTvAnswer;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;
        @BindView(R.id.iv_like)
        ImageView mIvLike;
        @BindView(R.id.il_like)
        protected GifImageView mIlLike;
        @BindView(R.id.ll_content)
        LinearLayout mLlContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
