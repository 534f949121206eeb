/*
 * Shows the League of Legends match schedule as one list, with each league's matches under a
 * header row that the sticky header decoration pins while scrolling. bindData flattens each
 * response into header, match and advert rows. showData then merges those rows into dataList
 * according to pullType. Paging works by date cursor, not by page number. Each refresh callback
 * sets pullType, date and handSelectCalendar before calling requestPage, and getParams turns those
 * fields into request parameters. refreshByDate jumps to a chosen date and replaces the whole
 * list.
 */
package com.renrevik.app.esports.fragment;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.adapter.MatchesAdapter;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.LeagueInfo;
import com.renrevik.app.esports.bean.MatchesInfo;
import com.renrevik.app.esports.util.SingleUtils;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.renrevik.app.esports.view2.StickHeaderDecoration;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 英雄联盟赛事列表
 */

public class LOLListFragment extends BaseRecyclerFragment<List<MatchesInfo>> {

    /**
     * Created in initRecycler; onResume uses it to refresh the header colors.
     */
    StickHeaderDecoration stickHeader;
    /**
     * Comes from the "source" argument and stays 0 when there are no arguments. A value of 1 turns
     * paging off and makes every response replace the list; the value is always sent as "type".
     */
    private int sourceType;
    /**
     * Start-time cursor sent as "date". A value of 0 means no date is sent.
     */
    private long date;

    /**
     * Also decides how showData merges a response: 0 replaces the list, 2 inserts rows at the top,
     * and any other value appends them at the bottom.
     */
    private int pullType;
    /**
     * Only refreshByDate sets this to a caller's value; reload and both refresh callbacks reset it
     * to 0.
     */
    private int handSelectCalendar;//是否手动选择日历

    /**
     * The type is stored under the key "source", which onCreate reads back.
     */
    public static LOLListFragment newInstance(int type) {
        LOLListFragment vipFragment = new LOLListFragment();
        Bundle args = new Bundle();
        args.putInt("source", type);
        vipFragment.setArguments(args);
        return vipFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sourceType = getArguments().getInt("source");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        autoRefreshIfNeeded();
    }

    /**
     * 这个类型下不使用分页
     */
    private void autoRefreshIfNeeded() {
        // In source type 1 the whole list comes in one response, so load-more is marked as
        // finished as soon as the activity is ready.
        if (sourceType == 1) {
            hasNextPage = false;
            refreshLayout.setNoMoreData(true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_lol_recycler;//此布局包含一个recyclerView
    }

    @Override
    public void reload() {
        // Clearing the cursor fields makes the next request carry no date and no pullType, and
        // makes showData replace the list instead of merging into it.
        handSelectCalendar = 0;
        pullType = 0;
        date = 0;
        // Stops here if the view or activity is already gone, so no request is made.
        if (mEmptyView == null
                || SingleUtils.isActivityDestroyed(getActivity())) {
            return;
        }
        currentPage = 1;
        // The loading view is shown only when nothing is on screen yet; existing rows stay visible
        // while the data is fetched again.
        if (dataList == null || dataList.size() == 0) {
            mEmptyView.showLoading("正在获取数据");
        }
        requestPage(currentPage);
    }

    @Override
    protected void setupPageConfig() {
        if (!isAdded()) {
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) {
            return;
        }
        stickHeader.updateColors();
        // Rebinds every row after the header colors are updated, so rows and headers are drawn
        // with the same current colors.
        pageConfig.adapter.notifyDataSetChanged();
    }

    @Override
    public void initRecycler() {
        mRecycler.setHasFixedSize(pageConfig.fixedSize);
        stickHeader = new StickHeaderDecoration(getContext());
        mRecycler.addItemDecoration(stickHeader);

        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycler.setAdapter(pageConfig.adapter);
        // The refresh listener is attached only after the adapter is set, because load-more reads
        // the adapter-backed dataList.
        initRefreshListener();
    }

    @Override
    protected PageConfig createPageConfig() {
        PageConfig pageConfig = new PageConfig() {

            @Override
            public Type getDataType() {
                // Gson needs the full generic type, wrapper included, to parse the response into a
                // list of matches.
                return new TypeToken<NetGsonBean<List<MatchesInfo>>>() {
                }.getType();
            }

            @Override
            protected boolean isGapBeforeFirst() {
                return false;
            }


            @Override
            public int getRowGap() {
                return 0;
            }

            @Override
            public boolean isFixedSize() {
                return true;
            }

            @Override
            public int getPathResId() {
                return R.string.api_match_schedule_list;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                // A zero date is left out, so the request has no cursor.
                if (date != 0)
                    map.put("date", "" + date);
                if (pullType > 0)//0表示首次进入与刷新不上送,1表示上拉 2表示下拉
                    map.put("pullType", "" + pullType);
                // sourceType is never negative here, so "type" is always sent. Example: load-more
                // with last start_time 5000 and source type 1 sends date=5000, pullType=1, type=1,
                // isHandSelectCalendar=0.
                if (sourceType >= 0) {
                    map.put("type", "" + sourceType);
                }
                map.put("isHandSelectCalendar", "" + handSelectCalendar);
                return map;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                return new MatchesAdapter(getActivity(), 201);
            }

            @Override
            public int getEmptyIcon() {
                return R.drawable.empty_studyrecord_icon;
            }
        };
        pageConfig.readSettings();
        return pageConfig;
    }

    @Override
    protected void bindData(List<MatchesInfo> data, int scrollState) {
        if (!isAdded()) {
            return;
        }

        // A new list of rows is built here; the response objects are not changed.
        List<MatchesInfo> matchList = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                MatchesInfo matchesListInfo = data.get(i);
                // Advert entries have no league, so they pass through as single rows.
                if (matchesListInfo.isAdvert == 1) {
                    matchList.add(matchesListInfo);
                    continue;
                }
                //联赛信息
                List<MatchesInfo> matchList1 = matchesListInfo.matchList;
                // A league with no matches is dropped completely, header row included.
                if (matchList1 != null && matchList1.size() > 0) {
                    LeagueInfo leagueInfo = matchesListInfo.league;
                    MatchesInfo leagueMatches = new MatchesInfo();
                    leagueMatches.viewType = 211;
                    leagueMatches.leagueInfo = leagueInfo;
                    // The header takes the start time of its first match, so the date cursor can
                    // also be read from a header row. Example: league A [m1, m2], an advert, and
                    // league B [] become [header A, m1, m2, advert].
                    leagueMatches.start_time = matchesListInfo.matchList.get(0).start_time;
                    matchList.add(leagueMatches);
                    matchList.addAll(matchesListInfo.matchList);
                }
            }
        }
        setHasNextPage(true);
        onListReceived(matchList, "还没有比赛哦~");
    }

