/*
 * Hosts four match-list pages in a ViewPager, with a tab strip above it and a calendar button.
 * ButterKnife binds the views in onCreateView, and onActivityCreated then loads the header image,
 * builds the tabs and creates the pages, so the bound fields exist before they are used. Tapping a
 * tab moves the pager; a page change updates the selected tab and hides the calendar button on the
 * second page. A date picked in the calendar goes to whichever LOLListFragment is currently
 * showing.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.callback.DefaultListener;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.dialog.DialogCalendar;
import com.renrevik.app.esports.tabs.FragmentPagerHelper;
import com.renrevik.app.esports.util.AuthStatusUtils;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.view2.SelectItemsView;

import java.util.ArrayList;
import java.util.List;

public class EsportsFragment extends AppBaseFragment {

    /**
     * These views are filled by EsportsFragment_ViewBinding and set back to null when the bindings
     * are cleared.
     */
    ImageView ivHead;
    /**
     * Pages in tab order; the index into this list must match both the tab titles and the pager
     * position.
     */
    List<Fragment> fragments = new ArrayList<>();
    ImageView mTvRight;
    SelectItemsView mSelectItems;
    ViewPager mViewPager;
    /**
     * Created the first time the calendar opens and reused after that.
     */
    DialogCalendar calendarDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_esports_view, container, false);
        // Fills ivHead, mTvRight, mSelectItems and mViewPager from the inflated layout.
        unbinder = ButterKnife.bind(this, mainView);
        return mainView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, which initViews needs.
        initViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPrepared() {
        if (!isAdded()) return;
        // Reloads the header image each time the base class reports the page as prepared.
        AuthStatusUtils.loadHead(getActivity(), ivHead);
    }

    public void onClick(View view) {
        if (!isAdded()) return;
        // Only the calendar button is handled here; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_right:
                showCalendar();
                break;
        }
    }

    private void showCalendar() {
        if (calendarDialog == null) {
            calendarDialog = new DialogCalendar(getActivity(), new DefaultListener() {
                @Override
                public void onDateChanged(long date) {
                    onDateSelected(date);
                }
            });
        }
        // The theme is applied on every open, not only when the dialog is first created.
        calendarDialog.applyTheme();
        // Passes the current page index to the dialog as its mode.
        calendarDialog.showForMode(mViewPager.getCurrentItem());
    }

    private void initViews() {

        AuthStatusUtils.loadHead(getActivity(), ivHead);

        initTabs();
        initPages();
    }

    public void initTabs() {
        // Titles follow the page order in initPages, which creates the pages with values -1, 1, 0
        // and 2.
        String[] title = {"全部", "进行中", "未开始", "已结束"};
        mSelectItems.setLineBg(0);
        mSelectItems.setItems(title, new EmptyListener() {
            @Override
            public void onIndex(int index) {
                mViewPager.setCurrentItem(index);
            }
        }, mViewPager, CommonUtils.getScreenWidth(), 14, 0, false);
    }

    private void initPages() {
        // Clearing first means a second call does not add another set of four pages.
        fragments.clear();
        // Example: the second tab, index 1, gets value 1, and the fourth tab gets 2.
        fragments.add(LOLListFragment.newInstance(-1));
        fragments.add(LOLListFragment.newInstance(1));
        fragments.add(LOLListFragment.newInstance(0));
        fragments.add(LOLListFragment.newInstance(2));

        // No SelectItemsView is passed, so the helper adds no tab-sync listener; the listener
        // below keeps the tabs in step instead.
        FragmentPagerHelper.createPagerAdapter(this, mViewPager, fragments, null);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mSelectItems.setSelectedIndex(position);
                // The calendar button is hidden only on page index 1 and shown on the other three
                // pages.
                mTvRight.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The cast holds because initPages fills every page with a LOLListFragment; the picked date
     * goes to the visible page along with a fixed 1.
     */
    private void onDateSelected(long date) {
        ((LOLListFragment) fragments.get(mViewPager.getCurrentItem())).refreshByDate(date, 1);
    }

}
