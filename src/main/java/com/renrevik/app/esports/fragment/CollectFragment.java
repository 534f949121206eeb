/*
 * Shows a read-only list of collected items in a recycler page whose request path and adapter both
 * depend on the source passed to newInstance. The source is stored in the fragment arguments,
 * restored in onCreate, and then read by the PageConfig callbacks when the base class requests
 * data. Pull-to-refresh and load-more are both disabled, so after the first load the list changes
 * only when an UpdateCollect event with a matching type arrives and triggers reload. The fragment
 * is registered with EventBus from attach to detach.
 */
package com.renrevik.app.esports.fragment;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.os.Bundle;

import com.renrevik.app.esports.adapter.MationAdapter;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.MationInfo;
import com.renrevik.app.esports.event.UpdateCollect;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏页面
 */


public class CollectFragment extends BaseRecyclerFragment<List<MationInfo>> {

    /**
     * Selects the list kind: 1 picks the info list endpoint and adapter mode 1; any other value
     * picks the evaluate list endpoint and adapter mode 4.
     */
    private int source;

    public static CollectFragment newInstance(int source) {
        CollectFragment fragment = new CollectFragment();
        Bundle args = new Bundle();
        // Kept in the arguments bundle so the value is restored when the framework recreates the
        // fragment.
        args.putInt("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments source stays 0, which takes the non-1 branches: the evaluate endpoint
        // and adapter mode 4.
        if (getArguments() != null) {
            source = getArguments().getInt("source");
        }
    }

    @Override
    protected void setupPageConfig() {
        if (!isAdded()) return;
    }

    @Override
    protected void initRefreshListener() {
        // Both gestures are off, so the user can neither refresh nor page; new data arrives only
        // through reload on a matching UpdateCollect event.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected PageConfig createPageConfig() {
        PageConfig pageConfig = new PageConfig() {

            @Override
            public Type getDataType() {
                // The response is deserialized as NetGsonBean wrapping a plain List, with no
                // hasNextPage field as in the coupon pages.
                return new com.google.gson.reflect.TypeToken<NetGsonBean<List<MationInfo>>>() {
                }.getType();
            }

            @Override
            protected boolean isGapBeforeFirst() {
                return false;
            }

            @Override
            public int getRowGap() {
                return 0;
            }

            @Override
            public boolean isFixedSize() {
                return true;
            }

            @Override
            public int getPathResId() {
                return source == 1 ? R.string.api_collect_info_list : R.string.api_collect_evaluate_list;
            }

            @Override
            public HashMap<String, String> getParams() {
                // No query parameters are sent; the chosen endpoint alone decides the data.
                HashMap<String, String> map = new HashMap<>();
                return map;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                // Example: source 2 gives adapter mode 4, while source 1 gives mode 1; the two
                // false flags are the same in both cases.
                return new MationAdapter(getActivity(), source != 1 ? 4 : 1, false, false);
            }

            @Override
            public int getEmptyIcon() {
                return R.drawable.empty_studyrecord_icon;
            }
        };
        pageConfig.readSettings();
        return pageConfig;
    }

    @Override
    protected void bindData(List<MationInfo> data, int scrollState) {
        if (!isAdded()) return;
        onDataReceived(data, "还没有收藏哦~");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts only from attach to detach, so events posted while the fragment is
        // detached are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateCollect event) {
        // Only a matching type reloads: a fragment created with source 1 ignores an UpdateCollect
        // carrying type 2.
        if (source == event.type) {
            reload();
        }
    }
}
