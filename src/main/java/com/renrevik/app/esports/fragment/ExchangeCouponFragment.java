/*
 * Lists exchangeable coupons from a paged endpoint using the shared recycler base, with no
 * arguments and no query parameters. Unlike the coupon record page, it puts a 20 dp gap before the
 * first row and between rows. Each GsonObject response passes its hasNextPage flag to the base
 * class together with the data, and the background colour follows the skin manager's night mode.
 */
package com.renrevik.app.esports.fragment;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.os.Bundle;

import theme.skin.core.SkinManager;

import com.renrevik.app.esports.adapter.CouponAdapter;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.CouponInfo;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.CommonUtils;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * 兑换代金券
 */


public class ExchangeCouponFragment extends BaseRecyclerFragment<GsonObject<CouponInfo>> {
 
    /**
     * Takes no arguments, so onCreate has nothing to restore.
     */
    public static ExchangeCouponFragment newInstance() {
        ExchangeCouponFragment fragment = new ExchangeCouponFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupPageConfig() {
        if (!isAdded()) return;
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
                // With this set, the first row also gets the 20 dp gap above it.
                return true;
            }

            @Override
            public int getRowGap() {
                // 20 dp converted to pixels for the current screen density.
                return CommonUtils.dipToPx(20.0F);
            }

            @Override
            public boolean isFixedSize() {
                return true;
            }

            @Override
            public int getPathResId() {
                return R.string.api_coupon_exchange_list;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                // The empty map means the request carries no extra parameters.
                return map;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                return new CouponAdapter(getActivity());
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
        onDataReceived(data, "还没有代金券哦~");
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
