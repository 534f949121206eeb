/*
 * Shows per-player statistics for one league in two side-by-side lists whose horizontal scroll
 * views are linked so they scroll together. The league id arrives through the "source" argument.
 * onReload, or a direct call to loadData, sends that id to the player-data endpoint. The parsed
 * list then goes to both adapters, together with an ad refresh. A LoadingEmptyView covers the
 * lists while loading and switches to a retryable network error or an empty message. The view
 * fields are filled by ButterKnife in onCreateView, so setupViews must run after that, which
 * onActivityCreated ensures.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.PlayerDataAdapter;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.bean.PlayerDataInfo;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.MationListHelper;
import com.renrevik.app.esports.util.RecyclerSetup;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.renrevik.app.esports.view2.SyncHorizontalScrollView;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public class PlayerDataFragment extends AppBaseFragment {

    View viewTop;
    RecyclerView recyclerViewAd;
    SyncHorizontalScrollView scrollView1;
    SyncHorizontalScrollView scrollView2;
    RecyclerView recyclerViewLeft;
    RecyclerView recyclerView;
    LoadingEmptyView mEmptyLoading;
    PlayerDataAdapter leftAdapter;
    PlayerDataAdapter adapter;

    /**
     * Read from the "source" argument in onCreate; stays 0 when the fragment has no arguments, and
     * is sent with every request.
     */
    private long leagueId;

    /**
     * The value is stored under "source", the same key onCreate reads back into leagueId.
     */
    public static PlayerDataFragment newInstance(long sourceType) {
        PlayerDataFragment vipFragment = new PlayerDataFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("source", sourceType);
        vipFragment.setArguments(bundle);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.app_frg_player_data, container, false);
        // Fills the view fields through PlayerDataFragment_ViewBinding; every setup method below
        // needs them to be non-null.
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist; no request is made here, loading
        // starts only through onReload or a direct loadData call.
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


    private void setupViews() {
        linkScrollViews();
        setupLeftList();
        setupRightList();
    }


    /**
     * Each scroll view is given the other as its partner, so a horizontal scroll on either one is
     * mirrored and the two columns stay aligned.
     */
    private void linkScrollViews() {
        scrollView1.setScrollView(scrollView2);
        scrollView2.setScrollView(scrollView1);
    }


    private void setupLeftList() {
        // Both adapters later receive the same list; the second constructor argument (1 here, 2
        // for the right list) is what sets the two columns apart.
        leftAdapter = new PlayerDataAdapter(getActivity(), 1);
        // With nested scrolling disabled, this RecyclerView does not take part in nested scrolling
        // with its parent.
        recyclerViewLeft.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerViewLeft, 0, false, true, leftAdapter);
    }

    private void setupRightList() {
        adapter = new PlayerDataAdapter(getActivity(), 2);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerView, 0, false, true, adapter);
    }

    public void showLoading() {
        mEmptyLoading.showLoading("正在获取数据");
    }

    public void loadData() {
        showLoading();
        HashMap<String, String> hashMap = new HashMap<>();
        // The long is turned into its decimal string, e.g. 42 becomes "42".
        hashMap.put("leagueId", leagueId + "");

        request = NetClient.getInstance().requestNoDialog(R.string.url_get_player_data, hashMap, new BetterListener<List<PlayerDataInfo>>() {

            @Override
            public Type getDataType() {
                // The TypeToken keeps the full generic wrapper type for Gson, which generic
                // erasure would otherwise lose; onData receives only the inner list.
                return new TypeToken<NetGsonBean<List<PlayerDataInfo>>>() {
                }.getType();
            }

            @Override
            public void onData(List<PlayerDataInfo> data) {
                super.onData(data);
                // Hides the loading view before rendering; showData may make it visible again with
                // the empty message.
                mEmptyLoading.setVisibility(View.GONE);
                PlayerDataFragment.this.showData(data);
            }

            @Override
            public void onFailure() {
                // The retry callback calls loadData again, which shows loading once more and
                // replaces the stored request with a new one.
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

    private void showData(List<PlayerDataInfo> data) {
        // Null and empty lists both show the empty state, but execution goes on: the ad refresh
        // and both setData calls still run with the same value.
        if (data == null || data.size() == 0) {
            mEmptyLoading.showEmptyWithIcon("还没有数据哦~", R.mipmap.app_ic_order);
        }

        loadAd();

        leftAdapter.setData(data);
        adapter.setData(data);

    }

    private void loadAd() {
        // A new helper is built on every successful load from the top view and the ad list, then
        // refreshed.
        MationListHelper detailAdManager = new MationListHelper(getActivity(),viewTop, recyclerViewAd);
        detailAdManager.refresh();
    }
}
