/*
 * Links AllGamePopWindow's package-private view fields to views in an inflated layout by id, and
 * clears them again on unbind; if the layout lacks either id, construction fails through
 * findRequiredViewAsType.
 */
package com.renrevik.app.esports.view2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class AllGamePopWindow_ViewBinding implements Unbinder {
    private AllGamePopWindow target;

    @UiThread
    public AllGamePopWindow_ViewBinding(AllGamePopWindow target, View source) {
        this.target = target;

        target.llGameContent = Utils.findRequiredViewAsType(source, R.id.ll_game_content, "field 'llGameContent'", LinearLayout.class);
        target.gameRecyler = Utils.findRequiredViewAsType(source, R.id.game_recyler, "field 'gameRecyler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllGamePopWindow target = this.target;
        // A second unbind call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llGameContent = null;
        target.gameRecyler = null;
    }
}
