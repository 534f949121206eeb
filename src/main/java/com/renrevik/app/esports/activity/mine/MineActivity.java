/*
 * Full-screen host for MineFragment, with the title bar and divider hidden and a transparent
 * status bar. onCreate adds the fragment under the tag "mine_tab" only when the fragment manager
 * does not already hold one. Each onResume then calls the fragment's onPrepared.
 */
package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.fragment.MineFragment;
import com.renrevik.app.esports.util.StatusBarUtils;

public class MineActivity extends AppBaseActivity {
    MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_control);
        setTitleBarVisible(false);
        setDividerVisible(false);
        StatusBarUtils.setTransparentStatusBar(this);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores fragments it added
        // earlier. The tag lookup then finds that fragment, so no second copy is added.
        mineFragment = (MineFragment)fragmentManager.findFragmentByTag("mine_tab");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(mineFragment == null) {
            mineFragment = new MineFragment();
            transaction.add(R.id.container, mineFragment, "mine_tab");
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        mineFragment.onPrepared();
    }

    @Override
    public void onBackPressed() {
        finish();
        // The override follows finish, so the slide-down exit animation replaces the default one.
        overridePendingTransition(R.anim.slide_bottom_in_none, R.anim.slide_bottom_out);
    }
}
