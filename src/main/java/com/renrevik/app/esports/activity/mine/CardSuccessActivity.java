/*
 * Result screen for identity verification. The boolean extra scard_success, which is true when
 * absent, picks the success or failure icon, title, body text and button label.
 */
package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;

public class CardSuccessActivity extends AppBaseActivity {
    ImageView ivIcon;
    TextView tvTitle;
    TextView tvContent;
    Button btnOk;

    boolean success = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_success);
        ButterKnife.bind(this);
        setTitleBarVisible(false);
        setDividerVisible(false);
        updateContent();
    }

    private void updateContent() {
        success = getIntent().getBooleanExtra("scard_success", true);
        if (success) {
            ivIcon.setImageResource(R.drawable.ic_success_card);
            tvTitle.setText("认证成功");
            tvContent.setText(getResources().getString(R.string.success_card_content));
            btnOk.setText("确定");
        } else {
            ivIcon.setImageResource(R.drawable.ic_failed_card);
            tvTitle.setText("认证失败");
            tvContent.setText(getResources().getString(R.string.failed_card_content));
            btnOk.setText("重新认证");
        }
    }


    /**
     * Reached through the binding's listener on btn_ok. Both outcomes simply finish, returning to
     * whatever screen started this one.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                finish();
                break;
        }
    }

}
