/*
 * Shows a league's standings as two levels of tabs over one team list. loadData sends leagueId to
 * the server and gets back a sorted map from group title to a sorted map from sub-tab title to
 * team rows. handleRankData keeps it in rankData and builds the top SegmentTabLayout from its
 * keys. Choosing a top tab rebuilds the lower TabLayout from that group's keys, and choosing a
 * lower tab hands its list to the shared TeamRankAdapter, which onActivityCreated creates before
 * any response can arrive.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.TeamRankAdapter;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.bean.RankTeamInfo;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.util.MationListHelper;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.view2.LoadingEmptyView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import theme.skin.core.SkinManager;

public class LeagueRankFragment extends AppBaseFragment {

    /**
     * One adapter serves every tab; each tab choice replaces its whole list through setData
     * instead of creating a new adapter.
     */
    TeamRankAdapter adapter;

    /**
     * Filled by the generated view binding from layout ids; these stay null before onCreateView
     * binds and after the binding is cleared.
     */
    View viewTop;
    SegmentTabLayout segmentTab;
    TabLayout mTabLayout;
    RecyclerView recyclerView;
    RecyclerView recyclerViewAd;
    LoadingEmptyView mEmptyLoading;
    /**
     * 联赛id
     */
    private long leagueId;

    /**
     * 积分榜数据
     */
    TreeMap<String, TreeMap<String, List<RankTeamInfo>>> rankData;

    /**
     * Stores the id under the "source" key, the same key onCreate reads back, so the id is
     * restored when the system re-creates the fragment.
     */
    public static LeagueRankFragment newInstance(long id) {
        LeagueRankFragment vipFragment = new LeagueRankFragment();
        Bundle args = new Bundle();
        args.putLong("source", id);
        vipFragment.setArguments(args);
        return vipFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments leagueId keeps its default of 0, and that value is sent in the
        // request.
        if (getArguments() != null) {
            leagueId = getArguments().getLong("source");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fm_lague_rank, container, false);
        // The returned Unbinder is kept in the inherited unbinder field so the bindings can be
        // released later.
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only sets up the list here; no request is made until loadData runs, for instance through
        // onReload.
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onPrepared() {
    }

    @Override
    public void onReload() {
        loadData();
    }

    public void showLoading() {
        mEmptyLoading.showLoading("正在获取数据");
    }

    /**
     * 联赛积分榜，赛事积分榜
     */
    public void loadData() {
        showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("leagueId", "" + leagueId);
        request = NetClient.Companion.getInstance().requestNoDialog(R.string.get_league_sub_rank, hashMap, new BetterListener<TreeMap<String, TreeMap<String, List<RankTeamInfo>>>>() {
            @Override
            public Type getDataType() {
                // Gson needs the full generic type, wrapper included, to parse the nested maps;
                // TreeMap keeps the parsed keys sorted, and that order becomes the tab order.
                return new TypeToken<NetGsonBean<TreeMap<String, TreeMap<String, List<RankTeamInfo>>>>>() {
                }.getType();
            }

            @Override
            public void onData(TreeMap<String, TreeMap<String, List<RankTeamInfo>>> data) {
                super.onData(data);
                // Hides the loading view before passing the data on; handleRankData may show it
                // again as the empty state.
                mEmptyLoading.setVisibility(View.GONE);
                handleRankData(data);
            }

            @Override
            public void onFailure() {
                // Replaces the spinner with an error view whose button repeats the same request.
                mEmptyLoading.showNetworkError("重新加载", new LoadingEmptyView.ClickCallback() {
                    @Override
                    public void onClick() {
                        loadData();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void initViews() {
        setupRecycler();
    }

    private void initAd() {
        MationListHelper detailAdManager = new MationListHelper(getActivity(), viewTop, recyclerViewAd);
        // Built again on each non-empty response, from the activity, the top view and the second
        // RecyclerView.
        detailAdManager.refresh();
    }

    /**
     * 第一层
     */
    private void setupTabs(TreeMap<String, TreeMap<String, List<RankTeamInfo>>> data) {
        final String[] mTitles = getGroupTitles(data);
        // Unselected text is lighter in night mode; the resource id is resolved to a color only
        // when applied.
        int color = R.color.color_333333;
        if (SkinManager.getInstance().isNightMode()) {
            color = R.color.color_ff908f93;
        }
        segmentTab.setTextUnselectColor(ContextCompat.getColor(getActivity(), color));
        segmentTab.setTabData(mTitles);
        // The listener reads rankData rather than the data argument, so rankData must be set
        // before any tap; handleRankData assigns it before calling setupTabs.
        segmentTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                String name = mTitles[position];
                setupSubTabs(rankData.get(name));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //默认显示第一条数据
        String name = mTitles[0];
        // Shows the first group's sub-tabs without waiting for a tap.
        setupSubTabs(rankData.get(name));
    }

    /**
     * 第二层
     */
    private void setupSubTabs(final TreeMap<String, List<RankTeamInfo>> data) {
        final String[] mTitles = getTabTitles(data);
        // A null or empty array means the group has no named sub-tabs: a group whose only key is
        // "" yields the string ",", which split turns into an empty array, so its list is read
        // from the "" key and the tab bar is hidden.
        if (mTitles == null || mTitles.length == 0) {
            mTabLayout.setVisibility(View.GONE);
            List<RankTeamInfo> list1 = data.get("");
            adapter.setData(list1);
            return;
        }
        int color = R.color.color_333333;
        if (SkinManager.getInstance().isNightMode()) {
            color = R.color.color_ff908f93;
        }
        mTabLayout.setTabTextColors(ContextCompat.getColor(getActivity(), color),
                ContextCompat.getColor(getActivity(), R.color.color_cf911e));
        mTabLayout.setVisibility(View.VISIBLE);
        // Old tabs and listeners go first; otherwise the previous group's tabs would stay and its
        // listener would keep looking titles up in the previous group's map.
        mTabLayout.removeAllTabs();
        mTabLayout.clearOnTabSelectedListeners();
        for (int i = 0; i < mTitles.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(mTitles[i]));
        }
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is used as the map key, so each title must equal a key of this
                // group's map.
                List<RankTeamInfo> list = data.get(tab.getText().toString());
                adapter.setData(list);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //不为空的tab,默认选中第一个显示列表
        List<RankTeamInfo> list = data.get(mTitles[0]);
        // The listener is attached after the tabs are added, so the first sub-tab's list is handed
        // to the adapter here directly.
        adapter.setData(list);
    }

    private void setupRecycler() {
        adapter = new TeamRankAdapter(getActivity());
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerView, 0, false, true, adapter);
    }

    private void handleRankData(TreeMap<String, TreeMap<String, List<RankTeamInfo>>> data) {
        // Null or empty data shows the empty state and leaves rankData and the current tabs as
        // they were.
        if (data == null || data.size() == 0) {
            mEmptyLoading.showEmptyWithIcon("还没有数据哦~", R.drawable.empty_community_discuss);
            return;
        }

        //加载广告
        initAd();

        rankData = data;
        setupTabs(data);

    }

    private String[] getGroupTitles(TreeMap<String, TreeMap<String, List<RankTeamInfo>>> data) {

        String mTitles = "";
        data.descendingMap();
        // Joins every group key with commas in ascending key order, then splits them back into an
        // array: keys "A" and "B" give "A,B," and then {"A", "B"}, because split drops the
        // trailing empty piece.
        Iterator<Map.Entry<String, TreeMap<String, List<RankTeamInfo>>>> it = data.entrySet().iterator();
        while (it.hasNext()) {

            Map.Entry<String, TreeMap<String, List<RankTeamInfo>>> entry = it.next();
            String name = entry.getKey();
            TreeMap<String, List<RankTeamInfo>> matchTitle = entry.getValue();

            mTitles = mTitles + name + ",";

        }
        return mTitles.split(",");

    }

    private String[] getTabTitles(TreeMap<String, List<RankTeamInfo>> data) {

        String mTitles = "";
        data.descendingMap();
        Iterator<Map.Entry<String, List<RankTeamInfo>>> it = data.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, List<RankTeamInfo>> entry = it.next();
            String name = entry.getKey();
            List<RankTeamInfo> matchTitle = entry.getValue();
            mTitles = mTitles + name + ",";
        }

        // An empty map leaves the string empty and returns null, which setupSubTabs treats like an
        // empty array.
        if (TextUtils.isEmpty(mTitles)) {
            return null;
        }
        return mTitles.split(",");

    }

}
