/*
 * Shows which verification steps the logged-in user has done. It reads the current LoginInfo at
 * start and again on each LoginInfo posted to the default EventBus while the activity lives.
 * updateAuthStatus sets each button's text and enabled state, and onClick, reached through the
 * view binding, opens the next screen only for steps still open. Registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.util.Navigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttestationActivity extends AppBaseActivity {


    Button btnCard;

    Button btnPhoto;

    Button btnName;

    Button btnMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atttetation);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setDividerVisible(false);
        setTitleText("申请认证");
        updateAuthStatus(BaseApplication.getLoginInfo());
    }

    /**
     * Example: hasUserName 1, hasPhoto 0 and authStatus 1 give name 已完成 disabled, photo 去完成
     * enabled and card 审核中 enabled. The mobile step is always shown as done and disabled.
     */
    private void updateAuthStatus(LoginInfo loginInfo) {
        setButtonState(btnName, loginInfo.hasUserName != 1);
        setButtonState(btnMobile, false);
        setButtonState(btnPhoto, loginInfo.hasPhoto != 1);
        if (loginInfo.authStatus == 2) {
            btnCard.setText("已完成");
            btnCard.setEnabled(false);
        } else if (loginInfo.authStatus == 1) {
            btnCard.setText("审核中");
            btnCard.setEnabled(true);
        } else {
            btnCard.setText("去完成");
            btnCard.setEnabled(true);
        }
    }

    private void setButtonState(Button btn, boolean enable) {
        btn.setText(enable ? "去完成" : "已完成");
        btn.setEnabled(enable);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_name:
            case R.id.btn_name:
                if (btnName.isEnabled()) {
                    Navigator.openMineInfo(this);
                }
                break;
            case R.id.rl_card:
            case R.id.btn_card:
                // The card step is checked by its text, not by isEnabled, because the button stays
                // enabled while under review; a tap in that state opens nothing. No case handles
                // the mobile views, so their clicks do nothing.
                if (btnCard.getText().toString().equals("去完成")) {
                    Navigator.openAttestationCard(this);
                }
                break;
            case R.id.rl_photo:
            case R.id.btn_photo:
                if (btnPhoto.isEnabled()) {
                    Navigator.openMineInfo(this);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfo loginInfo) {
        updateAuthStatus(loginInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
