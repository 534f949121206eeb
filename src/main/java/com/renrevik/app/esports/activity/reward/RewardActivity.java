/*
 * Hosts a RewardFragment in fragment_container, with the title bar and divider hidden.
 */
package com.renrevik.app.esports.activity.reward;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.fragment.RewardFragment;

public class RewardActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_mation);
        setTitleBarVisible(false);
        setDividerVisible(false);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment under the tag "rewardTab",
        // so looking it up first keeps a second copy from being added.
        RewardFragment studyFragment = (RewardFragment) fragmentManager.findFragmentByTag("rewardTab");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (studyFragment == null) {
            studyFragment = new RewardFragment();
            transaction.add(R.id.fragment_container, studyFragment, "rewardTab");
            // Commits even if state was already saved, accepting that this add may be lost. When
            // the fragment already exists, the open transaction is never committed.
            transaction.commitAllowingStateLoss();
        }
    }
}
