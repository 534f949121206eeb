/*
 * Hosts three PrizeRecordFragment pages created with statuses 1, 2 and 3, kept in sync with a tab
 * strip in both directions: tapping a tab moves the pager, and swiping updates the tab. While the
 * activity is registered, between onCreate and onDestroy, each PrizeChangeEvent is handled on the
 * main thread. It reloads one page at once and marks another to reload the next time that page is
 * selected.
 */
package com.renrevik.app.esports.activity.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.event.PrizeChangeEvent;
import com.renrevik.app.esports.fragment.PrizeRecordFragment;
import com.renrevik.app.esports.tabs.FragmentPagerHelper;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.view2.SelectItemsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrizeRecordActivity extends AppBaseActivity {
    @BindView(R.id.select_items)
    SelectItemsView mSelectItems;          // 列表
    @BindView(R.id.view_pager)
    ViewPager mViewPager;   // 分页

    List<Fragment> fragments;
    /**
     * Index of a page waiting to reload the next time it is selected; -1 means no page is waiting.
     */
    int pendingRefreshStatus = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_prize);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setTitleText("奖品记录");
        setDividerVisible(false);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews() {
        setupTabs();
        setupPages();
    }

    public void setupTabs() {
        String[] item_tag = new String[]{"未使用", "已使用", "已失效"};
        mSelectItems.setItems(item_tag, new EmptyListener() {
            @Override
            public void onIndex(int index) {
                mViewPager.setCurrentItem(index);
            }
        }, mViewPager, CommonUtils.getScreenWidth(), 14, 0, true);
    }

    private void setupPages() {
        fragments = new ArrayList<>();
        fragments.add(PrizeRecordFragment.newInstance(1));
        fragments.add(PrizeRecordFragment.newInstance(2));
        fragments.add(PrizeRecordFragment.newInstance(3));
        FragmentPagerHelper.setupViewPager(this, mViewPager, fragments, null);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int index) {
                mSelectItems.setSelectedIndex(index);
                // The mark is cleared before reloading, so one event triggers at most one deferred
                // reload.
                if (pendingRefreshStatus == index) {
                    pendingRefreshStatus = -1;
                    refreshFragment(index);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Status 1 reloads page 0 now and defers page 1; status 2 reloads page 1 now and defers page
     * 0. Example: after a status 1 event, swiping to page 1 reloads it and resets the mark to -1.
     * Other status values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PrizeChangeEvent prizeChangeEvent) {
        if (prizeChangeEvent.status == 1) {
            pendingRefreshStatus = 1;
            refreshFragment(0);
        } else if (prizeChangeEvent.status == 2) {
            refreshFragment(1);
            pendingRefreshStatus = 0;
        }
    }

    /**
     * Skips positions past the page list and calls made before the list is built; the cast relies
     * on every page being a PrizeRecordFragment.
     */
    private void refreshFragment(int position) {
        if (fragments != null && position < fragments.size()) {
            ((PrizeRecordFragment) fragments.get(position)).reload();
        }
    }
}
