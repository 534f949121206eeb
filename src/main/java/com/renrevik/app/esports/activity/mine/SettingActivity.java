/*
 * Runs the settings screen: login or logout, cache size and clearing, update check, youth and
 * night mode toggles, and links to profile, feedback and about pages. Clicks arrive in onClick,
 * which dispatches on the view id to a helper. Clearing the cache, logging out and toggling youth
 * mode each act only in the onReset callback of a dialog. Login state is re-read from
 * BaseApplication's token each time. The activity also subscribes on EventBus to LoginInfo posts
 * to refresh the login label, registering in onCreate and unregistering in onDestroy.
 */
package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import theme.skin.core.SkinManager;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.bean.LoginInfo;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.dialog.BetterDialog;
import com.renrevik.app.esports.dialog.MessageDialog;
import com.renrevik.app.esports.dialog.YouthModeDialog;
import com.renrevik.app.esports.event.JumpEvent;
import com.renrevik.app.esports.event.LogoutEvent;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.util.CacheUtil;
import com.renrevik.app.esports.util.Navigator;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.util.UpdateChecker;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends AppBaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate and null before it, so setupViews must run after
     * binding.
     */
    TextView tvLogin;
    TextView tvCache;
    ImageView ivYoung;
    ImageView ivNight;

    /**
     * Created in setupViews and reused as the progress dialog for both the update check and the
     * logout request. Its tip text is set before each use.
     */
    private BetterDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_view);
        ButterKnife.bind(this);
        // Registered here so onEventMainThread receives LoginInfo posts.
        EventBus.getDefault().register(this);
        setTitleText("设置");
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so the label is refreshed whenever the screen returns to the
        // foreground.
        showCacheSize();
    }

    private void setupViews() {
        dialog = new BetterDialog(this);
        // Youth mode state lives in the static BaseApplication.young: open icon when true, closed
        // when false.
        ivYoung.setImageResource(BaseApplication.young ? R.drawable.button_open : R.drawable.button_close);
        // ivNight uses the same pair of icons as ivYoung, chosen by SkinManager.getInstance().isNightMode().
        ivNight.setImageResource(!SkinManager.getInstance().isNightMode() ? R.drawable.button_close : R.drawable.button_open);
        updateLoginButton();
    }

    private void updateLoginButton() {
        // TextUtils.isEmpty is true for both null and "", so either counts as logged out.
        if (TextUtils.isEmpty(BaseApplication.getToken())) {
            tvLogin.setText("去登录");
        } else {
            tvLogin.setText("退出登录");
        }
    }

    /**
     * Dispatches through nested != checks, where a matching id exits its if and runs the code
     * right after that block. For example, click_clear_cache passes the first two checks, fails
     * the third, and reaches confirmClearCache. btn_login skips everything and reaches
     * onLogoutClick at the end. Ids matching none fall into the switch, and any other id does
     * nothing.
     */
    public void onClick(View view) {
        final int i = view.getId();
        if (i != R.id.btn_login) {
            if (i != R.id.click_check_update) {
                if (i != R.id.click_clear_cache) {
                    if (i != R.id.click_user_info) {
                        if (i != R.id.night_mode) {
                            if (i != R.id.young_mode) {
                                switch (i) {
                                    case R.id.contact_us:
                                        // When requireLogin returns false this returns early, so
                                        // feedback opens only for a logged-in user.
                                        if (!Navigator.requireLogin(this)) {
                                            return;
                                        }
                                        Navigator.openFeedback(this);
                                        return;
                                    case R.id.about_us:
                                        Navigator.openAbout(this);
                                        return;
                                }
                                return;
                            }
                            toggleYoungMode();
                            return;
                        }
                        toggleNightMode();
                        return;
                    } else if (TextUtils.isEmpty(BaseApplication.getToken())) {
                        Navigator.openLogin(this);
                        return;
                    } else {
                        Navigator.openMineInfo(this);
                        return;
                    }
                }
                confirmClearCache();
                return;
            }
            // The tip is set first so the dialog passed to checkUpdate shows the checking text.
            dialog.setTip("正在检测");
            UpdateChecker.getInstance().checkUpdate(this, false, this.dialog);
            return;
        }
        onLogoutClick();
    }

    private void toggleYoungMode() {
        // The flag flips only when the dialog calls onReset. The toast and the icon both read
        // young after setYoung, so they show the new value.
        new YouthModeDialog(this, true, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
                BaseApplication.setYoung(!BaseApplication.young);
                ToastUtil.show(BaseApplication.young ? "已开启青少年模式" : "已关青少年模式", 0);
                ivYoung.setImageResource(BaseApplication.young ? R.drawable.button_open : R.drawable.button_close);
            }
        });
    }

    private void confirmClearCache() {
        // The cache is cleared only in onReset, after which the size label is read again.
        new MessageDialog(this, 2, "确定要清除缓存？", "清空缓存", new String[]{"取消", "确定"}, true, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
                CacheUtil.clearAllCache(SettingActivity.this);
                showCacheSize();
            }
        });
    }

    private void toggleNightMode() {
        // Either branch is followed by initTheme, so the screen is re-themed whichever way the
        // mode switches.
        if (!SkinManager.getInstance().isNightMode()) {
            SkinManager.getInstance().loadSkin("night");
            initTheme();
        } else {
            SkinManager.getInstance().restoreDefaultTheme();
            initTheme();
        }
        // The icon is read back from isNightMode() after switching rather than derived from the
        // earlier state.
        ivNight.setImageResource(SkinManager.getInstance().isNightMode() ? R.drawable.button_open : R.drawable.button_close);
    }

    private void showCacheSize() {
        try {
            tvCache.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            // the cache size could not be read; keep the current text
        }
    }

    private void onLogoutClick() {
        // Uses the same token test as updateLoginButton: a logged-out user goes to login, and a
        // logged-in user gets a confirmation.
        if (TextUtils.isEmpty(BaseApplication.getToken())) {
            Navigator.openLogin(this);
        } else {
            confirmLogout();
        }
    }

    private void confirmLogout() {
        // logout runs only from this dialog's onReset callback.
        new MessageDialog(this, 2, "确定退出登录？", new String[]{"取消", "确定"}, true, new DefaultListener() {
            @Override
            public void onOpen() {
                super.onOpen();
            }

            @Override
            public void onReset() {
                super.onReset();
                logout();
            }
        });
    }

    public void logout() {
        // The tip is set before the request so requestWithDialog shows the logging-out text. The
        // returned request is kept in the inherited request field.
        dialog.setTip("正在退出登录");
        HashMap<String, String> params = new HashMap<>();
        // The endpoint is given as a string resource id, and params is empty, so no extra fields
        // are added here.
        this.request = NetClient.Companion.getInstance().requestWithDialog(R.string.api_user_logout, params, new BetterListener<LoginInfo>() {
            @Override
            public Type getDataType() {
                // The anonymous TypeToken subclass keeps the generic type at runtime, so the
                // response is parsed as NetGsonBean wrapping LoginInfo.
                return new TypeToken<NetGsonBean<LoginInfo>>() {
                }.getType();
            }

            @Override
            public void onData(LoginInfo loginInfo) {
                super.onData(loginInfo);
                BaseApplication.updateLoginInfo(null);
                // updateLoginButton reads the token, so it must run after the login info has been
                // cleared.
                updateLoginButton();
                // Both events are posted after the login info is cleared and before the screen
                // finishes.
                EventBus.getDefault().post(new LogoutEvent());
                EventBus.getDefault().post(new JumpEvent(0));
                SettingActivity.this.finish();
            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        }, this.dialog);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginInfo loginInfo) {
        updateLoginButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in onCreate; EventBus otherwise keeps a reference to this activity
        // and keeps delivering to it.
        EventBus.getDefault().unregister(this);
    }
}
