/*
 * Shows two message rows with unread counts and opens their detail screens. The counts come from
 * the stored RedDotNumInfo in onResume and from each RedDotNumInfo posted on EventBus, and
 * showRedDot draws both on the main thread.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.RedDotNumInfo;
import com.renrevik.app.esports.util.Navigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息分类: the message categories of MsgListActivity as a page, with their unread badges. The
 * badges follow every RedDotNumInfo post, so they drop as soon as MsgDetailActivity clears a
 * category.
 */
public class MsgListFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * Both stay null until onCreateView; showRedDot checks only tvMyNum, because the two are set
     * together.
     */
    TextView tvMyNum;
    TextView tvActionNum;

    public static MsgListFragment newInstance() {
        return new MsgListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_message, container, false);
        tvMyNum = (TextView) rootView.findViewById(R.id.tv_my_num);
        tvActionNum = (TextView) rootView.findViewById(R.id.tv_action_num);
        rootView.findViewById(R.id.tvSystem).setOnClickListener(this);
        rootView.findViewById(R.id.tvTwitter).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered from onAttach, so a post can come before onCreateView; showRedDot then
        // returns at its null check.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Pairs with the register in onAttach, so a detached fragment gets no more posts.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws the stored counts on each resume, in addition to any posted ones.
        showRedDot(BaseApplication.getRedDotNumInfo());
    }

    /**
     * A badge shows only a count above zero; without a login or counts both stay hidden.
     */
    private void showRedDot(RedDotNumInfo redDotNumInfo) {
        if (tvMyNum == null) {
            return;
        }
        // Here login is judged by the stored LoginInfo, not by a token as in MineFragment.
        if (BaseApplication.getLoginInfo() == null || redDotNumInfo == null) {
            tvMyNum.setVisibility(View.GONE);
            tvActionNum.setVisibility(View.GONE);
            return;
        }
        int myNum = redDotNumInfo.myMessageNoReadNum;
        int activityNum = redDotNumInfo.activityMessageNoReadNum;
        // A zero or negative count hides its badge, but the text is still written.
        tvMyNum.setVisibility(myNum > 0 ? View.VISIBLE : View.GONE);
        tvActionNum.setVisibility(activityNum > 0 ? View.VISIBLE : View.GONE);
        // Unlike MineFragment's badges there is no 99+ cap, so 150 shows as 150.
        tvMyNum.setText(myNum + "");
        tvActionNum.setText(activityNum + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedDotNumInfo redDotNumInfo) {
        // The posted counts are drawn as given, without reading the stored ones.
        showRedDot(redDotNumInfo);
    }

    /**
     * The system row opens type 1 and the activity row type 2, the counts MsgDetailActivity
     * clears.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSystem:
                Navigator.openMsgDetail(getActivity(), 1);
                break;
            case R.id.tvTwitter:
                Navigator.openMsgDetail(getActivity(), 2);
                break;
        }
    }
}
