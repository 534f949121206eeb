/*
 * Handles a claim press from the adapter: it stores the chosen package on the activity, launches
 * the app through launchApp, and registers an AdStateCallback with the CountdownTicker so the
 * reward is recorded when the timer ends.
 */
package com.tencent.tmsecure.ad.ui;

import com.tencent.tmsecure.ad.util.CountdownTicker;
import com.tmsdk.module.ad.StyleAdEntity;

import java.util.ArrayList;

class ItemClickHandler implements TxPlayGameActivity.GameAdAdapter.ItemClickListener {
    final AdListCallback callback;
    final ArrayList<StyleAdEntity> lists;

    ItemClickHandler(AdListCallback callback, ArrayList<StyleAdEntity> lists) {
        this.callback = callback;
        this.lists = lists;
    }

    @Override
    public void onItemClick(int position, String pkgName) {

        // Stored before launchApp because launchApp may stop at the usage-access screen;
        // onActivityResult then relaunches with this field, and onServiceConnected passes it to
        // startTiming.
        callback.host.selectedPkgName = pkgName;
        callback.host.launchApp(callback.host.selectedPkgName);
        // Registered after launchApp returns, including when it returned early for the permission
        // screen.
        CountdownTicker.getInstance().setCallback(new AdStateCallback(this, position));
    }

}
