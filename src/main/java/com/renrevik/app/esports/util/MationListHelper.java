/*
 * Fills a fixed set of RecyclerViews with one fetched item each, and shows an optional top view
 * when nothing comes back. The constructor wraps every given list in its own MationAdapter, so
 * adapters and recyclerViews share positions. No data is fetched until refresh or loadData is
 * called. loadData asks the server for as many items as there are lists and hands the result to
 * onDataLoaded, which sets visibility and routes item i to adapter i.
 */
package com.renrevik.app.esports.util;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.MationAdapter;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MationListHelper {

    List<RecyclerView> recyclerViews = new ArrayList<>();
    List<MationAdapter> adapters = new ArrayList<>();
    Activity activity;
    View topView;

    public MationListHelper(Activity activity, View viewTop, RecyclerView ...recyclerViews) {
        this.activity = activity;
        this.topView = viewTop;
        for (RecyclerView recyclerView : recyclerViews) {
            this.recyclerViews.add(recyclerView);
        }
        bindAdapters();
    }

    /**
     * Without a top view, topView stays null, so an empty result only hides the lists.
     */
    public MationListHelper(Activity activity, RecyclerView... recyclerViews) {
        this.activity = activity;
        for (RecyclerView recyclerView : recyclerViews) {
            this.recyclerViews.add(recyclerView);
        }
        bindAdapters();
    }

    public void refresh() {
        loadData();
    }

    public void bindAdapters() {
        for (RecyclerView recyclerView : recyclerViews) {
            setupRecyclerView(recyclerView);
        }
    }

    private void setupRecyclerView(final RecyclerView recyclerView) {
        // Adapters are appended in the same order as recyclerViews, which is what lets
        // onDataLoaded address both by the same index.
        MationAdapter mationAdapter = new MationAdapter(activity, 1, false, true);
        adapters.add(mationAdapter);
        mationAdapter.setDetailMode(true);
        recyclerView.setNestedScrollingEnabled(false);
        RecyclerSetup.setupList(recyclerView, 0, false, true, mationAdapter);
    }

    public void loadData() {
        HashMap<String, String> map = new HashMap<>();
        // Requests one item per list; with three lists the request carries size=3.
        map.put("size", "" + recyclerViews.size());

        NetClient.Companion.getInstance().requestNoDialog(R.string.url_get_mations_list, map, new BetterListener<List<MationInfo>>() {

            // The failure and error callbacks do nothing, so the lists keep whatever they showed
            // before.
            @Override
            public void onFailure() {

            }

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<List<MationInfo>>>(){}.getType();
            }

            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onData(List<MationInfo> data) {
                onDataLoaded(data);
            }
        });
    }

    private void onDataLoaded(List<MationInfo> data) {
        // An empty or null result shows the top view, if there is one, and hides every list.
        if (data == null || data.size() == 0) {
            setTopViewVisible(true);
            setRecyclerViewsVisible(false);
            return;
        }

        setTopViewVisible(false);
        setRecyclerViewsVisible(true);
        // Lists with no matching item are hidden again; with 3 lists and 2 items, only the third
        // list goes GONE.
        for (int i = data.size(); i < recyclerViews.size(); i++) {
            recyclerViews.get(i).setVisibility(View.GONE);
        }

        // each item goes to the adapter of the list at the same position
        for (MationInfo mationInfo : data) {
            int index = data.indexOf(mationInfo);
            // Each adapter receives a one-element list holding just its own item.
            List<MationInfo> mationList = new ArrayList<>();
            mationList.add(mationInfo);
            adapters.get(index).setData(mationList);
        }
    }

    private void setTopViewVisible(boolean isVisible) {
        if (topView == null) return;
        topView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setRecyclerViewsVisible(boolean isVisible) {
        for (RecyclerView recyclerView : recyclerViews) {
            recyclerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

}
