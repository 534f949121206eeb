/*
 * Collects the account details needed to exchange a ticket and submits them to the ticket_add
 * endpoint. onCreate reads game_type, game_id and ticket_id from the intent, binds the views, and
 * then lets initViews show or hide the Alipay section according to gameType. A click on btn_ok
 * runs submitExchange, which validates the trimmed inputs, builds the request map and sends it
 * with a progress dialog. On success it posts a TicketSuccessBean on the EventBus and closes the
 * screen. The tv_no_account link instead opens the person-info screen with the same game type,
 * game id and ticket id.
 */
package com.renrevik.app.esports.activity.game;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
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
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ExchangeActivity extends AppBaseActivity {
    TextView mTvAccountTitle;
    Button mBtnOk;
    EditText mEtAccount;
    EditText mEtGameId;
    EditText mEtArea;
    EditText mEtMobile;
    public String ticketId;
    EditText mEtAliAccount;
    EditText mEtAliName;
    TextView mTvNoAccount;
    LinearLayout mLlAli;
    LinearLayout mLlAliBottom;
    public String gameId;
    /**
     * The initializer 2 is always replaced in onCreate, where a missing game_type extra yields 1,
     * so without that extra the Alipay fields are shown.
     */
    public int gameType = 2;
    private BetterDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        gameType = getIntent().getIntExtra("game_type", 1);
        gameId = getIntent().getStringExtra("game_id");
        ticketId = getIntent().getStringExtra("ticket_id");
        // Binding must happen before initViews, since initViews dereferences the bound layouts and
        // text views.
        ButterKnife.bind(this);
        setTitleText("兑换信息");
        // Created once and handed to requestWithDialog on every submit; its tip text is set just
        // before each request.
        dialog=new BetterDialog(this);
        setDividerVisible(false);
        initViews();

    }

    private void initViews() {
        // Only gameType 1 shows the two Alipay layouts and hides the no-account link; every other
        // value, for example 2, does the opposite.
        if (gameType == 1) {
            mLlAli.setVisibility(View.VISIBLE);
            mLlAliBottom.setVisibility(View.VISIBLE);
            mTvNoAccount.setVisibility(View.GONE);
        } else {
            mLlAli.setVisibility(View.GONE);
            mLlAliBottom.setVisibility(View.GONE);
            mTvNoAccount.setVisibility(View.VISIBLE);
        }
        mTvAccountTitle.setText(gameType == 1 ? "账号" : "开通QQ号");

    }

    /**
     * Receives clicks forwarded by the view binding's debounced listeners for btn_ok and
     * tv_no_account; any other id falls through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                submitExchange();
                break;
            case R.id.tv_no_account:
                Navigator.openPersonInfo(this, gameType, gameId, ticketId);
                break;
        }
    }

    private void submitExchange() {
        String account = mEtAccount.getText().toString().trim();
        // This local gameId is the in-game ID the user typed. The intent's value stays in
        // this.gameId, which is sent as "gameId".
        String gameId = mEtGameId.getText().toString().trim();
        String area = mEtArea.getText().toString().trim();
        String mobile = mEtMobile.getText().toString().trim();
        String aliAccount = mEtAliAccount.getText().toString().trim();
        String aliName = mEtAliName.getText().toString().trim();
        // A non-null result is treated as the message to show, and the first failing check stops
        // the submit before any request is made.
        String gameAccountValid = FormValidator.checkGameAccount(account, gameId, area, mobile);
        if (gameAccountValid != null) {
            ToastUtil.show(gameAccountValid, Toast.LENGTH_SHORT);
            return;
        }
        // The Alipay check runs only for gameType 1, matching initViews, so Alipay fields that are
        // hidden are never validated.
        if (gameType == 1) {
            String aliPayValid = FormValidator.checkAlipayAccount(aliAccount, aliName, mobile);
            if (aliPayValid != null) {
                ToastUtil.show(aliPayValid, Toast.LENGTH_SHORT);
                return;
            }
        }
        dialog.setTip("正在提交信息");
        HashMap<String, String> param = new HashMap<>();
        param.put("ticketId",ticketId);
        param.put("gameId", this.gameId);
        param.put("qqAccount", account);
        param.put("gameAccount", gameId);
        param.put("gameArea", area);
        param.put("phone", mobile);
        // The same mobile number fills both phone and alipayPhone, so a type 1 request carries
        // nine keys and any other type six.
        if (gameType == 1) {
            param.put("alipayAccount", aliAccount);
            param.put("fullName", aliName);
            param.put("alipayPhone", mobile);
        }
        // The returned handle is kept in the inherited request field; getDataType tells the client
        // to parse a NetGsonBean wrapping LoginInfo.
        request = NetClient.Companion.getInstance().requestWithDialog(R.string.ticket_add, param, new BetterListener<LoginInfo>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<LoginInfo>>() {
                }.getType();
            }

            @Override
            public void onData(LoginInfo data) {
                // Announces the successful submit to subscribers such as TicketListActivity before
                // this screen finishes.
                EventBus.getDefault().post(new TicketSuccessBean());
                finish();
            }

        }, dialog);
    }

}
