/*
 * Connects six views from the fragment's layout to the fields of a BaseRecyclerFragment. The
 * constructor looks each view up by id in source, casts it and stores it, and unbind sets those
 * fields and the target to null so the fragment no longer holds views after its view is torn down.
 * A second unbind throws IllegalStateException because target is already null.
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

public class BaseRecyclerFragment_ViewBinding implements Unbinder {
    private BaseRecyclerFragment target;

    @UiThread
    public BaseRecyclerFragment_ViewBinding(BaseRecyclerFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time when the id is absent from the inflated layout or the
        // view has another type, which is why an overridden getLayoutId must keep these ids.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecycler'", RecyclerView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyView'", LoadingEmptyView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BetterRefreshLayout.class);
        target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.base_reclycler_layout, "field 'mHeadLayout'", LinearLayout.class);

        target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", LinearLayout.class);
        target.rlMainLayout = Utils.findRequiredViewAsType(source, R.id.rl_bgLayout, "field 'rlMainLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseRecyclerFragment target = this.target;
        // The null check detects a repeated unbind, and target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.mEmptyView = null;
        target.refreshLayout = null;
        target.mHeadLayout = null;
        target.mBottomLayout = null;
        target.rlMainLayout = null;
    }
}
