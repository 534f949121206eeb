/*
 * A single-page list of prize records of one type, built on BaseRecyclerFragment. createPageConfig
 * describes the request (endpoint, "type" parameter, Gson type), the adapter, the spacing and the
 * empty icon. bindData hands each response to onListReceived. The type comes from the "source"
 * argument and serves both as the request parameter and as the adapter's mode, so the two always
 * match. bindData marks every response as having no next page.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.os.Bundle;

import theme.skin.core.SkinManager;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.PrizeRecordAdapter;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.PrizeRecordInfo;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * 中奖记录
 */
public class PrizeRecordFragment extends BaseRecyclerFragment<List<PrizeRecordInfo>> {

    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int type;

    public static PrizeRecordFragment newInstance(int source) {
        PrizeRecordFragment vipFragment = new PrizeRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("source", source);
        vipFragment.setArguments(bundle);
        return vipFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("source");
        }
    }

    @Override
    protected void setupPageConfig() {
        // Skips the background change when the fragment is not attached to an activity.
        if (!isAdded()) return;
        // The background is white when SkinManager.getInstance().isNightMode() is true, and the window background color
        // otherwise.
        setMainBackground(SkinManager.getInstance().isNightMode() ? R.color.app_white : R.color.app_window_background);
    }

    @Override
    protected PageConfig createPageConfig() {
        PageConfig config = new PageConfig() {
            @Override
            public int getPathResId() {
                return R.string.url_get_my_prize_list;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                // Sent as a decimal string, e.g. 3 becomes "3".
                map.put("type", type + "");
                return map;
            }

            @Override
            public boolean isFixedSize() {
                return true;
            }

            @Override
            public Type getDataType() {
                // The full wrapper type is passed so Gson can rebuild the generic list, which
                // erasure would otherwise hide.
                return new TypeToken<NetGsonBean<List<PrizeRecordInfo>>>() {
                }.getType();
            }

            @Override
            protected boolean isGapBeforeFirst() {
                // Together with a row gap of 0, rows are laid out flush, with no space above the
                // first one.
                return false;
            }

            @Override
            public int getRowGap() {
                return 0;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                return new PrizeRecordAdapter(getActivity(), type);
            }

            @Override
            public int getEmptyIcon() {
                return R.mipmap.app_ic_order;
            }
        };
        // Called on the finished anonymous config so the settings read can use the overridden
        // methods above.
        config.readSettings();
        return config;
    }

    @Override
    protected void bindData(List<PrizeRecordInfo> dataList, int responseCount) {
        // Responses that arrive after the fragment is detached are dropped.
        if (!isAdded()) return;

        // Every response counts as the last page, whatever responseCount says.
        setHasNextPage(false);
        // The message is shown when the list is empty.
        onListReceived(dataList, "还没有记录哦~");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
