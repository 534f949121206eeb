/*
 * Shows trends posts in a RecyclerView, one MationInfo per row, with listType choosing which parts
 * of the row appear and what its actions do. bindViewHolder hands each item to bindData, which
 * fills missing fields and sets texts and images. It then calls helpers that wire likes, the cover
 * image, delete or report actions, state views and comment previews. Clicks lead to NetClient
 * requests: a like toggles the item locally once the server replies, a delete posts a
 * DeletTrendsEvent and removes the row, and a report removes the row at once. One report popup and
 * one progress dialog are created lazily and reused across rows.
 */
package com.renrevik.app.esports.adapter;

import com.renrevik.app.esports.R;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import theme.skin.core.SkinManager;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.CommentInfo;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.dialog.ChoiceDialog;
import com.renrevik.app.esports.dialog.MessageDialog;
import com.renrevik.app.esports.event.DeletTrendsEvent;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.util.AuthStatusUtils;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.ImageUrls;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.view2.ReportPopWindow;
import com.scwang.smartrefresh.RecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class TrendsRecordAdapter extends RecyclerAdapter {
    /**
     * Created on the first report tap and reused after that; its listener is reset on every show.
     */
    ReportPopWindow reportPopWindow;

    /**
     * type is stored as listType, which every binding and click branch checks. Values other than 1
     * to 4 leave the state views untouched.
     */
    public TrendsRecordAdapter(Activity context, int type) {
        super(context);
        this.activity = context;
        this.listType = type;
    }

    @Override
    protected int getLayoutResId(int viewType) {
        // Every row uses the same layout whatever the viewType.
        return R.layout.adapter_trends_record_item;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new MationHolder(view);
    }

    @Override
    protected void bindViewHolder(Object holder, Object item, final int position) {
        MationHolder viewHolder = (TrendsRecordAdapter.MationHolder) holder;
        MationInfo mationInfo = (MationInfo) item;
        bindData(mationInfo, viewHolder, position);
    }

    /**
     * Missing display fields are filled from other fields on the item itself, so the fallback
     * stays for later binds. For example, an empty imageUrl with an empty oblongimage takes
     * squareimage.
     */
    private void bindData(final MationInfo mationInfo, MationHolder holder, final int position) {
        if (CommonUtils.isNullOrEmpty(mationInfo.imageUrl)) {
            mationInfo.imageUrl = CommonUtils.isNullOrEmpty(mationInfo.oblongimage) ? mationInfo.squareimage : mationInfo.oblongimage;
        }
        if (CommonUtils.isNullOrEmpty(mationInfo.userName)) {
            mationInfo.userName = mationInfo.uname;
        }
        if (CommonUtils.isNullOrEmpty(mationInfo.userPhoto)) {
            mationInfo.userPhoto = mationInfo.headImage;
        }
        if (CommonUtils.isNullOrEmpty(mationInfo.browseNum)) {
            mationInfo.browseNum = mationInfo.browsequantity;
        }
        ImageLoader.loadImage(context, mationInfo.userPhoto, R.drawable.home_mation_defult_icon, holder.mIvUserHead);
        holder.mTvTitle.setText(mationInfo.title);
        holder.mTvUserName.setText(mationInfo.userName);
        holder.mTvTime.setText(CommonUtils.formatTime(mationInfo.createTime));

        // Avatar taps open the author's profile in every listType.
        holder.mIvUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openUserDetail(activity, mationInfo.userId);
            }
        });

        holder.mRlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listType 3 (failed review) reopens the post by id in the publish screen to be
                // edited. Other types pass the whole MationInfo, with the flag true only for
                // listType 2.
                if (listType == 3) {
                    Navigator.openPublish(activity, mationInfo.id);
                } else {
                    Navigator.openMationDetailWithInfo(activity, "动态详情", listType == 2, mationInfo);
                }

            }
        });


        // updateStateView runs before bindComments. In types 1 and 4, an item with no comments
        // therefore ends with the comment block hidden, even though updateStateView showed it.
        bindLikeButton(mationInfo, holder);
        bindUserInfo(mationInfo, holder);
        bindDeleteActions(mationInfo, holder, position);
        updateStateView(listType, holder, mationInfo);
        bindComments(mationInfo, holder);

        // The skin is applied last so it overrides colors set above. Only the title, the divider
        // and the content container are themed.
        if (SkinManager.getInstance().isEnabled()) {
            SkinManager.getInstance().applySkin(holder.mTvTitle);
            SkinManager.getInstance().applySkin(holder.mvLine);
            SkinManager.getInstance().applySkin(holder.mRlContent);
        }
    }

    /**
     * Loads the post's cover image into mIvHead, asking for a size of half the screen width (540
     * on a 1080-pixel screen). It then decorates the user name with the author's auth status.
     */
    private void bindUserInfo(MationInfo mationInfo, MationHolder holder) {
        String headUrl = mationInfo.imageUrl;
        int size = CommonUtils.getScreenWidth() / 2;
        headUrl = ImageUrls.appendResize(headUrl, size);
        ImageLoader.loadImage(context, headUrl, R.drawable.home_mation_defult_icon, holder.mIvHead);
        AuthStatusUtils.showAuthStatus(holder.mTvUserName, mationInfo.authStatus);
    }

    private void bindDeleteActions(final MationInfo mationInfo, final MationHolder holder, final int position) {
        // In type 4 the review icon opens the report menu; in every other type it asks to delete,
        // the same as mIvDelete. The position is captured when the row is bound.
        holder.mIvReviewDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listType == 4) {
                    showReportPopup(holder.mIvReviewDelete, mationInfo.id, position);
                } else {
                    confirmDelete(listType, mationInfo.id, position);
                }
            }
        });

        holder.mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDelete(listType, mationInfo.id, position);
            }
        });
    }

    private void bindComments(final MationInfo mationInfo, MationHolder holder) {
        // Types 2 and 3 skip comments, because updateStateView has already hidden the block for
        // them.
        if (listType == 2 || listType == 3) {
            return;
        }

        List<CommentInfo> comments = mationInfo.commentList;
        if (comments == null || comments.size() == 0) {
            holder.mLlComment.setVisibility(View.GONE);
            return;
        }

        holder.mLlComment.setVisibility(View.VISIBLE);
        // At most two comments are previewed; with only one comment, bindCommentView hides the
        // second line.
        bindCommentView(holder.mTvComm1, mationInfo.commentList, 0);
        bindCommentView(holder.mTvComm2, mationInfo.commentList, 1);
    }

    /**
     * Shows the comment at index as name, full-width colon, content. It hides the view when the
     * list is too short, so recycled rows never keep stale text.
     */
    private void bindCommentView(TextView tvComment, List<CommentInfo> comments, int index) {
        if (index >= comments.size()) {
            tvComment.setVisibility(View.GONE);
            return;
        }

        CommentInfo comment = comments.get(index);
        tvComment.setVisibility(View.VISIBLE);
        tvComment.setText(comment.userName + "：" + comment.content);
    }

    private void bindLikeButton(final MationInfo mationInfo, MationHolder holder) {
        // Counts and like handling are skipped in types 2 and 3, where updateStateView hides the
        // review bar.
        if (listType == 2 || listType == 3) {
            return;
        }

        holder.mTvCommNum.setText("" + mationInfo.commentNum);

        // isLike 1 picks the filled icon and any other value the empty one. Bounds must be set
        // because setCompoundDrawables draws with the drawable's existing bounds.
        int likeIcon = mationInfo.isLike == 1 ? R.drawable.trends_liked_icon : R.drawable.trends_like_icon;
        Drawable likeDrawable = activity.getResources().getDrawable(likeIcon);
        likeDrawable.setBounds(0, 0, likeDrawable.getMinimumWidth(), likeDrawable.getMinimumHeight());
        holder.mTvLikeNum.setCompoundDrawables(likeDrawable, null, null, null);
        holder.mTvLikeNum.setText("" + mationInfo.likeNum);

        // Without a token the user is asked to log in instead of the like being sent.
        holder.mTvLikeNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(BaseApplication.getToken())) {
                    showLoginPrompt();
                } else {
                    likeTrends(mationInfo);
                }
            }
        });
    }

    /**
     * Sets the visibility of the state label, retry block, comment block, review bar and delete
     * icon for each type. Types 1 and 4 give the same layout and differ only in the review icon.
     * Type 3 also shows the failure reason.
     */
    private void updateStateView(int type, MationHolder holder, MationInfo mationInfo) {
        switch (type) {
            case 1:
                holder.mTvState.setVisibility(View.GONE);
                holder.mLlAgain.setVisibility(View.GONE);
                holder.mLlComment.setVisibility(View.VISIBLE);
                holder.mRlReview.setVisibility(View.VISIBLE);
                holder.mIvDelete.setVisibility(View.GONE);

                holder.mIvReviewDelete.setImageResource(R.drawable.trends_delet_icon);
                break;

            case 2://审核中
                holder.mTvState.setText("审核中");
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mLlComment.setVisibility(View.GONE);
                holder.mLlAgain.setVisibility(View.GONE);
                holder.mRlReview.setVisibility(View.GONE);
                holder.mIvDelete.setVisibility(View.VISIBLE);

                break;
            case 3://失败
                holder.mTvAgainMsg.setText(mationInfo.failReason);

                holder.mTvState.setText("审核失败");
                holder.mTvState.setVisibility(View.VISIBLE);
                holder.mLlComment.setVisibility(View.GONE);
                holder.mLlAgain.setVisibility(View.VISIBLE);
                holder.mIvDelete.setVisibility(View.VISIBLE);
                holder.mRlReview.setVisibility(View.GONE);

                break;
            case 4:

                holder.mTvState.setVisibility(View.GONE);
                holder.mLlAgain.setVisibility(View.GONE);
                holder.mLlComment.setVisibility(View.VISIBLE);
                holder.mRlReview.setVisibility(View.VISIBLE);
                holder.mIvDelete.setVisibility(View.GONE);

                holder.mIvReviewDelete.setImageResource(R.drawable.trends_more_icon);
                break;

            default:
                break;
        }
    }

    /**
     * 显示举报TAG
     */
    private void showReportPopup(View view, final String id, final int position) {
        if (reportPopWindow == null) {
            reportPopWindow = new ReportPopWindow(activity);
        }
        // The listener is replaced on every call, so a choice reports the id and position of the
        // row tapped last, not those of the row that created the popup.
        reportPopWindow.setListener(new EmptyListener() {
            @Override
            public void onText(String typeStr) {
                reportIfLoggedIn(id, position, typeStr);
            }
        });
        reportPopWindow.showNearView(view);
    }

    /**
     * typeStr is the option picked in the popup and is sent as sensitiveLevel.
     */
    private void reportIfLoggedIn(String id, int position, String typeStr) {
        if (TextUtils.isEmpty(BaseApplication.getToken())) {
            showLoginPrompt();
        } else {
            reportTrends(id, position, typeStr);
        }
    }

    /**
     * onReset is the branch that opens the login screen; onOpen only calls the default.
     */
    private void showLoginPrompt() {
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
     * The row is removed before the request is sent, so it leaves the list whether or not the
     * report succeeds. A failure changes nothing further and shows no message. The type parameter
     * is always 1.
     */
    public void reportTrends(String id, final int postion, String typeStr) {
        HashMap<String, String> params = new HashMap<>();
        params.put("infoid", id);
        params.put("type", "1");
        params.put("sensitiveLevel", typeStr);
        removeRow(postion);
        NetClient.Companion.getInstance().request(R.string.api_info_dislike, params, new BetterListener<MationInfo>() {

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<MationInfo>>() {
                }.getType();
            }

            @Override
            public void onData(MationInfo data) {
                ToastUtil.show("举报成功", 0);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * 弹窗确认后删除动态
     */
    private void confirmDelete(int type, final String topicId, final int position) {
        // Type 2 gets a longer warning text; every other type uses the plain confirmation.
        String msg = "确定要删除此动态么？";
        if (type == 2) {
            msg = "该动态正在审核中，删除后将无法通过审核，确定要删除吗？";
        }

        // onReset is the handler that deletes, so the delete request is sent only from that dialog
        // callback.
        new MessageDialog(activity, 2, msg, new String[]{"取消", "确定"}, true, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
                deleteTrends(topicId, position);
            }
        });
    }

    /**
     * Progress dialog shared by all delete requests and handed to requestWithDialog. It is created
     * on the first delete.
     */
    private BetterDialog dialog;

    /**
     * Public, so it can also be called without the confirmation dialog. The row is removed only in
     * onData, so a failed delete keeps it in the list.
     */
    public void deleteTrends(final String topicId, final int position) {
        if (dialog == null) {
            dialog = new BetterDialog(activity);
        }
        dialog.setTip("正在删除该条动态");
        HashMap<String, String> params = new HashMap<>();
        params.put("id", topicId);
        NetClient.Companion.getInstance().requestWithDialog(R.string.api_trends_delete, params, new BetterListener<LoginInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<LoginInfo>>() {
                }.getType();
            }

            @Override
            public void onData(LoginInfo data) {
                super.onData(data);
                // The event carries listType and is posted before removeItem(position).
                EventBus.getDefault().post(new DeletTrendsEvent(listType));
                removeItem(position);
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        }, dialog);
    }

    /**
     * isCancel is the current isLike as text: a liked post (1) sends 1 and an unliked one sends 0.
     * For example, isLike 1 with likeNum 5 sends isCancel 1 and, on success, becomes isLike 0 with
     * likeNum 4.
     */
    public void likeTrends(final MationInfo mationInfo) {
        // Snapshot that onData compares against to tell whether another reply has already toggled
        // the item.
        final int sentLike = mationInfo.isLike;
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("contentId", mationInfo.id);
        hashMap.put("dataType", "information");
        hashMap.put("isCancel", mationInfo.isLike + "");
        hashMap.put("operationType", "like");
        NetClient.Companion.getInstance().request(R.string.api_content_operate, hashMap, new BetterListener<String>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String s) {
                // Local state changes only after the server accepts the request, once for a
                // request sent again before the first reply.
                if (mationInfo.isLike == sentLike)
                    applyLikeToggle(mationInfo);
            }

            @Override
            public void onFailure() {

            }

        });
    }

    /**
     * Flips isLike between 1 and 0, moves likeNum by one, and then redraws the whole list, since
     * the row's position is not known here.
     */
    private void applyLikeToggle(MationInfo mationInfo) {
        if (mationInfo.isLike == 1) {
            mationInfo.isLike = 0;
            mationInfo.likeNum--;
        } else {
            mationInfo.isLike = 1;
            mationInfo.likeNum++;
        }
        notifyDataSetChanged();
    }

    /**
     * Fields are package-private so the matching ViewBinding class can assign them.
     * ButterKnife.bind in the constructor fills all of them from the row view.
     */
    class MationHolder extends RecyclerView.ViewHolder {
        LinearLayout mRlContent;
        ImageView mIvHead;
        ImageView mIvUserHead;
        TextView mTvTitle;
        TextView mTvUserName;
        TextView mTvTime;
        ImageView mIvDelete;
        ImageView mIvVideoIcon;
        View mvLine;
        RelativeLayout mRlReview;
        TextView mTvCommNum;
        TextView mTvLikeNum;
        ImageView mIvReviewDelete;

        TextView mTvState;
        TextView mTvAgain;
        TextView mTvAgainMsg;
        LinearLayout mLlAgain;

        LinearLayout mLlComment;
        TextView mTvComm1;
        TextView mTvComm2;

        public MationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Host activity, used for navigation, dialogs, resources and the report popup.
     */
    private Activity activity;
    /**
     * Mode set by the constructor; types 1 to 4 are handled, and every binding and click branch
     * reads it.
     */
    private int listType;
}
