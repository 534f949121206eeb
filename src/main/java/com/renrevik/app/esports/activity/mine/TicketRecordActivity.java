/*
 * Shows three pages of TicketRecordFragment under a tab strip, each page created with its own type
 * code. setupTabs gives SelectItemsView the labels and the pager, and setupPages fills the pager.
 * A tap on a tab moves the pager and a swipe updates the selected tab, which keeps the two in
 * step. Views must be bound before initViews runs.
 */
package com.renrevik.app.esports.activity.mine;

import com.renrevik.app.esports.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.fragment.TicketRecordFragment;
import com.renrevik.app.esports.tabs.FragmentPagerHelper;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.view2.SelectItemsView;

import java.util.ArrayList;
import java.util.List;

public class TicketRecordActivity extends AppBaseActivity {

    /**
     * Assigned by ButterKnife.bind in onCreate and null before it.
     */
    SelectItemsView mSelectItems;
    ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_view);
        ButterKnife.bind(this);
        setTitleText("已兑换点券");
        setDividerVisible(false);

        initViews();
    }

    private void initViews() {
        setupTabs();
        setupPages();
    }

    public void setupTabs() {
        // The label order must match the fragment order in setupPages.
        String[] items = new String[]{"已完成", "审核中", "未完成"};
        mSelectItems.setItems(items, new EmptyListener() {
            @Override
            public void onIndex(int position) {
                // The tab index is used directly as the page index. Tapping the third label, index
                // 2, shows the fragment built with type 2.
                mViewPager.setCurrentItem(position);
            }
        }, mViewPager, CommonUtils.getScreenWidth(), 14, 0, true);
    }

    private void setupPages() {
        List<Fragment> listFragments = new ArrayList<>();
        listFragments.add(TicketRecordFragment.newInstance(1));
        // Codes go in the order 1, 3, 2, so the page index and the type code differ for the last
        // two pages.
        listFragments.add(TicketRecordFragment.newInstance(3));
        listFragments.add(TicketRecordFragment.newInstance(2));
        FragmentPagerHelper.setupViewPager(this, mViewPager, listFragments, null);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors a swipe back to the tab strip using the pager's own index, so tab and
                // page order must stay the same.
                mSelectItems.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
