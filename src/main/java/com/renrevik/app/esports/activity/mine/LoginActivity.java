/*
 * Signs a user in with a phone number and verification code, or through WeChat authorization,
 * which may switch the form into a phone-binding mode. A phone login runs submitLogin, then the
 * server call, then onLoginSuccess. For a WeChat login, startWxLogin sends an auth request, and a
 * WxCodeEvent arriving on EventBus starts loginByWxCode. If the account already has a phone, the
 * LoginInfo is posted and onEventMainThread(LoginInfo) finishes the login. Otherwise a WxUserInfo
 * is posted, which sets isBindingPhone and openId so the next submitLogin calls the bind-phone
 * endpoint. The code button runs a 60-second countdown kept in countdownTimer and
 * countdownSeconds.
 */
package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.bean.WxUserInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.dialog.MessageDialog;
import com.renrevik.app.esports.dialog.ShuMeiDialog;
import com.renrevik.app.esports.event.WxCodeEvent;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.DeviceUtils;
import com.renrevik.app.esports.util.FormValidator;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.NetworkUtil;
import com.renrevik.app.esports.util.ShareHelper;
import com.renrevik.app.esports.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The view fields are filled by LoginActivity_ViewBinding when ButterKnife.bind runs, so they stay
 * null until onCreate binds them.
 */
public class LoginActivity extends AppBaseActivity implements View.OnClickListener {
    EditText mEtAccount;
    EditText mEtVercode;
    Button mBtnRegister;
    TextView mTvGetVercode;
    ImageView mIvWxLogin;
    TextView mTvTopTitle;
    TextView mTvXieyi;
    TextView mTvYinsi;
    LinearLayout mLlWx;

    // 是否正在绑定手机
    private boolean isBindingPhone;

    /**
     * A new Timer is created by each startCountdown and cancelled when the count reaches zero or
     * the code request fails.
     */
    private Timer countdownTimer;
    /**
     * Seconds left on the resend label; set to 60 at the start and reduced by one on each tick on
     * the UI thread.
     */
    private int countdownSeconds;
    /**
     * WeChat openid received when the form enters binding mode; it is sent as "openid" with the
     * bind-phone request.
     */
    private String openId;

    /**
     * One progress dialog serves login, binding and code requests, with its tip text changed
     * before each request.
     */
    private BetterDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView so the views exist to be looked up, and before setupViews
        // uses them.
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        setTitleText("登录");
        loginDialog = new BetterDialog(this);

