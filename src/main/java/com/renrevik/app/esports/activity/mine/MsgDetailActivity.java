package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.MessageAdapter;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.base.BaseRecyclerActivity;
import com.renrevik.app.esports.bean.GsonObject;
import com.renrevik.app.esports.bean.MessageBean;
import com.renrevik.app.esports.bean.RedDotNumInfo;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.scwang.smartrefresh.RecyclerAdapter;
import com.scwang.smartrefresh.PageConfig;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Paged list for a single message category. msg_type defaults to 1; MsgListActivity passes 1 or 2.
 */
public class MsgDetailActivity extends BaseRecyclerActivity<GsonObject<MessageBean>> {
    int msgType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so msgType already holds the intent value if the base class
        // builds its list config during onCreate.
        msgType = getIntent().getIntExtra("msg_type", 1);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setupScreen() {
        setTitleText("我的消息");
    }

    @Override
    protected PageConfig createPageConfig() {
        // List config returned to the base class. It requests R.string.msg_kind with "type" set to
        // msgType, and b() gives the parse type that matches bindData's parameter.
        PageConfig config = new PageConfig() {

            @Override
            protected boolean isGapBeforeFirst() {
                return true;
            }

            @Override
            public int getRowGap() {
                return 0;
            }

            @Override
            public boolean isFixedSize() {
                return false;
            }

            @Override
            public int getPathResId() {
                return R.string.msg_kind;
            }

            @Override
            public HashMap<String, String> getParams() {
                HashMap<String, String> map = new HashMap<>();
                map.put("type", "" + msgType);
                return map;
            }

            @Override
            public RecyclerAdapter createAdapter() {
                return new MessageAdapter(MsgDetailActivity.this.activity, msgType);
            }

            @Override
            public int getEmptyIcon() {
                return R.drawable.ic_empty_message;
            }

            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<GsonObject<MessageBean>>>() {
                }.getType();
            }
        };
        config.readSettings();
        return config;
    }

    @Override
    protected void bindData(GsonObject<MessageBean> json, int action) {
        setHasNextPage(json.hasNextPage);
        onDataReceived(json, "暂无消息哦~");
        clearRedDot(msgType);
    }

    /**
     * Only the local counts for types 1 and 2 are reset; other types change nothing except the
     * post. The RedDotNumInfo post lets subscribers refresh their badges.
     */
    private void clearRedDot(int msgType) {
        if (BaseApplication.getLoginInfo() == null || BaseApplication.getRedDotNumInfo() == null) {
            return;
        }
        RedDotNumInfo redDotNumInfo = BaseApplication.getRedDotNumInfo();
        if (msgType == 1) {
            redDotNumInfo.myMessageNoReadNum = 0;
        } else if (msgType == 2) {
            redDotNumInfo.activityMessageNoReadNum = 0;
        }
        EventBus.getDefault().post(redDotNumInfo);
    }

}
