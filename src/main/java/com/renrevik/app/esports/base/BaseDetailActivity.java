/*
 * Shows one news or review item as a hybrid page: a WebView renders the body, and native views
 * around it handle an optional video player, a comment list, like and collect buttons, a draggable
 * reading-reward timer, ads and sharing. onCreate reads the intent extras and then starts three
 * flows: the comment list, the web page and the video player. The page reports its detail JSON
 * back through JsBridge.initWebData, and bindDetail then fills the share data, timer, ad lists and
 * like/collect icons from that one object. EventBus events keep the comments, like state and
 * shared video player in step with other screens. The fields detailId, type, isPreview and
 * videoUrl are set once in onCreate and read by almost every method.
 */
package com.renrevik.app.esports.base;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.github.ring.CircleProgress;
import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.activity.detail.PicGalleryActivity;
import com.renrevik.app.esports.adapter.ApplyBottomAdapter;
import com.renrevik.app.esports.adapter.CommentAdapter;
import com.renrevik.app.esports.adapter.MationAdapter;
import com.renrevik.app.esports.bean.CommentAddInfo;
import com.renrevik.app.esports.bean.CommentInfo;
import com.renrevik.app.esports.bean.DetailAdvertInfo;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.bean.MationDetailInfo;
import com.renrevik.app.esports.bean.ShareInfo;
import com.renrevik.app.esports.bean.WebDetailGsonInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.callback.SoftKeyBoardListener;
import com.renrevik.app.esports.dialog.ChoiceDialog;
import com.renrevik.app.esports.dialog.DialogShare;
import com.renrevik.app.esports.event.DetailVideoExitEvent;
import com.renrevik.app.esports.event.LikeChangeEvent;
import com.renrevik.app.esports.event.ReportEvent;
import com.renrevik.app.esports.event.UpdateCollect;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.ImageUrls;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.NetworkUtil;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.util.StatusBarUtils;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.renrevik.app.esports.view2.ProgressWebView;
import com.renrevik.app.esports.view.jzvd.MyJzvdStd;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import theme.skin.core.SkinManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;

/**
 * Subclasses supply only getDetailType. The class handles touches on the timer badge itself
 * through onTouch, so it can be dragged around.
 */
public abstract class BaseDetailActivity extends AppBaseActivity implements View.OnTouchListener {
    /**
     * Raw screen coordinates of the last touch. They are updated on every move so that each drag
     * step applies only the change since the previous event.
     */
    private int touchX, touchY;
    /**
     * Lowest top margin the timer badge may be dragged to. It is set in setupTimeIcon from the
     * content height, so it stays 0 until the timer is shown.
     */
    private int maxTop;

