/*
 * Shows a league's team statistics as two lists fed from the same rows, with two linked scroll
 * views and an ad strip. The league id comes from the "source" argument. ButterKnife binds the
 * views in onCreateView, and onActivityCreated links the scroll views and builds both adapters.
 * loadData fetches the rows and gives the same list to both adapters. Loading, error and empty
 * states all go through the shared LoadingEmptyView.
 */
package com.renrevik.app.esports.fragment;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.adapter.TeamDataAdapter;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.bean.TeamDataInfo;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.util.MationListHelper;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.renrevik.app.esports.view2.SyncHorizontalScrollView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * 战队-队伍的数据
 */

public class TeamDataFragment extends AppBaseFragment {

    View viewTop;
    RecyclerView recyclerViewAd;

    SyncHorizontalScrollView scrollView1;
    SyncHorizontalScrollView scrollView2;
    RecyclerView recyclerViewLeft;
    RecyclerView recyclerView;

    LoadingEmptyView mEmptyLoading;


    /**
     * League id from the "source" argument; it stays 0 when no arguments were set and is sent
     * as-is in the request.
     */
    private long leagueId;
    TeamDataAdapter leftAdapter;
    TeamDataAdapter mainAdapter;


    /**
     * Stores the id under "source", the key onCreate reads back.
     */
    public static TeamDataFragment newInstance(long source) {
        TeamDataFragment vipFragment = new TeamDataFragment();
        Bundle args = new Bundle();
        args.putLong("source", source);
        vipFragment.setArguments(args);
        return vipFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            leagueId = getArguments().getLong("source");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_data_view, container, false);
        // The unbinder is kept so the bound views can be released later; the views must be bound
        // before onActivityCreated uses them.
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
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
    public void onReload() {
        loadData();
    }


    /**
     * All three steps need the bound views. The adapters must exist before a response reaches
     * showData, or setData would be called on null.
     */
    private void setupViews() {
        linkScrollViews();
        setupLeftList();
        setupMainList();

    }

    /**
     * Pairs the two views in both directions; each call sets only one side of the link.
     */
    private void linkScrollViews() {
        scrollView1.setScrollView(scrollView2);
        scrollView2.setScrollView(scrollView1);
    }

    private void setupLeftList() {
        // Both lists use TeamDataAdapter and differ only by the second argument: 1 here, 2 for the
        // main list.
        leftAdapter = new TeamDataAdapter(getActivity(), 1);
        recyclerViewLeft.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerViewLeft, 0, false, true, leftAdapter);

    }

    private void setupMainList() {
        mainAdapter = new TeamDataAdapter(getActivity(), 2);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerView, 0, false, true, mainAdapter);
    }


    public void showLoading() {
        mEmptyLoading.showLoading("正在获取数据");
    }

    public void loadData() {

        showLoading();

        HashMap<String, String> hashMap = new HashMap<>();
        // Concatenation turns the long into its decimal string, e.g. 1024 becomes "1024".
        hashMap.put("leagueId", "" + leagueId);

        // The handle is kept in the inherited request field.
        request = NetClient.getInstance().requestNoDialog(R.string.api_league_team_data, hashMap, new BetterListener<List<TeamDataInfo>>() {
            @Override
            public Type getDataType() {
                // TypeToken keeps the full generic type so Gson can parse the NetGsonBean wrapper
                // with its List<TeamDataInfo> payload.
                return new TypeToken<NetGsonBean<List<TeamDataInfo>>>() {
                }.getType();
            }

            @Override
            public void onData(List<TeamDataInfo> dataBeans) {
                super.onData(dataBeans);
                // The loading view is hidden before showData, which may show the empty message on
                // it again.
                mEmptyLoading.setVisibility(View.GONE);

                showData(dataBeans);
            }


            @Override
            public void onFailure() {
                // Retry calls loadData again, which shows the loading state and sends a new
                // request with the same leagueId.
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

    private void showData(List<TeamDataInfo> info) {
        // On a null or empty list the empty message is shown, but the method does not return. The
        // ads are still refreshed and both adapters still receive the list.
        if (info == null || info.size() == 0) {
            mEmptyLoading.showEmptyWithIcon("还没有数据哦~", R.drawable.empty_studyrecord_icon);
        }
        setupAd();
        leftAdapter.setData(info);
        mainAdapter.setData(info);

    }

    private void setupAd() {
        // A new helper is created on each successful load, tied to viewTop and the ad list.
        MationListHelper detailAdManager = new MationListHelper(getActivity(),viewTop ,recyclerViewAd);
        detailAdManager.refresh();
    }
}
