/*
 * Shows per-round live statistics for one match: team header, hero share lists, player or
 * item-build lists and an economy or experience difference chart. The match comes from the
 * fragment arguments or from setMatchInfo, and loadData sends all of its battle ids in one
 * request. A successful answer is sorted by round index and turned into one tab per round.
 * Selecting a tab runs selectRound, which puts team_a first on the blue side, splits players by
 * team and fills every section. realInfo holds the selected round and is what the hero, player and
 * chart tab listeners read, so they do nothing useful before a round is selected.
 */
package com.renrevik.app.esports.fragment;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.RealBattleAdapter;
import com.renrevik.app.esports.adapter.RealHeroAdapter;
import com.renrevik.app.esports.adapter.RealPlayerAdapter;
import com.renrevik.app.esports.bean.BattleInfo;
import com.renrevik.app.esports.bean.MatchesInfo;
import com.renrevik.app.esports.bean.PickOrBanInfo;
import com.renrevik.app.esports.bean.RealPlayerInfo;
import com.renrevik.app.esports.bean.RealTeamInfo;
import com.renrevik.app.esports.bean.RealTimeInfo;
import com.renrevik.app.esports.bean.TeamInfo;
import com.renrevik.app.esports.bean.XdDiffInfo;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.count.ThousandsAxisFormatter;
import com.renrevik.app.esports.count.TimeAxisFormatter;
import com.renrevik.app.esports.count.XYMarkerView;
import com.renrevik.app.esports.event.UpdateViewEvent;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.MationListHelper;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.view2.CircleImageView;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.renrevik.app.esports.view2.SelectItemsView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchRealTimeFragment extends MatchBaseDataFragment {
    RecyclerView battleRecyclerView;

    // 头部-逐场分析：战队名称和图标
    ImageView ivTopAteamIcon;
    TextView tvTopAteamName;
    ImageView ivTopBteamIcon;
    TextView tvTopBteamName;

    // 头部-逐场分析：战队击杀数、比赛时间、金币
    TextView tvTopAkill;
    TextView tvTopBkill;
    TextView tvTopTime;
    TextView tvTopAmoney;
    TextView tvTopBmoney;

    // 头部-逐场分析：选择英雄图和一些标识
    LinearLayout llTopAhero;
    LinearLayout llTopBhero;
    LinearLayout llTopAicon;
    LinearLayout llTopBicon;

    // 实时英雄情况
    LinearLayout llHearoContent;
    SelectItemsView mSelectItems;
    RecyclerView hearoArecyclerView;
    RecyclerView hearoBrecyclerView;

    // 实时数据选择
    RecyclerView playerRecyclerA;
    RecyclerView playerRecyclerB;

    RecyclerView recyclerViewAd;
    RecyclerView recyclerViewAdBottom;

    RealPlayerAdapter playerAdapterA;
    RealPlayerAdapter playerAdapterB;
    RealBattleAdapter battleAdapter;

    RealHeroAdapter heroAdapterA;
    RealHeroAdapter heroAdapterB;

    SegmentTabLayout segmentPlayerTab;

    TabLayout segmentTab;

    // 图表
    SegmentTabLayout diffTab;
    // 图表
    ArrayList<Entry> entries;
    LineChart mLineChart;
    XYMarkerView markerView;
    LinearLayout llDiffContent;
    TimeAxisFormatter axisFormatter;

    /**
     * equipIconSize and badgeSize stay 0 until first use, so addHeroIcons and addBadge convert dp
     * to pixels only once. iconMargin is set only inside addHeroIcons.
     */
    int equipIconSize; // 英雄头像尺寸
    int badgeSize; // 达成效果的图标尺寸
    int iconMargin; // 左右间隔

    // 实时数据
    RealTimeInfo realInfo;

    /**
     * drawDiffChart reads the text of these two labels to build point labels, so bindTeamNames has
     * to fill them before a chart is drawn.
     */
    TextView tvGridAname;
    TextView tvGridBname;

    /**
     * Stores the match under the "source" key, the same key that onCreate reads and that
     * setMatchInfo overwrites.
     */
    public static MatchRealTimeFragment newInstance(MatchesInfo matchInfo) {
        MatchRealTimeFragment vipFragment = new MatchRealTimeFragment();
        Bundle args = new Bundle();
        args.putSerializable("source", matchInfo);
        vipFragment.setArguments(args);
        return vipFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments matchInfo is left as it is, so a value already given through
        // setMatchInfo is not lost.
        if (getArguments() != null) {
            matchInfo = (MatchesInfo) getArguments().getSerializable("source");
        }
    }

    @Override
    public View createHeaderView() {
        return LayoutInflater.from(getActivity())
                .inflate(R.layout.fragment_header_match_real_time, null);
    }

    @Override
    public int getRelationType() {
        return 4;
    }

    @Override
    protected void initRefresh() {
        // Load-more is passed straight to loadMore. A pull-to-refresh while the match status is 1
        // is handed off as an UpdateViewEvent on the EventBus and starts no request here. Any
        // other status reloads this page directly.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (matchInfo.status == 1) {
                    EventBus.getDefault().post(new UpdateViewEvent(20));
                } else {
                    loadData();
                }
            }
        });
    }

    @Override
    public void onReload() {
        // Loads from the latest match: a detail answer that calls setMatchInfo before this page is
        // added is kept for it.
        showLoading();
        loadData();
    }

    public void setMatchInfo(MatchesInfo matchInfo) {
        // Before the fragment is added, the match is stored but nothing is loaded.
        this.matchInfo = matchInfo;
        // Writing into the arguments makes onCreate pick up this match instead of the one passed
        // to newInstance. If there are no arguments, only the field keeps it. Once the fragment is
        // added, the new match is loaded at once.
        if (!isAdded()) {
            if (getArguments() != null) {
                getArguments().putSerializable("source", matchInfo);
            }
            return;
        }
        loadData();
    }

    @Override
    protected void loadData() {
        // 有battle ID 时请求实时数据接口
        boolean flag = true;
        // A null or empty battle list shows the empty state and sends no request, because there is
        // no battle id to ask for.
        List<BattleInfo> battleInfoList = matchInfo.battle_list;

        if (battleInfoList == null || battleInfoList.size() == 0) {
            flag = false;
        }
        if (!flag) {
            /** 没有场次时显示空数据
             */
            mEmptyLoading.showEmptyWithIcon("还没有数据哦~", R.drawable.ic_empty_after_match);
            return;
        }
        String ids = "";
        // Joins the ids with commas and puts no comma before the element whose indexOf is 0. For
        // example, ids 11, 12 and 13 give "11,12,13".
        for (BattleInfo battleInfo : matchInfo.battle_list) {
            if (matchInfo.battle_list.indexOf(battleInfo) != 0) {
                ids += ",";
            }
            ids += battleInfo.battle_id;
        }
        HashMap<String, String> param = new HashMap<>();
        param.put("battleId", ids);
        // The request is kept in request. The listener below hides the loading view on data, shows
        // a retry that calls loadData again on failure, and ends the refresh animation in onFinish
        // whatever the outcome.
        request = NetClient.getInstance().requestNoDialog(R.string.api_battle_list, param, new BetterListener<List<RealTimeInfo>>() {
            @Override
            public Type getDataType() {
                // Gives Gson the full generic type of the wrapped list, which a plain class object
                // cannot express.
                return new com.google.gson.reflect.TypeToken<NetGsonBean<List<RealTimeInfo>>>() {
                }.getType();
            }

            @Override
            public void onData(List<RealTimeInfo> data) {
                super.onData(data);
                mEmptyLoading.setVisibility(View.GONE);
                // An empty answer shows the same empty state as a match without battles. A
                // non-empty answer builds the round tabs.
                if (data == null || data.size() == 0) {
                    mEmptyLoading.showEmptyWithIcon("还没有数据哦~", R.drawable.ic_empty_after_match);
                } else {
                    bindRealTimeList(data);
                }
            }

            @Override
            public void onFailure() {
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
                finishRefresh(refreshLayout);
            }
        });
    }

    // 初始化数据
    @Override
    public void initContent() {
        // Creates the adapters and sets up the tabs and chart that selectRound fills later. All of
        // this must be done before an answer is bound, because binding uses these objects without
        // null checks.
        initBattleList();
        setupDiffTab();
        initCommentList();
        setupHeroTab();
        initHeroAList();
        initHeroBList();
        setupPlayerTab();

        initPlayerAList();
        initPlayerBList();
    }

    private void initBattleList() {
        battleAdapter = new RealBattleAdapter(getActivity());
        // Turning nested scrolling off stops this list from sending nested scroll events to its
        // parents. The same is done for every list set up below.
        battleRecyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(battleRecyclerView, 0, false, true, battleAdapter);
    }

    // 选择框
    public void setupHeroTab() {
        // The selected position, 0 for damage output share, 1 for damage taken share and 2 for
        // economy share, is passed through updateHeroAdapters to each hero adapter's setTabIndex.
        final String[] tabs = {"输出占比", "承伤占比", "经济占比"};

        mSelectItems.setLineBg(0);
        mSelectItems.setItems(tabs, new EmptyListener() {
            @Override
            public void onIndex(int index) {
                updateHeroAdapters(index);
            }
        }, null, CommonUtils.getScreenWidth(), 14, 0, false);

        // Night mode uses a different selection background. The choice is made once, when the tabs
        // are set up.
        if (theme.skin.core.SkinManager.getInstance().isNightMode()) {
            mSelectItems.setSelectBg(R.color.color_666666_70);
        } else {
            mSelectItems.setSelectBg(R.color.color_c9ba8b_70);
        }
    }

    private void initHeroAList() {
        // The A list always shows the blue side (team_a after normalizeTeamSides) and the B list
        // the red side.
        heroAdapterA = new RealHeroAdapter(getActivity(), 1);
        hearoArecyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(hearoArecyclerView, 0, false, true, heroAdapterA);
    }

    private void initHeroBList() {
        heroAdapterB = new RealHeroAdapter(getActivity(), 2);
        hearoBrecyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(hearoBrecyclerView, 0, false, true, heroAdapterB);
    }

    private void initPlayerAList() {
        playerAdapterA = new RealPlayerAdapter(getActivity());
        playerRecyclerA.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(playerRecyclerA, 0, false, true, playerAdapterA);
    }

    private void initPlayerBList() {
        playerAdapterB = new RealPlayerAdapter(getActivity());
        playerRecyclerB.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(playerRecyclerB, 0, false, true, playerAdapterB);
    }

    /**
     * Ads are refreshed on every successful load. The list is then sorted in place, so the titles
     * and the list share one order when the tabs are built.
     */
    private void bindRealTimeList(List<RealTimeInfo> date) {
        initAds();
        sortByOrder(date, "升序");
        setupSegmentTabs(date);
    }

    // 通过类型排序列表

    /**
     * @param flag 升序、降序
     */
    public void sortByOrder(List<RealTimeInfo> hotelList, String flag) {
        // Only the exact strings "升序" (ascending) and "降序" (descending) sort. Any other flag
        // leaves the list untouched. The comparators subtract round indices, so indices 3 and 1
        // give 2 in ascending mode and round 1 comes first.
        switch (flag) {
            case "升序":
                Collections.sort(hotelList, new Comparator() {
                    public int compare(Object lhs, Object rhs) {
                        RealTimeInfo date1 = (RealTimeInfo) lhs;
                        RealTimeInfo date2 = (RealTimeInfo) rhs;
                        return date1.index - date2.index;
                    }
                });
                break;
            case "降序":
                Collections.sort(hotelList, new Comparator() {
                    public int compare(Object lhs, Object rhs) {
                        RealTimeInfo date1 = (RealTimeInfo) lhs;
                        RealTimeInfo date2 = (RealTimeInfo) rhs;
                        return date2.index - date1.index;
                    }
                });
                break;
        }
    }

    private void setupSegmentTabs(final List<RealTimeInfo> date) {
        // Title i belongs to date.get(i), and onTabSelected relies on this to find the round for a
        // tab.
        final String[] mTitles = buildRoundTitles(date);

        segmentTab.setVisibility(View.VISIBLE);
        // Tabs and listeners from an earlier load are removed first, so a listener holding an
        // older round list cannot fire. Tabs are added unselected, and the listener is attached
        // before the single explicit select at the end.
        segmentTab.removeAllTabs();
        segmentTab.clearOnTabSelectedListeners();
        for (int i = 0; i < mTitles.length; i++) {
            segmentTab.addTab(segmentTab.newTab().setCustomView(createTabView(mTitles[i])), false);
        }
        segmentTab.setTabMode(TabLayout.MODE_SCROLLABLE); // 可滚动

        segmentTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Finds the round by comparing the tab's text with the titles. The first equal
                // title wins, so two rounds with the same index would both open the earlier one.
                // For example, with rounds 1, 2 and 3, tab "第2局" matches i = 1 and selects
                // date.get(1).
                LinearLayout linearLayout = (LinearLayout) tab.getCustomView();
                // 获得自定义布局的TextView
                TextView textView = (TextView) linearLayout.getChildAt(0);
                String str = textView.getText().toString();
                for (int i = 0; i < mTitles.length; i++) {
                    if (mTitles[i].equals(str)) {
                        selectRound(date.get(i));
                        return;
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

        // With status 1 the last tab, the highest round index after sorting, is opened. Otherwise
        // the first tab is opened. There is always at least one tab, because empty answers never
        // get here.
        int index = 0;
        if (matchInfo.status == 1) { // 比赛状态为1时选中最后一局
            index = segmentTab.getTabCount() - 1;
        }
        segmentTab.getTabAt(index).select();
    }

    // 创建Tab
    private View createTabView(String text) {
        // onTabSelected casts this view to LinearLayout and reads its first child as the TextView,
        // so item_tab_layout must keep that shape.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.item_tab_layout, null);
        TextView tabTv = (TextView) headView.findViewById(R.id.tv_tab);
        tabTv.setText(text);
        if (theme.skin.core.SkinManager.getInstance().isNightMode()) {
            theme.skin.core.SkinManager.getInstance().applySkin(tabTv);
        }
        applyTabTextColor(tabTv);
        return headView;
    }

    @SuppressLint("ResourceType")
    private void applyTabTextColor(TextView tabTv) {
        // The color state list supplies the different colors for selected and unselected tabs.
        // Night mode swaps in a second list.
        ColorStateList csl = getActivity().getResources().getColorStateList(R.drawable.color_a29ebb_ffffff);
        if (theme.skin.core.SkinManager.getInstance().isNightMode()) {
            //夜间
            csl = getActivity().getResources().getColorStateList(R.drawable.color_6b605f_d8d8d8);
        }
        tabTv.setTextColor(csl);
    }

    // 生成每一局的标题
    private String[] buildRoundTitles(List<RealTimeInfo> date) {
        // For example, indices 1 and 2 give "第1局,第2局,". split drops the trailing empty piece, so
        // the result has one title per round.
        String strs = "";
        for (RealTimeInfo info : date) {
            strs += "第" + info.index + "局,";
        }
        return strs.split(",");
    }

    /**
     * 选中某一局后刷新页面数据
     */
    private void selectRound(RealTimeInfo item) {
        // realInfo is replaced before the check, so the tab listeners see this round even when it
        // only shows the empty state. A round needs two team entries, because the header and names
        // read positions 0 and 1. Team sides are normalized first because both the header and the
        // player split depend on team_a being first and "blue". bindTeamNames must come before
        // drawDiffChart, which reads those labels.
        realInfo = item;
        if (item.team_stats == null || item.team_stats.size() < 2) {
            mEmptyLoading.showEmptyWithIcon("还没有数据哦~", R.drawable.ic_empty_after_match);
            return;
        }
        mEmptyLoading.setVisibility(View.GONE);
        normalizeTeamSides(item);
        bindTeamInfo(item);
        splitPlayersByTeam(item);
        // All three selectors go back to their first tab, matching the index 0 used to fill the
        // adapters and the economy curve below.
        mSelectItems.setSelectedIndex(0);
        segmentPlayerTab.setCurrentTab(0);
        diffTab.setCurrentTab(0);
        bindTeamNames();
        updateHeroAdapters(0);
        updatePlayerLists(0);
        drawDiffChart(item.economic_diff, 0);
    }

    /***
     * 头部选择场次后，更新对应的图标动态
     */
    private void bindTeamInfo(RealTimeInfo item) {
        if (item.team_stats == null) {
            return;
        }
        // After normalizeTeamSides, position 0 is team_a on the blue side and position 1 is the
        // other team on the red side.
        RealTeamInfo aInfo = item.team_stats.get(0);
        RealTeamInfo bInfo = item.team_stats.get(1);
        // 设置蓝方战队
        tvTopAteamName.setText(aInfo.team_name);
        ImageLoader.loadAvatar(this, aInfo.team_logo, R.drawable.default_team_icon, ivTopAteamIcon);
        // 设置红方战队
        tvTopBteamName.setText(bInfo.team_name);
        ImageLoader.loadAvatar(this, bInfo.team_logo, R.drawable.default_team_icon, ivTopBteamIcon);

        battleAdapter.setData(item.team_stats);
        tvTopAkill.setText(aInfo.kill_count);
        tvTopBkill.setText(bInfo.kill_count);

        // The round duration is formatted by CommonUtils for the centre of the header.
        tvTopTime.setText(CommonUtils.formatDuration(item.duration));
        tvTopAmoney.setText(aInfo.money);
        tvTopBmoney.setText(bInfo.money);
        // Hero icons are added before badges. That call sets iconMargin, which addBadge halves for
        // its spacing.
        addHeroIcons(llTopAhero, aInfo.pick_list);
        addHeroIcons(llTopBhero, bInfo.pick_list);
        addTeamBadges(llTopAicon, aInfo);
        addTeamBadges(llTopBicon, bInfo);
    }


    // 添加英雄头像
    private void addHeroIcons(LinearLayout llEquip, List<PickOrBanInfo> pick_list) {
        // Old views are cleared so that selecting another round replaces the icons instead of
        // adding to them. Each icon is 25dp square with a 5dp right margin. The sizes are set
        // before the loop, so an empty pick list still sets iconMargin.
        llEquip.removeAllViews();
        if (equipIconSize == 0) { // 计算尺寸
            iconMargin = CommonUtils.dipToPx(5.0F);
            equipIconSize = CommonUtils.dipToPx(25.0F);
        }
        for (PickOrBanInfo pickInfo : pick_list) {
            CircleImageView imageView = new CircleImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(equipIconSize, equipIconSize);
            lp.setMargins(0, 0, iconMargin, 0);
            ImageLoader.loadAvatar(getContext(), pickInfo.avatar, R.drawable.default_team_icon, imageView);
            llEquip.addView(imageView, lp);
        }
    }

    // 加载成就图标
    private void addTeamBadges(LinearLayout llEquip, RealTeamInfo item) {
        // Each true flag adds one 12dp badge, in a fixed order from first blood to five kills.
        // With no flags set, the row stays empty.
        llEquip.removeAllViews();
        if (item.is_first_blood) {
            addBadge(llEquip, R.drawable.ic_play_badge_first_blood);
        }
        if (item.is_first_big_dragon) {
            addBadge(llEquip, R.drawable.ic_play_badge_first_dragon);
        }
        if (item.is_first_small_dragon) {
            addBadge(llEquip, R.drawable.ic_play_badge_first_small_dragon);
        }
        if (item.is_first_tower) {
            addBadge(llEquip, R.drawable.ic_play_badge_first_tower);
        }
        if (item.is_ten_kills) {
            addBadge(llEquip, R.drawable.ic_play_badge_ten_kills);
        }
        if (item.is_five_kills) {
            addBadge(llEquip, R.drawable.ic_play_badge_five_kills);
        }
    }

    private void addBadge(LinearLayout llEquip, int imgBg) {
        if (badgeSize == 0) {
            badgeSize = CommonUtils.dipToPx(12.0F);
        }
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(badgeSize, badgeSize);
        imageView.setImageResource(imgBg);
        // The gap is half of iconMargin, which is already set because bindTeamInfo runs
        // addHeroIcons first. If addHeroIcons had not run, the gap would be 0.
        lp.setMargins(0, 0, iconMargin / 2, 0);
        llEquip.addView(imageView, lp);
    }

    // 依次取简称、名称、英文名中第一个不为空的作为战队名
    private String pickTeamName(String short_name, String name, String name_en) {
        // For example, an empty short name and the name "Alpha" give "Alpha". When all three are
        // empty, name_en is returned as it is.
        String teamName = short_name;
        if (TextUtils.isEmpty(teamName)) {
            teamName = name;
        }
        if (TextUtils.isEmpty(teamName)) {
            teamName = name_en;
        }
        return teamName;
    }

    /**
     * An entry whose team_id equals team_a's is given team_a's name and logo, forced to "blue" and
     * placed first. Every other entry is treated as team_b, set to "red" and appended. isSwitch
     * becomes true when team_a did not start on "blue", and it is never cleared. Running this
     * again on the same round leaves the flag as it was, because team_a's side is "blue" by then.
     * drawDiffChart uses the flag to flip the curve's sign.
     */
    private void normalizeTeamSides(RealTimeInfo item) {
        if (item.team_stats == null) {
            return;
        }
        TeamInfo teamA = matchInfo.team_a;
        TeamInfo teamB = matchInfo.team_b;
        List<RealTeamInfo> tempTeams = new ArrayList<>();
        for (RealTeamInfo info : item.team_stats) {
            if (info.team_id.equals(teamA.team_id)) {
                info.team_name = pickTeamName(teamA.short_name, teamA.name, teamA.name_en);
                info.team_logo = teamA.logo;
                // swap check by sides
                item.isSwitch = item.isSwitch || !info.side.equals("blue");
                info.side = "blue";
                tempTeams.add(0, info);
            } else {
                info.team_name = pickTeamName(teamB.short_name, teamB.name, teamB.name_en);
                info.team_logo = teamB.logo;
                info.side = "red";
                tempTeams.add(info);
            }
        }
        item.team_stats = tempTeams;
    }

    private void splitPlayersByTeam(RealTimeInfo item) {
        // The split runs once per round object, because player_stats is cleared at the end.
        // Re-selecting a round reuses player_blue and player_red. Players whose team_id matches
        // neither team entry are dropped.
        if (item.player_blue != null) {
            return;
        }

        List<RealPlayerInfo> aList = new ArrayList<>();
        List<RealPlayerInfo> bList = new ArrayList<>();

        float aSum = 0;
        float bSum = 0;

        for (RealTeamInfo teamInfo : item.team_stats) {
            for (RealPlayerInfo PlayerInfo : item.player_stats) {
                if (teamInfo.team_id.equals(PlayerInfo.team_id)) {
                    if (teamInfo.side.equals("blue")) {
                        aSum += PlayerInfo.money_count;
                        aList.add(PlayerInfo);
                    } else {
                        bSum += PlayerInfo.money_count;
                        bList.add(PlayerInfo);
                    }
                }
            }
        }

        // money_percent is each player's share of their side's total. For example, 3000, 2000 and
        // 5000 give 30, 20 and 50. A player with no money, or a side whose total is 0, keeps the
        // money_percent it already had.
        for (RealPlayerInfo PlayerInfo : aList) {
            if (PlayerInfo.money_count > 0 && aSum > 0) {
                PlayerInfo.money_percent = PlayerInfo.money_count / aSum * 100;
            }
        }

        for (RealPlayerInfo PlayerInfo : bList) {
            if (PlayerInfo.money_count > 0 && bSum > 0) {
                PlayerInfo.money_percent = PlayerInfo.money_count / bSum * 100;
            }
        }

        item.player_blue = aList;
        item.player_red = bList;
        item.player_stats = null;
    }

    /**
     * 刷新某一局双方的英雄数据
     */
    private void updateHeroAdapters(int tabIndex) {
        // Nothing happens until a round is selected. When both sides have no players, the whole
        // hero section is hidden. A side with no players gets five blank rows, so both columns
        // keep the same height.
        if (realInfo == null) {
            return;
        }
        if (realInfo.player_blue == null && realInfo.player_red == null) {
            llHearoContent.setVisibility(View.GONE);
            return;
        } else {
            if (realInfo.player_blue.size() == 0 && realInfo.player_red.size() == 0) {
                llHearoContent.setVisibility(View.GONE);
                return;
            }
        }
        llHearoContent.setVisibility(View.VISIBLE);
        if (realInfo.player_blue != null && realInfo.player_blue.size() != 0) {
            fillHeroAdapter(tabIndex, heroAdapterA, realInfo.player_blue);
        } else {
            fillHeroAdapter(tabIndex, heroAdapterA, createPlaceholderPlayers());
        }
        if (realInfo.player_red != null && realInfo.player_red.size() != 0) {
            fillHeroAdapter(tabIndex, heroAdapterB, realInfo.player_red);
        } else {
            fillHeroAdapter(tabIndex, heroAdapterB, createPlaceholderPlayers());
        }
    }

    /**
     * Keeps only rows with viewType 0 and leaves out the viewType 1 team header rows that
     * fillPlayerAdapter creates.
     */
    private void fillHeroAdapter(int tabIndex, RealHeroAdapter adapter, List<RealPlayerInfo> list) {
        adapter.setTabIndex(tabIndex);
        List<RealPlayerInfo> playerlist = new ArrayList<>();
        for (RealPlayerInfo playerInfo : list) {
            if (playerInfo.viewType == 0) {
                playerlist.add(playerInfo);
            }
        }
        adapter.setData(playerlist);
    }

    private List<RealPlayerInfo> createPlaceholderPlayers() {
        List<RealPlayerInfo> playerlist = new ArrayList<>();
        // Five empty RealPlayerInfo objects hold one side's place when that side has no player
        // data.
        for (int i = 0; i < 5; i++) {
            RealPlayerInfo info = new RealPlayerInfo();
            playerlist.add(info);
        }
        return playerlist;
    }

    private void setupPlayerTab() {
        // Position 0 ("选手", players) and position 1 ("出装", item builds) go to the player adapters'
        // setTabIndex through updatePlayerLists.
        final String[] mTitles = {"选手", "出装"};

        segmentPlayerTab.setTabData(mTitles);
        int color = R.color.color_848eb8;
        if (theme.skin.core.SkinManager.getInstance().isNightMode()) {
            //夜间
            color = R.color.color_5f6066;
        }
        segmentPlayerTab.setTextUnselectColor(ContextCompat.getColor(getActivity(), color));
        segmentPlayerTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updatePlayerLists(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }
    private void setupDiffTab() {
        String[] mTitles = {"经济差曲线", "经验差曲线"};
        diffTab.setTabData(mTitles);
        int color = R.color.color_848eb8;
        if (theme.skin.core.SkinManager.getInstance().isNightMode()) {
            //夜间
            color = R.color.color_5f6066;
        }
        diffTab.setTextUnselectColor(ContextCompat.getColor(getActivity(),color));
        // Position 0 redraws the economy difference and any other position the experience
        // difference, both from realInfo.
        diffTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    drawDiffChart(realInfo.economic_diff, position);
                } else {
                    drawDiffChart(realInfo.xp_diff, position);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Works like updateHeroAdapters, but a side with no players has its list hidden instead of
     * filled with placeholders. When both sides are empty, the tab bar is hidden.
     */
    private void updatePlayerLists(int tabIndex) {
        if (realInfo == null) {
            return;
        }

        if (realInfo.player_blue == null && realInfo.player_red == null) {
            segmentPlayerTab.setVisibility(View.GONE);
            return;
        } else {
            if (realInfo.player_blue.size() == 0 && realInfo.player_red.size() == 0) {
                segmentPlayerTab.setVisibility(View.GONE);
                return;
            }
        }
        segmentPlayerTab.setVisibility(View.VISIBLE);
        if (realInfo.player_blue != null && realInfo.player_blue.size() != 0) {
            playerRecyclerA.setVisibility(View.VISIBLE);
            fillPlayerAdapter(tabIndex, "blue", playerAdapterA);
        } else {
            playerRecyclerA.setVisibility(View.GONE);
        }
        if (realInfo.player_red != null && realInfo.player_red.size() != 0) {
            playerRecyclerB.setVisibility(View.VISIBLE);
            fillPlayerAdapter(tabIndex, "red", playerAdapterB);
        } else {
            playerRecyclerB.setVisibility(View.GONE);
        }
    }

    /**
     * The caller checks that the side has players, so getItem(0) exists. If the first row already
     * has viewType 1, the team header was inserted before, for example on an earlier tab switch,
     * and a second one is not added. The header row copies the team's logo, name and dragon and
     * tower counts, and isblue marks the blue side.
     */
    private void fillPlayerAdapter(int tabIndex, String side, RealPlayerAdapter adapter) {
        adapter.setTabIndex(tabIndex);
        adapter.setData(side.equals("blue") ? realInfo.player_blue : realInfo.player_red);
        if (((RealPlayerInfo) adapter.getItem(0)).viewType == 1) {
            // 已经添加头部信息，跳过
            return;
        }
        for (RealTeamInfo info : realInfo.team_stats) {
            if (info.side.equals(side)) {
                RealPlayerInfo tabInfo = new RealPlayerInfo();
                tabInfo.viewType = 1;
                tabInfo.player_avatar = info.team_logo;
                tabInfo.player_name = info.team_name;
                tabInfo.big_dragon_count = info.big_dragon_count;
                tabInfo.small_dragon_count = info.small_dragon_count;
                tabInfo.tower_success_count = info.tower_success_count;
                if (info.side.equals("blue")) {
                    tabInfo.isblue = true;
                }
                adapter.insertItem(0, tabInfo);
            }
        }
    }

    // 图形
    public void initCommentList() {
        // Sets up the chart once: the colors follow night mode, dragging is on, zooming is off,
        // and a marker view shows the tapped point. The x axis uses TimeAxisFormatter and the y
        // axis ThousandsAxisFormatter. The fixed y minimum set here is replaced by drawDiffChart
        // each time data is drawn.
        int color = R.color.color_6C7296;
        if (theme.skin.core.SkinManager.getInstance().isNightMode()) {
            color = R.color.color_6d6d6d;
        }
        // background color
        mLineChart.setDrawGridBackground(false);
        mLineChart.getDescription().setEnabled(false);
        // touch gestures
        mLineChart.setTouchEnabled(true);
        // enable scaling and dragging
        mLineChart.setDragEnabled(true);
        mLineChart.setScaleEnabled(false);
        // if disabled, scaling can be done on x- and y-axis separately
        mLineChart.setPinchZoom(false);

        markerView = new XYMarkerView(getActivity());
        markerView.setChartView(mLineChart);
        mLineChart.setMarker(markerView);
        axisFormatter = new TimeAxisFormatter();
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setValueFormatter(axisFormatter);
        xAxis.enableGridDashedLine(10f, 10f, 0f);//设置左右两端的空白缝隙
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴位置
        xAxis.setTextColor(ContextCompat.getColor(getActivity(), color)); // 文字颜色
        xAxis.setTextSize(1f); //  文字大小
        xAxis.setAxisLineColor(ContextCompat.getColor(getActivity(), color));
        xAxis.setAxisLineWidth(1f);
        xAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.color_3A4163)); // 网格颜色
        //获取左侧Y轴
        ThousandsAxisFormatter customFormatter = new ThousandsAxisFormatter();
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setAxisMinimum(-15000f);
        leftAxis.setValueFormatter(customFormatter);
        leftAxis.enableGridDashedLine(10f, 10f, 0f);//设置左右两端的空白缝隙
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setTextColor(ContextCompat.getColor(getActivity(), color));  //y轴 刻度 颜色
        leftAxis.setTextSize(1f); //y轴刻度大小
        leftAxis.setAxisLineColor(ContextCompat.getColor(getActivity(), color));
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setLabelCount(6); // 6 刻度数量
        // GRID LINES
        leftAxis.setGridColor(ContextCompat.getColor(getActivity(), R.color.color_3A4163));
        mLineChart.getAxisRight().setEnabled(false);
        // animateX takes a duration in milliseconds. The legend is switched off because the chart
        // has a single unlabeled line.
        mLineChart.animateX(1600);
        Legend legend = mLineChart.getLegend();
        legend.setEnabled(false); // 不显示图例
        legend.setForm(Legend.LegendForm.LINE);
    }
    private void bindTeamNames() {
        // Position 0 is team_a (blue) and position 1 the other team after normalization. These
        // labels are also the names written into chart point labels.
        RealTeamInfo aInfo = realInfo.team_stats.get(0);
        RealTeamInfo bInfo = realInfo.team_stats.get(1);
        tvGridAname.setText(aInfo.team_name);
        tvGridBname.setText(bInfo.team_name);
    }

    /**
     * A null list is drawn as an empty chart. The chart section shows whenever either the economy
     * list or the experience list has points, whichever tab is being drawn.
     */
    private void drawDiffChart(List<XdDiffInfo> xb, int tabIndex) {
        if (xb == null) {
            xb = new ArrayList<>();
        }
        if (realInfo.economic_diff == null || realInfo.economic_diff.size() == 0) {
            if (realInfo.xp_diff == null || realInfo.xp_diff.size() == 0) {
                diffTab.setVisibility(View.GONE);
                llDiffContent.setVisibility(View.GONE);
            } else {
                diffTab.setVisibility(View.VISIBLE);
                llDiffContent.setVisibility(View.VISIBLE);
            }
        } else {
            diffTab.setVisibility(View.VISIBLE);
            llDiffContent.setVisibility(View.VISIBLE);
        }
        mLineChart.clear();
        mLineChart.setVisibility(View.VISIBLE);
        //y轴的数据
        entries = new ArrayList<>();
        int max = 0;
        for (XdDiffInfo info : xb) {
            // The sign is flipped and the label written only while the label is empty, that is,
            // the first time a point is drawn. Redrawing the same round neither flips it back nor
            // renames it. For example, with isSwitch true, a diff of 1200 becomes -1200 and is
            // labeled as the second team leading by 1200.
            if (realInfo.isSwitch && TextUtils.isEmpty(info.label)) {
                info.diff = -info.diff;
            }
            if (TextUtils.isEmpty(info.label)) {
                String typeStr = tabIndex == 0 ? "经济差：" : "经验差：";

                String tvGridAStr = tvGridAname.getText().toString();
                String tvGridBStr = tvGridBname.getText().toString();


                String maxStr = info.diff < 0 ? tvGridBStr : tvGridAStr;
                info.label = typeStr + maxStr + "领先" + Math.abs(info.diff);
            }
            // Tracks the largest absolute difference. The y axis is then made symmetric with 1000
            // of headroom: a max of 4500 gives -5500 to 5500.
            if (max < Math.abs(info.diff)) {
                max = Math.abs(info.diff);
            }

            // The XdDiffInfo is stored as the entry's data, so the marker view can reach the
            // point's label.
            Entry entry = new Entry(info.time, info.diff, info);
            entries.add(entry);
        }
        mLineChart.getAxisLeft().setAxisMaximum((float) (max + 1000));
        mLineChart.getAxisLeft().setAxisMinimum((float) -(max + 1000));
        LineDataSet set1 = new LineDataSet(entries, ""); // add entries to dataset
        set1.setDrawIcons(false);

        set1.enableDashedLine(10f, 0f, 0f);
        set1.enableDashedHighlightLine(10f, 0f, 0f);

        // The line color tells the economy tab from the experience tab.
        set1.setColor(ContextCompat.getColor(getActivity(), tabIndex == 0 ? R.color.color_6e58be : R.color.color_6ebea9));
        set1.setCircleColor(ContextCompat.getColor(getActivity(), R.color.color_5b6085));

        set1.setLineWidth(1f);// 线的粗细
        set1.setCircleRadius(3f);  // 点的大小
        set1.setDrawCircleHole(false);  // 关闭内部填充的点
        set1.setValueTextSize(9f);
        set1.setDrawValues(false);
        set1.setFormLineWidth(1f); // 线的宽度
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0)); // 虚线
        set1.setFormSize(15f);
        set1.setDrawFilled(false); // 启动/关闭 填充

        ArrayList<ILineDataSet> datas = new ArrayList<>();
        datas.add(set1);
        LineData lineData = new LineData(datas);
        mLineChart.setData(lineData);
    }

    // 加载广告
    private void initAds() {
        // A new helper is created on every successful load and fills both ad lists, the one at the
        // top and the one at the bottom.
        MationListHelper detailAdManager = new MationListHelper(getActivity(),
                new RecyclerView[]{recyclerViewAd, recyclerViewAdBottom});
        detailAdManager.refresh();
    }
}