    @BindView(R.id.nested_scrollview)
    protected NestedScrollView scrollView;
    @BindView(R.id.rl_content)
    protected RelativeLayout mRlContent;
    @BindView(R.id.refreshLayout)
    protected BetterRefreshLayout refreshLayout;
    @BindView(R.id.recycler)
    protected RecyclerView recyclerView;
    @BindView(R.id.recycler_view_apply)
    protected RecyclerView applyRecycler;
    @BindView(R.id.ll_video)
    protected LinearLayout llVideo;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.iv_video_back)
    protected ImageView mIvVideoBack;
    @BindView(R.id.bottom_rl_comment)
    protected RelativeLayout mRlComment;
    @BindView(R.id.bottom_ll_bottom1)
    protected LinearLayout mLlBottom1;
    @BindView(R.id.bottom_ll_bottom2)
    protected LinearLayout mLlBottom2;
    @BindView(R.id.bottom_rl_all)
    protected RelativeLayout mRlAllBottom;
    @BindView(R.id.bottom_rl_collect)
    protected RelativeLayout mLlCollect;
    @BindView(R.id.bottom_rl_like)
    protected RelativeLayout mLlLike;
    @BindView(R.id.bottom_iv_like)
    ImageView mIvLike;
    @BindView(R.id.bottom_iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.bottom_il_like)
    protected GifImageView mIlLike;
    @BindView(R.id.bottom_il_collect)
    protected GifImageView mIlCollect;
    @BindView(R.id.xrecyclerview)
    RecyclerView mRecycler;
    @BindView(R.id.detail_et_content)
    EditText mEtConent;
    @BindView(R.id.top_time_iv)
    ImageView mIvTimeIcon;
    @BindView(R.id.top_time_rl)
    RelativeLayout mRlTime;
    @BindView(R.id.bottom_line)
    protected View mBootmLine;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.detail_rl_comment)
    RelativeLayout layoutCommEdit;
    @BindView(R.id.detail_tv_time)
    TextView mTvGold;
    @BindView(R.id.detail_tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.common_list_loading)
    LoadingEmptyView mEmptyView;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.detail_progress)
    CircleProgress mProgress;

    @BindView(R.id.layout_content)
    protected LinearLayout layoutContent;

    @BindView(R.id.bottom_empty_view)
    protected LoadingEmptyView mEmptyLoading;

    @BindView(R.id.webview)
    ProgressWebView webview;

    DialogShare shareDialog;
    ShareInfo shareInfo;

    protected boolean isVideo;        //是否为视频
    protected String detailId;
    protected int type = 1;   //1 - 资讯  2 - 评测

    MationAdapter mationAdapter;
    ApplyBottomAdapter applyBottomAdapter;

    CommentAdapter commentAdapter;

    protected Call detailCall;
    protected Call commentCall;
    private TextWatcher commentWatcher;
    boolean isLiked;
    boolean isCollected;
    /**
     * Length of the reading countdown in seconds, taken from the detail data.
     */
    private int countDownSecond;
    /**
     * Makes sure the reward request and animation run once per countdown; onDestroy also sets it
     * so a late progress callback does nothing.
     */
    private boolean countdownFinished;
    boolean isPreview;

    String videoUrl;
    String videoImg;

    /**
     * Side length of the square timer badge; maxLeft below keeps it inside the screen width. For
     * example, a 1080 px wide screen with a 204 px badge gives maxLeft 876.
     */
    private int timeIconSize = CommonUtils.dipToPx(68);
    private int maxLeft = CommonUtils.getScreenWidth() - timeIconSize;
    /**
     * Becomes true once the gold animation's frames have all played; refreshGoldView waits for
     * this and for goldText before showing the reward.
     */
    private boolean countdownDone;
    private String goldText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        detailId = getIntent().getStringExtra("detail_id");
        isPreview = getIntent().getBooleanExtra("is_preview", false);// 是否是预览帖子
        videoUrl = getIntent().getStringExtra("video_url");
        videoImg = getIntent().getStringExtra("video_img");
        // The subclass decides between 1 (news) and anything else (review); this value chooses
        // endpoints, URLs and the relation type.
        type = getDetailType();
        initListeners();
        loadComments();
        loadWebDetailPage();
        initVideoPlayer();
        hidePreviewBottom();
    }

    public int getLayoutId() {
        return R.layout.activity_base_detail_view;
    }

    public void hidePreviewBottom() {
        // Preview posts get no comment, like or collect bar.
        if (isPreview) {
            mRlAllBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared player is resumed only on video pages; plain article pages leave it alone.
        if (!TextUtils.isEmpty(videoUrl) || isVideo) {
            Jzvd.goOnPlayOnResume();
        }
    }

    /**
     * Sets a 16:9 area at full screen width. The division is done first in integer math, so a
     * width of 1080 gives 1080 / 16 = 67 and a height of 67 * 9 = 603, not 607.5.
     */
    private void sizeVideoArea(final ViewGroup container) {
        ViewGroup.LayoutParams videoParams = container.getLayoutParams();
        videoParams.width = CommonUtils.getScreenWidth();
        videoParams.height = videoParams.width / 16 * 9;
        container.setLayoutParams(videoParams);
    }

    @Override
    public void setTitleBarVisible(boolean isVisible) {
        // When a native video is shown, its own back button replaces the title bar, so the bar
        // stays hidden whatever the caller asks for.
        if (TextUtils.isEmpty(videoUrl)) {
            titleBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDividerVisible(boolean isVisible) {
        if (TextUtils.isEmpty(videoUrl)) {
            divider.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.jz_video_player)
    MyJzvdStd jzvdStd;

    /**
     * Runs only when the intent carried a video URL. If another screen already owns a playing Jzvd
     * instance, that player is moved into this page instead of starting a second one. Otherwise
     * the bound player loads the poster and starts playing.
     */
    private void initVideoPlayer() {
        if (TextUtils.isEmpty(videoUrl)) return;
        StatusBarUtils.setTranslucent(this);
        llVideo.setVisibility(View.VISIBLE);
        sizeVideoArea(llVideo);
        if (Jzvd.CURRENT_JZVD != null) {
            // The bound player is hidden so that the moved shared player is the only one visible.
            jzvdStd.setVisibility(View.GONE);
            attachVideoView();
        } else {
            ImageLoader.loadAvatar(BaseApplication.getInstance(),
                    videoImg, R.drawable.home_mation_defult_icon,
                    jzvdStd.posterImageView);
            jzvdStd.setUp(videoUrl, "");
            jzvdStd.startVideo();
        }
        // The video id is later matched against detailId when playback moves between screens.
        jzvdStd.setVideoId(detailId);
        llTopBar.setVisibility(View.VISIBLE);
        mIvVideoBack.setVisibility(View.VISIBLE);
        mIvVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Moves the static current Jzvd player into llVideo so playback continues without restarting.
     * If there is no current player, a new one is created and set up but not started.
     */
    private void attachVideoView() {
        FrameLayout videoView = Jzvd.CURRENT_JZVD;
        if (videoView == null) {
            MyJzvdStd myJzvdStd = new MyJzvdStd(this);
            ImageLoader.loadAvatar(BaseApplication.getInstance(),
                    videoImg, R.drawable.home_mation_defult_icon,
                    myJzvdStd.posterImageView);
            myJzvdStd.setUp(videoUrl, "");
            jzvdStd = myJzvdStd;
            llVideo.addView(jzvdStd);
        } else {
            if (videoView.getParent() != null) {
                // This local holds the player's old parent container, which is emptied so the
                // player can be added here; a view cannot have two parents.
                ViewGroup jzvdStd = (ViewGroup) Jzvd.CURRENT_JZVD.getParent();
                jzvdStd.removeAllViews();
            }
            jzvdStd = (MyJzvdStd) Jzvd.CURRENT_JZVD;
            ((MyJzvdStd) Jzvd.CURRENT_JZVD).setTitle("");
            ((MyJzvdStd) Jzvd.CURRENT_JZVD).setBrowseNum("");
            llVideo.addView(jzvdStd);
            // Resumes playback from where the previous screen paused it.
            Jzvd.goOnPlayOnResume();
        }
    }

    /**
     * Called through JsBridge when the page asks for a video. It reuses the bound player and
     * starts the given URL with its poster.
     */
    private void playVideo(final String video_url, String imgUrl) {
        llVideo.setVisibility(View.VISIBLE);
        sizeVideoArea(llVideo);
        jzvdStd.setUp(video_url, "");
        jzvdStd.setVideoId(detailId);
        ImageLoader.loadAvatar(this, imgUrl, R.drawable.home_mation_defult_icon, jzvdStd.posterImageView);
        jzvdStd.startVideo();
    }

    private void initListeners() {
        // Pull-to-refresh is turned off and only load-more is used, so the empty onRefresh is
        // never reached.
        setTitleBarVisible(true);
        setDividerVisible(true);
        updateBottomBar();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreComments();
            }
        });
        layoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                focusCommentInput();
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitComment();
            }
        });
        initCommentList();
        // These run last because they depend on views that are already bound and on detailId,
        // which is already read.
        initCollectLikeButtons();
        observeKeyboardListener();
    }

    private void updateBottomBar() {
        if (isPreview) return;
        // In night mode a divider line is shown instead of the second bottom layout.
        if (SkinManager.getInstance().isNightMode()) {
            mBootmLine.setVisibility(View.VISIBLE);
            mLlBottom2.setVisibility(View.GONE);
        } else {
            mBootmLine.setVisibility(View.GONE);
            mLlBottom2.setVisibility(View.VISIBLE);
        }
    }

    private void initCommentList() {
        // The adapter gets detailId and the relation type so that its own actions target the same
        // content.
        commentAdapter = new CommentAdapter(this, 1, detailId, getRelationType() + "");
        mRecycler.setNestedScrollingEnabled(false);//取消嵌套滚动
        RecyclerSetup.setupList(mRecycler, CommonUtils.dipToPx(0), true, true, commentAdapter);
    }

    public void hideLoading() {
        mEmptyLoading.setLoading(false);
    }

    /**
     * Asks the server for the reading reward once the countdown ends. It is skipped for previews,
     * where the timer is never shown. The reply is stored in goldText and shown by refreshGoldView
     * only after the animation has also finished.
     */
    public void requestReadGold() {
        if (isPreview) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("infoId", detailId);
        params.put("type", type + "");
        detailCall = NetClient.getInstance().requestNoDialog(R.string.api_info_read_gold, params, new BetterListener<String>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String data) {
                goldText = data;
                refreshGoldView();
            }

            @Override
            public void onError(String code, String message) {
                // Errors are shown only while the timer badge is on screen.
                if (mRlTime.getVisibility() == View.VISIBLE) {
                    ToastUtil.show(message, 0);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Fetches the detail through the API rather than through the web page. It is used after a
     * login event to refresh the like, collect and timer state for the new user. type 1 uses the
     * news endpoint; any other value uses the review endpoint.
     */
    public void loadDetail(String id) {
        int url;
        if (type == 1) {
            url = R.string.api_info_detail;
        } else {
            url = R.string.api_evaluate_detail;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        detailCall = NetClient.getInstance().requestNoDialog(url, params, new BetterListener<MationDetailInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<MationDetailInfo>>() {
                }.getType();
            }

            @Override
            public void onData(MationDetailInfo data) {
                super.onData(data);
                bindDetail(data);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onError(String code, String message) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    /**
     * Shared by both detail sources, the web bridge and loadDetail. Each call builds new ad
     * adapters and requests ads again, so a second call replaces the earlier lists.
     */
    public void bindDetail(MationDetailInfo data) {
        // Only news items that are videos change the title; reviews keep their title.
        if (type == 1 && data.isvideo) {
            setTitleText("视频详情");
        }
        initMationList();
        initApplyList();
        loadDetailAdvert();

        shareInfo = new ShareInfo();
        shareInfo.shareTitle = data.shareTitle;
        shareInfo.shareDesc = data.shareDesc;
        shareInfo.shareImg = data.shareImg;
        shareInfo.shareLink = data.shareLink;

        // isVideo makes onResume and onPause control the shared player even when no video URL came
        // with the intent.
        isVideo = data.isvideo;
        bindCountdown(data);
        updateCollectLike(true, data.collection, false);
        updateCollectLike(false, data.like, false);
    }

    /**
     * Decides whether the reward timer is shown. If the server says the user is not logged in, the
     * saved login info is cleared and the timer is hidden. It is also hidden once the watch task
     * is done or the reward has been claimed. Otherwise the ring animates to 100 over
     * countDownSecond seconds, so 15 seconds gives an animation of 15000 ms.
     */
    protected void bindCountdown(MationDetailInfo data) {
        if (data.isLogin == 0) {
            BaseApplication.updateLoginInfo(null);
            mRlTime.setVisibility(View.GONE);
        } else if (data.finishedWatchTask || data.getIntegral) {
            mRlTime.setVisibility(View.GONE);
        } else {
            setupTimeIcon();
            mRlTime.setVisibility(isPreview ? View.GONE : View.VISIBLE);
            countDownSecond = data.countDownSecond;
            mProgress.setAnimTime(countDownSecond * 1000);
            mProgress.setProgress(100, true);
            mProgress.setOnCircleProgressListener(new CircleProgress.OnCircleProgressListener() {
                @Override
                public void onProgress(float scaleProgress, float progress, float max) {
                    // The ring reports many progress steps; only the step that reaches max counts
                    // as the end of the countdown.
                    if (scaleProgress == max) {
                        if (!countdownFinished) {
                            countdownFinished = true;
                            requestReadGold();
                            startRewardAnimation();
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Pending calls are cancelled so their callbacks don't touch views of a destroyed
        // activity.
        if (detailCall != null && !detailCall.isCanceled()) detailCall.cancel();
        if (commentCall != null && !commentCall.isCanceled()) commentCall.cancel();
        if (mProgress != null) countdownFinished = true;
        if (webview != null) webview.destroy();
    }

    /**
     * Plays the gold frame animation, then lets refreshGoldView show the reward. The delay is the
     * sum of each frame's duration, so three 100 ms frames give 300 ms.
     */
    private void startRewardAnimation() {
        mIvTimeIcon.setImageResource(R.drawable.animation_gold);
        final AnimationDrawable anim = (AnimationDrawable) mIvTimeIcon.getDrawable();
        anim.start();
        countdownDone = false;
        int duration = 0;
        int numberOfFrames = anim.getNumberOfFrames();
        for (int i = 0; i < numberOfFrames; i++) {
            duration += anim.getDuration(i);
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countdownDone = true;
                refreshGoldView();
            }
        }, duration);
    }

    private void refreshGoldView() {
        // Both conditions must hold. The network reply and the end of the animation can arrive in
        // either order, and each one calls this method, so whichever comes second reveals the
        // text.
        if (!TextUtils.isEmpty(goldText) && countdownDone)  {
            mTvGold.setVisibility(View.VISIBLE);
            mTvGold.setText("+" + goldText);
        } else {
            mTvGold.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the login screen and returns false when no token is stored.
     */
    protected boolean checkLogin() {
        if (TextUtils.isEmpty(BaseApplication.getToken())) {
            Navigator.openLogin(this);
            return false;
        }
        return true;
    }

    /**
     * Main-thread handler, also used by JsBridge to move page callbacks onto the UI thread.
     */
    Handler handler = new Handler();

    @SuppressLint("NewApi")
    protected void updateCollectLike(boolean isCollect, boolean isCheck, boolean isStartGif) {
        if (isCollect) {
            isCollected = isCheck;
            int resId = isCheck ? R.drawable.detail_collected_icon : R.drawable.detail_collect_icon;
            if (!isCheck && SkinManager.getInstance().isNightMode()) resId = R.drawable.detail_collect_icon_night;
            mIvCollect.setImageResource(resId);
            if (isCheck && isStartGif && !SkinManager.getInstance().isNightMode()) playActionGif(mIlCollect, mIvCollect, mLlCollect);
        } else {
            isLiked = isCheck;
            int resId = isCheck ? R.drawable.detail_liked_icon : R.drawable.detail_like_icon;
            if (!isCheck && SkinManager.getInstance().isNightMode()) resId = R.drawable.detail_like_icon_night;
            mIvLike.setImageResource(resId);
            if (isCheck && isStartGif && !SkinManager.getInstance().isNightMode()) playActionGif(mIlLike, mIvLike, mLlLike);
        }
    }

    /**
     * Hides the static icon while the GIF plays and disables the button so it can't be tapped
     * mid-animation. The GIF runs at triple speed, so the restore is scheduled after a third of
     * its duration: a 900 ms GIF finishes after 300 ms.
     */
    private void playActionGif(final GifImageView gifView, final ImageView imageView, final RelativeLayout layout) {
        imageView.setVisibility(View.GONE);
        final GifDrawable gifDrawable = (GifDrawable) gifView.getDrawable();
        gifDrawable.setSpeed(3);
        gifDrawable.reset();
        if (handler == null) handler = new Handler();
        gifView.setVisibility(View.VISIBLE);
        layout.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                gifView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                gifDrawable.stop();
                layout.setEnabled(true);
            }
        }, gifDrawable.getDuration() / 3);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(videoUrl) || isVideo) {
            Jzvd.goOnPlayOnPause();
        }
        // Closing the keyboard also puts the bottom bar back, so it is not left raised when the
        // page returns.
        hideCommentInput();
    }

    @Override
    public void onBackPressed() {
        // In landscape the player is full screen; back first returns it to normal size instead of
        // leaving the page.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            jzvdStd.gotoScreenNormal();
            return;
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            // detailId is cleared before posting. This activity is still registered, so its own
            // DetailVideoExitEvent handler no longer matches and won't pull the player back into
            // itself. Another screen showing the same id can take it over instead.
            String exitId = detailId;
            detailId = "";
            EventBus.getDefault().post(new DetailVideoExitEvent(exitId));
        } else if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    public void initCollectLikeButtons() {
        mLlCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLogin()) return;
                toggleCollectOrLike(detailId, true);
            }
        });
        mLlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLogin()) return;
                toggleCollectOrLike(detailId, false);
            }
        });
    }

    /**
     * Sends the opposite of the current state. If the item is already collected, isCancel becomes
     * "1"; on success updateCollectLike sets it to false. A like success posts LikeChangeEvent
     * with 1 for a new like and 0 for a removed one. A collect success posts UpdateCollect with
     * the content type so that other lists can refresh.
     */
    public void toggleCollectOrLike(final String id, final boolean isCollect) {
        final boolean isCancel = isCollect ? isCollected : isLiked;
        HashMap<String, String> params = new HashMap<>();
        params.put("contentId", id);
        params.put("dataType", type == 1 ? "information" : "evaluation");
        params.put("isCancel", isCancel ? "1" : "0");
        params.put("operationType", isCollect ? "collection" : "like");
        detailCall = NetClient.getInstance().requestNoDialog(R.string.api_content_operate, params, new BetterListener<String>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<String>>() {
                }.getType();
            }

            @Override
            public void onData(String data) {
                ToastUtil.show(data, 0);
                if (isCollect) {
                    EventBus.getDefault().post(new UpdateCollect(type));
                } else {
                    EventBus.getDefault().post(new LikeChangeEvent(id, isCancel ? 0 : 1));
                }
                updateCollectLike(isCollect, !isCancel, true);
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * After a login the detail and first comment page are fetched again so that user-specific
     * state matches the new account.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfo loginInfo) {
        loadDetail(detailId);
        refreshComments();
    }

    /**
     * Current comment page, starting at 1, and whether the server reported more pages.
     */
    int pageNo = 1;
    boolean hasNextPage = true;

    //加载详情页
    public void loadWebDetailPage() {
        if (NetworkUtil.getNetworkType() == 0) {
            mEmptyLoading.setVisibility(View.VISIBLE);
            mEmptyLoading.showNetworkError("重新加载", new LoadingEmptyView.ClickCallback() {
                @Override
                public void onClick() {
                    loadWebDetailPage();
                }
            });
            return;
        }
        String url;
        if (type == 1) {
            url = "https://h5host.example/h5/game_cat_detail4.html";
        } else {
            url = "https://h5host.example/h5/game_cat_evaluat4.html";
        }
        hideLoading();
        String urlString = url + "?id=" + detailId + "&Token=" + BaseApplication.getToken();
        if (BaseApplication.getLoginInfo() != null) {
            urlString = urlString + "&userId=" + BaseApplication.getLoginInfo().uid;
        }
        if (!TextUtils.isEmpty(videoUrl)) {
            urlString += "&isShowVideo=0";
        }
        if (SkinManager.getInstance().isNightMode()) {
            urlString += "&skin=black";
        }
        configureWebView(webview);
        webview.loadUrl(urlString);
        webview.setEndProgress(90);
        // The host of the base page decides which links stay inside the WebView.
        final String pageHost = Uri.parse(url).getHost();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the same host, compared without case, load in place; all others go to
                // an outside app. Returning true means the WebView never follows a link by itself.
                // If no app can open the link, the exception is swallowed and nothing happens.
                if (pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        // 无可打开此链接的应用
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });
    }

    /**
     * Requests page pageNo, 20 items per page, for this content. refreshComments and
     * loadMoreComments set pageNo before calling this.
     */
    public void loadComments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("infoId", detailId);
        params.put("relationType", getRelationType() + "");
        params.put("pageSize", "20");
        params.put("pageNo", pageNo + "");
        params.put("type", "1");
        commentCall = NetClient.getInstance().requestNoDialog(R.string.api_comment_list, params, new BetterListener<GsonObject<CommentInfo>>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<GsonObject<CommentInfo>>>() {
                }.getType();
            }

            @Override
            public void onData(GsonObject<CommentInfo> data) {
                onCommentsLoaded(data);
            }

            @Override
            public void onFailure() {
                onCommentsFailed();
            }

            @Override
            public void onError(String code, String message) {
                onCommentsFailed();
                ToastUtil.show(message, 0);
            }
        });
    }

    /**
     * Undoes the page step from loadMoreComments, so the next load-more asks for the same page
     * again. For example, a failed page 3 sets pageNo back to 2. Page 1 is never decremented.
     */
    private void onCommentsFailed() {
        if (pageNo > 1) pageNo--;
        refreshLayout.finishLoadMore();
    }

    /**
     * type is the reply type. fid and the target fields are sent only when not empty, so a
     * top-level comment sends just the content and ids.
     */
    public void sendComment(final String content, int type, String fid, String targetCommentId, String targetUid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("infoId", detailId);
        params.put("content", content);
        params.put("type", type + "");   //回复类型
        params.put("relationType", getRelationType() + "");
        if (!TextUtils.isEmpty(fid)) {
            params.put("fid", fid);
        }
        if (!TextUtils.isEmpty(targetCommentId)) {
            params.put("targetCommentId", targetCommentId);
            params.put("targetUid", targetUid);
        }
        commentCall = NetClient.getInstance().requestNoDialog(R.string.api_comment_send, params, new BetterListener<CommentAddInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<CommentAddInfo>>() {
                }.getType();
            }

            @Override
            public void onData(CommentAddInfo data) {
                // Tells other screens that this content's comment count changed.
                EventBus.getDefault().post(new LikeChangeEvent(detailId, true));
                onCommentSent(data);
            }

            @Override
            public void onError(String code, String message) {
                ToastUtil.show(message, 0);
            }

            @Override
            public void onFailure() {
                // submitComment cleared the field before sending. The text is put back only if the
                // user hasn't typed something new since.
                if (mEtConent.getText().length() == 0)
                    mEtConent.setText(content);
                ToastUtil.show("评论发送失败", 0);
            }
        });
    }

    private void onCommentSent(CommentAddInfo data) {
        // The server may return a points message; it replaces the default success toast.
        if (!TextUtils.isEmpty(data.integralToast)) {
            ToastUtil.show(data.integralToast, 0);
        } else {
            ToastUtil.show("评论成功", 0);
        }
        refreshComments();
    }

    /**
     * The field is cleared and the keyboard hidden before the request, so a failed send relies on
     * sendComment to restore the text.
     */
    private void submitComment() {
        if (!Navigator.requireLogin(this)) return;
        String content = mEtConent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("评论内容不能为空", 0);
            return;
        }
        mEtConent.setText("");
        hideCommentInput();
        sendComment(content, 1, null, null, null);
    }

    /**
     * News (type 1) is sent as relation type 0; any other type is sent as is, so type 2 gives 2.
     */
    private int getRelationType() {
        if (type == 1) {
            return 0;
        }
        return type;
    }

    /**
     * Does nothing after the last page. Otherwise it steps the page before loading, and
     * onCommentsFailed reverses that step on failure.
     */
    protected void loadMoreComments() {
        if (!hasNextPage) return;
        pageNo++;
        loadComments();
    }

    /**
     * Starts again from the first page; onCommentsLoaded then replaces the adapter data instead of
     * appending.
     */
    protected void refreshComments() {
        hasNextPage = true;
        pageNo = 1;
        loadComments();
    }

    private void onCommentsLoaded(GsonObject<CommentInfo> data) {
        // The refresh layout is told there is no more data so that load-more stops firing after
        // the last page.
        hasNextPage = data.hasNextPage;
        refreshLayout.setNoMoreData(!hasNextPage);
        refreshLayout.finishLoadMore();
        if (pageNo == 1) {
            commentAdapter.setData(data.list);
        } else {
            commentAdapter.addData(data.list);
        }

        // The empty state is checked after every load, and tapping it opens the comment input.
        if (commentAdapter.getData() == null || commentAdapter.getData().size() == 0) {
            mEmptyView.showEmpty("还没有人评论", "快去评论吧", R.drawable.empty_studyrecord_icon,
                    new LoadingEmptyView.ClickCallback() {
                        @Override
                        public void onClick() {
                            focusCommentInput();
                        }
                    });
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }


    /**
     * Without a token it asks the user to log in first. Otherwise it focuses the field and opens
     * the keyboard. The old watcher is removed before a new one is added, so repeated taps don't
     * stack listeners. The watcher colors the submit text as enabled only while there is text.
     */
    private void focusCommentInput() {
        if (TextUtils.isEmpty(BaseApplication.getToken())) {
            showLoginDialog();
            return;
        }
        mEtConent.setFocusable(true);
        mEtConent.setFocusableInTouchMode(true);
        mEtConent.findFocus();
        mEtConent.requestFocus();
        mEtConent.removeTextChangedListener(commentWatcher);
        commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mEtConent.getText().toString().length() > 0) {
                    int resId = R.color.text_enabled;
                    if (SkinManager.getInstance().isNightMode()) {
                        resId = R.color.text_enabled_night;
                    }
                    mTvSubmit.setTextColor(ContextCompat.getColor(BaseDetailActivity.this, resId));
                } else {
                    mTvSubmit.setTextColor(ContextCompat.getColor(BaseDetailActivity.this, R.color.text_disabled));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        mEtConent.addTextChangedListener(commentWatcher);
        CommonUtils.showKeyboard(mEtConent);
    }

    private void showLoginDialog() {
        new ChoiceDialog(this, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            // Confirming the dialog opens the login screen.
            @Override
            public void onReset() {
                super.onReset();

                Navigator.openLogin(BaseDetailActivity.this);
            }
        });
    }

    protected void hideCommentInput() {
        CommonUtils.hideKeyboard(mEtConent);
        resetBottomLayout();
    }

    private void observeKeyboardListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                ((LinearLayout.LayoutParams) mRlAllBottom.getLayoutParams()).setMargins(0, 0, 0, height);
                layoutCommEdit.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden(int height) {
                resetBottomLayout();
            }
        });
    }

    /**
     * Undoes onKeyboardShown: no margin, edit row hidden, button row shown.
     */
    private void resetBottomLayout() {
        ((LinearLayout.LayoutParams) mRlAllBottom.getLayoutParams()).setMargins(0, 0, 0, 0);
        layoutCommEdit.setVisibility(View.GONE);
        mLlBottom1.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentInfo commentInfo) {
        // Reply data is ignored here; only top-level comments update this list.
        if (commentInfo.type == 2) {
            return;//回复的评论数据
        }
        updateComment(commentInfo);
    }

    /**
     * Finds the comment with the same id. A deleted one is removed. Otherwise the like count, like
     * flag and reply count are copied, and the row is redrawn only if one of them changed.
     * Comments not in the loaded pages are ignored.
     */
    public void updateComment(CommentInfo commentInfo) {
        List commList = commentAdapter.getData();
        if (commList == null) return;
        for (int i = 0; i < commList.size(); i++) {
            CommentInfo existingComment = (CommentInfo) commList.get(i);
            if (existingComment.id.equals(commentInfo.id)) {
                if (commentInfo.isDelete) {
                    commentAdapter.removeItem(i);
                    break;
                }
                boolean shouldNotify = existingComment.likeNum != commentInfo.likeNum ||
                        existingComment.isLike != commentInfo.isLike ||
                        existingComment.replyNum != commentInfo.replyNum;
                existingComment.likeNum = commentInfo.likeNum;
                existingComment.isLike = commentInfo.isLike;
                existingComment.replyNum = commentInfo.replyNum;
                if (shouldNotify) {
                    commentAdapter.notifyItemChanged(i);
                }
                break;
            }
        }
    }

    //接收举报的
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReportEvent bean) {
        // After a report the list may have lost items, so the empty state is checked again.
        if (commentAdapter.getData() == null || commentAdapter.getData().size() == 0) {
            mEmptyView.showEmpty("还没有人评论", "快去评论吧", R.drawable.empty_studyrecord_icon,
                    new LoadingEmptyView.ClickCallback() {
                        @Override
                        public void onClick() {
                            focusCommentInput();
                        }
                    });
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    //配置一个WebView
    public void configureWebView(WebView mWebView) {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(getDir("appcache", Context.MODE_PRIVATE).getPath());
        webSetting.setDatabasePath(getDir("databases", Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(getDir("geolocation", Context.MODE_PRIVATE)
                .getPath());
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        mWebView.setFocusableInTouchMode(true);
        mWebView.setScrollbarFadingEnabled(true);

        mWebView.setSaveEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setDatabaseEnabled(true);
        webSetting.setTextZoom(100);
        mWebView.addJavascriptInterface(new JsBridge(), "android");
    }

    /**
     * Methods the page calls from JavaScript. WebView runs these on a background thread, so the
     * ones that touch views post their work to the main-thread handler.
     */
    public class JsBridge {
        @JavascriptInterface
        public void trunPicGallery(String url) {
            if (TextUtils.isEmpty(url)) return;
            // The image URL gets a resize for the screen width before it goes to the gallery.
            url = ImageUrls.appendResize(url, CommonUtils.getScreenWidth());
            Intent intent = new Intent(BaseDetailActivity.this, PicGalleryActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void startVideo(final String url, final String imgUrl) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    playVideo(url, imgUrl);
                }
            });
        }

        @JavascriptInterface
        public void openMypage(final String userID) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Navigator.openUserDetail(BaseDetailActivity.this, userID);
                }
            });
        }

        @JavascriptInterface
        public void initWebData(final String data) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    //解析json数据
                    WebDetailGsonInfo netGsonBean = BaseApplication.gson.fromJson(data, WebDetailGsonInfo.class);
                    String code = netGsonBean.code;

                    if (code.equals("SUCCESS")) {
                        MationDetailInfo mationDetailInfo = netGsonBean.data;
                        bindDetail(mationDetailInfo);
                        //设置进度条
                        webview.resetProgress();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The delay lets the bind finish before the loading cover is
                                // removed; previews still keep the comment bar hidden.
                                mRlComment.setVisibility(isPreview ? View.GONE : View.VISIBLE);
                                mEmptyLoading.setVisibility(View.GONE);
                            }
                        }, 200);
                    } else if (code.equals("INFO_NOT_EXIST")) {
                        webview.resetProgress();
                        mEmptyLoading.showEmpty("这条资讯已离家出走，快去看看别的吧～", null, R.drawable.mation_empty_icon, null);
                    } else {
                        webview.resetProgress();
                        mEmptyLoading.showNetworkError("重新加载", new LoadingEmptyView.ClickCallback() {
                            @Override
                            public void onClick() {
                                loadWebDetailPage();
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * Places the badge near the lower right. maxTop is the content height minus a margin: 80 dp
     * for news and 10 dp for reviews. The badge starts 20 dp left of maxLeft and one badge height
     * above maxTop.
     */
    private void setupTimeIcon() {
        maxTop = CommonUtils.getViewHeight(mRlContent) - CommonUtils.dipToPx(type == 1 ? 80 : 10);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(timeIconSize, timeIconSize);
        int left = maxLeft - CommonUtils.dipToPx(20);
        int top = maxTop - timeIconSize;
        params.setMargins(left, top, 0, 0);
        mRlTime.setLayoutParams(params);
        mRlTime.setOnTouchListener(this);
    }

    /**
     * Drags the badge by the change since the last event, clamping its left margin to 0..maxLeft
     * and its top margin to 0..maxTop. For example, with maxLeft 876, a move that would put it at
     * 900 stops at 876. It always returns true, so the badge takes the whole gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchX = (int) event.getRawX();//获取触摸事件触摸位置的原始X坐标
                touchY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) event.getRawX() - touchX;
                int deltaY = (int) event.getRawY() - touchY;
                int left = v.getLeft() + deltaX;
                int top = v.getTop() + deltaY;
                if (left < 0) {
                    left = 0;
                } else if (left > maxLeft) {
                    left = maxLeft;
                }
                if (top < 0) {
                    top = 0;
                } else if (top > maxTop) {
                    top = maxTop;
                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                layoutParams.width = timeIconSize;
                layoutParams.height = timeIconSize;
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                v.setLayoutParams(layoutParams);
                touchX = (int) event.getRawX();
                touchY = (int) event.getRawY();
                break;
        }
        mRlContent.invalidate();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DetailVideoExitEvent event) {
        // Only the screen showing the same content takes the shared player back. The sender
        // cleared its own id first, so it never matches itself.
        if (event.id.equals(detailId)) {
            attachVideoView();
        }
    }

    public void onClick(View view) {
        // 点击分享按钮
        if (view.getId() == R.id.iv_share) {
            showShareDialog();
        }
    }

    private void showShareDialog() {
        // Nothing can be shared until bindDetail has filled shareInfo. Later taps show the dialog
        // that already exists.
        if (shareInfo == null) return;
        if (shareDialog == null) {
            shareDialog = new DialogShare(this, shareInfo);
        } else {
            shareDialog.show();
        }
    }

    protected abstract int getDetailType();

    /**
     * Skipped for previews. Its call is not stored, so onDestroy does not cancel it.
     */
    public void loadDetailAdvert() {
        if (isPreview) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("dataId", detailId);
        params.put("type", type + "");
        NetClient.getInstance().requestNoDialog(R.string.api_detail_advert, params, new BetterListener<DetailAdvertInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<DetailAdvertInfo>>() {
                }.getType();
            }

            @Override
            public void onData(DetailAdvertInfo data) {
                bindAdvert(data);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onError(String code, String message) {
            }
        });
    }

    private void initMationList() {
        // Created anew on each bindDetail call, before loadDetailAdvert fills it.
        mationAdapter = new MationAdapter(this, 1, false, true);
        mationAdapter.setDetailMode(true);
        recyclerView.setNestedScrollingEnabled(false);//取消嵌套滚动
        RecyclerSetup.setupList(recyclerView, 0, false, true, mationAdapter);
    }

    private void initApplyList() {
        applyBottomAdapter = new ApplyBottomAdapter(this, true);
        applyRecycler.setNestedScrollingEnabled(false);//取消嵌套滚动
        RecyclerSetup.setupList(applyRecycler, 0, false, true, applyBottomAdapter);
    }

    /**
     * Each ad list holds at most one item and is hidden when the server sends no entry for it.
     */
    private void bindAdvert(DetailAdvertInfo data) {
        if (data == null) return;
        if (data.appInfo != null) {
            applyRecycler.setVisibility(View.VISIBLE);
            List applist = new ArrayList<>();
            applist.add(data.appInfo);
            applyBottomAdapter.setData(applist);
        } else {
            applyRecycler.setVisibility(View.GONE);
        }
        if (data.advertInfo != null) {
            recyclerView.setVisibility(View.VISIBLE);
            List mationlist = new ArrayList<>();
            mationlist.add(data.advertInfo);
            mationAdapter.setData(mationlist);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
