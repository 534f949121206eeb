/*
 * Lists coupon records filtered by a status value given to newInstance, loading pages through the
 * shared recycler base. The status is saved under the argument key "source", read back in
 * onCreate, then sent as the status query parameter and also handed to the adapter. Each response
 * is a GsonObject whose hasNextPage flag is passed to the base class together with the data. The
 * background colour follows the skin manager's night mode.
 */
package com.renrevik.app.esports.fragment;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.os.Bundle;

import theme.skin.core.SkinManager;

import com.renrevik.app.esports.adapter.CouponRecordAdapter;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.CouponInfo;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 代金券记录
 */


public class CouponRecordFragment extends BaseRecyclerFragment<GsonObject<CouponInfo>> {

    private int status;
 
    public static CouponRecordFragment newInstance(int status) {
        CouponRecordFragment fragment = new CouponRecordFragment();
        Bundle args = new Bundle();
        // The key is "source" even though the value is a status; onCreate reads the same key, so
        // both must change together.
        args.putInt("source", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 
        if (getArguments() != null) {
            status = getArguments().getInt("source");
        }
    }

    @Override
    protected void setupPageConfig() {
        if (!isAdded()) return;
        // Chooses the page background from the current skin mode when the page is set up.
        setMainBackground(SkinManager.getInstance().isNightMode() ? R.color.page_bg_night : R.color.page_bg_day);
    }

    @Override
    protected PageConfig createPageConfig() {
        PageConfig pageConfig = new PageConfig() {

            @Override
            public Type getDataType() {
                return new com.google.gson.reflect.TypeToken<NetGsonBean<GsonObject<CouponInfo>>>() {}.getType();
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
                return R.string.api_coupon_record_list;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                // The int is sent as a string; for example, status 2 becomes "2".
                map.put("status", status + "");
                return map;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                // The adapter gets the same status as the request filter.
                return new CouponRecordAdapter(getActivity(), status);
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
    protected void bindData(GsonObject<CouponInfo> data, int scrollState) {
        if (!isAdded()) return;
        // Passes the server's paging flag to the base class along with the data.
        setHasNextPage(data.hasNextPage);
        onDataReceived(data, "还没有记录哦~");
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
