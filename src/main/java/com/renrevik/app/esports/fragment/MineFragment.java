/*
 * The user-centre page binds every header view and entry once in onCreateView. It then redraws the
 * header and three unread badges from the application's stored login and red-dot counts. Redraws
 * come from onActivityCreated, from onPrepared and from EventBus posts of LoginInfo, RedDotNumInfo
 * and UpdateViewEvent, all delivered on the main thread. When a token is present, loadUserInfo
 * fetches the profile, merges the returned fields into the stored LoginInfo, saves it and redraws.
 * Clicks split into entries open to everyone and ones that must first pass Navigator.requireLogin.
 */
package com.renrevik.app.esports.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.activity.mine.MsgListActivity;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.bean.RedDotNumInfo;
import com.renrevik.app.esports.bean.UserCountInfo;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.event.UpdateViewEvent;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.AuthStatusUtils;
import com.renrevik.app.esports.util.Navigator;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的: the user centre that MineActivity hosts. The header shows the user's avatar, name and
 * counts (posts, follows, fans, likes) and the points; logged out it shows a login entry instead.
 * Below it are the entries to the mine screens. MineActivity calls onPrepared on every resume,
 * which redraws from the saved login and refreshes it from the server.
 */
public class MineFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * Null until onCreateView; bindUser, bindRedDot and onPrepared treat it as the sign that the
     * views are bound.
     */
    private View rootView;
    ImageView ivTopBg;
    ImageView ivHead;
    TextView tvName;
    TextView tvLogin;
    TextView tvAttestation;
    TextView tvTrends;
    TextView tvFollow;
    TextView tvFans;
    TextView tvLike;
    TextView tvScore;
    /**
     * The three badge views; showBadge sets both their visibility and their text.
     */
    TextView tvMsgNum;
    TextView tvActionMsgNum;
    TextView tvTicketNum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine_view, container, false);
        ivTopBg = (ImageView) rootView.findViewById(R.id.mine_iv_top_bg);
        ivHead = (ImageView) rootView.findViewById(R.id.mine_iv_head);
        tvName = (TextView) rootView.findViewById(R.id.mine_tv_name);
        tvLogin = (TextView) rootView.findViewById(R.id.mine_tv_login);
        tvAttestation = (TextView) rootView.findViewById(R.id.mine_tv_attestation);
        tvTrends = (TextView) rootView.findViewById(R.id.mine_tv_trends);
        tvFollow = (TextView) rootView.findViewById(R.id.mine_tv_follow);
        tvFans = (TextView) rootView.findViewById(R.id.mine_tv_fans);
        tvLike = (TextView) rootView.findViewById(R.id.mine_tv_like);
        tvScore = (TextView) rootView.findViewById(R.id.mine_tv_score);
        tvMsgNum = (TextView) rootView.findViewById(R.id.mine_tv_msg);
        tvActionMsgNum = (TextView) rootView.findViewById(R.id.mine_tv_action_msg);
        tvTicketNum = (TextView) rootView.findViewById(R.id.mine_tv_ticket_num);

        // One listener serves all 25 entries. Each id must exist in the layout, because a null
        // lookup would throw here, and each one needs a branch in onClick.
        int[] clickIds = {R.id.mine_tv_close, R.id.mine_rl_user, R.id.mine_tv_login, R.id.mine_tv_info,
                R.id.mine_tv_attestation, R.id.mine_ll_trends, R.id.mine_ll_follow, R.id.mine_ll_fans,
                R.id.mine_ll_like, R.id.mine_ll_score, R.id.mine_ll_coupon, R.id.mine_rl_msg,
                R.id.mine_rl_action_msg, R.id.mine_tv_interact, R.id.mine_tv_collect, R.id.mine_tv_publish,
                R.id.mine_rl_ticket, R.id.mine_tv_prize, R.id.mine_tv_reward, R.id.mine_tv_invite,
                R.id.mine_tv_code, R.id.mine_tv_hot_apply, R.id.mine_tv_idea, R.id.mine_tv_about,
                R.id.mine_tv_setting};
        for (int id : clickIds) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        // The app wall is kept out of sight while the store reviews the app.
        if (BaseApplication.isExamined()) {
            // Both the entry and its divider line are hidden; the click listener stays set but
            // cannot be reached while the view is gone.
            rootView.findViewById(R.id.mine_tv_hot_apply).setVisibility(View.GONE);
            rootView.findViewById(R.id.mine_line_hot_apply).setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first draw uses stored data only; no request is made here, unlike in onPrepared.
        bindUser(BaseApplication.getLoginInfo());
        bindRedDot(BaseApplication.getRedDotNumInfo());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration starts in onAttach, before onCreateView, so an event can arrive while
        // rootView is still null; the bind methods return early in that case.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register in onAttach; without it, EventBus would keep this fragment as a
        // subscriber after it leaves the activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by MineActivity on every resume: redraws from the saved login (a logout elsewhere
     * shows here at once) and, when logged in, asks the server for fresh counts and points.
     */
    @Override
    public void onPrepared() {
        // Skips calls that come before the views exist or after the fragment is detached.
        if (rootView == null || !isAdded()) {
            return;
        }
        bindUser(BaseApplication.getLoginInfo());
        bindRedDot(BaseApplication.getRedDotNumInfo());
        // Without a token there is nothing to fetch, and the logged-out header drawn by bindUser
        // stays.
        if (isLoggedIn()) {
            loadUserInfo();
        }
    }

    private boolean isLoggedIn() {
        // The token, not the stored LoginInfo, decides the logged-in state; a LoginInfo without a
        // token is drawn as logged out.
        return !TextUtils.isEmpty(BaseApplication.getToken());
    }

    /**
     * Logged out the header shows the login entry and empty counts; a guest's generated name is not
     * shown.
     */
    private void bindUser(LoginInfo loginInfo) {
        if (rootView == null) {
            return;
        }
        // If either check fails, the header gets the login prompt, the default avatar, no
        // background and all counts at zero.
        if (!isLoggedIn() || loginInfo == null) {
            ivHead.setImageResource(R.drawable.default_person);
            ivTopBg.setImageDrawable(null);
            tvName.setText("点击登录");
            // Removes any compound drawables on the name left from an earlier logged-in bind.
            tvName.setCompoundDrawables(null, null, null, null);
            tvLogin.setVisibility(View.VISIBLE);
            tvAttestation.setVisibility(View.GONE);
            tvTrends.setText("0");
            tvFollow.setText("0");
            tvFans.setText("0");
            tvLike.setText("0");
            tvScore.setText("0");
            return;
        }
        tvLogin.setVisibility(View.GONE);
        tvName.setText(loginInfo.uname);
        AuthStatusUtils.showAuthStatus(tvName, loginInfo.authStatus);
        ImageLoader.loadAvatar(this, loginInfo.headImage, R.drawable.default_person, ivHead);
        tvAttestation.setVisibility(View.VISIBLE);
        // authStatus: 0 open, 1 in review, 2 verified (as AttestationActivity reads it).
        if (loginInfo.authStatus == 2) {
            tvAttestation.setText("已认证");
        } else if (loginInfo.authStatus == 1) {
            tvAttestation.setText("认证审核中");
        } else {
            tvAttestation.setText("申请认证");
        }
        // When countInfo is null, the counts and background keep whatever the previous bind drew,
        // which may be the logged-out zeros.
        UserCountInfo countInfo = loginInfo.countInfo;
        if (countInfo != null) {
            ImageLoader.loadAvatar(this, countInfo.bgImage, R.drawable.person_bgq, ivTopBg);
            // Concatenating with an empty string turns each count into text; for example,
            // publishNum 12 shows as 12.
            tvTrends.setText("" + countInfo.publishNum);
            tvFollow.setText("" + countInfo.followerNum);
            tvFans.setText("" + countInfo.fansNum);
            tvLike.setText("" + countInfo.likeNum);
        }
        // A null or empty integral shows as 0; any other value is shown as sent, so 1500 stays
        // 1500.
        tvScore.setText(TextUtils.isEmpty(loginInfo.integral) ? "0" : loginInfo.integral);
    }

    private void bindRedDot(RedDotNumInfo redDotNumInfo) {
        if (rootView == null) {
            return;
        }
        // When logged out or with no counts, every badge gets 0 and so is hidden.
        boolean show = isLoggedIn() && redDotNumInfo != null;
        showBadge(tvMsgNum, show ? redDotNumInfo.myMessageNoReadNum : 0);
        showBadge(tvActionMsgNum, show ? redDotNumInfo.activityMessageNoReadNum : 0);
        showBadge(tvTicketNum, show ? redDotNumInfo.exchangeTicketNoReadNum : 0);
    }

    private void showBadge(TextView badge, int num) {
        badge.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped in the text, so 150 shows 99+ and 99 shows 99; zero or a
        // negative count is hidden but its text is still written.
        badge.setText(num > 99 ? "99+" : num + "");
    }

    /**
     * Fetches the user's own profile and copies the shown fields into the saved login, so the
     * token and WeChat binding stay as they are.
     */
    private void loadUserInfo() {
        // This instance is captured so onData can check that the stored login is still the same
        // object when the reply comes.
        final LoginInfo loginInfo = BaseApplication.getLoginInfo();
        // No uid means there is no profile to ask for, because the request sends it as the id
        // parameter.
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.uid)) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", loginInfo.uid);
        request = NetClient.Companion.getInstance().requestNoDialog(R.string.api_user_info, params, new BetterListener<LoginInfo>() {
            @Override
            public Type getDataType() {
                // An anonymous TypeToken subclass keeps the generic arguments that erasure would
                // drop, so Gson can build NetGsonBean<LoginInfo>.
                return new TypeToken<NetGsonBean<LoginInfo>>() {
                }.getType();
            }

            @Override
            public void onData(LoginInfo info) {
                // A logout while the request was under way leaves the guest login alone.
                if (info == null || !isLoggedIn() || BaseApplication.getLoginInfo() != loginInfo) {
                    return;
                }
                // An empty name or avatar and null points or counts keep the stored values, so a
                // partial reply does not blank the header.
                if (!TextUtils.isEmpty(info.uname)) loginInfo.uname = info.uname;
                if (!TextUtils.isEmpty(info.headImage)) loginInfo.headImage = info.headImage;
                if (info.integral != null) loginInfo.integral = info.integral;
                if (info.countInfo != null) loginInfo.countInfo = info.countInfo;
                // These three fields are copied as sent, with no empty check.
                loginInfo.authStatus = info.authStatus;
                loginInfo.hasPhoto = info.hasPhoto;
                loginInfo.hasUserName = info.hasUserName;
                // The merged object is saved as JSON, then the header is redrawn from what
                // getLoginInfo now returns.
                BaseApplication.updateLoginInfo(BaseApplication.gson.toJson(loginInfo));
                bindUser(BaseApplication.getLoginInfo());
            }

            // Failures and server errors are ignored; the header keeps the stored values.
            @Override
            public void onFailure() {
            }

            @Override
            public void onError(String code, String message) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfo loginInfo) {
        // The posted object is ignored; the header and badges are redrawn from the stored state.
        bindUser(BaseApplication.getLoginInfo());
        bindRedDot(BaseApplication.getRedDotNumInfo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedDotNumInfo redDotNumInfo) {
        // Unlike the other handlers, this one draws the posted counts directly.
        bindRedDot(redDotNumInfo);
    }

    /**
     * Type 1 is posted when the points change (a claimed task, an invite code, a reward video).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateViewEvent updateViewEvent) {
        // Other types, and any post while logged out, are ignored.
        if (updateViewEvent.type == 1 && isLoggedIn()) {
            loadUserInfo();
        }
    }

    @Override
    public void onClick(View view) {
        Activity activity = getActivity();
        // A click after the fragment has left its activity does nothing.
        if (activity == null) {
            return;
        }
        int id = view.getId();
        // Entries open without a login; everything else asks for one first.
        if (id == R.id.mine_tv_close) {
            activity.onBackPressed();
            return;
        } else if (id == R.id.mine_tv_about) {
            Navigator.openAbout(activity);
            return;
        } else if (id == R.id.mine_tv_setting) {
            Navigator.openSetting(activity);
            return;
        } else if (id == R.id.mine_tv_hot_apply) {
            Navigator.openHotApply(activity);
            return;
        } else if (id == R.id.mine_tv_login) {
            Navigator.openLogin(activity);
            return;
        }
        // A false result from requireLogin stops the click; only a true result reaches the entries
        // below.
        if (!Navigator.requireLogin(activity)) {
            return;
        }
        // This relies on requireLogin passing only with a stored login, because getLoginInfo is
        // dereferenced here without a null check.
        String uid = BaseApplication.getLoginInfo().uid;
        // Tapping the user row or the like count opens the user's own detail page.
        if (id == R.id.mine_rl_user || id == R.id.mine_ll_like) {
            Navigator.openUserDetail(activity, uid);
        } else if (id == R.id.mine_tv_info) {
            Navigator.openMineInfo(activity);
        } else if (id == R.id.mine_tv_attestation) {
            Navigator.openAttestation(activity);
        } else if (id == R.id.mine_ll_trends) {
            Navigator.openTrendsRecord(activity);
        } else if (id == R.id.mine_ll_follow) {
            // The second argument picks the list, 1 for follows and 2 for fans, both for this uid.
            Navigator.openFollowOrFan(activity, 1, uid);
        } else if (id == R.id.mine_ll_fans) {
            Navigator.openFollowOrFan(activity, 2, uid);
        } else if (id == R.id.mine_ll_score) {
            Navigator.openMineScore(activity);
        } else if (id == R.id.mine_ll_coupon) {
            Navigator.openCouponRecord(activity);
        } else if (id == R.id.mine_rl_msg) {
            // the message categories; MsgListActivity opens each one (MsgDetailActivity)
            activity.startActivity(new Intent(activity, MsgListActivity.class));
        } else if (id == R.id.mine_rl_action_msg) {
            // Activity messages open detail type 2 directly, while the general message row goes
            // through MsgListActivity.
            Navigator.openMsgDetail(activity, 2);
        } else if (id == R.id.mine_tv_interact) {
            Navigator.openMyMessage(activity);
        } else if (id == R.id.mine_tv_collect) {
            Navigator.openCollect(activity);
        } else if (id == R.id.mine_tv_publish) {
            Navigator.openPublish(activity, null);
        } else if (id == R.id.mine_rl_ticket) {
            Navigator.openTicketRecord(activity);
        } else if (id == R.id.mine_tv_prize) {
            Navigator.openPrizeRecord(activity);
        } else if (id == R.id.mine_tv_reward) {
            Navigator.openReward(activity);
        } else if (id == R.id.mine_tv_invite) {
            Navigator.openInvite(activity);
        } else if (id == R.id.mine_tv_code) {
            Navigator.openWriteCode(activity);
        } else if (id == R.id.mine_tv_idea) {
            Navigator.openFeedback(activity);
        }
    }
}
