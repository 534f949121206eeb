/*
 * Shows a message built around the intent's integer "score" extra, and finishes when tv_negative
 * or dismiss is clicked.
 */
package com.renrevik.app.esports.activity.reward;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import theme.skin.core.SkinManager;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;

public class ScoreAlertActivity extends Activity {

    TextView tvContent;
    Button tvNegative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate and is undone in onDestroy, so it spans the
        // activity's whole life.
        SkinManager.getInstance().register(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_success_view);
        ButterKnife.bind(this);

        // A missing "score" extra shows 0.
        tvContent.setText("恭喜获得" + getIntent().getIntExtra("score", 0) + "积分");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same finish call.
            case R.id.tv_negative:
            case R.id.dismiss:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SkinManager.getInstance().unregister(this);
    }
}
