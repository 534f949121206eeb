/*
 * Binds eight GameMationFragment view fields to their layout ids when ButterKnife.bind creates it,
 * and nulls the same eight in unbind. Each lookup is required and typed, so a missing id or a view
 * of another class fails at bind time rather than later. The fields are filled before onCreateView
 * continues, so it can use mTabLayout right after binding. The child fragments and other state are
 * left untouched.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class GameMationFragment_ViewBinding implements Unbinder {
    private GameMationFragment target;

    @UiThread
    public GameMationFragment_ViewBinding(GameMationFragment target, View source) {
        this.target = target;

        // tv_huan maps to mTvHuan and iv_banner to mIvBanner; the remaining ids match their field
        // names.
        target.mTvHuan = Utils.findRequiredViewAsType(source, R.id.tv_huan, "field 'mTvHuan'", TextView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", SlidingUpPanelLayout.class);
        target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
        target.mLinearContent = Utils.findRequiredViewAsType(source, R.id.mLinearContent, "field 'mLinearContent'", LinearLayout.class);
        target.mLinearMain = Utils.findRequiredViewAsType(source, R.id.mLinearMain, "field 'mLinearMain'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BetterRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameMationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above with
        // IllegalStateException.
        this.target = null;

        target.mTvHuan = null;
        target.mLayout = null;
        target.mIvBanner = null;
        target.mLinearContent = null;
        target.mLinearMain = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.refreshLayout = null;
    }
}
