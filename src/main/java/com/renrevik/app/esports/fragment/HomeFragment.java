/*
 * Builds the home screen: avatar and search header, a right-side entry, a horizontal list of
 * unfinished newbie reward tasks, and a tab pager built from game types loaded from the server.
 * initViews runs from onActivityCreated and again through refresh, which onActivityResult calls
 * for request code 273 with RESULT_OK. The game-type request fills gameTabs, sets the shared title
 * and builds the pager. The reward request keeps only incomplete tasks and turns off the shared
 * enabledFlag when none remain, which stops later reward requests. onPrepared reloads the avatar
 * and rewards without rebuilding the tabs.
 */
package com.renrevik.app.esports.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.FragmentTabAdapter;
import com.renrevik.app.esports.adapter.NewHandAdapter;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.GameTabInfo;
import com.renrevik.app.esports.bean.GameTypeListInfo;
import com.renrevik.app.esports.bean.RewardWorkInfo;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.AuthStatusUtils;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.view2.LoadingEmptyView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeFragment extends AppBaseFragment implements View.OnClickListener {

    ImageView mIvHead;
    RelativeLayout mLvRight;
    ImageView mIvRightBottom;
    TabLayout mTabLayout;
    ViewPager mViewPager;
    LoadingEmptyView mEmptyLoading;
    LinearLayout layoutMian;
    LinearLayout layoutSearch;
    /**
     * Null until setupTabs first runs; it then holds the pager pages in the same order as
     * tabTitles.
     */
    ArrayList<Fragment> fragments;
    /**
     * Replaced on each successful load by the server list or its first seven entries.
     */
    List<GameTabInfo> gameTabs = new ArrayList<>();
    /**
     * Parallel to fragments by index; isTabsMatching reads the title at each fragment's index.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    RecyclerView recyclerView;
    List<RewardWorkInfo> rewardList;
    NewHandAdapter newHandAdapter;
    TextView mTvSearchTitle;
    /**
     * When true, the next successful load compares the current tabs and rebuilds only if they
     * differ.
     */
    boolean needReload;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        int pos = getArguments().getInt("source");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View mainView = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, mainView);
        // Hidden at creation; setupTabs later sets it to INVISIBLE, so the tab strip stays not
        // shown.
        mTabLayout.setVisibility(View.GONE);
        return mainView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Reruns the whole setup: both requests are sent again and the click listeners are reassigned.
     */
    public void refresh() {
        initViews();
    }

    private void initViews() {
        AuthStatusUtils.loadHeadImage(getActivity(), mIvHead);
        initNewHandList();
        loadGameTypes();
        loadRewards();
        initRightEntry();
        mIvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openMine(getActivity());
            }
        });
        layoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openSearch(getActivity());
            }
        });
        AuthStatusUtils.updateRightBottomIcon(mIvRightBottom);

    }

    private void initRightEntry() {
        // INVISIBLE rather than GONE, so the entry keeps its space in the layout while hidden.
        mLvRight.setVisibility(BaseApplication.isExamined() ? View.INVISIBLE : View.VISIBLE);
        mLvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openHotApply(getActivity());
            }
        });
    }

    public void onClick(View view) {

    }

    @Override
    public void onPrepared() {
        // The avatar load needs an attached activity, so it is skipped when the fragment is not
        // added, but the rewards still reload.
        if (isAdded())
            AuthStatusUtils.loadHeadImage(getActivity(), mIvHead);

        loadRewards();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 273) {
            refresh();
        }
    }

    public void showLoading() {
        mEmptyLoading.showLoading("正在获取数据");
    }

    public void loadGameTypes() {
        showLoading();
        // Clears the current tab list before the request so the old entries are not reused.
        if (gameTabs != null)
            gameTabs.clear();
        HashMap<String, String> hashMap = new HashMap<>();
        request = NetClient.Companion.getInstance().requestNoDialog(R.string.api_home_game_types, hashMap, new BetterListener<GameTypeListInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<GameTypeListInfo>>() {
                }.getType();
            }

            @Override
            public void onData(GameTypeListInfo data) {
                super.onData(data);
                // The response can arrive after the fragment is detached; the UI is then left
                // untouched.
                if (!isAdded())
                    return;
                setTitle(data);
                // Caps the tabs at seven: a list of 10 becomes subList(0, 7), a view backed by the
                // server list, while a list of 5 is used as is.
                if (data.qddInfoGameList.size() >= 7) {
                    gameTabs = data.qddInfoGameList.subList(0, 7);
                } else {
                    gameTabs = data.qddInfoGameList;
                }

                if (gameTabs.size() == 0)
                    mEmptyLoading.showEmptyWithIcon("页面空空如也", R.drawable.empty_studyrecord_icon);
                else {
                    mEmptyLoading.setVisibility(View.GONE);
                    // When the flag is set, the current tabs are compared and rebuilt only if they
                    // differ, and the flag is reset.
                    if (needReload) {
                        needReload = false;
                        if (!isTabsMatching(gameTabs, fragments))
                            setupTabs(data);
                    } else {
                        setupTabs(data);
                    }
                }
            }

            @Override
            public void onFailure() {
                if (!isAdded())
                    return;
                // The retry button starts the same request again, which shows the loading state
                // again.
                mEmptyLoading.showNetworkError(getString(R.string.try_again), new LoadingEmptyView.ClickCallback() {
                    @Override
                    public void onClick() {
                        loadGameTypes();
                    }
                });
            }

            @Override
            public void onError(@Nullable String code, @Nullable String message) {
                // A server-side error only hides the overlay and offers no retry.
                mEmptyLoading.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void setTitle(GameTypeListInfo data) {
        // A missing or empty title returns early, so the previous title stays on screen and in
        // BaseApplication.
        if (data == null || TextUtils.isEmpty(data.title))
            return;
        BaseApplication.setTitle(data.title);
        mTvSearchTitle.setText(data.title);
    }

    private void setupTabs(GameTypeListInfo data) {
        if (gameTabs == null || gameTabs.size() <= 0)
            return;
        tabTitles.clear();
        fragments = new ArrayList<>();
        // Positions come from indexOf; because of the break at any index above 0, each run adds
        // exactly one title and one CommFragment, built from the ad, extra-game and info lists of
        // the response.
        for (GameTabInfo tabInfo : gameTabs) {
            if (gameTabs.indexOf(tabInfo) > 0)
                break;
            tabTitles.add(tabInfo.gamename);
            if (gameTabs.indexOf(tabInfo) == 0) {
                Fragment fragment = CommFragment.Factory.newInstance(data.qddInfoAdvertDetailsList,data.qddInfoGameList8,data.infoList);
                fragments.add(fragment);
            } else {
                fragments.add(GameMationFragment.newInstance(tabInfo.gid, "首页_" + tabInfo.gamename));
            }
        }
        FragmentTabAdapter mViewPagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, true);
        mViewPagerAdapter.setTitles(tabTitles);
        mViewPager.setAdapter(mViewPagerAdapter);
        mTabLayout.setVisibility(View.INVISIBLE);
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps up to gameTabs.size() pages, at most seven, alive offscreen.
        mViewPager.setOffscreenPageLimit(gameTabs.size());
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) mTabLayout.getLayoutParams();
        // Makes the tab strip fill its parent's width.
        linearParams.width = RelativeLayout.LayoutParams.FILL_PARENT;

        CommonUtils.bindTabLayout(mTabLayout, null);

    }

    /**
     * Returns false when the counts differ; otherwise each fragment's title at the same index must
     * equal the gamename of some entry in listData. Order is not compared, so titles [A, B] match
     * data [B, A].
     */
    public boolean isTabsMatching(List<GameTabInfo> listData, ArrayList<Fragment> listFragments) {
        // 参数不匹配
        if (listData.size() != listFragments.size()) {
            return false;
        }

        for (Fragment fragment : listFragments) {
            int i = listFragments.indexOf(fragment);
            String tagname = tabTitles.get(i);
            boolean found = false;
            for (GameTabInfo vipClass : listData) {
                if (tagname.equals(vipClass.gamename))
                    found = true;
            }
            if (!found)
                return false;
        }
        return true;
    }

    private void loadRewards() {
        // The shared flag gates the request; once filterRewards sets it to false, later calls
        // return here.
        if (!BaseApplication.enabledFlag)
            return;
        HashMap<String, String> map = new HashMap<>();
        // Sent with a progress dialog; on failure nothing changes and the list keeps its last
        // data.
        NetClient.Companion.getInstance().requestWithDialog(R.string.api_task_newbie_list, map, new BetterListener<List<RewardWorkInfo>>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<List<RewardWorkInfo>>>() {
                }.getType();
            }

            @Override
            public void onData(List<RewardWorkInfo> data) {
                filterRewards(data);
            }

            @Override
            public void onFailure() {

            }

        }, null);
    }

    private void initNewHandList() {
        newHandAdapter = new NewHandAdapter(getActivity());
        RecyclerSetup.setupFixedHorizontal(recyclerView, 0, false, true, newHandAdapter);
    }

    private void filterRewards(List<RewardWorkInfo> data) {
        // The list is created once and then cleared and refilled on later loads.
        if (rewardList == null)
            rewardList = new ArrayList<>();
        else
            rewardList.clear();
        for (RewardWorkInfo workInfo : data) {
            // Only tasks with iscomplete equal to 0 are kept; for example, flags [0, 1, 0] keep
            // the first and third tasks.
            if (workInfo.iscomplete == 0)
                rewardList.add(workInfo);
        }
        // When no task is left, the flag is turned off, so later loadRewards calls skip the
        // request.
        if (rewardList.size() == 0)
            BaseApplication.enabledFlag = false;
        updateNewHandList(rewardList);
    }

    private void updateNewHandList(List<RewardWorkInfo> data) {
        newHandAdapter.setData(data);
    }
}
