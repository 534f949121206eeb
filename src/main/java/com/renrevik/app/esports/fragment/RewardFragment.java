/*
 * Runs the rewards screen: a seven-day sign-in strip with the user's score, a daily task list and
 * an optional banner, each filled by its own network call. onActivityCreated starts all three
 * once, and onPrepared repeats them (plus the coin animation) only after the first sign-in bind
 * has cleared firstLoad. bindSignInData places the pop-up labels, builds the next-day hint, may
 * show a one-time guide and starts the coin frame animation on the first bind with day data.
 * EventBus events trigger sign-in, refreshes after login or exchange, and stopping the animation
 * when another tab is current; registration in onAttach is undone in onDetach.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.guideview.GuideView;
import com.guideview.GuideViewHelper;
import com.guideview.LightType;
import com.guideview.component.LayoutComponent;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.RewardGoldAdapter;
import com.renrevik.app.esports.adapter.RewardWorkAdapter;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.BannerInfo;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.bean.RewardWorkInfo;
import com.renrevik.app.esports.bean.SignDayDataInfo;
import com.renrevik.app.esports.bean.SigninDataInfo;
import com.renrevik.app.esports.bean.SigninSuccessInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.dialog.MessageDialog2;
import com.renrevik.app.esports.dialog.NoticeDialog;
import com.renrevik.app.esports.event.ExchangeEvent;
import com.renrevik.app.esports.event.JumpEvent;
import com.renrevik.app.esports.event.SignEvent;
import com.renrevik.app.esports.event.TabCurrentEvent;
import com.renrevik.app.esports.event.UpdateViewEvent;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.AuthStatusUtils;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.renrevik.app.esports.view.gifview.FrameSurfaceView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class RewardFragment extends AppBaseFragment {

    NestedScrollView scrollView;
    TextView mTvDayPop;
    TextView mTvPrizePop;
    TextView mTvScore;
    TextView mTvDay;
    TextView mTvNextDay;
    RecyclerView recyclerViewGold;
    RecyclerView recyclerView;
    protected FrameSurfaceView mFrameGold;

    LoadingEmptyView mEmptyLoading;

    FrameLayout bannerFrame;
    RelativeLayout bannerRelative;

    /**
     * loadWorkTasks stores its call into this field, and loadBanner stores into bannerCall.
     * request holds the sign-info or sign-in call.
     */
    protected Call pendingCall;

    private Call bannerCall;

    RewardGoldAdapter goldAdapter;
    RewardWorkAdapter workAdapter;
    List<RewardWorkInfo> workList;
    /**
     * Last sign-in state received; onSignInSuccess edits this object in place and rebinds it
     * rather than fetching again.
     */
    SigninDataInfo signinData;

    /**
     * True until bindSignInData has run once. While true, loadSignInfo shows the loading view,
     * failures show a retry screen, and onPrepared does nothing because onActivityCreated already
     * started the loads.
     */
    boolean firstLoad = true;

    /**
     * Frame images handed to mFrameGold in initViews and played in the order listed here.
     */
    private List<Integer> goldBitmapIds = Arrays.asList(
            R.mipmap.gold_00439,
            R.mipmap.gold_001,
            R.mipmap.gold_002,
            R.mipmap.gold_003,
            R.mipmap.gold_004,
            R.mipmap.gold_005,
            R.mipmap.gold_006,
            R.mipmap.gold_007,
            R.mipmap.gold_00329,
            R.mipmap.gold_00330,
            R.mipmap.gold_00331,
            R.mipmap.gold_00332,
            R.mipmap.gold_00333,
            R.mipmap.gold_00334,
            R.mipmap.gold_00335,
            R.mipmap.gold_00336,
            R.mipmap.gold_00337,
            R.mipmap.gold_00338,
            R.mipmap.gold_00340,
            R.mipmap.gold_00341,
            R.mipmap.gold_00342,
            R.mipmap.gold_00343,
            R.mipmap.gold_00344,
            R.mipmap.gold_00345,
            R.mipmap.gold_00346,
            R.mipmap.gold_00347,
            R.mipmap.gold_00328
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.frag_reward, container, false);
        // The binding fills the view fields and click listeners; the returned handle is kept in
        // the inherited unbinder field.
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViews creates the adapters that the load handlers use, so it runs first.
        initViews();

        // First load only; later refreshes come through onPrepared once firstLoad is false.
        loadSignInfo();
        loadWorkTasks();
        loadBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!isAdded()) {
            return;
        }
    }


    /**
     * Runs only while the application-wide guide flag is set, and clears that flag before showing,
     * so the guide appears once. Clearing shouldPlayAnim makes the next playGoldAnimation call
     * just reset the flag instead of starting the coins.
     */
    private void showGuide() {
        if (!BaseApplication.getInstance().isGuideFirst()) return;

        shouldPlayAnim = false;

        BaseApplication.getInstance().setGuideFirst(false);

        GuideViewHelper builder = new GuideViewHelper(getActivity());
        builder.addView(R.id.tv_guide_reward, new LayoutComponent(R.layout.guide_signin));
        builder.type(LightType.Circle);
        builder.dismissOnTouch();
        builder.padding(CommonUtils.dipToPx(5));

        builder.onDismiss(new GuideView.OnDismissListener() {
            @Override
            public void dismiss() {
                // Dismissing the guide hands off through JumpEvent(0, true) for another
                // subscriber.
                EventBus.getDefault().post(new JumpEvent(0, true));
            }
        });
        builder.show();
    }

    @Override
    public void onPrepared() {

        if (!firstLoad) {
            loadSignInfo();
            loadWorkTasks();
            playGoldAnimation();

            loadBanner();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // request is shared by loadSignInfo and signIn, so only whichever of those ran last can be
        // cancelled here; the task and banner calls have their own fields.
        if (request != null && !request.isCanceled()) {
            request.cancel();
            request = null;
        }
        if (pendingCall != null && !pendingCall.isCanceled()) {
            pendingCall.cancel();
            pendingCall = null;
        }
        if (bannerCall != null && !bannerCall.isCanceled()) {
            bannerCall.cancel();
            bannerCall = null;
        }

        EventBus.getDefault().unregister(this);

        // The null check covers the case where the view binding has already cleared mFrameGold.
        if (mFrameGold != null) mFrameGold.destroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfo info) {
        shouldPlayAnim = false;
        onPrepared();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SignEvent signEvent) {
        // Nothing happens unless requireLogin returns true; index is the day position that
        // onSignInSuccess marks as signed.
        if (!Navigator.requireLogin(getActivity())) return;
        signIn(signEvent.index);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExchangeEvent event) {
        // The dialog reads the current list, while reloadTasks starts a new fetch in the
        // background. Without a loaded list there is no row to name.
        mTvScore.setText(event.allScore);
        if (workList == null || event.index >= workList.size()) return;
        reloadTasks(event.index);
        showExchangeSuccess(workList.get(event.index));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateViewEvent event) {
        if (event.type == 1) {
            shouldPlayAnim = false;
            onPrepared();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TabCurrentEvent tabCurrentEvent) {
        // Any current tab index other than 2 stops and hides the coin animation; index 2 leaves it
        // running.
        if (tabCurrentEvent.currentIndex != 2) {
            stopGoldAnimation();
        }
    }

    /**
     * Refetches the task list only once a list exists; the result replaces workList through
     * onWorkListLoaded.
     */
    private void reloadTasks(int index) {
        if (workList == null) return;
        loadWorkTasks();
    }


    /**
     * The message embeds the task's integral value; both listener overrides only defer to
     * DefaultListener.
     */
    private void showExchangeSuccess(RewardWorkInfo info) {
        String msg = "恭喜获得" + info.integral + "积分";
        new MessageDialog2(getActivity(), msg, true, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
            }
        });
    }

    /**
     * The view binding wires this to tv_rule and ib_back only; the rule page URL gets extra query
     * parameters from getWebUrlWithParams.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rule:
                Navigator.openWeb(getActivity(), "签到规则", CommonUtils.getWebUrlWithParams("https://oss.esports.example/h5/game_cat_sign.html"));
                break;
            case R.id.ib_back:
                getActivity().finish();
                break;
        }
    }

    private void initGoldAdapter() {
        goldAdapter = new RewardGoldAdapter(getActivity());
        RecyclerSetup.setupHorizontal(recyclerViewGold, 0, false, true, goldAdapter);
    }

    private void setGoldData(List<SignDayDataInfo> infos) {
        goldAdapter.setData(infos);
    }

    private void initWorkAdapter() {
        workAdapter = new RewardWorkAdapter(getActivity());
        // With nested scrolling off, the list moves with the outer NestedScrollView instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerView, 0, false, true, workAdapter);
    }

    private void setWorkData(List<RewardWorkInfo> datas) {
        workAdapter.setData(datas);
    }

    /**
     * Progress dialog handed to the sign-in request; signIn sets its tip just before each call.
     */
    private BetterDialog dialog;

    private void initViews() {
        dialog = new BetterDialog(getContext());
        initGoldAdapter();
        initWorkAdapter();
        // Frames and a duration of 810 are set once here; playGoldAnimation only starts the view.
        mFrameGold.setBitmapIds(goldBitmapIds);
        mFrameGold.setDuration(810);
    }

    /**
     * One-shot suppression flag: after something sets it false, the next playGoldAnimation call
     * resets it to true and returns, so exactly one play is skipped.
     */
    private boolean shouldPlayAnim = true;

    private void playGoldAnimation() {
        if (!shouldPlayAnim) {
            shouldPlayAnim = true;
            return;
        }

        // Scrolls to the top first so the animation starts with the top of the page in view.
        scrollView.scrollTo(0, 0);
        mFrameGold.setVisibility(View.VISIBLE);
        mFrameGold.start();
    }

    private void stopGoldAnimation() {
        // Tab events can arrive while the fragment is not attached; the frame view is left alone
        // then.
        if (!isAdded()) {
            return;
        }

        // Only a visible animation is stopped and hidden, so repeated tab switches do nothing
        // extra.
        if (mFrameGold.getVisibility() == View.VISIBLE) {
            mFrameGold.stop();
            mFrameGold.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        mEmptyLoading.showLoading("正在获取数据");
    }

    public void loadSignInfo() {
        // The full-screen loading view is used only before the first bind; refreshes update
        // quietly.
        if (firstLoad) {
            showLoading();
        }

        HashMap<String, String> params = new HashMap<>();
        request = NetClient.getInstance().request(R.string.api_sign_info, params, new BetterListener<SigninDataInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<SigninDataInfo>>() {
                }.getType();
            }

            @Override
            public void onData(SigninDataInfo data) {
                super.onData(data);

                // Views are touched only while the fragment is added, since the response can
                // arrive after it leaves.
                if (!isAdded()) {
                    return;
                }

                // The loading view is hidden even when bindSignInData then returns early because
                // the day list is empty.
                mEmptyLoading.setVisibility(View.GONE);

                signinData = data;
                bindSignInData(signinData);
            }

            @Override
            public void onFailure() {

                if (!isAdded()) {
                    return;
                }

                // After the first bind, failures are silent and the old data stays on screen. The
                // retry reloads sign info and tasks but not the banner.
                if (firstLoad) {
                    mEmptyLoading.showNetworkError(getString(R.string.network_error), new LoadingEmptyView.ClickCallback() {
                        @Override
                        public void onClick() {
                            loadSignInfo();
                            loadWorkTasks();
                        }
                    });
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void signIn(final int index) {
        dialog.setTip("正在签到");
        HashMap<String, String> params = new HashMap<>();

        request = NetClient.getInstance().requestWithDialog(R.string.api_sign_in, params, new BetterListener<SigninSuccessInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<SigninSuccessInfo>>() {
                }.getType();
            }

            @Override
            public void onData(SigninSuccessInfo data) {
                onSignInSuccess(data, index);
            }
        }, dialog);
    }

    private void loadWorkTasks() {
        HashMap<String, String> params = new HashMap<>();
        // null is passed where signIn passes its dialog, so task loads get no progress dialog.
        pendingCall = NetClient.getInstance().requestWithDialog(R.string.api_task_daily_list, params, new BetterListener<List<RewardWorkInfo>>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<List<RewardWorkInfo>>>() {
                }.getType();
            }

            @Override
            public void onData(List<RewardWorkInfo> data) {
                onWorkListLoaded(data);
            }
        }, null);
    }

    private void loadBanner() {
        // When isExamined is true the banner area is hidden and no request is sent; otherwise the
        // area is shown before data arrives.
        if (BaseApplication.isExamined()) {
            bannerRelative.setVisibility(View.GONE);
            return;
        } else {
            bannerRelative.setVisibility(View.VISIBLE);
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("position", "2");
        bannerCall = NetClient.getInstance().requestWithDialog(R.string.api_reward_banner, params, new BetterListener<List<BannerInfo>>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<List<BannerInfo>>>() {
                }.getType();
            }

            @Override
            public void onData(List<BannerInfo> data) {
                showBanner(data);
            }
        }, null);
    }

    private void showBanner(List<BannerInfo> banners) {

        // Looking the banner fragment up by tag TAB101 lets refreshes reuse one instance; a new
        // one is added into bannerFrame only when none exists, and commitAllowingStateLoss lets
        // that add go through even after state was saved.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        RewardBannerFragment bannerFragment = (RewardBannerFragment) fm.findFragmentByTag("TAB101");
        FragmentTransaction transaction = fm.beginTransaction();
        if (bannerFragment == null) {
            bannerFragment = new RewardBannerFragment();
            transaction.add(bannerFrame.getId(), bannerFragment, "TAB101");
            transaction.commitAllowingStateLoss();
        }

        bannerFragment.setBanners(banners);
    }

    private void onSignInSuccess(SigninSuccessInfo data, int index) {
        // Applies the result locally: total score replaced, streak raised by one, the tapped day's
        // status set to 1, then a rebind. E.g. a streak of 3 becomes 4 and the dialog reports 4
        // days.
        signinData.userIntegral = data.userTotalIntegral;
        signinData.continueSignInDays++;

        signinData.dailySignData.get(index).status = 1;
        showSignInSuccessDialog(signinData.continueSignInDays, data);

        bindSignInData(signinData);
    }

    private void bindSignInData(SigninDataInfo data) {
        // With no days, only the first-load phase ends; labels, strip, guide and animation are
        // left untouched.
        if (data.dailySignData == null || data.dailySignData.size() == 0) {
            firstLoad = false;
            return;
        }

        mTvScore.setText(data.userIntegral);
        mTvDay.setText("连续签到" + data.continueSignInDays + "天");

        String nextDay = "";
        List<SignDayDataInfo> list = data.dailySignData;
        // The last day is flagged as the prize day on every bind, and the flag reaches the gold
        // adapter with the data.
        list.get(list.size() - 1).isPrize = true;

        // Finds today's index and the first unsigned day other than today. E.g. statuses
        // 1,1,0(today),0,0,0,0 give today=2 and the award of index 3; with no today flag, today
        // stays 0.
        int today = 0;
        for (SignDayDataInfo signDayDataInfo : data.dailySignData) {
            if (signDayDataInfo.today) {
                today = data.dailySignData.indexOf(signDayDataInfo);
            } else {
                if (signDayDataInfo.status == 0 && TextUtils.isEmpty(nextDay)) {
                    nextDay = signDayDataInfo.awardIntegral;
                }
            }
        }

        // If no other day is unsigned, the hint falls back to day 0's award.
        if (TextUtils.isEmpty(nextDay)) {
            nextDay = data.dailySignData.get(0).awardIntegral;
        }

        updateTodayPop(today, data.dailySignData.get(today));

        String signInDay = "明日签到可领取" + nextDay + "积分";
        // For nextDay "15" the red span covers characters 7 to 9, just the two digits after the
        // prefix.
        SpannableString ss = new SpannableString(signInDay);
        // Highlight the score that follows the 7-character prefix
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#E51C23")), 7, nextDay.length() + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvNextDay.setText(ss);

        setGoldData(data.dailySignData);

        // On the bind where the guide shows, it clears shouldPlayAnim before the check below, so
        // the coins are skipped that time.
        showGuide();

        if (firstLoad) {
            firstLoad = false;
            playGoldAnimation();
        }
    }

    private void updateTodayPop(int day, SignDayDataInfo dayInfo) {
        // Splits the screen width minus 60dp into seven slots and offsets by 16dp. E.g. with a
        // 1080px screen and dipToPx(60)=180, each slot is (1080-180)/7 = 128px, so day 2 starts at
        // 256 plus the 16dp margin.
        int width = (CommonUtils.getScreenWidth() - CommonUtils.dipToPx(60)) / 7;

        int margin = CommonUtils.dipToPx(5);
        int leftMargin = CommonUtils.dipToPx(16);
        // The +points label is shown only while today is unsigned.
        if (dayInfo.status == 0) {
            mTvDayPop.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvDayPop.getLayoutParams();
            params.setMargins(width * day + leftMargin, 0, 0, margin);
            mTvDayPop.setText("+" + dayInfo.awardIntegral + "积分");
            mTvDayPop.setLayoutParams(params);
            AuthStatusUtils.startAnimation(mTvDayPop, 1000);
        } else {
            mTvDayPop.setVisibility(View.GONE);
        }

        // The prize label marks slot 6 and is hidden when today is that slot.
        if (day == 6) {
            mTvPrizePop.setVisibility(View.GONE);
            return;
        }

        mTvPrizePop.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTvPrizePop.getLayoutParams();
        params.setMargins(width * 6 + leftMargin, 0, 0, margin);
        mTvPrizePop.setLayoutParams(params);
    }

    private void showSignInSuccessDialog(int continueDay, SigninSuccessInfo data) {
        String msg = "已签到" + continueDay + "天   获取" + data.integral + "积分";
        // A bonus line is added only when the seven- and thirty-day bonuses sum above zero, e.g.
        // 10 + 0 adds a line with 10.
        int count = data.sevenDaysAwardIntegral + data.thirtyDaysAwardIntegral;
        if (count > 0) {
            msg += "\n额外赠送" + count + "积分";
        }
        new NoticeDialog(getContext(), msg, true, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
            }
        });
    }

    private void onWorkListLoaded(List<RewardWorkInfo> data) {
        List<RewardWorkInfo> workInfoList = new ArrayList<>();
        // Leave out task codes 23 and 21 in this mode; fall back to the full list if nothing remains
        if (BaseApplication.isExamined()) {
            for (RewardWorkInfo workInfo : data) {
                if (workInfo.taskcode != 23 && workInfo.taskcode != 21) {
                    workInfoList.add(workInfo);
                }
            }
        }

        if (workInfoList.size() == 0) {
            workInfoList = data;
        }

        // workList is what ExchangeEvent indexes into, so it must match the rows given to the
        // adapter.
        workList = workInfoList;
        setWorkData(workList);
    }
}
