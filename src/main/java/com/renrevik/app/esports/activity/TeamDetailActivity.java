/*
 * Shows one team's detail screen, using the team and league ids from the launching intent.
 * onCreate asks the NetClient for the team detail and builds the tabs straight away. When the data
 * arrives, the header views are filled and a two-page ViewPager is built: league matches first,
 * then players. The tabs and pager stay in step both ways. A tab tap sets the pager's current
 * item, and a page selection moves the tab highlight. teamDetail is shared state, set in the
 * callback before setupPages reads it.
 */
package com.renrevik.app.esports.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.bean.TeamDetailInfo;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.fragment.LeagueMatchesFragment;
import com.renrevik.app.esports.fragment.TeamPlayerFragment;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.tabs.FragmentPagerHelper;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.view2.SelectItemsView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeamDetailActivity extends AppBaseActivity {

    TextView tvTeamAll;
    TextView tvTeamWin;
    TextView tvTeamFail;
    TextView tvTeamWinRate;

    TextView tvLeagueName;
    ImageView ivTeamIcon;
    TextView tvTeamName;
    SelectItemsView mSelectItems;
    ViewPager mViewPager;
    /**
     * teamId and leagueId come from intent extras and are null when the extra is absent, in which
     * case null is put into the request params.
     */
    String teamId;
    String leagueId;
    /**
     * Stays null until the detail callback delivers data.
     */
    TeamDetailInfo teamDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);
        // Must follow setContentView so the generated binding can find every view id in the
        // inflated layout. setupTabs later relies on mSelectItems and mViewPager being set.
        ButterKnife.bind(this);
        setTitleBarVisible(false);
        setDividerVisible(false);

        // Extras are read before loadTeamDetail because its request sends them as "id" and
        // "leagueId".
        teamId = getIntent().getStringExtra("team_id");
        leagueId = getIntent().getStringExtra("league_id");
        // loadTeamDetail sends the team detail request. The pager is set up only in its callback.
        loadTeamDetail();
        // Tabs are set up now. The pages behind them come later, from setupPages.
        setupViews();
    }

    private void setupViews() {
        setupTabs();
    }

    protected void loadTeamDetail(){
        //请求战队详情
        HashMap<String, String> params = new HashMap<>();
        params.put("id", teamId);
        params.put("leagueId", leagueId);
        // getDataType hands the parser the full NetGsonBean envelope type, while onData receives
        // only the inner TeamDetailInfo.
        NetClient.Companion.getInstance().requestNoDialog(R.string.api_team_detail, params, new BetterListener<TeamDetailInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<TeamDetailInfo>>(){}.getType();
            }

            @Override
            public void onData(TeamDetailInfo data) {
                // The base listener's onData runs before the data is forwarded to this activity.
                super.onData(data);
                onTeamDetailLoaded(data);
            }
        });
    }

    /**
     * teamDetail must be assigned before setupPages, which reads teamDetail.team.player for
     * the players tab.
     */
    private void onTeamDetailLoaded(TeamDetailInfo data) {
        teamDetail = data;
        showTeamDetail(data);
        // On null data the header keeps its layout defaults, and the pager gets no pages, though
        // the tabs already exist.
        if (data != null) {
            setupPages();
        }
    }

    private void showTeamDetail(TeamDetailInfo data) {
        if(data == null){
            return;
        }
        tvLeagueName.setText(data.league.name);
        ImageLoader.loadAvatar(this, data.team.logo, R.drawable.default_team_icon, ivTeamIcon);
        tvTeamName.setText(data.team.name);
        tvTeamAll.setText(data.gameCount);
        tvTeamWin.setText(data.winCount);
        tvTeamFail.setText(data.failCount);
        // winRate is taken as a fraction, and the int cast truncates. For example, 0.657 * 100 =
        // 65.7, which becomes 65 and shows "65%".
        tvTeamWinRate.setText((int)(data.winRate * 100) + "%");
    }

    public void setupTabs() {
        // Tab order must match the fragment order in setupPages: matches at index 0, players
        // at index 1.
        String[] tabs = new String[]{"比赛数据", "队员详情"};
        mSelectItems.setLineBg(0);
        // The tab index maps directly to the pager page. The tab strip is laid out across the full
        // screen width from CommonUtils.
        mSelectItems.setItems(tabs, new EmptyListener() {
            @Override
            public void onIndex(int index) {
                mViewPager.setCurrentItem(index);
            }
        }, mViewPager, CommonUtils.getScreenWidth(), 14, 0, false);
    }
    private void setupPages(){
        List<Fragment> listFragments = new ArrayList<>();

        // The matches page gets both ids, with leagueId first and teamId second.
        listFragments.add(LeagueMatchesFragment.newInstance(leagueId, teamId));
        // The player list is taken from the loaded detail, so this page depends on the callback
        // having run.
        listFragments.add(TeamPlayerFragment.newInstance(teamDetail.team.player));
        FragmentPagerHelper.setupPager(this
                , mViewPager
                , listFragments, null);
        // This listener covers swipes, keeping the tab highlight on the shown page. onIndex covers
        // the opposite direction, tab to page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //page切换的时候更新title的位置
                mSelectItems.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The binding class wires only iv_back to this method, so any other view id does nothing.
     */
    public void onClick(View view) {
        if(view.getId() == R.id.iv_back){
            finish();
        }
    }
}
