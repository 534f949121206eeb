package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.RedDotNumInfo;
import com.renrevik.app.esports.util.Navigator;

/**
 * 消息分类列表
 */
public class MsgListActivity extends AppBaseActivity {

    TextView tvMyNum;
    TextView tvActionNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        setTitleText("我的消息");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so counts zeroed in MsgDetailActivity show as soon as the user
        // comes back.
        showUnreadCounts();
    }

    /**
     * A badge is shown only for a count above zero. Nothing changes while login or count info is
     * missing.
     */
    private void showUnreadCounts() {
        if (BaseApplication.getLoginInfo() == null || BaseApplication.getRedDotNumInfo() == null) {
            return;
        }
        RedDotNumInfo redDotNumInfo = BaseApplication.getRedDotNumInfo();
        int myNum = redDotNumInfo.myMessageNoReadNum;
        int activityNum = redDotNumInfo.activityMessageNoReadNum;
        tvMyNum.setVisibility(myNum > 0 ? View.VISIBLE : View.GONE);
        tvActionNum.setVisibility(activityNum > 0 ? View.VISIBLE : View.GONE);
        tvMyNum.setText(myNum + "");
        tvActionNum.setText(activityNum + "");
    }

    /**
     * tvSystem passes type 1 and tvTwitter passes type 2, the types whose counts MsgDetailActivity
     * clears.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSystem:
                Navigator.openMsgDetail(this, 1);
                break;
            case R.id.tvTwitter:
                Navigator.openMsgDetail(this, 2);
                break;
        }
    }

}
