/*
 * Lets the user enter an invite code and submit it to the server. watchInput keeps mBtnOk's
 * enabled state in step with the text field. A click on the button runs submitCode, which rejects
 * an empty trimmed code with a toast and otherwise sends it as the "code" parameter, passing
 * loadingDialog to the request. On success it posts UpdateViewEvent(1) on EventBus and finishes.
 */
package com.renrevik.app.esports.activity.reward;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.event.UpdateViewEvent;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class WriteCodeActivity extends AppBaseActivity {

    EditText mEtAccount;
    TextView mTvAlert;
    Button mBtnOk;

    private BetterDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_code_view);
        ButterKnife.bind(this);
        setTitleText("填写邀请码");

        // Created once and reused for every submit.
        loadingDialog = new BetterDialog(this);
        setDividerVisible(false);
        setupViews();
    }

    private void setupViews() {
        watchInput();
    }

    private void watchInput() {
        // The first call sets the button state from the field's initial text, before any edit
        // fires the watcher.
        CommonUtils.setButtonEnabledIfFilled(mBtnOk, mEtAccount.getText().toString());

        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit and reads the whole field rather than the changed span s.
                CommonUtils.setButtonEnabledIfFilled(mBtnOk, mEtAccount.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                submitCode();
                break;
        }
    }

    private void submitCode() {
        // Trimming means a code made only of spaces counts as empty and is refused here.
        String code = mEtAccount.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("邀请码不能为空", 0);
            return;
        }

        // The tip is set before the request, which receives the dialog as its last argument.
        loadingDialog.setTip("正在提交信息");

        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);

        request = NetClient.Companion.getInstance().requestWithDialog(R.string.api_invite_code_submit, params,
                new BetterListener<String>() {
                    @Override
                    public Type getDataType() {
                        return new TypeToken<NetGsonBean<String>>(){}.getType();
                    }

                    @Override
                    public void onData(String data) {
                        ToastUtil.show("恭喜您，填写成功", 0);

                        // Posted before finish, so subscribers elsewhere can react to the accepted
                        // code.
                        EventBus.getDefault().post(new UpdateViewEvent(1));

                        finish();
                    }

                }, loadingDialog);
    }
}
