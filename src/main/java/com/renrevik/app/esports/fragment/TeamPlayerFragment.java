/*
 * Shows a team's players as a five-column grid, with an ad list. The players arrive as a
 * Serializable argument and onCreate reads them back. After ButterKnife binds the views,
 * onActivityCreated fills the grid first and then refreshes the ads.
 */
package com.renrevik.app.esports.fragment;

import com.renrevik.app.esports.R;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.adapter.PlayerGridAdapter;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.bean.PlayerInfo;
import com.renrevik.app.esports.callback.PlayerCallback;
import com.renrevik.app.esports.util.MationListHelper;
import com.renrevik.app.esports.view2.LoadingEmptyView;

import java.io.Serializable;
import java.util.List;

public class TeamPlayerFragment extends AppBaseFragment {

    RecyclerView recyclerViewAd;
    GridView gridView;
    public LoadingEmptyView mEmptyLoading;

    /**
     * Null when there are no arguments or no "source" entry.
     */
    private List<PlayerInfo> players;



    public static TeamPlayerFragment newInstance(List<PlayerInfo> source) {
        TeamPlayerFragment vipFragment = new TeamPlayerFragment();
        Bundle args = new Bundle();
        // The cast needs the passed list's class to implement Serializable, as ArrayList does; any
        // other list throws ClassCastException here.
        args.putSerializable("source", (Serializable) source);
        vipFragment.setArguments(args);
        return vipFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast: the element types are not checked until the items are used.
            players = (List<PlayerInfo>) getArguments().getSerializable("source");
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_team_player_grid_view, container, false);

        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        showPlayers(players);
        setupAd();

    }


    private void showPlayers(List<PlayerInfo> gameTabList) {
        // The empty message is shown, but the grid still gets an adapter built on the null or
        // empty list.
        if (gameTabList == null || gameTabList.size() == 0) {
            mEmptyLoading.showEmptyWithIcon("还没有数据哦~", R.drawable.empty_studyrecord_icon);
        }

        gridView.setNumColumns(5);
        // The callback ignores the selected player.
        PlayerCallback mCallBack = new PlayerCallback() {

            @Override
            public void onPlayerSelected(PlayerInfo tabInfo) {
            }
        };
        PlayerGridAdapter mMoreServiceAdapter = new PlayerGridAdapter(mCallBack, gameTabList, getContext());
        gridView.setAdapter(mMoreServiceAdapter);
    }


    //设置广告位
    private void setupAd() {
        // Two-argument form takes only the ad list, unlike TeamDataFragment, which also passes a
        // top view.
        MationListHelper detailAdManager = new MationListHelper(getActivity(), recyclerViewAd);
        detailAdManager.refresh();

    }

}
