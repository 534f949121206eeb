/*
 * Shows the matches of one league, or of one team within that league, in a refreshable list. A
 * non-empty team id sends the request to the team endpoint. Otherwise the league endpoint is used,
 * and it also fills a horizontal strip of scheduled matches in a header added above the list. The
 * grouped map from either response is flattened into title rows and match rows. After that, one
 * advert is requested and inserted at the top, and the header's no-data view is shown when none
 * comes back. Views are bound in onCreateView, so initViews can only run afterwards, in
 * onActivityCreated.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import theme.skin.core.SkinManager;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.MatchesAdapter;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.bean.LeagueMatchesInfo;
import com.renrevik.app.esports.bean.MatchesInfo;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.renrevik.app.esports.view2.StickHeaderDecoration;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class LeagueMatchesFragment extends AppBaseFragment {


    /**
     * Read from the "source1" argument and sent as "leagueId" by both endpoints.
     */
    private String leagueId;
    /**
     * Read from the "source2" argument. An empty or null value makes loadMatches use the league
     * endpoint instead of the team endpoint.
     */
    private String teamId;

    RecyclerView bottomRecyclerView;
    BetterRefreshLayout refreshLayout;
    /**
     * 0 after a pull-to-refresh and 1 after load-more; finishRefresh uses it to close the matching
     * indicator.
     */
    private int refreshState;
    public LoadingEmptyView mEmptyLoading;

    /**
     * The header fields are not bound from the layout; createHeaderView fills them from its own
     * inflated view.
     */
    RecyclerView headerRecycler;//头部列表
    MatchesAdapter headerAdapter;
    TextView headerTitle;
    View noDataView;
    MatchesAdapter bottomAdapter;
    View headerView;

    /**
     * The ids go under "source1" and "source2", the keys onCreate reads back.
     */
    public static LeagueMatchesFragment newInstance(String league_id, String team_id) {
        LeagueMatchesFragment vipFragment = new LeagueMatchesFragment();
        Bundle args = new Bundle();
        args.putString("source1", league_id);
        args.putString("source2", team_id);
        vipFragment.setArguments(args);
        return vipFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leagueId = getArguments().getString("source1");
            teamId = getArguments().getString("source2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_league_matches_view, container, false);
        // The binding is kept in unbinder so the bound fields can be cleared later.
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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

    public void showLoading() {
        mEmptyLoading.showLoading("正在获取数据");
    }

    public void loadMatches() {
        // This choice decides which response shape comes back: the team endpoint returns only the
        // grouped map, with no schedule strip.
        if (!TextUtils.isEmpty(teamId)) {
            loadTeamMatches();
        } else {
            loadLeagueMatches();
        }
    }

    public void loadLeagueMatches() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("leagueId", "" + leagueId);
        request = NetClient.Companion.getInstance().requestNoDialog(R.string.api_league_matches, hashMap, new BetterListener<LeagueMatchesInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<LeagueMatchesInfo>>() {
                }.getType();
            }

            @Override
            public void onData(LeagueMatchesInfo data) {
                super.onData(data);
                mEmptyLoading.setVisibility(View.GONE);
                // The header strip and the grouped list are filled from separate parts of one
                // response.
                showHeaderMatches(data.matchSchedule);
                showGroupMatches(data.groupMatch);
            }

            @Override
            public void onFailure() {
                // The retry button calls loadMatches again, which picks the endpoint again from
                // teamId.
                mEmptyLoading.showNetworkError("重新加载", new LoadingEmptyView.ClickCallback() {
                    @Override
                    public void onClick() {
                        loadMatches();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                finishRefresh();
            }
        });
    }


    public void loadTeamMatches() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id", "" + teamId);
        hashMap.put("leagueId", "" + leagueId);
        // The response is a map of group keys to maps of title keys to match lists. Parsing it
        // into TreeMaps keeps both levels in ascending key order.
        request = NetClient.Companion.getInstance().requestNoDialog(R.string.api_team_matches, hashMap, new BetterListener<TreeMap<String, TreeMap<String, List<MatchesInfo>>>>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<TreeMap<String, TreeMap<String, List<MatchesInfo>>>>>() {
                }.getType();
            }

            @Override
            public void onData(TreeMap<String, TreeMap<String, List<MatchesInfo>>> data) {
                super.onData(data);
                mEmptyLoading.setVisibility(View.GONE);
                // The header strip is not filled for team requests, so it keeps whatever it last
                // showed.
                showGroupMatches(data);
            }

            @Override
            public void onFailure() {
                mEmptyLoading.showNetworkError("重新加载", new LoadingEmptyView.ClickCallback() {
                    @Override
                    public void onClick() {
                        loadMatches();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                finishRefresh();
            }
        });
    }


    private void initViews() {
        // The header and list are set up before loading starts, because the response callbacks
        // write straight into their adapters.
        initBottomList();
        initRefresh();
        showLoading();
        loadMatches();
    }

    /**
     * 初始化 头部recyclerView
     */
    private void initHeaderAdapter() {
        headerAdapter = new MatchesAdapter(getActivity(), 202);
        RecyclerSetup.setupHorizontal(headerRecycler, 0, false, true, headerAdapter);

    }

    private View createHeaderView() {
        // Inflated with no parent, because the view is handed to the list adapter as a header
        // instead of being attached here.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_league_top_head, null);
        headerRecycler = headerView.findViewById(R.id.header_matches_recycler);
        headerTitle = headerView.findViewById(R.id.header_title);
        noDataView = headerView.findViewById(R.id.noData);
        // Only in night mode is the title passed to the skin manager to restyle it.
        if (SkinManager.getInstance().isNightMode()) {
            SkinManager.getInstance().applySkin(headerTitle);
        }
        initHeaderAdapter();
        return headerView;
    }

    /**
     * 初始化 联赛列表,并添加头部
     */
    private void initBottomList() {
        bottomAdapter = new MatchesAdapter(getActivity(), 203);
        bottomRecyclerView.addItemDecoration(new StickHeaderDecoration(getContext()));
        // The header must exist before setupList so the header fields are set before any response
        // arrives.
        bottomAdapter.addHeaderView(createHeaderView());
        RecyclerSetup.setupList(bottomRecyclerView, 0, false, true, bottomAdapter);
    }


    private void initRefresh() {
        // Only pull-to-refresh is used; the whole list comes back in one response.
        refreshLayout.setEnableLoadMore(false);//不加载更多
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {//加载更多
                refreshState = 1;
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//刷新
                refreshState = 0;
                // A refresh reloads both the header strip and the grouped list through the same
                // endpoint choice.
                loadMatches();
            }
        });
    }

    public void finishRefresh() {
        // Returns quietly once the view has been unbound and refreshLayout cleared.
        if (refreshLayout == null) {
            return;
        }
        if (refreshState == 0) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void showHeaderMatches(List<MatchesInfo> data) {
        // An empty schedule hides both the strip and its title; the no-data view is left
        // unchanged.
        if (data == null || data.size() == 0) {
            headerTitle.setVisibility(View.GONE);
            headerRecycler.setVisibility(View.GONE);
            return;
        }
        headerRecycler.setVisibility(View.VISIBLE);
        headerTitle.setVisibility(View.VISIBLE);
        headerAdapter.setData(data);
    }

    private void showGroupMatches(TreeMap<String, TreeMap<String, List<MatchesInfo>>> groupMatch) {
        // An empty map leaves the old rows in place and requests no advert.
        if (groupMatch == null || groupMatch.size() == 0) {
            return;
        }
        //把嵌套对象拆为集合
        List<MatchesInfo> data = flattenGroups(groupMatch);
        bottomAdapter.setData(data);
        //广告
        loadAdvert();


    }

    //将联赛map嵌套取出作为列表展示形式
    private List<MatchesInfo> flattenGroups(TreeMap<String, TreeMap<String, List<MatchesInfo>>> groupMatch) {
        List<MatchesInfo> matchList = new ArrayList<>();
        // Both map levels are TreeMaps, so rows come out in ascending key order.
        Iterator<Map.Entry<String, TreeMap<String, List<MatchesInfo>>>> entries = groupMatch.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, TreeMap<String, List<MatchesInfo>>> entry = entries.next();
            entry.getKey();
            TreeMap<String, List<MatchesInfo>> dateInfo = entry.getValue();
            Iterator<Map.Entry<String, List<MatchesInfo>>> entries1 = dateInfo.entrySet().iterator();
            while (entries1.hasNext()) {
                Map.Entry<String, List<MatchesInfo>> entry1 = entries1.next();
                String key1 = entry1.getKey();
                List<MatchesInfo> matches = entry1.getValue();
                // Each title key becomes one header row (view type 211) titled with that key. It
                // is added even when its match list is empty. Example: {"a": {"g1": [m1, m2],
                // "g2": []}} gives [g1, m1, m2, g2].
                MatchesInfo leagueMatches = new MatchesInfo();
                leagueMatches.viewType = 211;
                leagueMatches.title = key1;
                matchList.add(leagueMatches);
                if (matches != null && matches.size() > 0) {
                    // The header takes its first match's start time only when there are matches;
                    // otherwise it keeps the default.
                    leagueMatches.start_time = matches.get(0).start_time;
                    matchList.addAll(matches);
                }
            }
        }
        return matchList;
    }

    public void loadAdvert() {
        HashMap<String, String> map = new HashMap<>();
        // Only one advert is requested.
        map.put("size", "1");
        NetClient.Companion.getInstance().requestNoDialog(R.string.api_match_advert, map, new BetterListener<List<MatchesInfo>>() {

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<List<MatchesInfo>>>() {
                }.getType();
            }

            @Override
            public void onData(List<MatchesInfo> data) {
                showAdverts(data);
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onError(String code, String message) {

            }
        });
    }

    private void showAdverts(List<MatchesInfo> data) {
        // No advert shows the header's no-data view, and the grouped rows stay unchanged.
        if (data == null || data.size() == 0) {
            setNoDataVisible(true);
            return;
        }
        setNoDataVisible(false);
        //底部列表添加广告
        for (MationInfo mationInfo : data) {
            // Each advert goes in at index 0, so with several adverts the last one would end up
            // first.
            bottomAdapter.insertItem(0, mationInfo);
        }
    }

    private void setNoDataVisible(boolean isVisible) {
        // Stays null until createHeaderView has run, so calls before that do nothing.
        if (noDataView == null) {
            return;
        }
        noDataView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
