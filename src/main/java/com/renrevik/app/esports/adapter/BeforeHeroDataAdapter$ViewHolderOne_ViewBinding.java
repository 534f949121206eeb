/*
 * Binds the team A side of a hero row: looks up an icon, name, count text, percent text and
 * progress bar by id and stores them into a BeforeHeroDataAdapter.ViewHolderOne. The constructor
 * fails at once if the layout lacks any of these ids. unbind clears the same five fields and may
 * be called only once.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class BeforeHeroDataAdapter$ViewHolderOne_ViewBinding implements Unbinder {
    private BeforeHeroDataAdapter.ViewHolderOne target;

    @UiThread
    public BeforeHeroDataAdapter$ViewHolderOne_ViewBinding(BeforeHeroDataAdapter.ViewHolderOne target, View source) {
        this.target = target;

        target.ivAicon = Utils.findRequiredViewAsType(source, R.id.iv_aicon, "field 'ivAicon'", ImageView.class);
        target.tvAname = Utils.findRequiredViewAsType(source, R.id.tv_aname, "field 'tvAname'", TextView.class);
        target.tvAnum = Utils.findRequiredViewAsType(source, R.id.tv_anum, "field 'tvAnum'", TextView.class);
        target.tvAprogress = Utils.findRequiredViewAsType(source, R.id.tv_aprogress, "field 'tvAprogress'", TextView.class);
        target.progressBarA = Utils.findRequiredViewAsType(source, R.id.progress_bar_a, "field 'progressBarA'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeforeHeroDataAdapter.ViewHolderOne target = this.target;
        // Calling unbind again after the target was cleared throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAicon = null;
        target.tvAname = null;
        target.tvAnum = null;
        target.tvAprogress = null;
        target.progressBarA = null;
    }
}
