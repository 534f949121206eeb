/*
 * Lists the tickets of one game through the paged recycler base class. An anonymous PageConfig
 * names the ticket_list endpoint, passes gameId and builds a TicketAdapter for the game type. The
 * activity stays registered on the EventBus for its lifetime. When another screen posts a
 * TicketSuccessBean after a successful submit, refreshAfterTicketSuccess posts an UpdateViewEvent
 * and builds a TitleContentDialog.
 */
package com.renrevik.app.esports.activity.game;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.TicketAdapter;
import com.renrevik.app.esports.base.BaseRecyclerActivity;
import com.renrevik.app.esports.bean.TicketInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.dialog.TitleContentDialog;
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

public class TicketListActivity extends BaseRecyclerActivity<List<TicketInfo>> {
    String gameId;
    private int gameType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so gameId and gameType are already set if the
        // base class's setup calls getParams or createAdapter during that call.
        gameId=getIntent().getStringExtra("game_id");
        gameType=getIntent().getIntExtra("game_type",1);
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy; without that pair the bus
        // would keep a reference to a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setupScreen() {
        setTitleText(getIntent().getStringExtra("game_name"));
    }

    @Override
    protected PageConfig createPageConfig() {
        PageConfig listConfig=new PageConfig() {
            @Override
            protected boolean isGapBeforeFirst() {
                return true;
            }

            @Override
            public int getRowGap() {
                // The 20dp row gap is converted to pixels for the current screen density.
                return CommonUtils.dipToPx(20.0F);
            }

            @Override
            public boolean isFixedSize() {
                return false;
            }

            @Override
            public int getPathResId() {
                return R.string.ticket_list;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String,String> param=new HashMap<>();
                param.put("gameId", gameId);
                return param;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                return new TicketAdapter(TicketListActivity.this,gameType);

            }

            @Override
            public int getEmptyIcon() {
                return R.drawable.empty_bk;
            }

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<List<TicketInfo>>>() {
                }.getType();
            }
        };
        listConfig.readSettings();
        return listConfig;
    }

    @Override
    protected void bindData(List<TicketInfo> ticketInfoes, int totalCount) {
        setHasNextPage(false);
        updateList(ticketInfoes,"暂无点券哦~");
    }

    private void refreshAfterTicketSuccess(){
        // UpdateViewEvent(1) is posted to other subscribers before the dialog is built.
        EventBus.getDefault().post(new UpdateViewEvent(1));
        //弹窗（提示）
        new TitleContentDialog(this, true, new DefaultListener() {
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which building a dialog requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TicketSuccessBean successBean) {
        refreshAfterTicketSuccess();
    }
}
