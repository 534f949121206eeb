/*
 * Shows one league's header and a five-tab pager of league data, all driven by the LeagueInfo
 * passed in the launching intent. onCreate inflates the layout, lets ButterKnife fill the view
 * fields, and hides the title bar and divider. It then reads the league, fills the header, and
 * builds the tabs and then the pages, in that order. The tab strip and the ViewPager are linked
 * both ways: a tap moves the pager, and a swipe moves the highlight. Tapping the iv_left view
 * finishes the activity.
 */
package com.renrevik.app.esports.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.bean.LeagueInfo;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.fragment.HeroDataFragment;
import com.renrevik.app.esports.fragment.LeagueMatchesFragment;
import com.renrevik.app.esports.fragment.LeagueRankFragment;
import com.renrevik.app.esports.fragment.PlayerDataFragment;
import com.renrevik.app.esports.fragment.TeamDataFragment;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.tabs.FragmentPagerHelper;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.view2.SelectItemsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 联赛详情
 */

public class LeagueDetailActivity extends AppBaseActivity {

    /**
     * Filled by LeagueDetailActivity_ViewBinding when ButterKnife.bind runs, and set back to null
     * by its unbind. These fields must stay non-private so that binding class can write them
     * directly.
     */
    TextView tvTeamName;
    ImageView ivTeamIcon;
    TextView tvTime;
    TextView tvState;

    SelectItemsView mSelectItems;
    ViewPager mViewPager;

    /**
     * Every page built in setupPages is created from this league's league_id.
     */
    LeagueInfo league;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_detail);
        // This must follow setContentView, because the binding looks the views up in the inflated
        // layout and throws if a required id is absent.
        ButterKnife.bind(this);
        setTitleBarVisible(false);
        setDividerVisible(false);
        initViews();
    }


    private void initViews() {
        // May be null if the extra is missing. showLeague tolerates that, but setupPages reads
        // league.league_id, so callers must pass "league_bean".
        league = (LeagueInfo) getIntent().getSerializableExtra("league_bean");
        showLeague(league);
        setupTabs();
        setupPages();
    }

    /**
     * On null this returns before touching any view, so the header keeps whatever the layout
     * defines.
     */
    private void showLeague(LeagueInfo leagueInfo) {
        if (leagueInfo == null) {
            return;
        }
        tvTeamName.setText(leagueInfo.name);
        ImageLoader.loadAvatar(this, leagueInfo.logo, R.mipmap.img_default_league, ivTeamIcon);
        setStatusText(leagueInfo.status, tvState);
        // The fixed prefix is followed by one range that CommonUtils.formatDateSpan builds from
        // the start and end times.
        tvTime.setText("比赛时间：" + CommonUtils.formatDateSpan(leagueInfo.start_time, leagueInfo.end_time));
    }

    /**
     * Maps a status code from 0 to 4 to its label; for example, status 2 gives 已结束 and status 3
     * gives 已延期. Any other code leaves the empty string, which clears whatever the view showed
     * before.
     */
    private void setStatusText(int status, TextView textView) {
        String statuStr = "";
        switch (status) {
            case 0:
                statuStr = "未开始";
                break;
            case 1:
                statuStr = "进行中";
                break;
            case 2:
                statuStr = "已结束";
                break;
            case 3:
                statuStr = "已延期";
                break;
            case 4:
                statuStr = "已删除";
                break;
        }
        textView.setText(statuStr);
    }

    public void setupTabs() {
        // Tab order must match the fragment order in setupPages, because a tab's position is
        // passed straight to setCurrentItem.
        String[] tabs = new String[] {"比赛", "排行榜", "战队","选手","英雄"};
        mSelectItems.setLineBg(0);
        mSelectItems.setItems(tabs, new EmptyListener() {
            @Override
            public void onIndex(int position) {
                mViewPager.setCurrentItem(position);
            }
        },mViewPager, CommonUtils.getScreenWidth(), 14,0,false);
    }

    private void setupPages() {
        List<Fragment> listFragments = new ArrayList<>();
        // The match list takes the id as a string plus a second, empty string argument. The other
        // four pages take the numeric id directly.
        listFragments.add(LeagueMatchesFragment.newInstance(Long.toString(league.league_id),""));
        listFragments.add(LeagueRankFragment.newInstance(league.league_id));
        listFragments.add(TeamDataFragment.newInstance(league.league_id));
        listFragments.add(PlayerDataFragment.newInstance(league.league_id));
        listFragments.add(HeroDataFragment.newInstance(league.league_id));
        FragmentPagerHelper.setupViewPager(LeagueDetailActivity.this, mViewPager, listFragments, null);

        // Keeps the tab highlight in step when the user swipes. Tab taps move the pager the other
        // way through the listener in setupTabs.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSelectItems.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The binding class wires this to the iv_left view through a debounced listener. No other view
     * id is handled here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
