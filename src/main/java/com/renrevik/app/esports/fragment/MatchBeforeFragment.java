/*
 * Shows the pre-match screen for one match: the header with both teams, head-to-head battle
 * history with derived totals, each team's recent matches, and each team's top five heroes by tab.
 * loadData fetches a list of MatchBeforeInfo for the match id and hands only the first element to
 * showData, which fills every section in turn. Before the adapters are filled, the fill methods
 * rewrite the parsed beans in place: they drop undecided records, add up kills, first bloods,
 * ten-kills and win durations, and replace team ids with display names. The stored matchBeforeInfo
 * is reused when the hero tabs switch. initContent must create the adapters before showData runs,
 * because every section writes into them.
 */
package com.renrevik.app.esports.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import theme.skin.core.SkinManager;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.BattleDataAdapter;
import com.renrevik.app.esports.adapter.BattleProgressAdapter;
import com.renrevik.app.esports.adapter.BeforeHeroDataAdapter;
import com.renrevik.app.esports.adapter.RecentDataAdapter;
import com.renrevik.app.esports.bean.BattleProgressInfo;
import com.renrevik.app.esports.bean.BattleRecordInfo;
import com.renrevik.app.esports.bean.BattleStatsInfo;
import com.renrevik.app.esports.bean.HeroStatsInfo;
import com.renrevik.app.esports.bean.MatchBeforeInfo;
import com.renrevik.app.esports.bean.MatchesInfo;
import com.renrevik.app.esports.bean.PickOrBanInfo;
import com.renrevik.app.esports.bean.RecentMatcheInfo;
import com.renrevik.app.esports.bean.RecentStatsInfo;
import com.renrevik.app.esports.bean.TeamInfo;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.MationListHelper;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.renrevik.app.esports.view2.SelectItemsView;
import com.renrevik.app.esports.view2.SyncHorizontalScrollView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class MatchBeforeFragment extends MatchBaseDataFragment {
    // header
    @BindView(R.id.iv_top_ateam_icon)
    ImageView ivTopAteamIcon;
    @BindView(R.id.tv_top_ateam_name)
    TextView tvTopAteamName;
    @BindView(R.id.iv_top_bteam_icon)
    ImageView ivTopBteamIcon;
    @BindView(R.id.tv_top_bteam_name)
    TextView tvTopBteamName;

    @BindView(R.id.scrollView1)
    SyncHorizontalScrollView scrollView1;
    @BindView(R.id.recyclerViewLeft)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.scrollView2)
    SyncHorizontalScrollView scrollView2;
    @BindView(R.id.battle_rank_list)
    RecyclerView recyclerView;
    @BindView(R.id.scrollViewA1)
    SyncHorizontalScrollView scrollViewA1;
    @BindView(R.id.scrollViewA2)
    SyncHorizontalScrollView scrollViewA2;
    @BindView(R.id.scrollViewB1)
    SyncHorizontalScrollView scrollViewB1;
    @BindView(R.id.scrollViewB2)
    SyncHorizontalScrollView scrollViewB2;

    @BindView(R.id.layout_battle)
    LinearLayout layoutBattle;
    @BindView(R.id.recyclerAViewLeft)
    RecyclerView recyclerAViewLeft;
    @BindView(R.id.recyclerAView)
    RecyclerView recyclerAView;
    @BindView(R.id.recyclerBViewLeft)
    RecyclerView recyclerBViewLeft;
    @BindView(R.id.recyclerBView)
    RecyclerView recyclerBView;
    @BindView(R.id.recyclerProgressView)
    RecyclerView recyclerProgressView;
    @BindView(R.id.tv_recent_title)
    TextView tvRecentTitle;
    @BindView(R.id.iv_ateam_icon)
    ImageView ivAteamIcon;
    @BindView(R.id.tv_ateam_name)
    TextView tvAteamName;
    @BindView(R.id.iv_bteam_icon)
    ImageView ivBteamIcon;
    @BindView(R.id.tv_bteam_name)
    TextView tvBteamName;
    @BindView(R.id.ll_atab)
    LinearLayout llAtab;
    @BindView(R.id.ll_alist)
    LinearLayout llAlist;
    @BindView(R.id.ll_btab)
    LinearLayout llBtab;
    @BindView(R.id.ll_blist)
    LinearLayout llBlist;
    @BindView(R.id.hearoArecyclerView)
    RecyclerView hearoArecyclerView;
    @BindView(R.id.hearoBrecyclerView)
    RecyclerView hearoBrecyclerView;

    /**
     * The left and main adapters of each section are separate instances with different mode
     * arguments, but showBattle and showRecent give each pair the same list.
     */
    BattleDataAdapter battleAdapter;
    BattleDataAdapter battleLeftAdapter;
    BattleProgressAdapter progressAdapter;
    RecentDataAdapter recentAAdapter;
    RecentDataAdapter recentALeftAdapter;
    RecentDataAdapter recentBAdapter;
    RecentDataAdapter recentBLeftAdapter;
    BeforeHeroDataAdapter heroAAdapter;
    BeforeHeroDataAdapter heroBAdapter;
    /**
     * Null until the first successful load; showHeroes returns early while it is null, so a tab
     * tap before data arrives does nothing.
     */
    MatchBeforeInfo matchBeforeInfo;
    @BindView(R.id.recyclerViewAd)
    RecyclerView recyclerViewAd;
    @BindView(R.id.selectItems)
    SelectItemsView mSelectItems;

    @BindView(R.id.ll_hero_content)
    LinearLayout llHeroContent;
    @BindView(R.id.tv_hero_title)
    TextView tvHeroTitle;
    @BindView(R.id.recyclerViewAdBottom)
    RecyclerView recyclerViewAdBottom;

    public MatchBeforeFragment() {
    }

    /**
     * Stores the match under the "source" key, which onCreate reads back into the inherited
     * matchInfo field; loadData relies on that field being set.
     */
    public static MatchBeforeFragment newInstance(MatchesInfo info) {
        MatchBeforeFragment vipFragment = new MatchBeforeFragment();
        Bundle args = new Bundle();
        args.putSerializable("source", info);
        vipFragment.setArguments(args);
        return vipFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) matchInfo = (MatchesInfo) getArguments().getSerializable("source");
    }

    @Override
    public View createHeaderView() {
        // Inflated with a null parent, so the root's layout params come from whoever adds the
        // header to the screen.
        return LayoutInflater.from(getActivity()).inflate(R.layout.view_match_before_header, null);
    }

    @Override
    public int getRelationType() {
        return 3;
    }


    @Override
    protected void loadData() {
        // The request is stored in the inherited request field, and no loading dialog is shown;
        // refresh feedback comes from refreshLayout in onFinish.
        HashMap<String, String> map = new HashMap<>();
        map.put("matchId", matchInfo.match_id + "");
        request = NetClient.getInstance().requestNoDialog(R.string.match_before_url, map, new BetterListener<List<MatchBeforeInfo>>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<List<MatchBeforeInfo>>>() {
                }.getType();
            }

            @Override
            public void onData(List<MatchBeforeInfo> beanList) {
                // Only the first element of the returned list is displayed; an empty or null list
                // shows the empty state instead of calling showData.
                super.onData(beanList);
                mEmptyLoading.setVisibility(View.GONE);
                if (beanList == null || beanList.size() == 0) {
                    mEmptyLoading.showEmptyWithIcon("还没有数据哦~", R.drawable.ic_empty_video);
                } else {
                    showData(beanList.get(0));
                }
            }

            @Override
            public void onFailure() {
                // The retry callback calls loadData again, which builds a new request from the
                // same matchInfo.
                mEmptyLoading.showNetworkError("重新加载", new LoadingEmptyView.ClickCallback() {
                    @Override
                    public void onClick() {
                        loadData();
                    }
                });
            }

            @Override
            public void onFinish() {
                // Ends the pull-to-refresh after both success and failure paths, so the spinner
                // never stays stuck.
                super.onFinish();
                finishRefresh(refreshLayout);
            }
        });
    }

    @Override
    public void initContent() {
        // Each step creates the adapter for one section; initCommentList also registers the hero
        // tab listener that calls showHeroes.
        initScrollSync();
        initBattleListLeft();
        initProgressList();
        initBattleList();
        initRecentListLeftA();
        initRecentListA();
        initRecentListLeftB();
        initRecentListB();
        initCommentList();
        initHeroListA();
        initHeroListB();
    }

    // 初始化滚动同步
    private void initScrollSync() {
        // Each pair is linked both ways, so each view holds a reference to its partner rather than
        // only one side knowing the other.
        scrollView1.setScrollView(scrollView2);
        scrollView2.setScrollView(scrollView1);
        scrollViewA1.setScrollView(scrollViewA2);
        scrollViewA2.setScrollView(scrollViewA1);
        scrollViewB1.setScrollView(scrollViewB2);
        scrollViewB2.setScrollView(scrollViewB1);
    }

    private void initProgressList() {
        progressAdapter = new BattleProgressAdapter(getActivity());
        recyclerProgressView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerProgressView, 0, false, true, progressAdapter);
    }

    private void initBattleListLeft() {
        battleLeftAdapter = new BattleDataAdapter(getActivity(), 1);
        recyclerViewLeft.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerViewLeft, 0, false, true, battleLeftAdapter);
    }

    private void initBattleList() {
        battleAdapter = new BattleDataAdapter(getActivity(), 2);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerView, 0, false, true, battleAdapter);
    }

    private void initRecentListLeftA() {
        recentALeftAdapter = new RecentDataAdapter(getActivity(), 1);
        recyclerAViewLeft.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerAViewLeft, 0, false, true, recentALeftAdapter);
    }

    private void initRecentListA() {
        recentAAdapter = new RecentDataAdapter(getActivity(), 2);
        recyclerAView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerAView, 0, false, true, recentAAdapter);
    }

    private void initRecentListLeftB() {
        recentBLeftAdapter = new RecentDataAdapter(getActivity(), 1);
        recyclerBViewLeft.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerBViewLeft, 0, false, true, recentBLeftAdapter);
    }

    private void initRecentListB() {
        recentBAdapter = new RecentDataAdapter(getActivity(), 2);
        recyclerBView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerBView, 0, false, true, recentBAdapter);
    }

    private void initHeroListA() {
        heroAAdapter = new BeforeHeroDataAdapter(getActivity(), 1);
        hearoArecyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(hearoArecyclerView, 0, false, true, heroAAdapter);
    }

    private void initHeroListB() {
        heroBAdapter = new BeforeHeroDataAdapter(getActivity(), 2);
        hearoBrecyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(hearoBrecyclerView, 0, false, true, heroBAdapter);
    }

    public void initCommentList() {
        // The tab order fixes the meaning of the index passed to showHeroes: 0 reads the pick list
        // by use count, 1 reads the ban list by use count, and 2 reads the pick list by win rate.
        String[] project2 = new String[]{"使用最多", "禁用最多", "胜率最高"};
        mSelectItems.setLineBg(0);
        mSelectItems.setItems(project2, new EmptyListener() {
            @Override
            public void onIndex(int index) {
                showHeroes(index);
            }
        }, null, CommonUtils.getScreenWidth(), 14, 0, false);
        // The selected-tab background is chosen once, at setup, from the current skin mode; a
        // later mode change does not update it here.
        if (SkinManager.getInstance().isNightMode()) {
            mSelectItems.setSelectBg(R.color.color_ff666666);
        } else {
            mSelectItems.setSelectBg(R.color.color_text2);
        }

    }

    private void showData(MatchBeforeInfo info) {
        // The ad lists are refreshed on every successful load, including pull-to-refresh, before
        // any section is filled.
        initAds();
        this.matchBeforeInfo = info;

        // 显示战队
        showTeamTop(info);

        // 显示交战历史
        showBattle(info);

        // 显示近期战绩
        showRecent(info);

        // 显示英雄
        showHeroes(0);
    }

    /**
     * The header is bound only when head-to-head stats exist, but the names and logos come from
     * matchInfo rather than from battle_stats.
     */
    private void showTeamTop(MatchBeforeInfo info) {
        if (info.battle_stats == null) return;
        bindTeam(matchInfo.team_a, tvTopAteamName, ivTopAteamIcon);
        bindTeam(matchInfo.team_b, tvTopBteamName, ivTopBteamIcon);
    }

    /**
     * As a side effect this writes team.showName, which fillRecentMatches and the fill methods for
     * recent matches later read as the team's display name.
     */
    private void bindTeam(TeamInfo team, TextView tvName, ImageView ivIcon) {
        if (team == null) return;
        team.showName = pickTeamName(team.short_name, team.name, team.name_en);
        tvName.setText(team.showName);
        // An empty logo hides the icon entirely; otherwise the avatar loader shows the default
        // team logo until the image arrives.
        if (TextUtils.isEmpty(team.logo)) ivIcon.setVisibility(View.GONE);
        else {
            ivIcon.setVisibility(View.VISIBLE);
            ImageLoader.loadAvatar(this, team.logo, R.drawable.icon_team_logo, ivIcon);
        }

    }

    /**
     * fillBattleRecords must run before bindBattleProgress, because it computes the kill,
     * first-blood, ten-kill and average win-time totals that the progress rows display.
     */
    private void showBattle(MatchBeforeInfo info) {
        if (info.battle_stats != null) {
            layoutBattle.setVisibility(View.VISIBLE);
            fillBattleRecords(info);
            bindBattleProgress(info.battle_stats);
            // Both adapters get the filtered list that fillBattleRecords assigned to records, not
            // the list that came from the server.
            battleLeftAdapter.setData(info.battle_stats.records);
            battleAdapter.setData(info.battle_stats.records);
        } else layoutBattle.setVisibility(View.GONE);
    }

    private void showRecent(MatchBeforeInfo info) {
        // The section title is hidden only when neither team has recent stats; each team's tab and
        // list are then shown or hidden on their own.
        if (info.team_a_recent_stats == null && info.team_b_recent_stats == null) {
            tvRecentTitle.setVisibility(View.GONE);
        } else tvRecentTitle.setVisibility(View.VISIBLE);

        if (info.team_a_recent_stats != null) {
            llAtab.setVisibility(View.VISIBLE);
            llAlist.setVisibility(View.VISIBLE);
            // fillRecentMatches runs before bindTeam here, which is why its loop sets
            // currTeam.showName itself when the header has not already set it.
            fillRecentMatches(matchInfo.team_a, info.team_a_recent_stats);
            bindTeam(matchInfo.team_a, tvAteamName, ivAteamIcon);
            recentALeftAdapter.setData(info.team_a_recent_stats.matches);
            recentAAdapter.setData(info.team_a_recent_stats.matches);
        } else {
            llAtab.setVisibility(View.GONE);
            llAlist.setVisibility(View.GONE);
        }

        if (info.team_b_recent_stats != null) {
            llBtab.setVisibility(View.VISIBLE);
            llBlist.setVisibility(View.VISIBLE);
            fillRecentMatches(matchInfo.team_b, info.team_b_recent_stats);
            bindTeam(matchInfo.team_b, tvBteamName, ivBteamIcon);
            recentBLeftAdapter.setData(info.team_b_recent_stats.matches);
            recentBAdapter.setData(info.team_b_recent_stats.matches);
        } else {
            llBtab.setVisibility(View.GONE);
            llBlist.setVisibility(View.GONE);
        }
    }

    private void bindBattleProgress(BattleStatsInfo info) {
        // Builds five rows in a fixed order: wins, first bloods, ten-kills, kills, and average win
        // time. Each row pairs a display text with a raw number for each team.
        List<BattleProgressInfo> infos = new ArrayList<>();
        // 胜场
        BattleProgressInfo in1 = new BattleProgressInfo();
        in1.title = "胜场率";
        // Example: with 3 wins and 1 loss for team A, the text reads "3胜1负" and the progress value
        // is 3. The win and loss counts come straight from the server, not from the records loop.
        in1.team_a_content = info.team_a_win_count + "胜" + info.team_a_lose_count + "负";
        in1.team_b_content = info.team_b_win_count + "胜" + info.team_b_lose_count + "负";
        in1.team_a_progress = info.team_a_win_count;
        in1.team_b_progress = info.team_b_win_count;
        infos.add(in1);
        // 一血
        BattleProgressInfo in2 = new BattleProgressInfo();
        in2.title = "一血率";
        in2.team_a_content = info.a_first_blood_num + "次";
        in2.team_b_content = info.b_first_blood_num + "次";
        in2.team_a_progress = info.a_first_blood_num;
        in2.team_b_progress = info.b_first_blood_num;
        infos.add(in2);
        // 十杀
        BattleProgressInfo in3 = new BattleProgressInfo();
        in3.title = "十杀率";
        in3.team_a_content = info.a_ten_kill_num + "次";
        in3.team_b_content = info.b_ten_kill_num + "次";
        in3.team_a_progress = info.a_ten_kill_num;
        in3.team_b_progress = info.b_ten_kill_num;
        infos.add(in3);
        // 击杀
        BattleProgressInfo in4 = new BattleProgressInfo();
        in4.title = "击杀率";
        in4.team_a_content = info.a_kill_num + "人";
        in4.team_b_content = info.b_kill_num + "人";
        in4.team_a_progress = info.a_kill_num;
        in4.team_b_progress = info.b_kill_num;
        infos.add(in4);
        // 时长
        BattleProgressInfo in5 = new BattleProgressInfo();
        in5.title = "时长率";
        // The times shown here are averages only because fillBattleRecords has already divided the
        // summed durations by the win counts.
        in5.team_a_content = "胜场均" + CommonUtils.formatDurationChinese(info.a_win_time);
        in5.team_b_content = "胜场均" + CommonUtils.formatDurationChinese(info.b_win_time);
        in5.team_a_progress = info.a_win_time;
        in5.team_b_progress = info.b_win_time;
        infos.add(in5);
        progressAdapter.setData(infos);
    }

    /**
     * Each record with an empty win_team_id is dropped before anything is counted, so it adds no
     * kills, first blood, ten-kill or duration. The counters are added onto whatever values the
     * server sent, so the method is meant to run once per freshly parsed info.
     */
    private void fillBattleRecords(MatchBeforeInfo info) {
        BattleStatsInfo stats = info.battle_stats;
        if (stats != null) {
            List<BattleRecordInfo> newList = new ArrayList<>();
            for (BattleRecordInfo in : stats.records) {
                if (TextUtils.isEmpty(in.win_team_id)) continue;
                newList.add(in);
                stats.a_kill_num += in.team_a_kill_count;
                stats.b_kill_num += in.team_b_kill_count;
                fillWinTeamName(in, info);
                fillFirstBlood(in, info);
                fillTenKill(in, info);
                fillWinTime(in, info);

            }
            stats.records = newList;
            // Turns the summed win durations into averages. Example: team A wins twice, in 1200
            // and 1800, so a_win_time is 3000 and the average is 1500. A zero win count skips the
            // division and leaves the sum, which is zero when no kept record was a team A win.
            if (stats.team_a_win_count > 0) stats.a_win_time /= stats.team_a_win_count;
            if (stats.team_b_win_count > 0) stats.b_win_time /= stats.team_b_win_count;
        }
    }

    private void fillWinTeamName(BattleRecordInfo in, MatchBeforeInfo info) {
        // Any winner id that does not equal team_a_id is treated as team B, so an id matching
        // neither team is labelled with team B's name.
        if (in.win_team_id.equals(info.team_a_id))
            in.win_team_name = pickTeamName(info.team_a_short_name, info.team_a_name, info.team_a_name_en);
        else in.win_team_name = pickTeamName(info.team_b_short_name, info.team_b_name, info.team_b_name_en);
    }

    private void fillFirstBlood(BattleRecordInfo in, MatchBeforeInfo info) {
        // Replaces the id field with a display name and counts the first blood for that side. Any
        // id other than team_a_id counts for team B.
        if (in.first_blood_team_id.equals(info.team_a_id)) {
            in.first_blood_team_id = pickTeamName(info.team_a_short_name, info.team_a_name, info.team_a_name_en);
            info.battle_stats.a_first_blood_num++;
        } else {
            in.first_blood_team_id = pickTeamName(info.team_b_short_name, info.team_b_name, info.team_b_name_en);
            info.battle_stats.b_first_blood_num++;
        }

    }

    private void fillTenKill(BattleRecordInfo in, MatchBeforeInfo info) {
        // Works like fillFirstBlood for the ten-kill field: the id becomes a name, and anything
        // other than team_a_id is counted for team B.
        if (in.ten_kill_team_id.equals(info.team_a_id)) {
            in.ten_kill_team_id = pickTeamName(info.team_a_short_name, info.team_a_name, info.team_a_name_en);
            info.battle_stats.a_ten_kill_num++;
        } else {
            in.ten_kill_team_id = pickTeamName(info.team_b_short_name, info.team_b_name, info.team_b_name_en);
            info.battle_stats.b_ten_kill_num++;
        }
    }

    private void fillWinTime(BattleRecordInfo in, MatchBeforeInfo info) {
        // Sets the same winner name as fillWinTeamName, using the same test, and adds the game's
        // duration to the winner's total, which fillBattleRecords later averages.
        if (in.win_team_id.equals(info.team_a_id)) {
            in.win_team_name = pickTeamName(info.team_a_short_name, info.team_a_name, info.team_a_name_en);
            info.battle_stats.a_win_time += in.duration;
        } else {
            in.win_team_name = pickTeamName(info.team_b_short_name, info.team_b_name, info.team_b_name_en);
            info.battle_stats.b_win_time += in.duration;
        }
    }

    /**
     * Falls back from short name to full name to English name. Example: short "" and name "Alpha"
     * gives "Alpha"; if both are empty, the English name is returned even when it is also empty or
     * null.
     */
    private String pickTeamName(String shortName, String name, String enName) {
        String teamName = shortName;
        if (TextUtils.isEmpty(teamName)) teamName = name;
        return TextUtils.isEmpty(teamName) ? enName : teamName;
    }

    /**
     * Runs once for each team. Records with an empty winner are dropped, and every kept record has
     * its id fields rewritten into display names relative to currTeam.
     */
    private void fillRecentMatches(TeamInfo currTeam, RecentStatsInfo stats) {
        if (stats != null) {
            List<RecentMatcheInfo> newList = new ArrayList<>();
            for (RecentMatcheInfo in : stats.matches) {
                if (TextUtils.isEmpty(in.win_team_id)) continue;
                // The display name is computed only when it is still empty, so a name already set
                // by bindTeam from the header is kept.
                if (TextUtils.isEmpty(currTeam.showName))
                    currTeam.showName = pickTeamName(currTeam.short_name, currTeam.name, currTeam.name_en);
                newList.add(in);
                // The call order matters: fillShowTeam compares team ids that are never
                // overwritten, while the later calls overwrite the winner, first-blood and
                // ten-kill id fields with names.
                fillShowTeam(currTeam.team_id, in, stats);
                fillWinTeam(currTeam, in);
                fillFirstBloodTeam(currTeam, in);
                fillTenKillTeam(currTeam, in);
            }
            stats.matches = newList;
        }
    }

    private void fillShowTeam(String currTeamId, RecentMatcheInfo in, RecentStatsInfo stats) {
        // Shows the side that is not the current team. If currTeam is team A, team B's name and
        // logo are used; in every other case team A's are used.
        if (!currTeamId.equals(in.team_a_id)) {

            // An empty string is passed as the English fallback, so a record with no short or full
            // name shows an empty name.
            in.show_team_name = pickTeamName(in.team_a_short_name, in.team_a_name, "");
            in.show_team_logo = in.team_a_logo;

        } else {
            in.show_team_name = pickTeamName(in.team_b_short_name, in.team_b_name, "");
            in.show_team_logo = in.team_b_logo;
        }
    }

    private void fillWinTeam(TeamInfo currTeam, RecentMatcheInfo in) {
        // The current team uses its own showName; any other winner resolves through the record's
        // team A fields, and if the id is not team A's, through team B's.
        if (currTeam.team_id.equals(in.win_team_id))
            in.win_team_id = currTeam.showName;
        else if (in.win_team_id.equals(in.team_a_id))
            in.win_team_id = pickTeamName(in.team_a_short_name, in.team_a_name, "");
        else in.win_team_id = pickTeamName(in.team_b_short_name, in.team_b_name, "");
    }

    private void fillFirstBloodTeam(TeamInfo currTeam, RecentMatcheInfo in) {
        // Follows the same three-way choice as fillWinTeam, applied to the first-blood field.
        if (currTeam.team_id.equals(in.first_blood_team_id))
            in.first_blood_team_id = currTeam.showName;
        else if (in.first_blood_team_id.equals(in.team_a_id))
            in.first_blood_team_id = pickTeamName(in.team_a_short_name, in.team_a_name, "");
        else in.first_blood_team_id = pickTeamName(in.team_b_short_name, in.team_b_name, "");
    }

    private void fillTenKillTeam(TeamInfo currTeam, RecentMatcheInfo in) {
        // Follows the same three-way choice as fillWinTeam, applied to the ten-kill field.
        if (currTeam.team_id.equals(in.ten_kill_team_id))
            in.ten_kill_team_id = currTeam.showName;
        else if (in.ten_kill_team_id.equals(in.team_a_id))
            in.ten_kill_team_id = pickTeamName(in.team_a_short_name, in.team_a_name, "");
        else in.ten_kill_team_id = pickTeamName(in.team_b_short_name, in.team_b_name, "");
    }

    private void showHeroes(int index) {
        if (matchBeforeInfo == null) return;

        // Visibility depends on the recent stats, not the hero stats, so a team with recent
        // matches but no hero data still shows the hero section with placeholders.
        if (matchBeforeInfo.team_a_recent_stats == null && matchBeforeInfo.team_b_recent_stats == null) {
            llHeroContent.setVisibility(View.GONE);
            tvHeroTitle.setVisibility(View.GONE);
        } else {
            llHeroContent.setVisibility(View.VISIBLE);
            tvHeroTitle.setVisibility(View.VISIBLE);
            // The placeholder is stored back on matchBeforeInfo, so later tab switches reuse the
            // same five empty entries instead of creating new ones.
            if (matchBeforeInfo.team_a_hero_stats == null) {
                matchBeforeInfo.team_a_hero_stats = createEmptyHeroStats();
            }
            heroAAdapter.setTabIndex(index);
            List<PickOrBanInfo> listA;
            if (index == 1) listA = matchBeforeInfo.team_a_hero_stats.ban_list;
            else  listA = matchBeforeInfo.team_a_hero_stats.pick_list;
            // Tab 2 sorts by win rate; tabs 0 and 1 sort by use count. The sort reorders the list
            // held in matchBeforeInfo, so switching tabs sorts that same list again.
            listA = sortTopFive(listA, index == 2);
            heroAAdapter.setData(listA);
            if (matchBeforeInfo.team_b_hero_stats == null) matchBeforeInfo.team_b_hero_stats = createEmptyHeroStats();
            heroBAdapter.setTabIndex(index);
            List<PickOrBanInfo> listB;
            if (index == 1) listB = matchBeforeInfo.team_b_hero_stats.ban_list;
            else listB = matchBeforeInfo.team_b_hero_stats.pick_list;
            listB = sortTopFive(listB, index == 2);
            heroBAdapter.setData(listB);
        }
    }

    // 五个空位的占位数据
    private HeroStatsInfo createEmptyHeroStats() {
        // The two lists are filled with separate objects, so the pick and ban placeholders never
        // share an instance.
        HeroStatsInfo stats = new HeroStatsInfo();
        List<PickOrBanInfo> list1 = new ArrayList<>();
        List<PickOrBanInfo> list2 = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            PickOrBanInfo info1 = new PickOrBanInfo();
            PickOrBanInfo info2 = new PickOrBanInfo();
            list1.add(info1);
            list2.add(info2);
        }
        stats.pick_list = list1;
        stats.ban_list = list2;
        return stats;
    }

    private List<PickOrBanInfo> sortTopFive(List<PickOrBanInfo> list, boolean isWinRate) {
        // The descending key selects the comparator that places larger values first.
        String col = "降序";
        sortPickOrBan(list, col, isWinRate);
        // For more than five entries this returns a subList view that is backed by the sorted
        // list, not a copy; shorter lists are returned whole.
        if (list.size() <= 5) return list;
        return list.subList(0, 5);
    }

    /**
     * Sorts in place using the Collections.sort call of the chosen branch; an order string that
     * matches no case leaves the list unchanged.
     */
    public void sortPickOrBan(List<PickOrBanInfo> hotelList, String order_type, final boolean isWinRate) {

        switch (order_type) {
            case "升序":

                Collections.sort(hotelList, new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        PickOrBanInfo data1 = (PickOrBanInfo) lhs;
                        PickOrBanInfo data2 = (PickOrBanInfo) rhs;
                        if (isWinRate) {
                            return Double.compare(data1.win_rate, data2.win_rate);
                        }
                        return data1.use_count - data2.use_count;
                    }
                });
                break;
            case "降序":
                Collections.sort(hotelList, new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        PickOrBanInfo data1 = (PickOrBanInfo) lhs;
                        PickOrBanInfo data2 = (PickOrBanInfo) rhs;
                        if (isWinRate) {
                            // Higher win_rate sorts first. Any fractional gap orders the list, and
                            // only equal rates are treated as ties.
                            return Double.compare(data2.win_rate, data1.win_rate);
                        }
                        // For use counts, the larger count sorts first, and equal counts keep
                        // their existing relative order because Collections.sort is stable.
                        return data2.use_count - data1.use_count;
                    }

                });
                break;
        }
    }

    private void initAds() {
        // A new helper is built on each load for both the top and bottom ad lists, and refresh
        // fills them.
        MationListHelper helper = new MationListHelper(getActivity(),
                new RecyclerView[]{recyclerViewAd, recyclerViewAdBottom});
        helper.refresh();
    }
}
