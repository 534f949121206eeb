/*
 * Hosts one list fragment in the fl_root container, chosen by BaseApplication.isTicket() during
 * onCreate. ExchangeTicketFragment gets the game id and type from the intent, while
 * ExchangeCouponFragment takes no arguments, and the intent's game name becomes the title. Both
 * add paths use the tag "ticketTab" and add a fragment only when none with that tag exists. A
 * recreated activity whose fragment the FragmentManager restored therefore does not get a second
 * copy.
 */
package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.fragment.ExchangeCouponFragment;
import com.renrevik.app.esports.fragment.ExchangeTicketFragment;

public class ExchangeTicketActivity extends AppBaseActivity {

    private String gameId;
    private int gameType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_ticket);
        ButterKnife.bind(this);
        gameId = getIntent().getStringExtra("game_id");
        // Defaults to 1 when the intent has no "game_type" extra.
        gameType = getIntent().getIntExtra("game_type", 1);

        String gameName = getIntent().getStringExtra("game_name");
        setTitleText(gameName);
        setDividerVisible(false);
        addListFragment();
    }

    private void addListFragment() {
        // The choice is made only here, during onCreate, and is not checked again later.
        if (BaseApplication.isTicket()) {
            addTicketFragment();
        } else {
            addCouponFragment();
        }
    }

    private void addTicketFragment() {
        final FragmentManager supportFragment = getSupportFragmentManager();
        ExchangeTicketFragment studyFragment = (ExchangeTicketFragment) supportFragment.findFragmentByTag("ticketTab");
        FragmentTransaction trasaction = supportFragment.beginTransaction();
        if (studyFragment == null) {
            studyFragment = ExchangeTicketFragment.newInstance(gameId,gameType);
            trasaction.add(R.id.fl_root, studyFragment, "ticketTab");
            // commitAllowingStateLoss does not throw when state was already saved, but the add may
            // then be lost on restore.
            trasaction.commitAllowingStateLoss();
        }
    }

    private void addCouponFragment() {
        final FragmentManager supportFragment = getSupportFragmentManager();
        ExchangeCouponFragment studyFragment = (ExchangeCouponFragment) supportFragment.findFragmentByTag("ticketTab");
        FragmentTransaction trasaction = supportFragment.beginTransaction();
        if (studyFragment == null) {
            studyFragment = ExchangeCouponFragment.newInstance();
            trasaction.add(R.id.fl_root, studyFragment, "ticketTab");
            trasaction.commitAllowingStateLoss();
        }

    }


}
