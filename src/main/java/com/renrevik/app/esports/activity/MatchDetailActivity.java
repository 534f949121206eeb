/*
 * Shows one match passed in the intent extra "match_bean": a header with team names, logos, score
 * and status, a sliding panel holding a pager of two or three fragments chosen by match status,
 * optional live-stream tabs that play in a WebView, and a comment bar. onCreate reads the match,
 * starts a network request for its detail and builds the views; when the response arrives,
 * bindDetail swaps in the server's match data, rebinds the header, builds the video tabs and
 * updates the realtime fragment. The fields fragments and currentPage are shared by
 * updateScrollableView, getCurrentRelationType and postComment, so the pager must exist before any
 * of them runs. EventBus is registered in onCreate and unregistered in onDestroy:
 * ShowCommEditEvent opens the comment input and UpdateViewEvent with type 20 reloads the detail.
 */
package com.renrevik.app.esports.activity;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.CommentAddInfo;
import com.renrevik.app.esports.bean.MatchBaseInfo;
import com.renrevik.app.esports.bean.MatchVideoInfo;
import com.renrevik.app.esports.bean.MatchesInfo;
import com.renrevik.app.esports.bean.TeamInfo;
import com.renrevik.app.esports.callback.ClickCallback;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.callback.SoftKeyBoardListener;
import com.renrevik.app.esports.dialog.ChoiceDialog;
import com.renrevik.app.esports.event.ShowCommEditEvent;
import com.renrevik.app.esports.event.UpdateCommEvent;
import com.renrevik.app.esports.event.UpdateViewEvent;
import com.renrevik.app.esports.fragment.MatchBaseFragment;
import com.renrevik.app.esports.fragment.MatchBeforeFragment;
import com.renrevik.app.esports.fragment.MatchRealTimeFragment;
import com.renrevik.app.esports.fragment.WholeIndexFragment;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.image.GlideHelper;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.tabs.FragmentPagerHelper;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.StatusBarUtils;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.view2.NestedScrollableViewHelper;
import com.renrevik.app.esports.view2.ProgressWebView;
import com.renrevik.app.esports.view2.SelectItemsView;
import com.renrevik.app.esports.view.jzvd.MyJzvdStd;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import theme.skin.core.SkinManager;

