/*
 * Shows a user's profile page: background, avatars, name, summary, follow/fan/like counts and a
 * sliding panel that hosts the user's trends list. onCreate compares the intent's user id with the
 * logged-in uid to set isSelf, and binds the cached login info at once for one's own page.
 * onResume then fetches the profile, and bindUserInfo redraws everything from the shared userInfo
 * field, which follow responses and delete events also change. One's own page adds a background
 * upload flow (camera or gallery, then crop, then multipart upload) and a draggable floating
 * button that opens publishing. Other users' pages add following and reporting.
 */
package com.renrevik.app.esports.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.prironor.photopicker.PhotoPickerActivity;
import com.prironor.photopicker.head.clip.ClipPictureActivity;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.bean.UserCountInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.dialog.ChoiceDialog;
import com.renrevik.app.esports.dialog.DialogUp;
import com.renrevik.app.esports.dialog.MessageDialog;
import com.renrevik.app.esports.event.DeletTrendsEvent;
import com.renrevik.app.esports.fragment.TrendsRecordFragment;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.StatusBarUtils;
import com.renrevik.app.esports.util.StorageUtils;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.view2.RecyclerScrollableViewHelper;
import com.renrevik.app.esports.view2.ReportPopWindow;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import theme.skin.core.SkinManager;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户详情
 */
public class UserDetailActivity extends AppBaseActivity implements View.OnTouchListener {

    /**
     * Id of the profile shown, read from the "user_id" intent extra; it is also passed to the
     * trends fragment and the follow and report requests.
     */
    String userId;
    /**
     * Profile being shown. It starts as the cached login info and is replaced by each server
     * response, and countInfo fields are changed in place by follow results and delete events.
     */
    LoginInfo userInfo;
    /**
     * True when userId equals the logged-in uid. It decides button labels, icon visibility, the
     * floating button, the summary prompt and the fragment mode.
     */
    boolean isSelf;

    Button btnTopRight;
    RelativeLayout mRlHeadView;

    SlidingUpPanelLayout mLayout;
    LinearLayout mLinearContent;
    LinearLayout mLinearMain;
    protected RelativeLayout mRlContent;
    //背景
    ImageView ivTopBg;
    //大头像
    ImageView ivBigHead;
    //小头像
    ImageView ivSmallHead;
    //图片
    TextView tvPhoto;
    //大名字
    TextView tvBigName;
    //小名字
    TextView tvSmallName;
    //简介
    TextView tvSummary;
    //关注
    TextView tvFollowNum;
    //粉丝
    TextView tvFansNum;
    //被赞
    TextView tvLikeNum;
    //全部动态标题
    TextView tvTrendTitle;
    ImageView ivRight;
    ImageView ivRightTop;

    ReportPopWindow reportPopWindow;

    //动态
    TrendsRecordFragment trendsFragment;
    /**
     * Publish count at the last fragment reload. It starts at 0 and is only written in
     * bindUserInfo's refresh branch.
     */
    int lastPublishNum;

    /**
     * Loading dialog passed to the background upload request so it shows while the file is sent.
     */
    BetterDialog loadingDialog;

    ImageView mIvPrize;
    RelativeLayout mRlPrize;

    // 悬浮按钮的大小
    private int prizeSize = CommonUtils.dipToPx(68.0F);
    // 悬浮按钮可移动到的最大左边距
    private int maxLeft = CommonUtils.getScreenWidth() - prizeSize;
    // 悬浮按钮可移动到的最大上边距
    private int maxTop;
    // 上次触摸的X坐标
    private int downX;
    // 上次触摸的Y坐标
    private int downY;

    /**
     * 70dp in pixels. It is the most the trends title is pushed down, and it is subtracted from
     * the content height for the parallax offset.
     */
    int collapsedHeight;