    @Override
    public void showData(List gsonObject, String text, String btnStr, LoadingEmptyView.ClickCallback cornerBtnClick) {
        //判断页面是否销毁
        if (mEmptyView == null || SingleUtils.isActivityDestroyed(getActivity())) {
            return;
        }
        // A null list or pullType 0 starts a fresh list, so only the pull callbacks keep earlier
        // rows.
        if (dataList == null || pullType == 0) {
            dataList = new ArrayList();
        }
        if (gsonObject != null) {
            // In source type 1 the list is cleared even when rows are being added at the top, so
            // it always holds only the latest response.
            if (sourceType == 1) {
                dataList.clear();
            }
            //下面处理数据更新 正常刷新 上拉加载  下拉加载
            if (pullType == 2) {//下拉加载
                // Earlier-dated rows go in at index 0 so the list stays in time order.
                dataList.addAll(0, gsonObject);
            } else {
                dataList.addAll(gsonObject);
            }
        }
        pageConfig.adapter.setData(dataList);
        // An empty result shows the empty view with the caller's text and the configured empty
        // icon; any rows hide it.
        if (dataList != null && dataList.size() == 0) {
            mEmptyView.showEmpty(text, btnStr, pageConfig.emptyIcon, cornerBtnClick);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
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
    protected void initRefreshListener() {
        // Load-more stays possible even when a short list does not fill the screen; otherwise the
        // next dates could not be reached.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshMode = 1;
                handSelectCalendar = 0;
                pullType = 1;
                // pullType must be set before this call, because it picks which end of the list
                // the cursor is taken from.
                updateDateCursor(pullType);
                requestPage(currentPage);
            }

            //下拉刷新 请求后的数据替换list
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshMode = 0;
                handSelectCalendar = 0;
                // Pull-down fetches earlier matches with pullType 2, so showData adds them at the
                // top instead of replacing the list.
                pullType = 2;
                updateDateCursor(pullType);
                requestPage(currentPage);
            }
        });
    }

    /**
     * 刷新/加载时更新日期游标
     */
    private void updateDateCursor(int pullType) {
        // With nothing loaded there is no cursor, so the request falls back to having no date.
        if (pullType == 0 || dataList == null || dataList.size() == 0) {
            date = 0;
        } else if (pullType == 1) {//向后翻页
            // The cursor is the last row's start time. If that row is an advert, it uses the
            // advert's start_time field.
            MatchesInfo matchesInfo = (MatchesInfo) dataList.get(dataList.size() - 1);
            date = matchesInfo.start_time;
        } else {//翻到前面时,取最顶部时间
            // Header rows copy their first match's time, so the first header row usually sets this
            // value.
            date = findFirstStartTime();
        }
    }

    private long findFirstStartTime() {
        long start_time = 0;
        for (int i = 0; i < dataList.size(); i++) {
            MatchesInfo matchesInfo = (MatchesInfo) dataList.get(i);
            // Rows without a positive start time are skipped. If none has one, 0 is returned and
            // no date is sent.
            if (matchesInfo.start_time > 0) {
                start_time = matchesInfo.start_time;
                break;
            }
        }
        return start_time;
    }

    public void refreshByDate(long busDate, int isHandSelectCalendar) {
        date = busDate;
        refreshMode = 0;
        handSelectCalendar = isHandSelectCalendar;
        // With pullType 0, showData replaces the list with the rows for the chosen date.
        pullType = 0;//根据日期刷新时不上送 pullType
        // currentPage is passed unchanged; only the date and calendar flag select which rows are
        // returned.
        requestPage(currentPage);
    }

}
