/*
 * Shows a two-page pager, with the suggestion page (SearchFragment) at index 0 and the results
 * page (SearchResultFragment) at index 1, under a search box. A search starts in one of two ways:
 * the keyboard's search action calls startSearch, or a SearchEvent arrives over EventBus at
 * onEventMainThread. Either way the keyboard is hidden, the pager moves to index 1 and
 * resultFragment.search gets a keyword or a keyword id. The cancel button goes back from results
 * to suggestions, or closes the screen if it is already on suggestions. The EventBus registration
 * made in onCreate is dropped in onDestroy.
 */
package com.renrevik.app.esports.activity.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.base.BaseApplication;
import com.renrevik.app.esports.event.SearchEvent;
import com.renrevik.app.esports.fragment.SearchFragment;
import com.renrevik.app.esports.fragment.SearchResultFragment;
import com.renrevik.app.esports.util.StatusBarUtils;
import com.renrevik.app.esports.util.ToastUtil;
import com.renrevik.app.esports.view2.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索列表
 */
public class SearchActivity extends AppBaseActivity implements View.OnClickListener {

    public EditText searchInput;
    private NoScrollViewPager viewPager;

    /**
     * Page order is fixed as built in setupViews: index 0 is searchFragment and index 1 is
     * resultFragment; startSearch, onEventMainThread and cancelSearch all rely on these indexes.
     */
    private ArrayList<Fragment> pageFragments;
    private SearchFragment searchFragment;
    private SearchResultFragment resultFragment;
    /**
     * Last text query started by startSearch; it is reset to "" in setupViews, and the event path
     * does not change it.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_view);
        setTitleBarVisible(false);
        setDividerVisible(false);

        StatusBarUtils.initStatusBar(this);
        // Registration must happen before any SearchEvent is posted, or onEventMainThread will not
        // receive it; onDestroy removes it.
        EventBus.getDefault().register(this);

        // setupViews has to run first because setupSearchInput uses searchInput, which stays null
        // until setupViews looks it up.
        setupViews();
        setupSearchInput();
    }

    private void setupSearchInput() {
        // The hint is either the application title or the literal "搜索"; startSearch compares
        // against that literal to tell a real suggested keyword from the default hint.
        if (!TextUtils.isEmpty(BaseApplication.getTitle())) {
            searchInput.setHint(BaseApplication.getTitle());
        } else {
            searchInput.setHint("搜索");
        }
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the action unconsumed, so the editor still runs its
                // default handling after startSearch.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startSearch();
                }
                return false;
            }
        });
    }

    /**
     * 初始化搜索结果页
     */
    public void startSearch() {
        // An empty box falls back to the hint. For example, with hint "abc" and blank text, the
        // query becomes "abc" and is written into the box; if the hint is the default literal, a
        // toast is shown and nothing else happens.
        String etStr = searchInput.getText().toString().trim();
        if(TextUtils.isEmpty(etStr)){
            etStr = searchInput.getHint().toString().trim();
            if(etStr.equals("搜索")){
                ToastUtil.show("搜索内容不能为空",Toast.LENGTH_SHORT);
                return;
            }
            searchInput.setText(etStr);
        }
        // Focus is requested first so getCurrentFocus returns a view whose window token can be
        // passed to hideSoftInputFromWindow.
        searchInput.setFocusable(true);
        searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // 切换到搜索结果页
        viewPager.setCurrentItem(1);

        keyword = etStr;
        // Only this path saves the keyword through BaseApplication.addKeyWord; onEventMainThread
        // searches without saving it.
        if(resultFragment!=null){
            BaseApplication.getInstance().addKeyWord(keyword);
            resultFragment.search(keyword,null);
        }
    }

    protected void setupViews() {
        searchInput = findViewById(R.id.search_input);
        TextView searchTvCancle = findViewById(R.id.search_tv_cancel);
        searchTvCancle.setOnClickListener(this);
        viewPager = findViewById(R.id.viewpage_search);
        viewPager.canScrollHorizontally(-1);
        viewPager.setOffscreenPageLimit(0);
        // 创建ViewPager的页面
        searchFragment = new SearchFragment();
        resultFragment = SearchResultFragment.newInstance();
        pageFragments = new ArrayList<Fragment>();
        pageFragments.add(searchFragment);
        pageFragments.add(resultFragment);

        SearchPagerAdapter myAdapter = new SearchPagerAdapter(getSupportFragmentManager(), pageFragments);
        viewPager.setAdapter(myAdapter);
        viewPager.setCurrentItem(0);
        keyword = "";
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_tv_cancel:
                cancelSearch();
                break;
        }
    }

    /**
     * 消除搜索结果页，已在首页时关闭页面
     */
    private void cancelSearch() {

        // On the results page, the suggestion page is refreshed through onPrepared, the box is
        // cleared and the pager returns to index 0; on any other page the activity finishes.
        if (viewPager.getCurrentItem() == 1) {
            if (searchFragment != null)
                searchFragment.onPrepared();
            searchInput.setText("");
            viewPager.setCurrentItem(0);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it touches views. It fills the box with the event keyword
     * and follows the same focus, keyboard and page steps as startSearch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchEvent searchEvent) {
        searchInput.setText(searchEvent.keyword);
        searchInput.setFocusable(true);
        searchInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // 切换到搜索结果页
        viewPager.setCurrentItem(1);

        if(resultFragment!=null){
            // A non-empty keywordId wins: the search then goes by id with a null keyword.
            // Otherwise it goes by keyword with a null id.
            if(TextUtils.isEmpty(searchEvent.keywordId)) {
                resultFragment.search(searchEvent.keyword,null);
            } else {
                resultFragment.search(null,searchEvent.keywordId);
            }
        }

    }

    // //////////////////////////////////////////////////////////////////////
    // //////////////////////// 自定义Adapter,ViewPager////////////////////////
    // ///////////////////////////////////////////////////////////////////////
    class SearchPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Serves the fragment instances held in the list, so getItem returns the fragments created
         * in setupViews rather than making new ones.
         */
        ArrayList<Fragment> fragments;

        public SearchPagerAdapter(FragmentManager fm, ArrayList<Fragment> searchFragmentList) {
            super(fm);
            this.fragments = searchFragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = fragments.get(position);
            if(fragment!=null && position==1) {
                fragment.onResume();
            }

            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

}