public class MatchDetailActivity extends AppBaseActivity {

    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.webview)
    ProgressWebView webview;
    @BindView(R.id.mRlTopVideo)
    LinearLayout mRlTopVideo;
    @BindView(R.id.mRlTopVideoAll)
    RelativeLayout mRlTopVideoAll;
    @BindView(R.id.mLayout)
    SlidingUpPanelLayout mLayout;
    @BindView(R.id.mLinearContent)
    LinearLayout mLinearContent;
    @BindView(R.id.mLinearVideo)
    LinearLayout mLinearVideo;
    @BindView(R.id.fl_video_container)
    FrameLayout flVideoContainer;
    @BindView(R.id.tv_team_name1)
    TextView tvTeamName1;
    @BindView(R.id.iv_team_icon1)
    ImageView ivTeamIcon1;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_team_icon2)
    ImageView ivTeamIcon2;
    @BindView(R.id.tv_team_name2)
    TextView tvTeamName2;
    @BindView(R.id.mSelectItems)
    SelectItemsView mSelectItems;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    /**
     * Starts as the intent extra and is replaced by the server's baseInfo in bindDetail;
     * loadMatchDetail and postComment read match_id from it, so it must not be null.
     */
    MatchesInfo matchInfo;
    /**
     * Holds two or three titles, and its length alone decides whether setupViewPager adds a
     * realtime fragment.
     */
    String[] tabTitles;
    List<Fragment> fragments;
    /**
     * Index into fragments of the visible page; it starts at 0 and is updated only in
     * onPageSelected.
     */
    int currentPage;
    String[] videoTitles;
    @BindView(R.id.jzvdStd)
    MyJzvdStd jzvdStd;
    @BindView(R.id.mRlHeadView)
    RelativeLayout mRlHeadView;
    /**
     * Top margin in px that the video area reaches at full slide, set to 70dp; it is also
     * subtracted from the panel's parallax offset.
     */
    int maxMargin;
    /**
     * Set by toggleOrientation; while true, setBottomVisible keeps the comment bar hidden.
     */
    boolean isLandscape;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;

    @BindView(R.id.mLinearMain)
    LinearLayout mLinearMain;
    @BindView(R.id.mRlAllBottom)
    RelativeLayout mRlAllBottom;
    @BindView(R.id.layout_commEdit)
    RelativeLayout layoutCommEdit;
    @BindView(R.id.mIvHead)
    ImageView mIvHead;
    @BindView(R.id.mTvSubmit)
    TextView mTvSubmit;
    @BindView(R.id.mEtConent)
    EditText mEtConent;
    @BindView(R.id.ll_bottom1)
    LinearLayout mLlBottom1;
    @BindView(R.id.line_view)
    View lineView;
    /**
     * Copied from matchInfo in bindMatchInfo and read by setupTabs, so bindMatchInfo has to run
     * before setupTabs.
     */
    int status;
    /**
     * Kept in a field so showCommentInput can remove the previous watcher before adding a new one;
     * without that, each opening would stack another listener on the field.
     */
    private TextWatcher commentWatcher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail_view);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; the two @Subscribe methods below receive events
        // only while registered.
        EventBus.getDefault().register(this);
        StatusBarUtils.initStatusBar(this);
        setTitleBarVisible(false);
        setDividerVisible(false);
        // This must be read before loadMatchDetail and setupViews, which both use it.
        matchInfo = (MatchesInfo) getIntent().getSerializableExtra("match_bean");
        // Only starts the request; the result arrives later in bindDetail, which indexes fragments
        // that setupViews creates.
        loadMatchDetail();
        setupViews();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels the outstanding request, if still active, when the screen closes.
        if (request != null && !request.isCanceled()) {
            request.cancel();
        }
    }

    private void setupViews() {
        // Order matters: bindMatchInfo sets status before setupTabs reads it, and setupTabs fills
        // tabTitles before setupViewPager sizes the fragment list from it.
        setupSlidingPanel();
        bindMatchInfo(matchInfo);
        setupTabs();
        setupViewPager();
        setupListeners();
    }

    /**
     * Sizes the sliding panel from measured heights and links slide progress to the header color
     * and the video margin.
     */
    private void setupSlidingPanel() {
        maxMargin = CommonUtils.dipToPx(70.0F);
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

        // A pendingIndex of 0 means the heights have not been measured yet; post defers the read
        // until layout, when getHeight returns real sizes. The values are kept in static
        // BaseApplication fields, so later openings reuse them without waiting for layout.
        if (BaseApplication.pendingIndex == 0) {
            mLayout.post(new Runnable() {
                @Override
                public void run() {
                    BaseApplication.pendingIndex = mLayout.getHeight();
                    BaseApplication.currentIndex = mLinearContent.getHeight();
                    updatePanelHeights(BaseApplication.pendingIndex, BaseApplication.currentIndex);
                }
            });
        } else {
            updatePanelHeights(BaseApplication.pendingIndex, BaseApplication.currentIndex);
        }

        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Beyond 90% slide the header takes the highlight color; below that it returns to
                // the collapsed color.
                if (slideOffset > 0.9)
                    mRlHeadView.setBackgroundColor(ContextCompat.getColor(MatchDetailActivity.this, R.color.accent_highlight));
                else
                    mRlHeadView.setBackgroundColor(ContextCompat.getColor(MatchDetailActivity.this, R.color.match_header_bg_collapsed));
                updateVideoMargin(slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

            }
        });
    }

    /**
     * The visible panel height is the whole layout minus the content height. Example: layout 1800
     * px and content 1200 px give a panel height of 600, and with maxMargin at 210 px the parallax
     * offset is 1200 - 210 = 990.
     */
    private void updatePanelHeights(int pendingIndex, int currentIndex) {
        mLayout.setPanelHeight(pendingIndex - currentIndex);
        mLayout.setParallaxOffset(currentIndex - maxMargin);
    }

    /**
     * Pushes the video area down in proportion to the slide. Example: maxMargin 210 px and
     * slideOffset 0.5 give a top margin of 105 px; when collapsed (offset 0) the margin is 0.
     */
    private void updateVideoMargin(float slideOffset) {
        // Guards against a call that arrives before setupSlidingPanel has set maxMargin.
        if (maxMargin == 0) {
            maxMargin = CommonUtils.dipToPx(70.0F);
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLinearVideo.getLayoutParams();
        int margin = (int) (maxMargin * slideOffset);
        lp.setMargins(0, margin, 0, 0);
        mLinearVideo.setLayoutParams(lp);
    }

    /**
     * Tells the sliding panel which view scrolls inside the current page, so a drag scrolls the
     * page content before it moves the panel. It returns early before the pager exists, and every
     * page must be a MatchBaseFragment or the cast fails.
     */
    public void updateScrollableView() {
        if (fragments == null)
            return;
        MatchBaseFragment baseFragment = (MatchBaseFragment) fragments.get(currentPage);
        mLayout.setScrollableView(baseFragment.getScrollView());
        mLayout.setScrollableViewHelper(new NestedScrollableViewHelper());
    }

    /**
     * Called twice: once from setupViews with the intent data and again from bindDetail with the
     * server data; a null match leaves the header untouched.
     */
    private void bindMatchInfo(MatchesInfo matchInfo) {
        if (matchInfo == null)
            return;
        status = matchInfo.status;
        tvTitle.setText(getTeamName(matchInfo.team_a) + "  VS  " + getTeamName(matchInfo.team_b));
        tvTeamName1.setText(getTeamName(matchInfo.team_a));
        tvTeamName2.setText(getTeamName(matchInfo.team_b));
        ImageLoader.loadAvatar(this, getTeamLogo(matchInfo.team_a), R.drawable.home_mation_defult_icon, ivTeamIcon1);
        ImageLoader.loadAvatar(this, getTeamLogo(matchInfo.team_b), R.drawable.home_mation_defult_icon, ivTeamIcon2);
        updateStatus(matchInfo);
    }

    /**
     * A missing team gives an empty URL, so loadAvatar receives "" together with the default icon
     * resource.
     */
    private String getTeamLogo(TeamInfo teamInfo) {
        if (teamInfo == null)
            return "";
        return teamInfo.logo;
    }

    /**
     * Prefers short_name, falls back to name, and finally to "", so the header never shows "null".
     * Example: an empty short_name and a name of "Team X" give "Team X".
     */
    private String getTeamName(TeamInfo teamInfo) {
        if (teamInfo == null)
            return "";
        String tName = teamInfo.short_name;
        if (TextUtils.isEmpty(tName))
            tName = teamInfo.name;
        if (TextUtils.isEmpty(tName))
            tName = "";
        return tName;
    }

    /**
     * Maps status 0 to 4 to the labels not started, in progress, ended, postponed and deleted; any
     * other code leaves the label empty. The center shows "VS" except for status 1 and 2, which
     * show the score, e.g. scores 2 and 1 give "2:1". The state line is the label, three spaces
     * and the start time as HH:mm.
     */
    private void updateStatus(MatchesInfo match) {
        String value2 = "VS";
        String value = "";
        switch (match.status) {
            case 0:
                value = "未开始";
                break;
            case 1:
                value = "进行中";
                value2 = "" + match.team_a_score + ":" + match.team_b_score;
                break;
            case 2:
                value = "已结束";
                value2 = "" + match.team_a_score + ":" + match.team_b_score;
                break;
            case 3:
                value = "已延期";
                break;
            case 4:
                value = "已删除";
                break;
        }
        tvCenter.setText(value2);
        tvState.setText(value + "   " + CommonUtils.formatTime(match.start_time, "HH:mm"));
    }

    /**
     * Builds the title bar: pre-match analysis and whole-network index by default, with post-match
     * data (status 2) or real-time data (status 1) put first. Tapping an item moves the pager to
     * the same index.
     */
    public void setupTabs() {
        tabTitles = new String[]{"赛前分析", "全网指数"};
        if (status == 2)
            tabTitles = new String[]{"赛后数据", "赛前分析", "全网指数"};
        else if (status == 1)
            tabTitles = new String[]{"实时数据", "赛前分析", "全网指数"};
        mSelectItems.setLineBg(0);
        mSelectItems.setItems(tabTitles, new EmptyListener() {
            @Override
            public void onIndex(int index) {
                mViewPager.setCurrentItem(index);
            }
        }, mViewPager, CommonUtils.getScreenWidth(), 14, 0, false);
        // The selection background follows the skin's night mode.
        if (SkinManager.getInstance().isNightMode())
            mSelectItems.setSelectBg(R.color.select_bar_bg_night);
        else
            mSelectItems.setSelectBg(R.color.tab_text_normal);

    }

    private void setupViewPager() {
        fragments = new ArrayList<Fragment>();
        // This must stay aligned with setupTabs. A realtime fragment goes first only when
        // three titles were built (status 1 or 2), so page indexes match title indexes.
        if (tabTitles.length == 3)
            fragments.add(MatchRealTimeFragment.newInstance(matchInfo));
        fragments.add(MatchBeforeFragment.newInstance(matchInfo));
        fragments.add(WholeIndexFragment.newInstance(matchInfo));
        // No titles are passed here; the SelectItemsView above supplies the labels.
        FragmentPagerHelper.setupPager(this, mViewPager, fragments, null);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                mSelectItems.setSelectedIndex(position);
                currentPage = position;
                updateScrollableView();
                setBottomVisible(getCurrentRelationType()==-1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Posted so the first page's scroll view is handed to the panel after layout, since
        // onPageSelected does not fire for the initial page.
        mLayout.post(new Runnable() {
            @Override
            public void run() {
                updateScrollableView();
            }
        });
    }

    /**
     * iv_left closes the screen and iv_delete closes the video area.
     */
    @OnClick({R.id.iv_left, R.id.iv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_delete:
                closeVideo();
                break;
        }
    }

    /**
     * Requests the match detail by matchId without a progress dialog; getDataType gives Gson the
     * NetGsonBean<MatchBaseInfo> wrapper to parse. It runs again on UpdateViewEvent type 20.
     */
    protected void loadMatchDetail() {
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("matchId", "" + matchInfo.match_id);
        NetClient.getInstance().requestNoDialog(R.string.api_match_detail, map, new BetterListener<MatchBaseInfo>() {
            @Override
            public void onData(MatchBaseInfo baseInfo) {
                super.onData(baseInfo);
                bindDetail(baseInfo);
            }

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<MatchBaseInfo>>() {
                }.getType();
            }
        });
    }

    /**
     * matchInfo is replaced first so that bindMatchInfo and the realtime fragment both get server
     * data. The pager is not rebuilt here, so the set of pages stays the one chosen from the
     * intent's status.
     */
    private void bindDetail(MatchBaseInfo baseInfo) {
        if (baseInfo == null)
            return;
        matchInfo = baseInfo.baseInfo;
        setupVideoTabs(baseInfo.liveVideos);
        bindMatchInfo(matchInfo);
        loadTopBackground(baseInfo);
        // The first page is a MatchRealTimeFragment only when three tabs were built.
        if (fragments.get(0) instanceof MatchRealTimeFragment)
            ((MatchRealTimeFragment) fragments.get(0)).setMatchInfo(matchInfo);
    }

    /**
     * Fits the header image to screen width while keeping its aspect ratio. Example: a 1080 px
     * screen and a 750x500 bitmap give a ratio of 0.667 and a height of 720 px; a computed height
     * of 0 falls back to WRAP_CONTENT.
     */
    private void loadTopBackground(MatchBaseInfo base) {
        final int gWidth = CommonUtils.getScreenWidth();
        String imgurl = base.imgUrl;
        GlideHelper.with(this).asBitmap()
                .load(imgurl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                float rw = (float) resource.getWidth();
                float rh = (float) resource.getHeight();
                float ri = rh / rw;

                int realHeight = (int) (gWidth * ri);
                RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(
                        gWidth,
                        realHeight == 0 ? RelativeLayout.LayoutParams.WRAP_CONTENT : realHeight);
                ivTopBg.setLayoutParams(layoutParam);
                ivTopBg.setImageBitmap(resource);
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
        }
    }

    /**
     * No streams hides the tab strip. Existing tabs cause an early return, so a reload from
     * UpdateViewEvent does not add duplicate tabs or a second listener.
     */
    private void setupVideoTabs(final List<MatchVideoInfo> liveVideos) {
        if (liveVideos == null || liveVideos.size() == 0) {
            mTabLayout.setVisibility(View.GONE);
            return;
        }
        if (mTabLayout.getTabCount() > 0)
            return;
        // Sizes the video area to 16:9 before it is first shown.
        adjustVideoSize(mRlTopVideoAll);
        videoTitles = splitVideoTitles(liveVideos);
        mTabLayout.setVisibility(View.VISIBLE);
        updateTabs(false, -1);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // A tab is matched to a stream by its text, so with duplicate names the first stream with
        // that name plays.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabs(true, -1);
                String txtTitle = tab.getText().toString();
                for (MatchVideoInfo videoInfo : liveVideos) {
                    if (videoInfo.name.equals(txtTitle)) {
                        playVideo(videoInfo);
                        break;
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // For a live match, the first stream starts by itself after 200 ms; selecting tab 0 also
        // fires onTabSelected.
        if (matchInfo.status == 1) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateTabs(true, 0);
                    playVideo(liveVideos.get(0));
                }
            }, 200);
        }
    }

    /**
     * With isSelect true, the selected text takes the highlight color and a position of 0 or more
     * is selected. With false, the tabs are rebuilt unselected, and both colors are normal so no
     * tab looks active.
     */
    private void updateTabs(boolean isSelect, int position) {
        if (isSelect) {
            mTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.tab_text_normal), ContextCompat.getColor(this, R.color.accent_highlight));
            if (position >= 0)
                mTabLayout.getTabAt(position).select();
        } else {
            mTabLayout.removeAllTabs();
            for (int i = 0; i < videoTitles.length; i++) {
                mTabLayout.addTab(mTabLayout.newTab().setText(videoTitles[i]), false);
            }
            mTabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.tab_text_normal), ContextCompat.getColor(this, R.color.tab_text_normal));
        }

    }

    /**
     * Joins the names with commas and splits them again; the trailing comma yields no empty entry.
     * Example: "A" and "B" give "A,B," and then ["A", "B"].
     */
    private String[] splitVideoTitles(List<MatchVideoInfo> liveVideos) {
        String mTitles = "";
        for (MatchVideoInfo videoInfo : liveVideos) {
            mTitles += videoInfo.name + ",";
        }
        if (TextUtils.isEmpty(mTitles))
            return null;
        return mTitles.split(",");
    }

    /**
     * Integer division makes the height round down. Example: width 1080 gives 1080 / 16 = 67, and
     * 67 * 9 = 603 rather than 607.5.
     */
    private void adjustVideoSize(ViewGroup mRlContent) {
        ViewGroup.LayoutParams params = mRlContent.getLayoutParams();
        params.width = CommonUtils.getScreenWidth();
        params.height = (params.width / 16) * 9;
        mRlContent.setLayoutParams(params);
    }

    public void playVideo(MatchVideoInfo videoInfo) {
        // Selecting the stream already loaded and shown does nothing.
        if (mRlTopVideoAll.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(webview.getUrl()) && webview.getUrl().equals(videoInfo.url))
            return;
        // The panel is expanded so the video area is in view before loading starts.
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        mRlTopVideoAll.setVisibility(View.VISIBLE);
        String webUrl = videoInfo.url;
        webview.loadUrl(webUrl);
        webview.onResume();
        // The settings and the listener are applied again on every playback, after loadUrl has
        // been called.
        configWebSettings(webview);
        // A click from the page toggles orientation and moves the supplied view into
        // flVideoContainer for full screen; onAction toggles back and empties the container.
        webview.setWebViewListener(new ClickCallback() {
            @Override
            public void onViewClicked(View view) {
                toggleOrientation();
                switchFullScreen(view, true);
            }

            @Override
            public void onAction() {
                toggleOrientation();
                switchFullScreen(null, false);
            }
        });
        // Keeps every navigation inside this WebView and scrolls the page to a fixed offset on
        // both commit and finish.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                scrollWebToTop(webview);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                scrollWebToTop(webview);
            }

        });
    }

    private void scrollWebToTop(ProgressWebView webview) {

        // Scrolls 55dp down the page, and only when the page is not already at that offset.
        if (webview.getScrollY() != CommonUtils.dipToPx(55.0F))
            webview.scrollTo(0, CommonUtils.dipToPx(55.0F));
    }

    /**
     * 横竖屏切换
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void toggleOrientation() {
        // Decides from the current configuration, not from isLandscape; the flag is only recorded
        // for setBottomVisible.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            Log.i("ToVmp", "横屏");
            isLandscape = true;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Log.i("ToVmp", "竖屏");
            isLandscape = false;
        }
    }

    /**
     * 切换视频全屏
     *
     * @param isLand 是否为横屏
     */
    private void switchFullScreen(View view, boolean isLand) {
        // In full screen the close button and the WebView are hidden while the given view is shown
        // in flVideoContainer; leaving full screen reverses this and removes every child of the
        // container.
        if (isLand) {
            ivDelete.setVisibility(View.GONE);
            webview.setVisibility(View.GONE);
            flVideoContainer.setVisibility(View.VISIBLE);
            flVideoContainer.addView(view);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            webview.setVisibility(View.VISIBLE);
            flVideoContainer.setVisibility(View.GONE);
            flVideoContainer.removeAllViews();
        }
    }

    /**
     * Runs on a close-video (iv_delete) click: clears the selection, hides the video area,
     * collapses the panel and pauses the WebView.
     */
    public void closeVideo() {
        // Rebuilding the tabs unselected lets the user tap the same stream again, since selecting
        // an already selected tab would not fire onTabSelected.
        updateTabs(false, -1);
        mRlTopVideoAll.setVisibility(View.GONE);
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        webview.onPause();
    }

    /**
     * Enables JavaScript, DOM storage, zoom without on-screen controls, and caches stored in
     * app-private directories from getDir.
     */
    public void configWebSettings(WebView mWebView) {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setAllowFileAccess(true); // 设置允许访问文件数据
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true); // 支持缩放
        webSetting.setBuiltInZoomControls(true); // 设置内置的缩放控件;
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false); // 不允许指定窗口的多窗口
        webSetting.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true); // 设置可以使用localStorage
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setGeolocationEnabled(true); // 支持地理定位
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE); // 设置Application Caches缓存目录的最大容量
        webSetting.setAppCachePath(getDir("appcache", MODE_PRIVATE).getPath()); // 设置Application Caches缓存目录
        webSetting.setDatabasePath(getDir("databases", MODE_PRIVATE).getPath());
        webSetting.setGeolocationDatabasePath(getDir("geolocation", MODE_PRIVATE).getPath()); // 设置地理定位数据库路径
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);

        mWebView.setFocusableInTouchMode(true);
        mWebView.setScrollbarFadingEnabled(true);
        mWebView.setSaveEnabled(true);
        webSetting.setDefaultTextEncodingName("UTF-8");
        webSetting.setDatabaseEnabled(true); // 设置数据库
        webSetting.setTextZoom(100);

    }
    /**
     * Requires login and non-empty text; the field is cleared before the request is sent, and
     * postComment puts the text back on failure. Type 1 is sent without fid or target, as a
     * comment on the match itself.
     */
    private void sendComment() {
        if (!Navigator.requireLogin(this))
            return;
        String content = mEtConent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("评论内容不能为空", 0);
            return;
        }
        mEtConent.setText("");
        hideCommentInput();
        postComment(content, 1, null, null, null);
    }

    /**
     * Without a token it offers the login dialog instead. Otherwise it focuses the field, replaces
     * the text watcher and shows the keyboard.
     */
    private void showCommentInput() {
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
                // The submit text takes the enabled color (night variant in night mode) while the
                // field has text, and the disabled color when it is empty.
                if (mEtConent.getText().toString().length() > 0) {
                    int textcolor = R.color.text_enabled;
                    if (SkinManager.getInstance().isNightMode()) textcolor = R.color.text_enabled_night;
                    mTvSubmit.setTextColor(ContextCompat.getColor(MatchDetailActivity.this, textcolor));
                } else {
                    mTvSubmit.setTextColor(ContextCompat.getColor(MatchDetailActivity.this, R.color.text_disabled));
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
        // Only onReset acts here, by opening the login screen; onOpen just calls super.
        new ChoiceDialog(this, new DefaultListener() {

            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
                Navigator.openLogin(MatchDetailActivity.this);
            }


        });
    }

    /**
     * Hides the keyboard and restores the bottom bar right away instead of waiting for the
     * keyboard-hidden callback.
     */
    protected void hideCommentInput() {
        CommonUtils.hideKeyboard(mEtConent);
        resetBottomLayout();
    }

    private void setupListeners() {
        // While the keyboard is up, the bottom bar is lifted by the keyboard height and the edit
        // row replaces the normal row; hiding the keyboard restores both.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRlAllBottom.getLayoutParams();
                lp.setMargins(0, 0, 0, height);
                layoutCommEdit.setVisibility(View.VISIBLE);
                mLlBottom1.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHidden(int height) {
                resetBottomLayout();
            }
        });
        //发评论
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendComment();
            }
        });
        layoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentInput();
            }
        });
    }

    /**
     * Undoes onKeyboardShown: zero margin, edit row hidden, normal row shown.
     */
    private void resetBottomLayout() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mRlAllBottom.getLayoutParams();
        lp.setMargins(0, 0, 0, 0);
        layoutCommEdit.setVisibility(View.GONE);
        mLlBottom1.setVisibility(View.VISIBLE);
    }

    /**
     * Tags the comment with the current page's relation type. fid is sent only when non-empty, and
     * targetUid is sent only together with a non-empty targetCommentId.
     */
    public void postComment(final String content, int type, String fid, String targetCommentId, String targetUid) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("infoId", "" + matchInfo.match_id);
        map.put("content", content);
        map.put("type", "" + type);
        map.put("relationType", "" + getCurrentRelationType());
        if (!TextUtils.isEmpty(fid))
            map.put("fid", fid);
        if (!TextUtils.isEmpty(targetCommentId)) {
            map.put("targetCommentId", targetCommentId);
            map.put("targetUid", targetUid);
        }
        NetClient.getInstance().requestNoDialog(R.string.api_comment_send, map, new BetterListener<CommentAddInfo>() {
            @Override
            public void onError(String code, String error) {
                ToastUtil.show(error, 0);
            }

            @Override
            public void onFailure() {
                // Restores the failed text only if the user has not typed something new in the
                // meantime.
                if (mEtConent.getText().length() == 0)
                    mEtConent.setText(content);
                ToastUtil.show("评论发送失败", 0);
            }

            @Override
            public void onData(CommentAddInfo addInfo) {
                onCommentAdded(addInfo);
            }

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<CommentAddInfo>>() {
                }.getType();
            }
        });
    }

    /**
     * Shows any points toast and broadcasts UpdateCommEvent with the current relation type so that
     * matching comment lists can refresh.
     */
    private void onCommentAdded(CommentAddInfo addInfo) {
        if (!TextUtils.isEmpty(addInfo.integralToast))
            ToastUtil.show(addInfo.integralToast, 0);
        EventBus.getDefault().post(new UpdateCommEvent(getCurrentRelationType()));
    }

    /**
     * Casts the visible page to MatchBaseFragment; a value of -1 means the page takes no comments,
     * and onPageSelected then hides the bottom bar.
     */
    public int getCurrentRelationType() {
        MatchBaseFragment baseFragment = (MatchBaseFragment) fragments.get(currentPage);
        return baseFragment.getRelationType();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowCommEditEvent showCommEditEvent) {
        showCommentInput();
    }

    /**
     * The bar is shown only when isGone is false and the screen is in portrait; in any other case
     * all three views are hidden.
     */
    private void setBottomVisible(boolean isGone) {
        if (!isGone && !isLandscape) {
            lineView.setVisibility(View.VISIBLE);
            mRlAllBottom.setVisibility(View.VISIBLE);
            mLlBottom1.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
            mRlAllBottom.setVisibility(View.GONE);
            mLlBottom1.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateViewEvent updateViewEvent) {
        // Only type 20 triggers a reload; the tab guard in setupVideoTabs keeps the stream tabs
        // from being duplicated.
        if (updateViewEvent.type == 20) {
            loadMatchDetail();
        }
    }
}
