/*
 * Shows the exchange tickets for one game as a single list with no further pages, and builds a
 * ticket dialog when a ticket-success event arrives. newInstance stores the game id and type in
 * the arguments, and onCreate copies them into fields. The PageConfig from createPageConfig reads
 * those fields to send the gameId request parameter and to create the TicketAdapter. Results come
 * back through bindData, which turns paging off before handing the rows over. EventBus
 * registration lasts from onAttach to onDetach, so TicketSuccessBean events reach showTicketDialog
 * only while the fragment is attached.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.os.Bundle;

import theme.skin.core.SkinManager;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.TicketAdapter;
import com.renrevik.app.esports.base.BaseRecyclerFragment;
import com.renrevik.app.esports.bean.TicketInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.dialog.TicketDialog;
import com.renrevik.app.esports.event.TicketSuccessBean;
import com.renrevik.app.esports.event.UpdateViewEvent;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.CommonUtils;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 兑换券
 */
public class ExchangeTicketFragment extends BaseRecyclerFragment<List<TicketInfo>> {

    /**
     * Sent unchanged as the gameId request parameter; it stays null when the fragment was created
     * without arguments.
     */
    private String gameId;
    /**
     * Passed to TicketAdapter; it is 0 when no arguments were set, since getInt falls back to 0
     * for a missing key.
     */
    private int gameType;

    /**
     * Values go into the arguments bundle rather than fields because the framework restores
     * arguments when it re-creates the fragment.
     */
    public static ExchangeTicketFragment newInstance(String gameid, int mType) {
        ExchangeTicketFragment fragment = new ExchangeTicketFragment();
        Bundle args = new Bundle();
        args.putString("gameId", gameid);
        args.putInt("type", mType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getString("gameId");
            gameType = getArguments().getInt("type");
        }
    }


    @Override
    protected void setupPageConfig() {
        // The night-mode flag picks one of two background colors; nothing is set while the
        // fragment is not added.
        if (!isAdded()) return;
        int bgId = SkinManager.getInstance().isNightMode() ?
                R.color.frame_bg_color_duck : R.color.frame_bg_color;
        setMainBackground(bgId);
    }

    @Override
    protected PageConfig createPageConfig() {
        PageConfig config = new PageConfig() {

            @Override
            public Type getDataType() {
                // The anonymous TypeToken subclass keeps the full generic type
                // NetGsonBean<List<TicketInfo>>, which Gson needs to build the elements as
                // TicketInfo despite type erasure.
                return new TypeToken<NetGsonBean<List<TicketInfo>>>() {
                }.getType();
            }

            @Override
            protected boolean isGapBeforeFirst() {
                return true;
            }

            @Override
            public int getRowGap() {
                // 20dp converted to pixels for the current screen, for example 60px at density 3.
                return CommonUtils.dipToPx(20);
            }

            @Override
            public boolean isFixedSize() {
                return true;
            }

            @Override
            public int getPathResId() {
                return R.string.api_ticket_exchange_list;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("gameId", gameId);
                return paramsMap;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                return new TicketAdapter(getActivity(), gameType);
            }

            @Override
            public int getEmptyIcon() {
                return R.drawable.shape_empty_ticket;
            }
        };
        config.readSettings();
        return config;
    }

    @Override
    protected void bindData(List<TicketInfo> data, int scrollState) {
        if (!isAdded()) {
            return;
        }
        // Paging is switched off before the rows are handed over, so every response is treated as
        // the whole list; the text is what shows when that list is empty.
        setHasNextPage(false);
        onListReceived(data, "暂无点券哦~");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must stay paired with the unregister in onDetach, because EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    private void showTicketDialog() {
        // Posts an UpdateViewEvent carrying 1 to other subscribers, then constructs the
        // TicketDialog with the activity and a listener whose callbacks only defer to
        // DefaultListener.
        EventBus.getDefault().post(new UpdateViewEvent(1));
        TicketDialog dialog = new TicketDialog(getActivity(), true, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
            }
        });
    }

    /**
     * MAIN thread mode delivers on the UI thread, so the dialog is built there whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TicketSuccessBean msg) {
        showTicketDialog();
    }
}
