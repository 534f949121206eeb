/*
 * Shows the game screen, titled from the "game_title" extra, and hosts one list fragment built
 * from the "game_id" extra in the fl_stutdy container, adding it only when no fragment tagged
 * TAB101 already exists.
 */
package com.renrevik.app.esports.activity.mation;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.fragment.GameMationAllFragment;

public class GameMationActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mation);
        setTitleText(getIntent().getStringExtra("game_title"));
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the fragments it held, so
        // checking the tag first keeps a second copy from being stacked on top.
        GameMationAllFragment studyFragment = (GameMationAllFragment) fm.findFragmentByTag("TAB101");
        FragmentTransaction ft = fm.beginTransaction();
        if (studyFragment == null) {
            studyFragment = GameMationAllFragment.newInstance(getIntent().getStringExtra("game_id"));
            ft.add(R.id.fl_stutdy, studyFragment, "TAB101");
            ft.commitAllowingStateLoss();
        }
        setTitleText(getIntent().getStringExtra("game_title"));
    }
}
