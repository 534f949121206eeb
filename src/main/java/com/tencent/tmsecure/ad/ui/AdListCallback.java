/*
 * Takes the ad list loaded for TxPlayGameActivity, preloads most entries, drops apps the user has
 * hidden, and puts a GameAdAdapter on the host's list view. It then gives the adapter an
 * ItemClickHandler built on the same list object, so positions in later click and timer callbacks
 * index the filtered list. markAsReceived runs later, posted by RefreshRunnable on the UI thread,
 * to restyle one visible row once a play timer ends. All view state it reads and writes
 * (adListView, emptyView, adapter) lives on the host activity.
 */
package com.tencent.tmsecure.ad.ui;

import com.renrevik.app.esports.R;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;


import com.tencent.tmsecure.ad.util.AdController;
import com.tencent.tmsecure.ad.util.AdEntityCache;
import com.tencent.tmsecure.ad.util.PrefsHelper;
import com.tmsdk.module.ad.StyleAdEntity;

import java.util.ArrayList;

class AdListCallback implements AdEntityCache.ListCallback {
    /**
     * Activity whose fields this callback fills; ItemClickHandler and AdStateCallback reach it
     * through callback.host.
     */
    final TxPlayGameActivity host;
    AdListCallback(TxPlayGameActivity host) {
        this.host = host;
    }
    @Override
    public void onListLoaded(final ArrayList<StyleAdEntity> list) {
        // The screen was closed before the list came.
        if (host.adListView == null) {
            return;
        }
        Log.e("TAG", "显示 2222 list" + list.size());
        // Preloads every entry but the last three: with 5 entries, indexes 0 and 1 are preloaded;
        // with 3 or fewer, none are.
        for (int i = 0; i < list.size() - 3; i++) {
            AdController.getInstance().preloadAd(list.get(i));

        }
        Log.e("TAG", "显示  list" + list);
        // An empty list hides the ListView and shows the placeholder layout instead.
        if (list == null || list.isEmpty()) {
            host.adListView.setVisibility(View.GONE);
            host.emptyView.setVisibility(View.VISIBLE);
        } else {
            host.emptyView.setVisibility(View.GONE);
            host.adListView.setVisibility(View.VISIBLE);
            Log.e("TAG", "显示  list" + list.size());
            // 去掉已屏蔽的应用
            for (int i = 0; i < list.size(); i++) {

                // A package hidden by the adapter (because it was already installed) is stored
                // under its name plus "pb"; stepping i back after a removal makes the next pass
                // check the entry that slid into slot i, e.g. removing index 2 of [a,b,c,d] moves
                // d to index 2.
                String mSpRemovePkghc = PrefsHelper.getInstance(host).getString(list.get(i).mPkgName + "pb");
                if (!TextUtils.isEmpty(mSpRemovePkghc) && list.get(i).mPkgName.equals(mSpRemovePkghc)) {

                    list.remove(i);
                    i--;

                }

            }
            // The adapter keeps this same list object, so rows it removes also disappear from the
            // list the click handler indexes.
            host.adapter = new TxPlayGameActivity.GameAdAdapter(host, R.layout.list_task_layout, list,host.playSeconds, host.coin, host.rewardName);
            host.adListView.setAdapter(host.adapter);
        }
        // Runs for an empty list too; bindItemClickListener only attaches a handler when
        // host.adapter is set.
        bindItemClickListener(list);
    }

    private void bindItemClickListener(ArrayList<StyleAdEntity> lists) {
        if (host.adapter != null) {
            host.adapter.setItemClickListener(new ItemClickHandler(this, lists));
        }
    }

    /**
     * Restyles a row only while it is on screen, since ListView children are indexed from the
     * first visible position: position 12 with first visible 10 is child 2. A row off screen shows
     * the claimed state from its "sp" prefs key when getView binds it again.
     */
    void markAsReceived(int position) {
        // 获取当前item的View
        if (host.adListView == null) {
            return;
        }
        int firstVisiblePosition = host.adListView.getFirstVisiblePosition();
        int lastVisiblePosition = host.adListView.getLastVisiblePosition();
        if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
            View itemView = host.adListView.getChildAt(position - firstVisiblePosition);
            Button btn = itemView.findViewById(R.id.btn);
            btn.setBackgroundResource(R.drawable.sw_btn_ylq);
            btn.setText("已领取");

        }
    }



}
