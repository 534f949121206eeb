/*
 * Builds the about screen. It shows the app version, lets the mobile row dial its number, lets
 * each of the four info rows copy its text on a long press, and opens the user agreement or
 * privacy page through Navigator.openWeb. The views and the two link clicks are wired by the
 * matching view binding class that ButterKnife.bind attaches, so onClick is only reached through
 * that binding.
 */
package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.util.Navigator;

public class AboutActivity extends AppBaseActivity {

    /**
     * Assigned by the view binding during ButterKnife.bind; null before that call and again after
     * unbind.
     */
    RelativeLayout tvRlName;
    RelativeLayout tvRlWeb;

    RelativeLayout tvRlMobile;

    RelativeLayout tvRlEmil;

    TextView tvVersion;
    TextView tvWeb;
    TextView tvName;
    TextView tvMobile;
    TextView tvEmil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must come after setContentView, because the binding looks the views up in the inflated
        // layout and setupViews then uses the fields.
        ButterKnife.bind(this);
        setTitleText("关于我们");
        setupViews();
    }


    private void setupViews() {
        tvVersion.setText(CommonUtils.getVersionName() + "v版本");
        tvRlMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.dialPhone(tvMobile.getText().toString(), AboutActivity.this);
            }
        });
        bindCopyOnLongClick(tvRlWeb, tvWeb);
        bindCopyOnLongClick(tvRlName, tvName);
        bindCopyOnLongClick(tvRlMobile, tvMobile);
        bindCopyOnLongClick(tvRlEmil, tvEmil);
    }

    private void bindCopyOnLongClick(RelativeLayout tvRlMobile2, final TextView textView) {
        tvRlMobile2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommonUtils.copyToClipboard(textView.getText().toString());
                // Returning true consumes the long press, so on release the row's click
                // listener does not fire. On the mobile row a long press only copies.
                return true;
            }
        });
    }

    /**
     * Public because the binding's click listeners call it. Each page URL is the host string
     * resource plus a fixed path, passed through getWebUrlWithParams.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                Navigator.openWeb(this, "用户协议", CommonUtils.getWebUrlWithParams(getString(R.string.host) + "html/user-agreement.html"));
                break;
            case R.id.tv_privacy:
                Navigator.openWeb(this, "隐私政策", CommonUtils.getWebUrlWithParams(getString(R.string.host) + "html/privacy-clause.html"));
                break;
        }
    }
}
