/*
 * Collects feedback text and a phone number and posts them to the server.
 * CommonUtils.setButtonEnabledIfAllFilled sets the submit button's state from both fields' current
 * text, once at start and again on every edit of either field. A tap runs checkAndSubmit, which
 * trims both values and shows FormValidator's message if there is one; otherwise it calls
 * submitFeedback. That method sends the two values with the shared loadingDialog and, on success,
 * closes the screen and confirms with a toast.
 */
package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.FormValidator;
import com.renrevik.app.esports.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

public class FeedbackActivity extends AppBaseActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.et_moblile)
    EditText mEtMobile;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    /**
     * Created once in onCreate and reused for every submit, so submitFeedback relies on onCreate
     * having run.
     */
    private BetterDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setTitleText("意见反馈");
        loadingDialog = new BetterDialog(this);
        initViews();

    }

    private void initViews() {
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndSubmit();
            }
        });
        watchInputs();
    }

    private void watchInputs() {
        // Sets the initial button state, since the watchers below react only to later edits.
        String contentText = mEtContent.getText().toString();
        String moblileText = mEtMobile.getText().toString();
        CommonUtils.setButtonEnabledIfAllFilled(mBtnSubmit, contentText, moblileText);
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads both fields fresh rather than using s, because the button state depends on
                // the pair.
                CommonUtils.setButtonEnabledIfAllFilled(mBtnSubmit, mEtContent.getText().toString(), mEtMobile.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CommonUtils.setButtonEnabledIfAllFilled(mBtnSubmit, mEtContent.getText().toString(), mEtMobile.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void checkAndSubmit() {
        String content = mEtContent.getText().toString().trim();
        String moblile = mEtMobile.getText().toString().trim();
        // A null result means the input passed; any other value is the message to show, and
        // nothing is sent.
        String msg = FormValidator.checkFeedback(content, moblile);
        if (msg != null) {
            ToastUtil.show(msg, Toast.LENGTH_SHORT);
            return;
        }

        // Sends the trimmed values, not the raw field text.
        submitFeedback(content, moblile);

    }

    public void submitFeedback(String content, String moblile) {
        loadingDialog.setTip("正在提交");

        // The request carries the values under the keys content and mobile.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("content", content);
        hashMap.put("mobile", moblile);

        request = NetClient.Companion.getInstance().requestWithDialog(
                R.string.suggest_submit, hashMap,
                new BetterListener<String>() {
                    @Override
                    public Type getDataType() {
                        return new TypeToken<NetGsonBean<String>>() {
                        }.getType();
                    }

                    @Override
                    public void onData(String data) {
                        super.onData(data);
                        finish();
                        ToastUtil.show("您的意见已经提交", Toast.LENGTH_SHORT);

                    }

                    @Override
                    public void onFailure() {

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                }, loadingDialog);

    }

}
