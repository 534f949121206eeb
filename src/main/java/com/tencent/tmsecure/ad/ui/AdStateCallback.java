/*
 * Runs when the CountdownTicker reports that the play timer for a clicked ad has ended. It stores
 * the package under its name plus "sp", which getView reads to show the claimed state, and stores
 * the current time under the bare package name, which the adapter's download branch compares with
 * today to block a repeat within 24 hours. It then reports the ad, asks for a list refresh and
 * posts RefreshRunnable to the UI thread to restyle the row.
 */
package com.tencent.tmsecure.ad.ui;

import android.util.Log;

import com.tencent.tmsecure.ad.util.AdController;
import com.tencent.tmsecure.ad.util.CountdownTicker;
import com.tencent.tmsecure.ad.util.PrefsHelper;
import com.tencent.tmsecure.ad.util.TimeUtils;

class AdStateCallback implements CountdownTicker.TaskCallback {
    final ItemClickHandler handler;
    /**
     * Index into handler.lists captured at click time; each read in onFinish looks the entry up
     * again by this index.
     */
    final int position;

    AdStateCallback(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onFinish(int time) {

        PrefsHelper.getInstance(handler.callback.host).putString2(handler.lists.get(position).mPkgName + "sp",
                handler.lists.get(position).mPkgName);
        PrefsHelper.getInstance(handler.callback.host).putString2(handler.lists.get(position).mPkgName,
                TimeUtils.formatTime(System.currentTimeMillis()));

        AdController.getInstance().reportCallback(handler.lists.get(position));

        AdController.getInstance().refreshAdList();

        Log.i("TMSDK", "--pkgName" + handler.lists.get(position).mPkgName
                + "---" + time + "回调时间---" + handler.lists.get(position).mPkgName + "sp");

        // markAsReceived touches the ListView's child views, so it is posted through
        // runOnUiThread.
        handler.callback.host.runOnUiThread(new RefreshRunnable(this));

    }
}