    /**
     * Time of ACTION_DOWN, compared at ACTION_UP to tell a long press from a tap.
     */
    private long downTime = 0;
    private long upTime = 0;
    //是否正在拖动
    private boolean dragging;

    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any view fields are used by setupViews.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail);
        ButterKnife.bind(this);
        StatusBarUtils.setTranslucent(this);
        // Registered here and unregistered in onDestroy; it receives DeletTrendsEvent to update
        // the trends count.
        EventBus.getDefault().register(this);
        setTitleBarVisible(false);
        setDividerVisible(false);
        // A missing extra leaves this null, and loadCurrentUser's equals call then throws, so
        // callers must always pass "user_id".
        userId = getIntent().getStringExtra("user_id");

        rxPermissions = new RxPermissions(this);
        loadingDialog = new BetterDialog(this, R.style.loading_dialog);
        // Runs after userId is read because loadCurrentUser compares against it.
        setupViews();
    }

    private void setupViews() {
        // Must run first: refreshActionButtons and initPrizeButton both read the isSelf value it
        // sets.
        loadCurrentUser();
        refreshActionButtons();
        initPrizeButton();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so edits made on other screens (profile, summary, follows)
        // show up on return.
        loadUserInfo(userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadCurrentUser() {
        userInfo = BaseApplication.getLoginInfo();
        // For one's own page the cached login info is drawn at once, before the network fetch in
        // onResume replaces it.
        if (userId.equals(userInfo.uid)) {
            isSelf = true;
            bindUserInfo(userInfo);
        } else {
            isSelf = false;
        }
    }

    private void refreshActionButtons() {
        // The top-right button doubles as "edit profile" for oneself and as the follow toggle for
        // others; updateFollowState later relabels it for others.
        if (isSelf) {
            ivRight.setImageResource(R.drawable.selector_mine_info);
            ivRightTop.setImageResource(R.drawable.selector_mine_info);
            ivRightTop.setVisibility(View.GONE);
            ivRight.setVisibility(View.GONE);
            tvPhoto.setVisibility(View.VISIBLE);
            btnTopRight.setText("修改资料");
        } else {
            ivRightTop.setVisibility(View.VISIBLE);
            tvPhoto.setVisibility(View.GONE);
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.selector_share_id);
            ivRightTop.setImageResource(R.drawable.selector_share_id);
        }
    }

    /**
     * Maps followStatus to a label: empty or "00" gives 关注, "01" gives 回粉, "10" gives 已关注, "11"
     * gives 互相关注; any other value leaves the text unchanged. Only when isNetWork is true (a follow
     * response) is fansNum adjusted locally. For example, a status of "10" after following moves 5
     * fans to 6, and any other status moves 5 to 4.
     */
    private void updateFollowState(boolean isNetWork) {
        UserCountInfo countInfo = userInfo.countInfo;
        String state = countInfo.followStatus;
        if (TextUtils.isEmpty(state) || state.equals("00")) {
            btnTopRight.setText("关注");
        } else if (state.equals("01")) {
            btnTopRight.setText("回粉");
        } else if (state.equals("10")) {
            btnTopRight.setText("已关注");
        } else if (state.equals("11")) {
            btnTopRight.setText("互相关注");
        }
        // 10、11 表示已关注
        if (isNetWork) {
            if (!TextUtils.isEmpty(state) && (state.equals("10") || state.equals("11"))) {
                countInfo.fansNum++;
            } else {
                countInfo.fansNum--;
            }
        }
    }


    //关注/取消关注
    public void followUser(String userId, String followStatus) {
        // isCancel is derived from the current status before the request: "10" or "11" (already
        // following) sends 1 to unfollow, and anything else, including null or empty, sends 0 to
        // follow.
        int isFollow = 0;
        if (!TextUtils.isEmpty(followStatus)) {
            if (followStatus.equals("10") || followStatus.equals("11")) {
                isFollow = 1;
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("followUserId", userId);
        params.put("isCancel", isFollow + "");
        request = NetClient.Companion.getInstance().requestNoDialog(R.string.api_follow_user, params, new BetterListener<UserCountInfo>() {

            @Override
            public java.lang.reflect.Type getDataType() {
                return new TypeToken<NetGsonBean<UserCountInfo>>() {
                }.getType();
            }

            @Override
            public void onData(UserCountInfo mationInfo) {
                super.onData(mationInfo);
                // Only the new status is copied; updateFollowState then changes fansNum before
                // bindUserInfo redraws the counts.
                userInfo.countInfo.followStatus = mationInfo.followStatus;
                updateFollowState(true);
                bindUserInfo(userInfo);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    //加载用户信息
    public void loadUserInfo(String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", userId);
        // Stores the call in the inherited request field; a success replaces userInfo entirely and
        // redraws, and a failure leaves the current display as it is.
        request = NetClient.Companion.getInstance().requestNoDialog(R.string.api_user_info, params, new BetterListener<LoginInfo>() {

            @Override
            public java.lang.reflect.Type getDataType() {
                return new TypeToken<NetGsonBean<LoginInfo>>() {
                }.getType();
            }

            @Override
            public void onData(LoginInfo info) {
                super.onData(info);
                userInfo = info;
                bindUserInfo(userInfo);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }


    //显示用户信息
    private void bindUserInfo(LoginInfo info) {
        ImageLoader.loadAvatar(this, info.countInfo.bgImage, R.drawable.person_bgq, ivTopBg);
        ImageLoader.loadAvatar(this, info.headImage, R.drawable.default_person, ivBigHead);
        ImageLoader.loadAvatar(this, info.headImage, R.drawable.default_person, ivSmallHead);
        tvBigName.setText(info.uname);
        tvSmallName.setText(info.uname);
        bindSummary(info);
        tvFollowNum.setText("" + info.countInfo.followerNum);
        tvFansNum.setText("" + info.countInfo.fansNum);
        tvLikeNum.setText("" + info.countInfo.likeNum);
        tvTrendTitle.setText("全部动态（" + info.countInfo.publishNum + "）");
        // The follow label is only computed for others; on one's own page the button keeps its
        // "修改资料" text.
        if (!isSelf) {
            updateFollowState(false);
        }
        // The first bind creates the fragment and sets up the panel. Later binds only reload the
        // fragment when the publish count differs from lastPublishNum; since that starts at 0, the
        // first later bind with a non-zero count also reloads.
        if (trendsFragment == null) {
            //动态
            initTrendsFragment();
            initSlidingPanel();
        } else {
            if (lastPublishNum != info.countInfo.publishNum) {
                lastPublishNum = info.countInfo.publishNum;
                trendsFragment.reload();
            }
        }
    }

    private void bindSummary(LoginInfo info) {
        if (TextUtils.isEmpty(info.countInfo.summary)) {
            // An empty summary shows a prompt to add one on one's own page and nothing on others.
            tvSummary.setText(isSelf ? "您还没有填写个人简介，点击添加..." : "");
        } else {
            tvSummary.setText("简介：" + info.countInfo.summary);
        }
        // A new listener is set on each bind; tapping opens the edit screen with key "jianjie"
        // only on one's own page.
        tvSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSelf) {
                    Navigator.openChangeInfo(UserDetailActivity.this, "jianjie", info.countInfo.summary);
                }
            }
        });
    }


    private void initSlidingPanel() {
        collapsedHeight = CommonUtils.dipToPx(70.0F);
        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        // Deferred until after layout because getHeight returns 0 before measuring. For example, a
        // layout of 1800px with 600px of content gives a panel height of 1200px, and with
        // collapsedHeight 210px a parallax offset of 390px.
        mLayout.post(new Runnable() {
            @Override
            public void run() {
                //滑动可见区域高度
                mLayout.setPanelHeight(mLayout.getHeight() - mLinearContent.getHeight());
                //滑动视差高度
                mLayout.setParallaxOffset(mLinearContent.getHeight() - collapsedHeight);
                //滑动view
                bindScrollableView();
            }
        });
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // slideOffset runs from 0 when collapsed to 1 when expanded, so the header bar
                // fades in as the panel rises.
                mRlHeadView.setAlpha(slideOffset);
                updateTitleMargin(slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {

            }
        });
    }

    /**
     * Hands the fragment's recycler to the panel so the panel can tell list scrolling from panel
     * dragging. It returns early if the fragment has not been created.
     */
    public void bindScrollableView() {
        if (trendsFragment == null) {
            return;
        }
        mLayout.setScrollableView(trendsFragment.mRecycler);
        mLayout.setScrollableViewHelper(new RecyclerScrollableViewHelper());
    }

    private void updateTitleMargin(float slideOffset) {
        // Covers slide events arriving before initSlidingPanel has set the height.
        if (collapsedHeight == 0) {
            collapsedHeight = CommonUtils.dipToPx(70.0F);
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvTrendTitle.getLayoutParams();
        // Pushes the title down in proportion to the slide: at offset 0.5 with collapsedHeight
        // 210px, the margin is 105px.
        params.topMargin = (int) (collapsedHeight * slideOffset);
        tvTrendTitle.setLayoutParams(params);
    }


    private void initTrendsFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // Looks the fragment up by tag first so a fragment restored by the FragmentManager is
        // reused rather than added twice.
        trendsFragment = (TrendsRecordFragment) fm.findFragmentByTag("trendTab");
        FragmentTransaction ft = fm.beginTransaction();
        if (trendsFragment == null) {
            // The first constructor argument is 1 for one's own page and 4 otherwise.
            trendsFragment = new TrendsRecordFragment(isSelf?1:4, userId);
            ft.add(R.id.fragment_container, trendsFragment, "trendTab");
            // Allows committing after state is saved, since this can run from a network callback
            // while the activity is stopping.
            ft.commitAllowingStateLoss();
        }
    }


    /**
     * Routes clicks by view id. The back ids finish, and the right icons report only for other
     * users (openReport checks isSelf).
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_top_right:
                handleFollowAction();
                break;
            case R.id.user_tv_head_left:
            case R.id.user_tv_head_left_top:
                finish();
                break;
            case R.id.iv_right:
            case R.id.iv_right_top:
                openReport();
                break;
            case R.id.mine_ll_follow:
                // The login check here applies only to one's own page; another user's follow and
                // fan lists open without a token.
                if (isSelf && TextUtils.isEmpty(BaseApplication.getToken())) {
                    showLoginPrompt();
                    return;
                }
                // 1 opens the follow list and 2 (below) opens the fan list, both for userId.
                Navigator.openFollowOrFan(this, 1, userId);
                break;
            case R.id.mine_ll_fans:
                if (isSelf && TextUtils.isEmpty(BaseApplication.getToken())) {
                    showLoginPrompt();
                    return;
                }
                Navigator.openFollowOrFan(this, 2, userId);
                break;
            case R.id.tv_photo:
                showMoreDialog();
                break;
        }
    }

    private void handleFollowAction() {
        // Without a token both branches are blocked: neither profile editing nor following goes
        // ahead.
        if (TextUtils.isEmpty(BaseApplication.getToken())) {
            showLoginPrompt();
            return;
        }
        if (isSelf) {
            Navigator.openMineInfo(this);
        } else {
            followUser(userId, userInfo.countInfo.followStatus);
        }
    }


    private void showLoginPrompt() {
        new ChoiceDialog(this, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            // onReset is the branch that opens login; onOpen only calls the parent.
            @Override
            public void onReset() {
                super.onReset();
                Navigator.openLogin(UserDetailActivity.this);
            }
        });
    }

    private void openReport() {
        if (!isSelf) {
            showReportPopup(userId);
        }
    }

    private void showReportPopup(String id) {
        // The popup is created once and reused, but the listener is replaced each time so it
        // reports the id passed in.
        if (reportPopWindow == null) {
            reportPopWindow = new ReportPopWindow(this);
        }
        reportPopWindow.setListener(new EmptyListener() {
            @Override
            public void onText(String type) {
                submitReport(id, type);
            }
        });
        reportPopWindow.showAtCenter(mLayout);
    }

    private void submitReport(String id, String type) {
        // The login check is deferred until a reason is picked, so the popup opens even when
        // logged out.
        if (TextUtils.isEmpty(BaseApplication.getToken())) {
            showLoginPrompt();
            return;
        }
        reportUser(id, type);
    }

    //举报
    public void reportUser(String id, String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("infoid", id);
        // The fixed "4" goes in the type field, and the reason picked in the popup goes in
        // sensitiveLevel.
        params.put("type", "4");
        params.put("sensitiveLevel", type);
        NetClient.Companion.getInstance().requestNoDialog(R.string.api_report, params, new BetterListener<MationInfo>() {

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<MationInfo>>() {
                }.getType();
            }

            @Override
            public void onData(MationInfo mationInfo) {
                ToastUtil.show("举报成功", Toast.LENGTH_SHORT);
            }

            @Override
            public void onFailure() {

            }
        });
    }


    //删除动态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeletTrendsEvent event) {
        // Changes only the count and title text; the fragment list and lastPublishNum are left as
        // they are.
        if (userInfo != null && userInfo.countInfo != null) {
            userInfo.countInfo.publishNum--;
            tvTrendTitle.setText("全部动态（" + userInfo.countInfo.publishNum + "）");
        }
    }

    private void showMoreDialog() {
        final DialogUp mDialog = new DialogUp(this);
        // Inflating against a throwaway parent with attach false lets the root's layout params be
        // resolved without adding the view anywhere.
        View view = getLayoutInflater().inflate(R.layout.dialog_head, new LinearLayout(this), false);
        TextView tv_dialog_paizhao = view.findViewById(R.id.tv_dialog_paizhao);
        TextView tv_dialog_xiangce = view.findViewById(R.id.tv_dialog_xiangce);
        TextView tv_dialog_cancel = view.findViewById(R.id.tv_dialog_cancel);
        View line = view.findViewById(R.id.line);
        //拍照
        tv_dialog_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option dismisses the dialog before starting its flow, so the dialog is gone
                // when the permission prompt or picker appears.
                mDialog.dismiss();
                openCamera();
            }
        });
        //相册
        tv_dialog_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                openGallery();
            }
        });
        tv_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        if (SkinManager.getInstance().isSkinEnabled()) {
            SkinManager.getInstance().applySkin(tv_dialog_paizhao);
            SkinManager.getInstance().applySkin(tv_dialog_xiangce);
            SkinManager.getInstance().applySkin(tv_dialog_cancel);
            SkinManager.getInstance().applySkin(line);
        }
        mDialog.setContentView(view);
        mDialog.show();
    }

    private void openGallery() {
        // The runtime check only applies on API 23 and above; older versions go straight to the
        // picker.
        if (Build.VERSION.SDK_INT >= 23) {
            int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) { // 没有权限
                // On grant the method calls itself and now passes the check. On a denial with
                // rationale a dialog offers to retry through onReset. On a permanent denial
                // nothing happens.
                rxPermissions.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            @SuppressLint("MissingPermission")
                            public void accept(Permission per) throws Exception {
                                if (per.granted) { //同意
                                    openGallery();
                                } else if (per.shouldShowRequestPermissionRationale) { //点拒绝可以再次获取
                                    new MessageDialog(UserDetailActivity.this, 2, "开启SD卡读写权限,以正常使用照片功能", "权限申请", new String[]{"取消", "开启"}, false
                                            , new DefaultListener() {
                                        @Override
                                        public void onReset() {
                                            super.onReset();
                                            openGallery();
                                        }

                                        @Override
                                        public void onOpen() {
                                            super.onOpen();
                                        }
                                    });
                                }
                            }
                        });
                // Returns so the picker only starts from the permission callback, not alongside
                // the request.
                return;
            }
        }
        Intent intent = new Intent(UserDetailActivity.this, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", true);
        intent.putExtra("ding_color", R.color.b1);
        intent.putExtra("select_mode", 0);
        // Single selection; the result comes back under request code 163, the same code the crop
        // screen uses.
        intent.putExtra("max_num", 1);
        startActivityForResult(intent, 163);
    }

    //打开摄像头
    private void openCamera() {
        int permission = ContextCompat.checkSelfPermission(UserDetailActivity.this, Manifest.permission.CAMERA);
        if (permission != PackageManager.PERMISSION_GRANTED) { // 没有权限
            // Same grant, retry and permanent-denial handling as openGallery, but without an SDK
            // version check.
            rxPermissions.requestEach(Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        @SuppressLint("MissingPermission")
                        public void accept(Permission per) throws Exception {
                            if (per.granted) { //同意
                                openCamera();
                            } else if (per.shouldShowRequestPermissionRationale) { //点拒绝可以再次获取
                                new MessageDialog(UserDetailActivity.this, 2, "开启相机权限,以正常使用拍照功能", "权限申请", new String[]{"取消", "开启"}, false
                                        , new DefaultListener() {
                                    @Override
                                    public void onReset() {
                                        super.onReset();
                                        openCamera();
                                    }

                                    @Override
                                    public void onOpen() {
                                        super.onOpen();
                                    }
                                });
                            }
                        }
                    });
        } else {
            // 拍照获取的照片存放的位置
            File file;
            // Prefers the app's external files dir, falling back to internal storage when media is
            // unmounted or the dir is unavailable. onActivityResult rebuilds the same path, so the
            // two must stay in step.
            if (StorageUtils.isExternalStorageMounted()) {
                file = getExternalFilesDir(null);
                if (file == null) {
                    file = getFilesDir();
                }
            } else {
                file = getFilesDir();
            }
            String path = file.toString() + "/temp_user_bg_image.jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File toFile = new File(path);
            // The authority must match a FileProvider declared in the manifest; the camera app
            // writes the photo to this URI.
            Uri mPhotoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", toFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
            startActivityForResult(intent, 161);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is Activity.RESULT_CANCELED; a cancelled picker, camera or crop returns here without
        // calling super.
        if (resultCode == 0) {
            return;
        }
        String finalPath;
        switch (requestCode) {
            case 163:
                // Both the gallery picker and the crop screen report under 163, and the path is
                // read from the "myHead" extra, the name cropPhoto passes as fileName.
                finalPath = data.getStringExtra("myHead");
                uploadBackground(finalPath);
                break;
            // Camera result: the photo is at the temp path chosen in openCamera, so it is rebuilt
            // and sent to cropping, which returns under 163 for upload.
            case 161: {
                File file;
                if (StorageUtils.isExternalStorageMounted()) {
                    file = getExternalFilesDir(null);
                    if (file == null) {
                        file = getFilesDir();
                    }
                } else {
                    file = getFilesDir();
                }
                String path = file.toString() + "/temp_user_bg_image.jpg";
                cropPhoto(path);
                break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void cropPhoto(String path) {
        //进入到头像剪切页面
        Intent intent1 = new Intent(UserDetailActivity.this, ClipPictureActivity.class);
        intent1.putExtra("filePath", path);
        intent1.putExtra("ding_color", R.color.b1);
        intent1.putExtra("fileName", "myHead");
        startActivityForResult(intent1, 163);
    }


    //上传背景
    private void uploadBackground(String filePath) {
        File file = new File(filePath);
        // A missing or non-regular file skips the upload with no message.
        if (file.exists() && file.isFile()) {
            loadingDialog.setTip("正在上传");
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part partFile = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            // Uses request rather than requestNoDialog so loadingDialog shows with the tip set
            // above; the file goes as a multipart part named "file" with no other params.
            request = NetClient.Companion.getInstance().request(R.string.api_upload_background, null, new BetterListener<String>() {

                @Override
                public Type getDataType() {
                    return new TypeToken<NetGsonBean<String>>() {
                    }.getType();
                }

                @Override
                public void onData(String imgUrl) {
                    ToastUtil.show("背景上传成功", Toast.LENGTH_SHORT);
                    // Only the image view is updated; the new URL comes back from the server on
                    // the next onResume fetch.
                    ImageLoader.loadAvatar(UserDetailActivity.this, imgUrl, R.drawable.icon_z01, ivTopBg);
                }

                @Override
                public void onError(String err_code, String err_msg) {
                    ToastUtil.show(err_msg, Toast.LENGTH_SHORT);
                }
            }, loadingDialog, partFile);
        }
    }

    private void initPrizeButton() {
        // The floating publish button is only set up on one's own page.
        if (!isSelf) {
            return;
        }
        // Waits for layout so mRlContent has a height. For example, with a 1080px screen at
        // density 3, prizeSize is 204px and maxLeft 876px; a content height of 1800px gives maxTop
        // 1470px, so the button starts at left 816px and top 1170px.
        mRlContent.post(new Runnable() {
            @Override
            public void run() {
                maxTop = CommonUtils.getViewHeight(mRlContent) - CommonUtils.dipToPx(110.0F);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(prizeSize, prizeSize);
                int left = maxLeft - CommonUtils.dipToPx(20.0F);
                int top = maxTop - CommonUtils.dipToPx(100.0F);
                params.setMargins(left, top, 0, 0);
                mRlPrize.setLayoutParams(params);
            }
        });
        mRlPrize.setVisibility(View.VISIBLE);
        // The touch listener runs before the click listener; onTouch returning true at ACTION_UP
        // suppresses the click after a drag or long press.
        mRlPrize.setOnTouchListener(this);
        mRlPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openPublish(UserDetailActivity.this, null);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Masking strips the pointer index bits so multi-touch actions still match the cases.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            //点击view
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                downTime = System.currentTimeMillis();
                // Raw screen coordinates are used so the deltas are not affected by the view
                // moving under the finger.
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            // 改变view上下左右的位置
            case MotionEvent.ACTION_MOVE:
                // Any move event, however small, marks a drag and cancels the click.
                dragging = true;
                int offsetX = (int) event.getRawX() - downX;
                int offsetY = (int) event.getRawY() - downY;
                int newLeft = v.getLeft() + offsetX;
                int newTop = v.getTop() + offsetY;
                // Clamps to the content area: from left 800, a move of +100 gives 900, which is
                // cut back to maxLeft 876.
                if (newLeft < 0) {
                    newLeft = 0;
                } else if (newLeft > maxLeft) {
                    newLeft = maxLeft;
                }
                if (newTop < 0) {
                    newTop = 0;
                } else if (newTop > maxTop) {
                    newTop = maxTop;
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                params.width = prizeSize;
                params.height = prizeSize;
                params.leftMargin = newLeft;
                params.topMargin = newTop;
                v.setLayoutParams(params);
                // 将当前的位置再次赋值
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                // A tap shorter than 300ms with no movement returns false so the view's own
                // handling fires the click and opens publishing.
                if (dragging || (upTime - downTime) > 300) {
                    dragging = true;
                } else {
                    dragging = false;
                }
                break;
        }
        // 刷新父布局
        mRlContent.invalidate();
        return dragging;
    }

}
