/*
 * Shows hero statistics for one league in two lists side by side, whose horizontal scroll views
 * are linked so they move together. newInstance stores the league id in the arguments and onCreate
 * reads it back. onCreateView inflates and binds the views, and onActivityCreated links the scroll
 * views and sets up both adapters. Within this class a fetch starts from onReload or from the
 * retry button. loadData shows a loading state and requests the league's hero list, then on
 * success gives the same list to both adapters and refreshes an ad strip; on failure it shows a
 * retry button that calls loadData again.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.HeroDataAdapter;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.bean.HeroDataInfo;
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

public class HeroDataFragment extends AppBaseFragment {
    View viewTop;
    RecyclerView recyclerViewAd;
    SyncHorizontalScrollView scrollView1;
    SyncHorizontalScrollView scrollView2;
    RecyclerView recyclerViewLeft;
    RecyclerView recyclerView;
    LoadingEmptyView mEmptyLoading;
    /**
     * Stays 0 when the fragment was created without arguments, and 0 is then sent as the league
     * id.
     */
    private long leagueId;
    /**
     * Built with mode 1 for the left list; adapter below uses mode 2, and both receive the same
     * data list.
     */
    HeroDataAdapter leftAdapter;
    HeroDataAdapter adapter;

    public static HeroDataFragment newInstance(long source) {

        // The league id goes into the arguments Bundle under "source", the key onCreate reads, so
        // it is restored when Android recreates the fragment.
        HeroDataFragment vipFragment = new HeroDataFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_hero_data, container, false);
        // ButterKnife fills the view fields here through HeroDataFragment_ViewBinding; they stay
        // null until this runs.
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here rather than in onCreate because the bound view fields exist only after
        // onCreateView.
        initViews();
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
    private void initViews() {
        syncScrollViews();
        initLeftList();
        initRightList();
    }

    /**
     * Each view gets the other as its partner, so scrolling either one drives both.
     */
    private void syncScrollViews() {
        scrollView1.setScrollView(scrollView2);
        scrollView2.setScrollView(scrollView1);
    }

    private void initLeftList() {
        leftAdapter = new HeroDataAdapter(getActivity(), 1);
        recyclerViewLeft.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerViewLeft, 0, false, true, leftAdapter);
    }

    private void initRightList() {
        adapter = new HeroDataAdapter(getActivity(), 2);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerView, 0, false, true, adapter);
    }

    public void showLoading() {
        mEmptyLoading.showLoading("正在获取数据");
    }

    /**
     * Shows the loading state, then sends the league id and lets the listener update the overlay
     * and lists.
     */
    public void loadData() {
        showLoading();

        HashMap<String, String> hashMap = new HashMap<>();
        // Concatenating with an empty string turns the long into text, so a leagueId of 42 is sent
        // as "42".
        hashMap.put("leagueId", "" + leagueId);
        request = NetClient.Companion.getInstance().requestNoDialog(R.string.api_league_hero_data, hashMap, new BetterListener<List<HeroDataInfo>>() {
            @Override
            public Type getDataType() {
                // The TypeToken carries the full generic wrapper type so Gson can parse the list
                // of HeroDataInfo inside the response envelope.
                return new TypeToken<NetGsonBean<List<HeroDataInfo>>>() {
                }.getType();
            }

            @Override
            public void onData(List<HeroDataInfo> data) {
                super.onData(data);
                // The overlay is hidden before showData, which can show it again with the empty
                // message.
                mEmptyLoading.setVisibility(View.GONE);
                showData(data);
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
            }
        });
    }

    private void showData(List<HeroDataInfo> data) {
        // An empty or null list only switches the overlay to the empty message; execution still
        // continues to the ad refresh and passes the same list to both adapters.
        if (data == null || data.size() == 0)
            mEmptyLoading.showEmptyWithIcon("还没有数据哦~", R.drawable.empty_studyrecord_icon);
        initAd();
        leftAdapter.setData(data);
        adapter.setData(data);
    }

    private void initAd() {
        // A new helper is built on each call, bound to the top view and the ad RecyclerView.
        MationListHelper detailAdManager = new MationListHelper(getActivity(), viewTop, recyclerViewAd);
        detailAdManager.refresh();
    }

}
