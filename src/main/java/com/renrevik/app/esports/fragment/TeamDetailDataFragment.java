/*
 * Team detail analysis screen: three tabs over a ViewPager holding team, player and hero data
 * pages, all built for the same id. onCreate reads the id, ButterKnife binds the tab bar and
 * pager, and onActivityCreated builds the tabs and then the pages. The tab listener moves the
 * pager and the page listener moves the tab highlight, keeping both on the same index.
 */
package com.renrevik.app.esports.fragment;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.tabs.FragmentPagerHelper;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.view2.SelectItemsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 战队详情-数据分析
 */

public class TeamDetailDataFragment extends AppBaseFragment {

    SelectItemsView mSelectItems;
    ViewPager mViewPager;

    /**
     * Read from the "source" argument as a long; callers must supply it under that key, otherwise
     * it stays 0.
     */
    private long sourceId;
    /**
     * Created once per fragment instance. setupPages clears it before refilling, so a repeated
     * setup still yields exactly three pages.
     */
    List<Fragment> fragments = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sourceId = getArguments().getLong("source");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_team_detail_data_view, container, false);
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupTabsAndPages();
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


    private void setupTabsAndPages() {
        setupTabs();
        setupPages();
    }

    public void setupTabs() {
        // Title order must match the page order in setupPages, because tab index i selects pager
        // item i: team data, player data, hero data.
        String[] tabTitles = {"战队数据", "选手数据", "英雄数据"};
        mSelectItems.setLineBg(0);
        mSelectItems.setItems(tabTitles, new EmptyListener() {
            @Override
            public void onIndex(int index) {
                mViewPager.setCurrentItem(index);
            }

        }, mViewPager, CommonUtils.getScreenWidth(), 14, 0, false);

    }

    private void setupPages() {


        fragments.clear();
        // Every page gets the same sourceId; TeamDataFragment uses it as its league id.
        fragments.add(TeamDataFragment.newInstance(sourceId));
        fragments.add(PlayerDataFragment.newInstance(sourceId));
        fragments.add(HeroDataFragment.newInstance(sourceId));

        // Runs after the list is filled, so the pager sees all three pages.
        FragmentPagerHelper.setup(this, mViewPager, fragments, null);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes instead of tapping a tab.
                mSelectItems.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


}
