/*
 * Paged ticket exchange records, filtered by an int status and built on BaseRecyclerFragment. The
 * status comes from the "source" argument and is sent as a string. Rows are fixed-size with no
 * gaps, and the background follows the current skin mode. bindData hands each page to the base
 * class, then resets the unread ticket-exchange count and broadcasts it on EventBus.
 */
package com.renrevik.app.esports.fragment;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.os.Bundle;

import theme.skin.core.SkinManager;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.adapter.TicketRecordAdapter;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.RedDotNumInfo;
import com.renrevik.app.esports.bean.TicketRecordInfo;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TicketRecordFragment extends    BaseRecyclerFragment<GsonObject<TicketRecordInfo>> {

    /**
     * 0 when no arguments were set.
     */
    private int status;

    public static TicketRecordFragment newInstance( int source) {
        TicketRecordFragment vipFragment = new TicketRecordFragment();
        Bundle args = new Bundle();
        args.putInt("source", source);

        vipFragment.setArguments(args);
        return vipFragment;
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
        if (!isAdded()) {
            return;
        }
        // The background color is chosen once, from the night-mode state at setup time.
        setMainBackground(SkinManager.getInstance().isNightMode() ? R.color.page_bg_night : R.color.page_bg_day);
    }


    @Override
    protected PageConfig createPageConfig() {
        PageConfig pageConfig = new PageConfig() {
            @Override
            protected boolean isGapBeforeFirst() {
                return false;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> hashMap = new HashMap<>();
                // The int becomes its decimal string, e.g. 1 becomes "1".
                hashMap.put("status", "" + status);
                return hashMap;
            }

            @Override
            public int getPathResId() {
                return R.string.api_ticket_record_list;
            }

            @Override
            public boolean isFixedSize() {
                // Unlike TicketListFragment, rows are fixed-size with no gap and no gap before the
                // first row.
                return true;
            }

            @Override
            public int getRowGap() {
                return 0;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                return new TicketRecordAdapter(getActivity());
            }

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<GsonObject<TicketRecordInfo>>>() {
                }.getType();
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
    protected void bindData(GsonObject<TicketRecordInfo> data, int index) {
        if (!isAdded()) {
            return;
        }
        setHasNextPage(data.hasNextPage);
        // The whole GsonObject is passed, not just its list as TicketListFragment does.
        onDataReceived(data, "还没有记录哦~");
        // Runs after every bound page, including later pages and reloads.
        clearRedDot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Does nothing when there is no login info or no red-dot info.
     */
    private void clearRedDot() {
        if (BaseApplication.getLoginInfo() == null) {
            return;
        }
        RedDotNumInfo redDotNumInfo = BaseApplication.getRedDotNumInfo();
        if (redDotNumInfo == null)
            return;
        // Zeroes the count on the object BaseApplication returned and posts that object to the
        // default bus, so RedDotNumInfo subscribers receive the cleared count.
        redDotNumInfo.exchangeTicketNoReadNum = 0;
        EventBus.getDefault().post(redDotNumInfo);
    }
}
