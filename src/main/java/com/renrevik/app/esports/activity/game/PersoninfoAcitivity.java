/*
 * Collects an Alipay account, name and phone for a ticket and submits them to the same ticket_add
 * endpoint that ExchangeActivity uses. onCreate reads game_id and ticket_id from the intent and
 * binds the views. btn_ok runs submitPersonInfo, which validates the input and sends the request
 * with a progress dialog. On success it shows a toast, posts a TicketSuccessBean and finishes.
 */
package com.renrevik.app.esports.activity.game;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.event.TicketSuccessBean;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.util.FormValidator;
import com.renrevik.app.esports.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PersoninfoAcitivity extends AppBaseActivity {
    EditText mEtAccount;
    EditText mEtName;
    EditText mEtMobile;
    public String ticketId;
    public String gameId;
    private BetterDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personinfo);
        getIntent().getIntExtra("game_type", 1);
        gameId = getIntent().getStringExtra("game_id");
        ticketId = getIntent().getStringExtra("ticket_id");
        ButterKnife.bind(this);
        setTitleText( "个人信息管理");
        dialog=new BetterDialog(this);
        setDividerVisible(false);
        initViews();

    }
    private void initViews() {

    }
    /**
     * Only btn_ok is wired by the binding; any other id goes to the empty default.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                submitPersonInfo();
                break;

            default:break;
        }
    }

    private void submitPersonInfo() {
        String account = mEtAccount.getText().toString().trim();
        // This local gameId holds the name typed into mEtName and is sent as fullName; the
        // intent's game id remains in this.gameId.
        String gameId = mEtName.getText().toString().trim();
        String mobile = mEtMobile.getText().toString().trim();
        // Same validator as the Alipay step in ExchangeActivity; a non-null result is the message
        // to show and stops the submit.
        String aliValid = FormValidator.checkAlipayAccount(account, gameId,  mobile);
        if (aliValid != null) {
            ToastUtil.show(aliValid, Toast.LENGTH_SHORT);
            return;
        }
        dialog.setTip("正在提交信息");
        // Unlike ExchangeActivity, no game account, area or phone keys are sent, only the ticket
        // id, the game id and the three Alipay values.
        HashMap<String, String> param = new HashMap<>();
        param.put("ticketId",ticketId);
        param.put("gameId", this.gameId);
        param.put("alipayAccount", account);
        param.put("fullName", gameId);
        param.put("alipayPhone", mobile);

        request = NetClient.Companion.getInstance().requestWithDialog(R.string.ticket_add, param, new BetterListener<LoginInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<LoginInfo>>() {
                }.getType();
            }

            @Override
            public void onData(LoginInfo data) {
                ToastUtil.show("恭喜您，提交成功", Toast.LENGTH_SHORT);
                // The event is posted before finish so that a subscribed TicketListActivity can
                // react while this screen closes.
                EventBus.getDefault().post(new TicketSuccessBean());
                finish();
            }

        }, dialog);
    }


}
