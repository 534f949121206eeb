/*
 * Connects GameGridFragment.gridView to the R.id.gridView view when the binding is created and
 * clears it again in unbind. The lookup is required, so a layout without that id fails at bind
 * time. A second unbind throws IllegalStateException, because the first one nulls target.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class GameGridFragment_ViewBinding implements Unbinder {
    private GameGridFragment target;

    @UiThread
    public GameGridFragment_ViewBinding(GameGridFragment target, View source) {
        this.target = target;

        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameGridFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gridView = null;
    }
}