        setupViews();
    }

    private void setupViews() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        watchInputs();
        initListeners();

        // Applies the starting mode, which is plain phone login because isBindingPhone starts out
        // false.
        updateModeViews();
    }


    /**
     * Binding mode changes the heading and hides both WeChat entry points; phone-login mode
     * restores them.
     */
    private void updateModeViews() {
        if (isBindingPhone) {
            mTvTopTitle.setText("绑定手机号");
            mLlWx.setVisibility(View.GONE);
            mIvWxLogin.setVisibility(View.GONE);
        } else {
            mTvTopTitle.setText("手机号码登录");
            mLlWx.setVisibility(View.VISIBLE);
            mIvWxLogin.setVisibility(View.VISIBLE);
        }
    }

    private void watchInputs() {
        // The first call sets the button state before any typing, e.g. disabled while both fields
        // are empty; the two watchers repeat the same check after each change to either field.
        CommonUtils.setButtonEnabledIfAllFilled(mBtnRegister, mEtAccount.getText().toString(), mEtVercode.getText().toString());
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CommonUtils.setButtonEnabledIfAllFilled(mBtnRegister, mEtAccount.getText().toString(), mEtVercode.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtVercode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CommonUtils.setButtonEnabledIfAllFilled(mBtnRegister, mEtAccount.getText().toString(), mEtVercode.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends phone and code to the login endpoint, or to the bind-phone endpoint with the stored
     * openId when in binding mode; the dialog tip follows the same choice.
     */
    private void submitLogin() {
        // Stops here on a detected simulator, before validation or any network call.
        if (checkSimulator()) return;

        String mobile = mEtAccount.getText().toString().trim();
        String verifyCode = mEtVercode.getText().toString().trim();

        // A non-null result is the message to show; the request is sent only when both inputs
        // pass.
        String error = FormValidator.checkLogin(mobile, verifyCode);
        if (error != null) {
            ToastUtil.show(error, Toast.LENGTH_SHORT);
            return;
        }
        loginDialog.setTip(isBindingPhone?"正在绑定":"正在登录");

        final HashMap<String, String> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("verifyCode", verifyCode);

        if (isBindingPhone) {
            // openid is added only in binding mode, so a plain phone login never sends it.
            params.put("openid", openId);
        }

        request = NetClient.Companion.getInstance().requestWithDialog(
                isBindingPhone ? R.string.api_url_bind_phone : R.string.api_url_mobile_login,
                params,
                new BetterListener<LoginInfo>() {
                    @Override
                    public Type getDataType() {
                        return new TypeToken<NetGsonBean<LoginInfo>>(){

                        }.getType();
                    }

                    @Override
                    public void onData(LoginInfo loginInfo) {
                        onLoginSuccess(loginInfo);
                        // After the local success handling, the LoginInfo is posted on the default
                        // EventBus.
                        EventBus.getDefault().post(loginInfo);
                    }

                    @Override
                    public void onError(String code, String errorMsg) {
                        ToastUtil.show(errorMsg, Toast.LENGTH_SHORT);
                    }
                },
                loginDialog
        );
    }

    /**
     * The countdown starts at once, before the server replies, so the button can't be tapped again
     * at once. Both failure callbacks undo this: they restore the label, colour and clickability
     * and cancel the timer.
     */
    public void sendVerifyCode(final String mobile, String rid) {
        startCountdown();
        loginDialog.setTip("正在获取验证码");
        final HashMap<String, String> params = new HashMap<>();
        params.put("phone", mobile);

        // When rid is null or empty, as for a number that has logged in before, only the phone is
        // sent; otherwise the device IP and the rid are sent too.
        if (!TextUtils.isEmpty(rid)) {
          params.put("ip", NetworkUtil.getIpAddress());
          params.put("rid", rid);
        }

        request = NetClient.Companion.getInstance().requestWithDialog(
                R.string.api_url_require_captcha,
                params,
                new BetterListener<String>() {
                    @Override
                    public Type getDataType() {
                        return new TypeToken<NetGsonBean<String>>() {
                        }.getType();
                    }

                    @Override
                    public void onData(String data) {
                        ToastUtil.show("验证码已经发送", Toast.LENGTH_SHORT);
                    }

                    @Override
                    public void onError(String code, String errorMsg) {
                        ToastUtil.show(errorMsg, Toast.LENGTH_SHORT);

                        mTvGetVercode.setText("获取验证码");
                        mTvGetVercode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorPrimary03));
                        mTvGetVercode.setClickable(true);
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                        }
                    }

                    @Override
                    public void onFailure() {
                        mTvGetVercode.setText("获取验证码");
                        mTvGetVercode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorPrimary03));
                        mTvGetVercode.setClickable(true);
                        if (countdownTimer != null) {
                            countdownTimer.cancel();
                        }
                    }
                },
                loginDialog
        );
    }

    /**
     * Remembers the mobile so later code requests for it skip the ShuMeiDialog step, stores the
     * login as JSON through BaseApplication, and closes the screen.
     */
    private void onLoginSuccess(LoginInfo loginInfo) {
        BaseApplication.getInstance().addLoginMobile(loginInfo.mobile);
        ToastUtil.show("恭喜您，登录成功", Toast.LENGTH_SHORT);
        BaseApplication.updateLoginInfo(BaseApplication.gson.toJson(loginInfo));
        finish();
    }

    @Override
    public void onBackPressed() {
        // finish comes first with overridePendingTransition right after it, so the slide-down exit
        // animation replaces the default one for this close.
        finish();
        overridePendingTransition(R.anim.slide_bottom_in_none, R.anim.slide_bottom_out);
    }

    private void initListeners() {
        mBtnRegister.setOnClickListener(this);
        mTvGetVercode.setOnClickListener(this);
        mIvWxLogin.setOnClickListener(this);
        mTvXieyi.setOnClickListener(this);
        mTvYinsi.setOnClickListener(this);

        // The key listener applies no auto-capitalisation and reports TYPE_CLASS_PHONE as its
        // input type, so the soft keyboard offers the phone pad.
        mEtAccount.setKeyListener(
                new TextKeyListener(TextKeyListener.Capitalize.NONE, true) {
                    @Override
                    public int getInputType() {
                        return android.text.InputType.TYPE_CLASS_PHONE;
                    }
                }
        );
        mEtAccount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Next action moves focus to the code field; returning false still lets the
                // default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mEtVercode.requestFocus();
                }
                return false;
            }
        });

        mEtVercode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, and each branch maps one tappable view to its action. The
        // two text links open the agreement and privacy pages under the R.string.host base URL.
        switch (v.getId()) {
            case R.id.btn_register:
                submitLogin();
                break;
            case R.id.tv_get_vercode:
                requestVerifyCode();
                break;
            case R.id.iv_wx_login:
                startWxLogin();
                break;
            case R.id.tv_xieyi:
                Navigator.openWeb(LoginActivity.this, "用户协议", CommonUtils.getWebUrlWithParams(getString(R.string.host) + "html/user-agreement.html"));
                break;
            case R.id.tv_yinsi:
                Navigator.openWeb(LoginActivity.this, "隐私政策", CommonUtils.getWebUrlWithParams(getString(R.string.host) + "html/privacy-clause.html"));
                break;
        }
    }

    /**
     * Worked example: the label starts at 60. The first tick, after 1000 ms, shows 59. The 60th
     * tick, about 60 s in, reaches 0, shows "重新获取验证码" again in the primary colour, makes the label
     * clickable and cancels the timer.
     */
    public void startCountdown() {
        countdownSeconds = 60;
        mTvGetVercode.setText("60秒后重新发送");
        mTvGetVercode.setTextColor(ContextCompat.getColor(this, R.color.colorGrayLight));
        mTvGetVercode.setClickable(false);

        countdownTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on the Timer's own background thread, so the count change and
                // the view updates are posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countdownSeconds -= 1;
                        if (countdownSeconds == 0) {
                            mTvGetVercode.setText("重新获取验证码");
                            mTvGetVercode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorPrimary03));
                            mTvGetVercode.setClickable(true);
                            countdownTimer.cancel();
                        } else {
                            mTvGetVercode.setText(countdownSeconds + "秒后重新发送");
                            mTvGetVercode.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.colorGrayLight));
                            mTvGetVercode.setClickable(false);
                        }
                    }
                });
            }
        };

        // The first tick comes after one second, then one tick every second.
        countdownTimer.schedule(task, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void startWxLogin() {
        // Without the WeChat client installed, the auth request is not sent.
        if (!CommonUtils.isWeChatInstalled(this)) {
            ToastUtil.show("未安装微信客户端", Toast.LENGTH_SHORT);
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // state wraps a random UUID in a fixed prefix and suffix, so each auth request carries a
        // fresh value.
        req.state = "better" + UUID.randomUUID().toString() + "future";
        ShareHelper.getWxApi().sendReq(req);
    }

    /**
     * A WxUserInfo event switches the form into binding mode and keeps its openid for submitLogin;
     * a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxUserInfo wxUserInfo) {
        if (wxUserInfo == null) {
            return;
        }

        isBindingPhone = true;
        openId = wxUserInfo.openid;
        updateModeViews();
    }

    /**
     * Completes the login for any non-null LoginInfo posted on the bus, such as the one posted by
     * loginByWxCode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfo loginInfo) {
        if (loginInfo == null) {
            return;
        }
        onLoginSuccess(loginInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WxCodeEvent wxCodeEvent) {
       // The code carried by the event is exchanged for a login; this request runs without a
       // progress dialog.
       loginByWxCode(wxCodeEvent.code);
    }

    private void loginByWxCode(String code) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("code", code);

        NetClient.Companion.getInstance().requestNoDialog(
                R.string.api_url_wx_login,
                params,
                new BetterListener<LoginInfo>() {
                    @Override
                    public Type getDataType() {
                        return new TypeToken<NetGsonBean<LoginInfo>>() {
                        }.getType();
                    }

                    @Override
                    public void onData(LoginInfo data) {
                        // isBindPhone == 1 takes the bound path: the login info is saved and
                        // posted, and onEventMainThread(LoginInfo) finishes the login. Any other
                        // value posts a WxUserInfo carrying only the openid, which switches this
                        // screen into binding mode.
                        if (data.isBindPhone == 1) {
                            BaseApplication.updateLoginInfo(BaseApplication.gson.toJson(data));
                            EventBus.getDefault().post(data);
                        } else {
                            // 未绑定手机号，转入绑定手机流程
                            WxUserInfo wxUserInfo = new WxUserInfo();
                            wxUserInfo.openid = data.openid;
                            EventBus.getDefault().post(wxUserInfo);
                        }

                    }
                }
        );
    }

    /**
     * Kept so that repeated checkSimulator calls reuse one dialog.
     */
    MessageDialog simulatorDialog;
    /**
     * Returns true when DeviceUtils reports a simulator. The first hit builds the notice dialog;
     * later hits show it again unless it is already showing.
     */
    private boolean checkSimulator() {
        boolean isHit = DeviceUtils.isSimulator(LoginActivity.this);
        if (isHit) {
            if (simulatorDialog == null) {
                simulatorDialog =  new MessageDialog(LoginActivity.this, 1,
                        "您当前使用的是模拟器，请用真机运行！", "温馨提示",
                        new String[]{"确定"}, true, new DefaultListener(){
                    @Override
                    public void onOpen() {
                        super.onOpen();

                    }

                    @Override
                    public void onReset() {
                        super.onReset();

                    }
                });
            } else {
                if (!simulatorDialog.isShowing()) {
                    simulatorDialog.show();
                }
            }
        }
        return isHit;
    }

    /**
     * Validates the number, then either sends the code at once or first opens ShuMeiDialog, whose
     * onText callback supplies the rid passed to sendVerifyCode.
     */
    private void requestVerifyCode() {
        if (checkSimulator()) return;

        final String mobile = mEtAccount.getText().toString().trim();
        final String error = FormValidator.checkMobile(mobile);
        if (error != null) {
            ToastUtil.show(error, Toast.LENGTH_SHORT);
            return;
        }

        if (BaseApplication.getInstance().hasLoginMobile(mobile)) {// 当前手机号登录过，不作人机识别校验
            sendVerifyCode(mobile, null);
            return;
        }

        new ShuMeiDialog(this, new EmptyListener() {
                    @Override
                    public void onText(String rid) {
                        sendVerifyCode(mobile, rid);
                    }
                }
        );
    }

}
