/*
 * Paged list of tickets for one game, built on BaseRecyclerFragment. The game id comes from the
 * "source" argument or from setGameId, which reloads. createPageConfig supplies the endpoint, the
 * gameId parameter, the row spacing and the Gson type. bindData hands each received page's list
 * and has-next flag to the base class.
 */
package com.renrevik.app.esports.fragment;

import com.renrevik.app.esports.R;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.adapter.TicketAdapter;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.TicketInfo;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.CommonUtils;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

public class TicketListFragment extends BaseRecyclerFragment<GsonObject<TicketInfo>> {

    /**
     * Null when no "source" was given; it is then sent as a null value in the parameter map.
     */
    String gameId;

    public static TicketListFragment newInstance(String source) {
        TicketListFragment vipFragment = new TicketListFragment();
        Bundle args = new Bundle();
        args.putString("source", source);

        vipFragment.setArguments(args);
        return vipFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getString("source");

        }

    }

    @Override
    protected void setupPageConfig() {
        if (!isAdded()) {
            return;
        }
    }

    /**
     * Reloading after the assignment makes the next getParams call read the new id.
     */
    public void setGameId(String id) {
        gameId = id;
        reload();
    }

    @Override
    protected PageConfig createPageConfig() {
        // The anonymous config reads gameId on each getParams call rather than when it is built,
        // so later setGameId calls take effect.
        PageConfig pageConfig = new PageConfig() {
            @Override
            protected boolean isGapBeforeFirst() {
                return true;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("gameId", gameId);
                return hashMap;
            }

            @Override
            public int getPathResId() {
                return R.string.api_ticket_game_list;
            }

            @Override
            public boolean isFixedSize() {
                return false;
            }

            @Override
            public int getRowGap() {
                // 20dp is converted to pixels for the screen density, e.g. 40px at density 2.0.
                return CommonUtils.dipToPx(20.0F);
            }

            @Override
            public RecyclerAdapter createAdapter() {
                return new TicketAdapter(getActivity(),-1);
            }

            @Override
            public Type getDataType() {
                // TypeToken keeps the nested generic type for Gson: a NetGsonBean wrapping a
                // GsonObject of TicketInfo.
                return new TypeToken<NetGsonBean<GsonObject<TicketInfo>>>() {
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
    protected void bindData(GsonObject<TicketInfo> data, int index) {
        // Responses that arrive after the fragment is detached are dropped.
        if (!isAdded()) {
            return;
        }
        // The flag is set before the list is handed on, so it is current when the base class
        // processes the page.
        setHasNextPage(data.hasNextPage);
        // Only data.list is passed; the message shown when it is empty says there are no redeemed
        // tickets yet.
        onListReceived(data.list, "暂无已兑换点券~");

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
