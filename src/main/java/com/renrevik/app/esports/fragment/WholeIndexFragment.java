/*
 * Loads all index rows for one match and shows them grouped first by source, then by board.
 * loadData requests rows by matchId. groupBySource nests them into sorted maps keyed by source and
 * board title, blanking some option names, and showData keeps the result in allBoards and builds
 * one tab per source. Selecting a source tab calls showBoards, which stores that source's map in
 * currentBoards, puts the full-match board with a header row in the top list, and builds a second
 * tab row for the other boards that fills the lower list. Both tab listeners look up maps by the
 * tab's displayed text, so tab titles must equal the map keys exactly.
 */
package com.renrevik.app.esports.fragment;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import theme.skin.core.SkinManager;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.WholeIndexAdapter;
import com.renrevik.app.esports.bean.MatchesInfo;
import com.renrevik.app.esports.bean.OptionsInfo;
import com.renrevik.app.esports.bean.TeamInfo;
import com.renrevik.app.esports.bean.WholeIndexInfo;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.util.AppUtils;
import com.renrevik.app.esports.util.MationListHelper;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class WholeIndexFragment extends MatchBaseFragment {

    RecyclerView recyclerViewAd;
    TabLayout segmentTab;
    TabLayout mTabLayout;
    RecyclerView recyclerTopView;
    RecyclerView recyclerView;
    LoadingEmptyView mEmptyLoading;
    BetterRefreshLayout refreshLayout;
    NestedScrollView scrollView;

    MatchesInfo matchInfo;
    WholeIndexAdapter topAdapter;
    WholeIndexAdapter listAdapter;
    /**
     * The outer key is the row's source and the inner key is the board title from boardTitle. Both
     * levels are TreeMaps, so tabs appear in the natural String order of their keys.
     */
    TreeMap<String, TreeMap<String, List<WholeIndexInfo>>> allBoards;
    /**
     * Holds the inner map of the selected source tab. The board tab listener reads it, so it must
     * be set before those tabs are selected.
     */
    TreeMap<String, List<WholeIndexInfo>> currentBoards;

    public static WholeIndexFragment newInstance(MatchesInfo matchesInfo) {
        WholeIndexFragment vipFragment = new WholeIndexFragment();
        Bundle args = new Bundle();
        args.putSerializable("source", matchesInfo);
        vipFragment.setArguments(args);
        return vipFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // loadData and filterOptions both dereference matchInfo, so it must arrive in the
            // arguments.
            matchInfo = (MatchesInfo) getArguments().getSerializable("source");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_whole_index_view, container, false);
        // The view fields stay null until this binding runs.
        unbinder = ButterKnife.bind(this, mainView);

        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views exist only after onCreateView, so adapter and refresh setup happen here, before
        // any data arrives.
        initViews();
    }

    @Override
    public void onReload() {
        showLoading();
        loadData();
    }

    public void showLoading() {
        mEmptyLoading.showLoading("正在获取数据");
    }

    @Override
    protected void loadData() {

        HashMap<String, String> params = new HashMap<>();
        // The params map holds only strings, so match_id is turned into a String by concatenation.
        params.put("matchId", matchInfo.match_id + "");

        request = NetClient.getInstance().requestNoDialog(R.string.api_match_whole_index, params, new BetterListener<List<WholeIndexInfo>>() {
            @Override
            public Type getDataType() {
                return new com.google.gson.reflect.TypeToken<NetGsonBean<List<WholeIndexInfo>>>(){}.getType();
            }

            @Override
            public void onData(List<WholeIndexInfo> data) {
                super.onData(data);
                // The loading view is hidden on every response and shown again with the empty
                // message when there are no rows.
                mEmptyLoading.setVisibility(View.GONE);
                if (data != null && data.size() != 0) {
                    showData(groupBySource(data));
                }else {
                    mEmptyLoading.showEmptyWithIcon("还没有数据哦~" , R.drawable.empty_studyrecord_icon);
                }
            }

            @Override
            public void onFailure() {
                // The retry callback calls loadData directly, without the showLoading step that
                // onReload performs.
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
                // Runs after success or failure, so a pull-to-refresh always ends.
                finishRefresh(refreshLayout);
            }
        });
    }

    @Override
    public View getScrollView() {
        return scrollView;
    }

    @Override
    public int getRelationType() {
        return -1;
    }

    /**
     * Walks the rows once and creates each source map and board list on first use, so rows with
     * the same source and board share one list in arrival order. For example, rows (A, board 0),
     * (A, board 1), (B, board 0) give two board lists under A and one under B. Options are
     * filtered before each row is stored.
     */
    private TreeMap<String, TreeMap<String, List<WholeIndexInfo>>> groupBySource(List<WholeIndexInfo> dataList) {
        TreeMap<String, TreeMap<String, List<WholeIndexInfo>>> allMap = new TreeMap<>();

        for (WholeIndexInfo indexInfo : dataList) {
            String source = indexInfo.source;
            TreeMap<String, List<WholeIndexInfo>> itemMap;
            if (allMap.containsKey(source)) {
                itemMap = allMap.get(source);
            }else {
                itemMap = new TreeMap<>();
                allMap.put(source, itemMap);
            }
            String boardKey = boardTitle(indexInfo.board_num);
            List<WholeIndexInfo> list;
            if (itemMap.containsKey(boardKey)) {
                list = itemMap.get(boardKey);
            }else {
                list = new ArrayList<>();
                itemMap.put(boardKey, list);
            }

            filterOptions(indexInfo.options);
            list.add(indexInfo);
        }

        return allMap;
    }

    /**
     * 将options里含有队伍名和超过15字的过滤掉
     * @param options
     */
    private void filterOptions(List<OptionsInfo> options) {
        // Names are blanked, not removed. A name is blanked when it is longer than 15 characters,
        // when AppUtils.shouldHide flags it, or when it contains either team's name. The checks
        // run in that order and the first match wins, so a 16-character name is cleared without
        // the team check. The row objects are changed in place.
        for (OptionsInfo info : options) {
            if (info.name.length() > 15) {
                info.name = "";
            }else if (AppUtils.shouldHide(info.name)){
                info.name = "";
            }else {
                if (containsTeamName(info.name , matchInfo.team_a)
                        || containsTeamName(info.name ,  matchInfo.team_b)) {
                    info.name = "";
                }
            }
        }
    }

    private boolean containsTeamName(String source, TeamInfo teamInfo) {
        // Each team field is checked only when non-empty, because String.contains with an empty
        // argument is true for every string and would blank every option. A match on short_name,
        // name or name_en is enough.
        return (!TextUtils.isEmpty(teamInfo.short_name) && source.contains(teamInfo.short_name))
                || (!TextUtils.isEmpty(teamInfo.name) && source.contains(teamInfo.name))
                || (!TextUtils.isEmpty(teamInfo.name_en) && source.contains(teamInfo.name_en));
    }

    private String boardTitle(int board_num) {
        // Board 0 maps to the full-match key, and any other n becomes a per-game title; for
        // example, 2 gives 第2局. showMainBoard and getBoardTitles find the full-match entry through
        // boardTitle(0).
        return  (board_num == 0 ? "全场比分" : ("第" + board_num + "局"));
    }

    private void initViews() {

        initTopAdapter();
        initListAdapter();

        // Only pull-to-refresh is used, because loadData fetches the whole data set in one
        // request.
        refreshLayout.setEnableLoadMore(false);
        initRefreshListener(refreshLayout);
    }

    private void showSourceTabs(TreeMap<String, TreeMap<String, List<WholeIndexInfo>>> data) {
        String[] mTitles = getSourceTitles(data);
        segmentTab.setVisibility(View.VISIBLE);
        // Old tabs and listeners are removed first, so a refresh does not stack duplicate tabs or
        // listeners.
        segmentTab.removeAllTabs();
        segmentTab.clearOnTabSelectedListeners();

        int i;
        for (i = 0; i < mTitles.length; i++) {
            // Tabs are added unselected and the listener is attached afterwards, so it fires once,
            // when tab 0 is selected at the end.
            segmentTab.addTab(segmentTab.newTab().setCustomView(createTabHead(mTitles[i])), false);
        }
        segmentTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        segmentTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the title back from the custom view's first child, which createTabHead set
                // to the source key.
                TextView textView = (TextView) ((LinearLayout) tab.getCustomView()).getChildAt(0);
                String source = textView.getText().toString();
                showBoards(allBoards.get(source));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Selecting the first tab triggers onTabSelected and so showBoards, which needs allBoards
        // already set by showData.
        segmentTab.getTabAt(0).select();
    }

    @SuppressLint("ResourceType")
    private void applyTabTextColor(TextView textView) {
        // Uses the night colour list while a skin is active, otherwise the day one.
        ColorStateList textColor = getActivity().getResources().getColorStateList(R.drawable.tv_tab_item_color);
        if (SkinManager.getInstance().isSkinActive()) {
            textColor = getActivity().getResources().getColorStateList(R.drawable.tv_tab_item_color_night);
        }
        textView.setTextColor(textColor);
    }

    private void showBoards(TreeMap<String, List<WholeIndexInfo>> data) {
        // Stored before the board tabs are built, because the board listener looks up lists in
        // currentBoards.
        currentBoards = data;
        //处理总比分
        showMainBoard(data);

        String[] mTitles = getBoardTitles(data);
        // When the full-match board is the only one, there is nothing to switch between, so the
        // board tab row is hidden.
        if (mTitles == null || mTitles.length == 0) {
            mTabLayout.setVisibility(View.GONE);
            List<WholeIndexInfo> list = data.get("");
            listAdapter.setData(list);
            return;
        }
        mTabLayout.setVisibility(View.VISIBLE);
        mTabLayout.removeAllTabs();
        mTabLayout.clearOnTabSelectedListeners();

        int i;
        for (i = 0; i < mTitles.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(createTabHead(mTitles[i])), false);
        }
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) ((LinearLayout) tab.getCustomView()).getChildAt(0);
                String source = textView.getText().toString();
                List<WholeIndexInfo> list = currentBoards.get(source);
                listAdapter.setData(list);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Selecting tab 0 fills the lower list with the first non-full-match board in key order.
        mTabLayout.getTabAt(0).select();
    }

    private void showMainBoard(TreeMap<String, List<WholeIndexInfo>> data) {

        List<WholeIndexInfo> list = null;
        String key = boardTitle(0);
        if (data.containsKey(key)) {
            list = data.get(key);
        }
        // With no full-match rows, the top list is cleared by giving it a fresh empty list.
        if (list == null || list.size() <= 0) {
            list = new ArrayList<>();
            topAdapter.setData(list);
            return;
        }

        // 列表首项插入标题头，只插入一次
        if (list.get(0).viewType != 1) {
            // This list is the one stored in allBoards, so checking the first item stops a second
            // header being added when the same source is shown again.
            WholeIndexInfo indexInfo = new WholeIndexInfo();
            indexInfo.viewType = 1;
            indexInfo.boardStr = key;
            indexInfo.matchesInfo = matchInfo;
            list.add(0, indexInfo);
        }

        topAdapter.setData(list);
    }

    private View createTabHead(String title) {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.tablayout_tabitem_view, null);
        TextView textView = (TextView) headView.findViewById(R.id.title);
        textView.setText(title);

        // The skin is applied before the text colour, so applyTabTextColor sets the final colour.
        if (SkinManager.getInstance().isSkinActive()) {
            SkinManager.getInstance().applySkin(textView);
        }
        applyTabTextColor(textView);

        return headView;
    }

    private void initListAdapter() {
        listAdapter = new WholeIndexAdapter(getActivity(), 2);
        // Nested scrolling is off on both lists so they move with the enclosing NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerView, 0, false, true, listAdapter);
    }

    private void initTopAdapter() {
        topAdapter = new WholeIndexAdapter(getActivity(), 2);
        recyclerTopView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerTopView, 0, false, true, topAdapter);
    }

    private void showData(TreeMap<String, TreeMap<String, List<WholeIndexInfo>>> data) {
        if (data == null || data.size() == 0) {
            mEmptyLoading.showEmptyWithIcon("还没有数据哦~" , R.drawable.empty_studyrecord_icon);
            return;
        }

        // The ad list is refreshed each time data is shown, including after a pull-to-refresh.
        loadAd();
        // Set before showSourceTabs, because selecting the first source tab reads allBoards.
        allBoards = data;
        showSourceTabs(data);
    }

    private String[] getSourceTitles(TreeMap<String, TreeMap<String, List<WholeIndexInfo>>> data) {
        String mTitles = "";

        data.descendingMap();
        Set<Map.Entry<String, TreeMap<String, List<WholeIndexInfo>>>> entries = data.entrySet();
        Iterator<Map.Entry<String, TreeMap<String, List<WholeIndexInfo>>>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, TreeMap<String, List<WholeIndexInfo>>> entry = iterator.next();
            String key = entry.getKey();
            entry.getValue();

            // Keys are joined with commas and split again; split drops the trailing empty piece,
            // so n sources give n titles in key order.
            mTitles += key + ",";
        }

        return mTitles.split(",");
    }

    private String[] getBoardTitles(TreeMap<String, List<WholeIndexInfo>> data) {
        String mTitles = "";
        data.descendingMap();
        Set<Map.Entry<String, List<WholeIndexInfo>>> entries = data.entrySet();
        Iterator<Map.Entry<String, List<WholeIndexInfo>>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<WholeIndexInfo>> entry = iterator.next();
            String key = entry.getKey();

            String boardKey = boardTitle(0);
            // The full-match key is skipped because that board is shown in the top list instead.
            if (!key.equals(boardKey)) {
                mTitles += key + ",";
            }
        }

        if (TextUtils.isEmpty(mTitles)) {
            // A null result tells showBoards to hide the board tabs.
            return null;
        }
        return mTitles.split(",");
    }


    private void loadAd() {
        // Creates a new helper on every call and refreshes the single ad list.
        MationListHelper detailAdManager = new MationListHelper(getActivity(), new RecyclerView[]{recyclerViewAd});
        detailAdManager.refresh();
    }
}
