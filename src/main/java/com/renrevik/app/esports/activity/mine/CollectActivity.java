/*
 * Shows the user's saved items as two CollectFragment pages in a ViewPager, with a SelectItemsView
 * tab strip above it. Tabs and pages stay in step both ways: tapping a tab moves the pager, and a
 * page selected by swiping updates the highlighted tab. onCreate binds the views, sets the title
 * and hides the divider, then builds the tabs and after them the pages.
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
import com.renrevik.app.esports.fragment.CollectFragment;
import com.renrevik.app.esports.tabs.FragmentPagerHelper;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.view2.SelectItemsView;

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends AppBaseActivity {

    @BindView(R.id.vp_vpager)
    ViewPager mViewPager;
    @BindView(R.id.sv_items)
    SelectItemsView mSelectItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        ButterKnife.bind(this);
        setTitleText("我的收藏");
        setDividerVisible(false);
        initViews();

    }

    private void initViews() {
        setupTabs();
        setupPages();
    }

    public void setupTabs() {
        // Tab order must match the fragment order in setupPages: tab 0 shows type 1, tab 1
        // shows type 2.
        final String[] items = new String[]{"资讯", "评测"};
        mSelectItems.setItems(items, new EmptyListener() {
            @Override
            public void onIndex(int position) {
                // When the index differs from the current page, setCurrentItem fires
                // onPageSelected below, which sets the same index on the tab strip.
                mViewPager.setCurrentItem(position);
            }
        }, mViewPager, CommonUtils.getScreenWidth(), 14, 0, true);

    }

    private void setupPages() {
        // The list order defines the page indices, which onIndex and onPageSelected use directly
        // as tab positions.
        List<Fragment> listFragments = new ArrayList<>();
        listFragments.add(CollectFragment.newInstance(1));
        listFragments.add(CollectFragment.newInstance(2));
        FragmentPagerHelper.bind(this, mViewPager,
                listFragments, null);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight on the page the user swiped to.
                mSelectItems.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
