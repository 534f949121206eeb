/*
 * Static helpers for two tab systems: bottom tabs built from parallel arrays of layouts, icons and
 * labels, and ViewPager adapters backed by a fragment list. setupTabs marks the starting tab, then
 * gives each layout a click handler that plays a short shrink-and-return animation, updates the
 * tab states and reports the index to the listener. createPagerAdapter takes the child or activity
 * fragment manager from its owner object, keeps every page alive offscreen, and can keep a
 * SelectItemsView in step with swipes. The remaining public methods only delegate to these two.
 */
package com.renrevik.app.esports.tabs;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.view2.SelectItemsView;

import java.util.List;

public class FragmentPagerHelper {

    /**
     * 设置Bottom Tabs
     */
    public static void setupTabs(final RelativeLayout[] rls, final ImageView[] ivs, final TextView[] tvs, final EmptyListener itemListener, int tabIndex) {
        // The three arrays are read at the same index i, so ivs and tvs must be at least as long
        // as rls; tabIndex marks the starting tab.
        updateTabState(rls, ivs, tvs, tabIndex);
        for (int i = 0; i < rls.length; i++) {
            // Copied into a final local so that each listener captures its own index.
            final int index = i;
            rls[index].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AnimatorSet animatorSet = new AnimatorSet();
                    // Icon and label both scale from 1.0 down to 0.8 and back over 200 ms, with
                    // overshoot easing on the return.
                    animatorSet.playTogether(ObjectAnimator.ofFloat(ivs[index], "scaleX", new float[]{1.0f, 0.8f, 1.0f}),
                            ObjectAnimator.ofFloat(ivs[index], "scaleY", new float[]{1.0f, 0.8f, 1.0f}),
                            ObjectAnimator.ofFloat(tvs[index], "scaleX", new float[]{1.0f, 0.8f, 1.0f}),
                            ObjectAnimator.ofFloat(tvs[index], "scaleY", new float[]{1.0f, 0.8f, 1.0f}));
                    animatorSet.setInterpolator(new OvershootInterpolator());
                    animatorSet.setDuration(200L);
                    animatorSet.start();

                    // The clicked tab is disabled before the listener is told, so a repeat tap on
                    // it does not fire the click handler again.
                    updateTabState(rls, ivs, tvs,index);
                    itemListener.onIndex(index);
                }
            });
        }
    }

    /**
     * The same as setupTabs.
     */
    public static void bindTabs(final RelativeLayout[] rls, final ImageView[] ivs, final TextView[] tvs, final EmptyListener itemListener, int tabIndex) {
        setupTabs(rls, ivs, tvs, itemListener, tabIndex);
    }

    /**
     * 设置选中状态
     */
    public static void updateTabState(final RelativeLayout[] rls, final ImageView[] ivs, final TextView[] tvs, int select) {
        // Example: with three tabs and select 1, tab 1 is disabled and tabs 0 and 2 are enabled;
        // setSelected(false) is applied to every icon either way.
        for (int i = 0; i < rls.length; i ++) {
            if (select == i) {
                rls[i].setEnabled(false);
                ivs[i].setEnabled(false);
                tvs[i].setEnabled(false);
                ivs[i].setSelected(false);
            } else {
                rls[i].setEnabled(true);
                ivs[i].setEnabled(true);
                ivs[i].setSelected(false);
                tvs[i].setEnabled(true);
            }
        }
    }

    /**
     * 创建适配器
     */
    public static FragmentPagerAdapter createPagerAdapter(Object obj, ViewPager viewPager, final List<Fragment> listFragments, final SelectItemsView selectItemsView) {
        // Setting the offscreen limit to the page count keeps pages that have been created instead
        // of destroying them when they are swiped away.
        viewPager.setOffscreenPageLimit(listFragments.size());
        FragmentPagerAdapter adapter = null;
        // A Fragment owner uses its child manager so the pages are nested under it, and a
        // FragmentActivity uses its support manager; any other type leaves the adapter null.
        if (obj instanceof Fragment) {
            adapter = new FragmentPagerAdapter(((Fragment) obj).getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    // Pages come straight from the shared list, and getCount follows the list's
                    // current size.
                    return listFragments.get(position);
                }

                @Override
                public int getCount() {
                    return listFragments.size();
                }
            };
        } else if (obj instanceof FragmentActivity) {
            adapter = new FragmentPagerAdapter(((FragmentActivity) obj).getSupportFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return listFragments.get(position);
                }

                @Override
                public int getCount() {
                    return listFragments.size();
                }
            };
        }
        viewPager.setAdapter(adapter);
        // This only moves the tab selection when the pager changes; making tab taps move the pager
        // is left to the caller.
        if (selectItemsView != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    selectItemsView.setSelectedIndex(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        return adapter;
    }

    /**
     * The same as createPagerAdapter.
     */
    public static FragmentPagerAdapter setupViewPager(Object obj, ViewPager viewPager, List<Fragment> listFragments, SelectItemsView selectItemsView) {
        // Delegates with the same arguments.
        return createPagerAdapter(obj, viewPager, listFragments, selectItemsView);
    }

    /**
     * The same as createPagerAdapter.
     */
    public static FragmentPagerAdapter setupPager(Object obj, ViewPager viewPager, List<Fragment> listFragments, SelectItemsView selectItemsView) {
        // Delegates with the same arguments.
        return createPagerAdapter(obj, viewPager, listFragments, selectItemsView);
    }

    /**
     * The same as createPagerAdapter.
     */
    public static FragmentPagerAdapter bind(Object obj, ViewPager viewPager, List<Fragment> listFragments, SelectItemsView selectItemsView) {
        // Delegates with the same arguments.
        return createPagerAdapter(obj, viewPager, listFragments, selectItemsView);
    }

    /**
     * The same as createPagerAdapter.
     */
    public static FragmentPagerAdapter setup(Object obj, ViewPager viewPager, List<Fragment> listFragments, SelectItemsView selectItemsView) {
        // Delegates with the same arguments.
        return createPagerAdapter(obj, viewPager, listFragments, selectItemsView);
    }

}
