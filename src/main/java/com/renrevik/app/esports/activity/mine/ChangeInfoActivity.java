/*
 * Lets the user edit one profile text value, chosen by the "type" intent extra, and saves it to
 * the server. onCreate runs readEditType, fillForm and setupViews in that order. The first picks
 * editType, titleLabel and maxLength. The second prefills the box from the "data" extra. The third
 * wires the confirm button, keyboard action, clear icon and length filter. The confirm button and
 * the keyboard's done or Enter key both call submitChange. It checks the trimmed text and returns
 * early when a user name or intro is unchanged. On success it writes the new value into the cached
 * LoginInfo, stores it, posts it on EventBus and closes the screen.
 */
package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import theme.skin.core.SkinManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ChangeInfoActivity extends AppBaseActivity {

    @BindView(R.id.et_info)
    EditText mEtInfo;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    @BindView(R.id.tag_info)
    TextView tagInfo;

    private int editType = 0;//0-用户名，1-简介，2-职业
    /**
     * Character limit for the field, set by readEditType: 16 for user name and occupation, 30 for
     * intro; it feeds both the limit note and the InputFilter.
     */
    private int maxLength;
    /**
     * Field label reused in the title, the hint, the limit note and the empty-input toast.
     */
    private String titleLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_info);
        ButterKnife.bind(this);
        // readEditType must run before fillForm, because it sets titleLabel and maxLength, which
        // fillForm uses for the title, hint and limit text.
        readEditType();
        fillForm();
        setupViews();
    }

    private void fillForm() {
        String data = getIntent().getStringExtra("data");
        // A missing or empty "data" extra becomes "", so the cursor goes to position 0 and the
        // clear icon starts hidden.
        if (TextUtils.isEmpty(data)) data = "";
        setTitleText("修改" + titleLabel);
        mEtInfo.setText(data);
        // Places the cursor after the prefilled text, e.g. at 5 for a five-character value.
        mEtInfo.setSelection(data.length());
        mIvDelete.setVisibility(TextUtils.isEmpty(data) ? View.INVISIBLE : View.VISIBLE);
        tagInfo.setText(titleLabel + "最多" + maxLength + "个字");
        mEtInfo.setHint("请设置" + titleLabel);
    }

    private void readEditType() {

        String type = getIntent().getStringExtra("type");
        boolean isNickname = TextUtils.equals(type, "nickname");
        boolean isIntro = TextUtils.equals(type, "jianjie");
        // Any type other than "nickname" or "jianjie", including a missing extra, falls through to
        // the occupation case with editType 2.
        if (isNickname) {
            editType = 0;
            titleLabel = "用户名";
            maxLength = 16;
        } else if (isIntro) {
            editType = 1;
            titleLabel = "简介";
            maxLength = 30;
        } else {
            editType = 2;
            titleLabel = "职业";
            maxLength = 16;
        }
    }

    private void setupViews() {

        setDividerVisible(false);
        // Chooses the action text colour that matches whether a skin is currently applied.
        if (SkinManager.getInstance().isSkinApplied()) {
            setActionTextColor(R.color.actionbar_skin_text_wathet);
        } else {
            setActionTextColor(R.color.actionbar_text_wathet);
        }
        setActionButton("确定", 0, new EmptyListener() {
            @Override
            public void onIndex(int index) {
                submitChange();
            }
        });

        // The length filter is set after fillForm prefilled the text, so it limits later
        // edits only. An incoming value longer than maxLength stays as given.
        mEtInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        mEtInfo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // keyEvent is null for editor actions not caused by a key, hence the null check;
                // returning true consumes the event.
                if (i == EditorInfo.IME_ACTION_DONE || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    submitChange();
                    return true;
                }
                return false;
            }
        });

        mEtInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the clear icon while the field is empty, matching the initial state set in
                // fillForm.
                mIvDelete.setVisibility(TextUtils.isEmpty(editable.toString()) ? View.INVISIBLE : View.VISIBLE);
            }
        });

        mIvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which hides this icon again.
                mEtInfo.setText("");
            }
        });
    }

    private void submitChange() {
        // Trimming first means input made only of spaces counts as empty and is rejected with a
        // toast.
        final String info = mEtInfo.getText().toString().trim();
        if (info.isEmpty()) {
            ToastUtil.show(titleLabel + "不能为空", Toast.LENGTH_SHORT);
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        int requestKey = R.string.user_modify;
        // A user name or intro equal to the cached value closes the screen with no request. For
        // example, input "  Tom  " trims to "Tom", and if the cached uname is "Tom" nothing is
        // sent.
        if (editType == 0) {
            if (TextUtils.equals(info, BaseApplication.getLoginInfo().uname)) {
                finish();
                return;
            }
            map.put("uname", info);
        } else if (editType == 1) {
            if (TextUtils.equals(info, BaseApplication.getLoginInfo().countInfo.summary)) {
                finish();
                return;
            }
            map.put("summary", info);
        }

        // The dialog shows its tip while requestWithDialog runs; the returned handle is kept in
        // the inherited request field.
        final BetterDialog loadingDialog = new BetterDialog(this);
        loadingDialog.setTip("正在修改");
        request = NetClient.Companion.getInstance().requestWithDialog(
                requestKey, map, new BetterListener<String>() {
                    @Override
                    public Type getDataType() {
                        return new TypeToken<NetGsonBean<String>>() {
                        }.getType();
                    }

                    @Override
                    public void onData(String str) {
                        // Edits the shared LoginInfo object in place, stores its JSON through
                        // updateLoginInfo, then posts that object so EventBus subscribers for
                        // LoginInfo can refresh before this screen finishes.
                        LoginInfo loginInfo = BaseApplication.getLoginInfo();
                        switch (editType) {
                            case 0:
                                loginInfo.uname = info;
                                break;
                            case 1:
                                loginInfo.countInfo.summary = info;
                                break;
                        }
                        BaseApplication.updateLoginInfo(BaseApplication.gson.toJson(loginInfo));
                        EventBus.getDefault().post(loginInfo);
                        finish();
                    }
                }, loadingDialog);
    }
}
