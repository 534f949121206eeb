/*
 * Lists the user's coupons on two CouponRecordFragment pages in a ViewPager under a
 * SelectItemsView tab strip, reusing the activity_collect layout. Tab taps move the pager and page
 * selections move the tab highlight, so the two stay in step. The tab labels in setupTabs and the
 * fragments in setupPages are matched by position: index 0 shows type 1 and index 1 shows type 2.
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
import com.renrevik.app.esports.fragment.CouponRecordFragment;
import com.renrevik.app.esports.tabs.FragmentPagerHelper;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.view2.SelectItemsView;

import java.util.ArrayList;
import java.util.List;

public class CouponRecordActivity extends AppBaseActivity {

    @BindView(R.id.vp_vpager)
    ViewPager mViewPager;
    @BindView(R.id.sv_items)
    SelectItemsView mSelectItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        setTitleText("我的代金券");
        setDividerVisible(false);
        initViews();

    }

    private void initViews() {
        setupTabs();
        setupPages();
    }

    public void setupTabs() {
        // If the label order changes, the fragment order in setupPages has to change the same way.
        final String[] items = new String[]{"未失效", "已失效"};
        mSelectItems.setItems(items, new EmptyListener() {
            @Override
            public void onIndex(int position) {
                // The tab index is used directly as the page index.
                mViewPager.setCurrentItem(position);
            }
        }, mViewPager, CommonUtils.getScreenWidth(), 14, 0, true);

    }

    private void setupPages() {
        List<Fragment> listFragments = new ArrayList<>();
        listFragments.add(CouponRecordFragment.newInstance(1));
        listFragments.add(CouponRecordFragment.newInstance(2));
        FragmentPagerHelper.bind(this, mViewPager,
                listFragments, null);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Runs on swipes and on setCurrentItem calls alike, keeping the tab highlight on
                // the visible page.
                mSelectItems.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
