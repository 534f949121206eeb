/*
 * Connects views from the layout to the fields of a BaseRecyclerActivity. The constructor looks up
 * seven views by id in source, casts each to its declared type and stores it, and unbind sets
 * those fields and its own target to null so the activity no longer holds the views. unbind may
 * run only once, because a second call finds target null and throws IllegalStateException.
 */
package com.renrevik.app.esports.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;

/**
 * Copies views from layout_base_recycler into the activity's fields. Every id below must exist in
 * the layout that setListLayout sets.
 */
public class BaseRecyclerActivity_ViewBinding implements Unbinder {
    private BaseRecyclerActivity target;

    @UiThread
    public BaseRecyclerActivity_ViewBinding(BaseRecyclerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type, and the
        // quoted field name identifies the field in that failure.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyView'", LoadingEmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BetterRefreshLayout.class);
        target.vipBaseLlMeng = Utils.findRequiredViewAsType(source, R.id.vip_base_ll_meng, "field 'vipBaseLlMeng'", LinearLayout.class);
        // The header field is bound to the id base_reclycler_layout as spelled in the layout
        // resources.
        target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.base_reclycler_layout, "field 'mHeadLayout'", LinearLayout.class);
        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        target.rl_mainLayout = Utils.findRequiredViewAsType(source, R.id.rl_bgLayout, "field 'rl_mainLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseRecyclerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.mRecycler = null;
        target.mEmptyView = null;
        target.refreshLayout = null;
        target.vipBaseLlMeng = null;
        target.mHeadLayout = null;
        target.mBottomLayout = null;
        target.rl_mainLayout = null;
    }
}
