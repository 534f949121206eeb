/*
 * Shows one comment as a header above a paged list of its replies, with a bottom bar for liking
 * that comment and typing a reply. The comment comes from the launching intent, or, when absent,
 * is fetched by comment id and user id, after which setupAndReload builds the bottom bar, the page
 * config and the list. commentInfo is shared state: the header, the bottom like button, the
 * request parameters, report and hide, and both event handlers read or change it. replyTarget
 * decides whether a reply goes to the main comment or to one reply. When the activity is
 * destroyed, the possibly updated commentInfo is posted to the event bus.
 */
package com.renrevik.app.esports.activity.detail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import theme.skin.core.SkinManager;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.CommentAdapter;
import com.renrevik.app.esports.base.BaseRecyclerActivity;
import com.renrevik.app.esports.bean.CommentAddInfo;
import com.renrevik.app.esports.bean.CommentInfo;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.callback.SoftKeyBoardListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.event.LikeChangeEvent;
import com.renrevik.app.esports.event.ReportEvent;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.AuthStatusUtils;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.view2.ReportPopWindow;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Each page the base class loads is a GsonObject<CommentInfo>, which it hands to bindData.
 */
public class CommentDetailActivity extends BaseRecyclerActivity<GsonObject<CommentInfo>> {

    CommentAdapter commentAdapter;
    protected LinearLayout normalBottomLayout;
    LinearLayout replyLayout;
    LinearLayout inputLayout;
    TextView sendButton;
    EditText inputEdit;
    ImageView bottomLikeIcon;
    GifImageView bottomLikeGif;
    RelativeLayout bottomLikeLayout;
    ReportPopWindow reportPopWindow;
    CommentInfo commentInfo;
    /**
     * Assigned only in setReplyTarget; submitReply reads its id and uid to choose the reply's
     * target.
     */
    CommentInfo replyTarget;
    /**
     * Kept so setReplyTarget can remove the previous watcher before adding a new one, leaving a
     * single watcher on inputEdit.
     */
    private TextWatcher replyWatcher;
    View headView;
    /**
     * Created lazily by the first like animation and reused for later ones.
     */
    Handler handler;
    ImageView headLikeIcon;
    GifImageView headLikeGif;
    LinearLayout headLikeLayout;
    /**
     * Used, with userId, only when the intent carried no comm_info, to fetch the comment from the
     * server.
     */
    String commentId;
    String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so these fields are already set while the
        // base class runs its own creation.
        commentInfo = (CommentInfo) getIntent().getSerializableExtra("comm_info");
        commentId = getIntent().getStringExtra("comm_id");
        userId = getIntent().getStringExtra("user_id");
        super.onCreate(savedInstanceState);
        setTitleText("回复");
        // Registered so the CommentInfo and ReportEvent subscribers below receive posts; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        setLightStatusBar(true);
    }


    @Override
    public void setupAndReload() {
        // Without a comment the screen cannot be built, because bindBottomView and getParams read
        // commentInfo. loadComment calls back into this method once the fetch succeeds, and the
        // second pass takes the branch below.
        if (commentInfo == null) {
            loadComment(userId, commentId);
            return;
        }
        setupScreen();
        // setupScreen runs first, so the bottom views exist before the adapter and header are
        // created and the first page is requested.
        this.pageConfig = createPageConfig();
        setupRecycler();
        reload();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering before the post keeps this activity's own CommentInfo subscriber from
        // receiving it and reopening the keyboard on a closing screen.
        EventBus.getDefault().unregister(this);
        // Hands the current like state, reply count and isDelete flag to any other registered
        // subscriber.
        if (commentInfo != null)
            EventBus.getDefault().post(commentInfo);
    }

    @Override
    protected void setupScreen() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard and restores the normal bottom row before leaving.
                resetInputPanel();
                onBackPressed();
            }
        });
        setTitleText("回复");
        initBottomView();
        // Pull-to-refresh is off; the list is reloaded after a successful reply instead.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected PageConfig createPageConfig() {
        PageConfig config = new PageConfig() {
            @Override
            protected boolean isGapBeforeFirst() {
                return true;
            }

            @Override
            public int getRowGap() {
                return 0;
            }

            @Override
            public boolean isFixedSize() {
                return false;
            }

            @Override
            public int getPathResId() {
                return R.string.api_comment_list;
            }

            @Override
            public HashMap<String, String> getParams() {
                // Asks for replies under this comment: infoId is the item it belongs to, fid is
                // this comment's id, and type is fixed at 2, the same value sendReply sends. Pages
                // hold 20 rows.
                HashMap<String, String> params = new HashMap<>();
                params.put("infoId", commentInfo.infoId);
                params.put("fid", commentInfo.id);
                params.put("type", "2");
                params.put("pageSize", "20");
                return params;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                commentAdapter = new CommentAdapter(activity, 2);
                // The header exists only when commentInfo is loaded. headView is assigned here,
                // and bindData and the like and reply callbacks rebind it.
                if (commentInfo != null) {
                    commentAdapter.addHeaderView(createHeadView());
                }
                return commentAdapter;
            }

            @Override
            public int getEmptyIcon() {
                return R.drawable.ic_comment_empty;
            }

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<GsonObject<CommentInfo>>>() {
                }.getType();
            }
        };
        config.readSettings();
        return config;
    }


    @Override
    protected void bindData(GsonObject<CommentInfo> dataObj, int action) {
        setHasNextPage(dataObj.hasNextPage);
        onDataReceived(dataObj, "暂无回复消息哦~");
        // Pushes the empty message down by the header's height so the header stays visible above
        // it. If the header has not been laid out yet, getHeight is 0 and no padding is added.
        mEmptyView.setPadding(0, headView.getHeight(), 0, 0);
        // With no replies, the main comment becomes the reply target, which also focuses the input
        // and shows the keyboard.
        if (dataList == null || dataList.size() == 0) {
            setReplyTarget(commentInfo);
        }
    }

    private View createHeadView() {
        // Inflated without a parent; the adapter adds it as the list header.
        headView = LayoutInflater.from(this).inflate(R.layout.item_list_reply, null);
        bindHeadView(headView, commentInfo);
        return headView;
    }

    /**
     * Rebinds every view and replaces every listener on each call. It runs when the header is
     * created, after a like change, after a reply and on ReportEvent. It also reassigns the
     * headLike fields used by toggleLike.
     */
    private void bindHeadView(View view, CommentInfo item) {
        LinearLayout mLlHead = view.findViewById(R.id.ll_item_primary_head);
        ImageView mIvHead = view.findViewById(R.id.iv_item_primary_head);
        ImageView mIvHeadFrame = view.findViewById(R.id.iv_item_primary_frame);
        ImageView mIvNameIcon = view.findViewById(R.id.iv_item_primary_name_icon);
        TextView mTvName = view.findViewById(R.id.tv_item_primary_user_name);
        TextView mTvContent = view.findViewById(R.id.tv_item_primary_content);
        TextView mTvLikeNum = view.findViewById(R.id.tv_comm_list_like_num);
        TextView mTvTime = view.findViewById(R.id.tv_item_primary_time);
        TextView mTvAnswer = view.findViewById(R.id.tv_item_primary_answer);
        TextView mTvTitle = view.findViewById(R.id.tv_comm_list_title);
        ImageView mIvDelete = view.findViewById(R.id.iv_item_comm_report);
        headLikeLayout = view.findViewById(R.id.ll_item_primary_like);
        headLikeIcon = view.findViewById(R.id.iv_item_reply_like);
        headLikeGif = view.findViewById(R.id.il_item_reply_like);

        // The badge gets this value as horizontal padding and half of it as vertical padding. For
        // example, if dp2px returns 24, padding is 24 left and right and 12 top and bottom.
        int padding12 = CommonUtils.dp2px(8.0F);

        ImageLoader.loadAvatar(this, item.headPhoto, R.drawable.bg_head_default, mIvHead);
        mTvName.setText(item.userName);
        AuthStatusUtils.setAuthStatus(mTvName, item.authStatus);
        mTvContent.setText(item.content);
        mTvLikeNum.setText(item.likeNum + "");
        mTvTime.setText(CommonUtils.formatTime(item.createtime));
        // With zero replies the badge shows only the label on a flat color. Otherwise it shows the
        // count before the label, on a day or night drawable.
        if (item.replyNum == 0) {
            mTvAnswer.setText("回复");
            mTvAnswer.setBackgroundResource(R.color.btn_plain_bg);
        } else {

            int resId = R.drawable.bg_reply_detail_night;
            if (!SkinManager.getInstance().isNightMode()) {
                resId = R.drawable.bg_reply_detail_day;
            }
            mTvAnswer.setBackgroundResource(resId);
            mTvAnswer.setText(item.replyNum + "回复");
            mTvAnswer.setPadding(padding12, padding12 / 2, padding12, padding12 / 2);
        }

        // Passing false draws the static icon without the animation.
        updateLikeState(item.isLike, false, headLikeIcon, headLikeGif, headLikeLayout);
        headLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞判断是否登录
                if (!Navigator.requireLogin(CommentDetailActivity.this)) {
                    return;
                }
                toggleLike(item.id, item);
            }
        });
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report popup always targets the main comment's id, whatever item was bound.
                showReportPopup(mIvDelete, commentInfo.id);

            }
        });
        //设置回复目标
        mLlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header addresses the next reply to this comment.
                setReplyTarget(item);
            }
        });

        loadHeadDecor(item, mIvHeadFrame, mIvNameIcon);

        // In night mode these views are restyled each time the header is rebound.
        if (SkinManager.getInstance().isNightMode()) {
            SkinManager.getInstance().applyNightMode(mTvContent);
            SkinManager.getInstance().applyNightMode(mTvAnswer);
            SkinManager.getInstance().applyNightMode(mIvDelete);
            SkinManager.getInstance().applyNightMode(mTvLikeNum);
            SkinManager.getInstance().applyNightMode(mTvTitle);
        }
    }

    private void loadHeadDecor(CommentInfo item, ImageView mIvHeadFrame, ImageView mIvNameIcon) {
        // A missing frame uses INVISIBLE, which keeps its space. A missing name icon uses GONE,
        // which collapses it.
        if (TextUtils.isEmpty(item.headSkinImg)) {
            mIvHeadFrame.setVisibility(View.INVISIBLE);
        } else {
            mIvHeadFrame.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(this, item.headSkinImg, 0, mIvHeadFrame);
        }
        if (TextUtils.isEmpty(item.userFancyNickName)) {
            mIvNameIcon.setVisibility(View.GONE);
        } else {
            mIvNameIcon.setVisibility(View.VISIBLE);
            // userFancyNickName is used as an image source, loaded as a bitmap and set once Glide
            // delivers it.
            GlideHelper.with(this).asBitmap().load(item.userFancyNickName).into((new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    mIvNameIcon.setImageBitmap(resource);
                }
            }));
        }
    }

    private void initBottomView() {
        // The bar is handed to the base class through setBottomContentView rather than added to
        // the list.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.view_comment_detail_bottom, null);
        bindBottomView(bottomView);
        setBottomContentView(bottomView);
    }

    /**
     * Picks the icon from isLike and the skin. isLike 1 gives red; any other value gives gray in
     * day mode and the night gray in night mode. The animation plays only when isLike is 1, the
     * call follows a server reply (isNetWork), and day mode is on.
     */
    protected void updateLikeState(int isLike, boolean isNetWork, ImageView mIvLike, GifImageView gifImageView, ViewGroup linearLayout) {

        int resId = R.drawable.ic_detail_primary_like_to_gray;
        if (isLike == 1) {//已经点赞
            resId = R.drawable.ic_detail_primary_like_to_red;
        }
        if (isLike != 1 && SkinManager.getInstance().isNightMode()) {
            resId = R.drawable.ic_detail_primary_like_to_gray_night;
        }
        mIvLike.setImageResource(resId);
        if (isLike == 1 && isNetWork && !SkinManager.getInstance().isNightMode()) {
            playLikeAnimation(gifImageView, mIvLike, linearLayout);
        }
    }

    private void playLikeAnimation(GifImageView mIvAd, ImageView mIvLike, ViewGroup linearLayout) {
        // The static icon is hidden while the GIF plays over the same spot, then the runnable
        // swaps them back.
        mIvLike.setVisibility(View.GONE);
        final GifDrawable gifDrawable = (GifDrawable) mIvAd.getDrawable();
        // At triple speed one loop lasts about a third of getDuration, so the delay below uses
        // duration / 3. For example, a 900 ms GIF is hidden after 300 ms.
        gifDrawable.setSpeed(3f);
        gifDrawable.reset();
        //播放动画的时候不能点赞
        if (handler == null) {
            handler = new Handler();
        }
        mIvAd.setVisibility(View.VISIBLE);
        // The like container stays disabled until the runnable re-enables it, so taps during the
        // animation send no request.
        linearLayout.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mIvAd.setVisibility(View.GONE);
                mIvLike.setVisibility(View.VISIBLE);
                gifDrawable.stop();
                linearLayout.setEnabled(true);
            }
        }, gifDrawable.getDuration() / 3);
    }

    public void toggleLike(final String contentId, final CommentInfo item) {
        // nextLike is 1 only when isLike is 0; any other value gives 0. isCancel sends the current
        // isLike, so a liked comment (1) asks the server to cancel.
        final int nextLike = item.isLike == 0 ? 1 : 0;
        HashMap<String, String> params = new HashMap<>();
        params.put("contentId", contentId);
        params.put("dataType", "comment");
        params.put("isCancel", item.isLike + "");
        params.put("operationType", "like");
        NetClient.Companion.getInstance().requestNoDialog(R.string.url_info_operate, params, new BetterListener<String>() {

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String data) {
                ToastUtil.show(data, 0);
                // Local state changes only after the server confirms, once for a request sent
                // again before the first reply. The toast shows the server's message text.
                if (item.isLike == nextLike)
                    return;
                item.isLike = nextLike;
                if (item.isLike == 1) {
                    item.likeNum++;
                } else {
                    item.likeNum--;
                }
                // The header rebind draws the static icon. The next two calls update both like
                // buttons and play the animation when the new state is liked.
                bindHeadView(headView, item);
                updateLikeState(nextLike, true, headLikeIcon, headLikeGif, headLikeLayout);
                updateLikeState(nextLike, true, bottomLikeIcon, bottomLikeGif, bottomLikeLayout);
            }

            // On failure nothing changes locally, so the icon keeps its previous state.
            @Override
            public void onFailure() {

            }
        });
    }

    private void bindBottomView(View view) {
        normalBottomLayout = view.findViewById(R.id.ll_comm_detail_bottom_style);
        replyLayout = view.findViewById(R.id.ll_comm_detail_bottom_writer);
        inputLayout = view.findViewById(R.id.ll_comm_detail_bottom_input);
        sendButton = view.findViewById(R.id.tv_comm_send_button);
        inputEdit = view.findViewById(R.id.et_comm_input_reply);
        bottomLikeIcon = view.findViewById(R.id.iv_item_reply_like);
        bottomLikeGif = view.findViewById(R.id.il_item_reply_like);
        bottomLikeLayout = view.findViewById(R.id.ll_comm_detail_bottom_like);

        LinearLayout llBottom = view.findViewById(R.id.ll_comm_detail_bottom);
        View vLine = view.findViewById(R.id.v_comm_detail_line);

        // Night mode shows a divider line and hides the llBottom row; day mode does the reverse.
        if (SkinManager.getInstance().isNightMode()) {
            SkinManager.getInstance().applyNightMode(inputLayout);
            vLine.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.GONE);
        } else {
            vLine.setVisibility(View.GONE);
            llBottom.setVisibility(View.VISIBLE);
        }

        // Reads commentInfo, which must already be loaded; setupAndReload guarantees this.
        updateLikeState(commentInfo.isLike, false, bottomLikeIcon, bottomLikeGif, bottomLikeLayout);

        replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply button always addresses the main comment, not a reply picked earlier.
                setReplyTarget(commentInfo);
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReply();
            }
        });
        bottomLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Navigator.requireLogin(CommentDetailActivity.this)) {
                    return;
                }
                toggleLike(commentInfo.id, commentInfo);
            }
        });
        // The keyboard listener swaps the input row and the normal row as the keyboard shows and
        // hides.
        observeKeyboard();
    }

    /**
     * The target fields are sent only when targetCommentId is non-empty. submitReply passes empty
     * strings for a reply to the main comment, so those keys are left out.
     */
    public void sendReply(final String content, String targetCommentId, String targetUid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("infoId", commentInfo.infoId);
        params.put("content", content);
        params.put("type", "2");
        params.put("relationType", commentInfo.infoType);
        params.put("fid", commentInfo.id);
        if (!TextUtils.isEmpty(targetCommentId)) {
            params.put("targetCommentId", targetCommentId);
            params.put("targetUid", targetUid);
        }
        // The call is kept in the base class's request field.
        request = NetClient.Companion.getInstance().requestNoDialog(R.string.url_comment_add, params, new BetterListener<CommentAddInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<CommentAddInfo>>() {
                }.getType();
            }

            @Override
            public void onData(CommentAddInfo data) {
                // Tells subscribers that the item under infoId has new comment activity.
                EventBus.getDefault().post(new LikeChangeEvent(commentInfo.infoId, true));
                onReplySuccess(data);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.show(errorMsg, 0);
            }

            @Override
            public void onFailure() {
                // The text is restored only if the field is still empty, so anything typed after
                // sending is not overwritten. onError shows the message but does not restore the
                // text.
                if (inputEdit.getText().length() == 0)
                    inputEdit.setText(content);
                ToastUtil.show("评论发送失败", 0);
            }
        });
    }


    /**
     * The server's replyNum replaces the local count. The header is rebound, then the list reloads
     * so the new reply appears.
     */
    private void onReplySuccess(CommentAddInfo commentAddInfo) {
        if (!TextUtils.isEmpty(commentAddInfo.integralToast)) {
            ToastUtil.show(commentAddInfo.integralToast, 0);
        }
        commentInfo.replyNum = commentAddInfo.replyNum;
        bindHeadView(headView, commentInfo);
        reload();
    }

    /**
     * Order matters: login check, empty check, then the text is captured, the field is cleared and
     * the panel closed before the request starts.
     */
    private void submitReply() {
        if (!Navigator.requireLogin(this)) {
            return;
        }
        String content = inputEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("回复内容不能为空", 0);
            return;
        }
        inputEdit.setText("");
        resetInputPanel();
        // If replyTarget is the main comment, toMain is true and empty strings are sent. If it is
        // a reply with id r5, targetCommentId is r5 and targetUid is that reply's uid.
        boolean toMain = TextUtils.equals(replyTarget.id, commentInfo.id);
        sendReply(content, toMain ? "" : replyTarget.id, toMain ? "" : replyTarget.uid);
    }


    private void setReplyTarget(CommentInfo item) {
        replyTarget = item;
        inputEdit.setFocusable(true);
        inputEdit.setFocusableInTouchMode(true);
        inputEdit.findFocus();
        inputEdit.requestFocus();
        inputEdit.setHint("回复  " + item.userName + "：");
        // Removing the old watcher first keeps repeated calls from stacking watchers on inputEdit.
        inputEdit.removeTextChangedListener(replyWatcher);
        replyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty input gives the send button its active color, with a night variant.
                // Empty input turns it back to the hint color.
                if (inputEdit.getText().toString().length() > 0) {

                    int resId = R.color.input_bg_color;
                    if (SkinManager.getInstance().isNightMode()) {
                        resId = R.color.comment_night__text_likeNum_fore;
                    }
                    sendButton.setTextColor(ContextCompat.getColor(CommentDetailActivity.this, resId));
                } else {

                    sendButton.setTextColor(ContextCompat.getColor(CommentDetailActivity.this, R.color.textHintColor));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        inputEdit.addTextChangedListener(replyWatcher);
        CommonUtils.showKeyboard(inputEdit);
    }

    private void resetInputPanel() {
        CommonUtils.hideKeyboard(inputEdit);
        // Sets the same visibility as onKeyboardHidden directly, so the panel closes even if the
        // keyboard callback does not fire.
        inputLayout.setVisibility(View.GONE);
        normalBottomLayout.setVisibility(View.VISIBLE);
    }

    private void observeKeyboard() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                inputLayout.setVisibility(View.VISIBLE);
                normalBottomLayout.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden(int height) {
                inputLayout.setVisibility(View.GONE);
                normalBottomLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Any CommentInfo posted while this activity is registered becomes the reply target and opens
     * the keyboard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentInfo event) {
        setReplyTarget(event);
    }

    /**
     * One popup is created and reused. Its listener is replaced on each show so it reports against
     * the current id.
     */
    private void showReportPopup(final View anchor, final String id) {
        if (reportPopWindow == null) {
            reportPopWindow = new ReportPopWindow(this);
        }
        reportPopWindow.setListener(new EmptyListener() {
            @Override
            public void onText(String typeStr) {
                handleReport(id, typeStr);
            }
        });
        reportPopWindow.showNearView(anchor);
    }

    private void handleReport(String id, String typeStr) {
        //评论有问题先判断是否登录
        if (!Navigator.requireLogin(this)) {
            return;
        }
        //有举报类型则举报，否则不再展示该评论
        if (TextUtils.isEmpty(typeStr)) {
            deleteComment(id);
        } else {
            reportComment(id, typeStr);
        }
    }


    public void reportComment(String id, String typeStr) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("sensitiveLevel", typeStr);
        // The flag is set before the request is sent. onDestroy later posts commentInfo with it.
        commentInfo.isDelete = true;
        NetClient.Companion.getInstance().requestNoDialog(R.string.url_comment_report, params, new BetterListener<String>() {

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String data) {
                ToastUtil.show("举报成功", 0);
                // After a report succeeds, the screen closes and onDestroy posts the flagged
                // comment.
                finish();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    public void deleteComment(String id) {
        commentInfo.isDelete = true;
        HashMap<String, String> params = new HashMap<>();
        // The comment's id is sent under the key infoid, with type fixed at 3.
        params.put("infoid", id);
        params.put("type", "3");
        NetClient.Companion.getInstance().requestNoDialog(R.string.url_comment_device, params, new BetterListener<MationInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<MationInfo>>() {
                }.getType();
            }

            @Override
            public void onData(MationInfo data) {
                ToastUtil.show("该评论不再对您展示", 0);
                finish();
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Lowers the reply count without going below zero, then rebinds the header. For example, 1
     * becomes 0 and the badge switches to the plain label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReportEvent reportEvent) {
        if (commentInfo.replyNum > 0) {
            commentInfo.replyNum--;
        }
        bindHeadView(headView, commentInfo);
    }

    @Override
    public void onBackPressed() {
        finish();
        // Called after finish so the closing uses the pop animations instead of the default
        // transition.
        overridePendingTransition(R.anim.pop_in, R.anim.pop_out);
    }

    /**
     * A successful fetch stores the comment and reruns setupAndReload. On failure nothing happens,
     * so the screen stays unbuilt.
     */
    public void loadComment(String userId, String commentId) {

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("commentId", commentId);
        NetClient.Companion.getInstance().requestNoDialog(R.string.url_comment_detail, params, new BetterListener<CommentInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<CommentInfo>>() {
                }.getType();
            }

            @Override
            public void onData(CommentInfo data) {
                commentInfo = data;
                setupAndReload();
            }

            @Override
            public void onFailure() {

            }
        });
    }
}
