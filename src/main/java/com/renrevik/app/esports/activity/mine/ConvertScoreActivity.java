/*
 * Shows a screen with two buttons that open the game list through Navigator, differing only in the
 * boolean flag passed. Clicks reach the public onClick through the ButterKnife binding class, so
 * no listeners are set here.
 */
package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.util.Navigator;

public class ConvertScoreActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_score2);
        ButterKnife.bind(this);
        setTitleText("积分兑换");
        setDividerVisible(false);
        initBackButton();
    }

    private void initBackButton() {

    }

    /**
     * Dispatches on the clicked view's id: the first button passes true, the second false, and any
     * other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_score2yq://积分兑换-[兑YQ]
                Navigator.openGameClassify(ConvertScoreActivity.this, true);
                break;
            case R.id.btn_score2qb://积分兑换-[兑QB]
                Navigator.openGameClassify(ConvertScoreActivity.this, false);
                break;
        }
    }
}
