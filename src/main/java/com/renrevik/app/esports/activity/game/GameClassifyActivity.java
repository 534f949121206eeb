/*
 * Shows games split into a mobile page and a PC page, with a SelectItemsView tab strip kept in
 * step with a ViewPager. onCreate starts loadGameTabs, which requests game_moblie_pc with
 * display=0, and sets up the two tab labels. A non-empty response goes through splitByType, which
 * sorts entries by gametype. It then hands both lists to setupViewPager, which builds one
 * GameGridFragment per page. Empty and failed responses are shown in the LoadingEmptyView, the
 * failed case with a retry that repeats loadGameTabs.
 */
package com.renrevik.app.esports.activity.game;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.renrevik.app.esports.R;
import com.renrevik.app.esports.base.AppBaseActivity;
import com.renrevik.app.esports.bean.GameTabInfo;
import com.renrevik.app.esports.callback.EmptyListener;
import com.renrevik.app.esports.fragment.GameGridFragment;
import com.renrevik.app.esports.net.bean.NetGsonBean;
import com.renrevik.app.esports.callback2.BetterListener;
import com.renrevik.app.esports.net.NetClient;
import com.renrevik.app.esports.tabs.FragmentPagerHelper;
import com.renrevik.app.esports.util.CommonUtils;
import com.renrevik.app.esports.view2.LoadingEmptyView;
import com.renrevik.app.esports.view2.SelectItemsView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GameClassifyActivity extends AppBaseActivity {
    SelectItemsView mSelectItems;
    ViewPager mViewPager;
    LoadingEmptyView mEmptyLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_classify);
        ButterKnife.bind(this);
        setTitleText("游戏名称");
        setDividerVisible(false);
        loadGameTabs();
        setupViews();

    }

    private void setupViews() {
        setupTabs();
    }

    public void setupTabs() {
        // Label order must match the fragment order in setupViewPager: index 0 is the mobile page
        // and index 1 the PC page.
        String[] items = {"手机游戏", "电脑游戏"};
        // A tab click moves the pager, and the page-change listener in setupViewPager moves the
        // tab highlight back, so the two stay in sync either way.
        mSelectItems.setItems(items, new EmptyListener() {
            @Override
            public void onIndex(int index) {
                mViewPager.setCurrentItem(index);
            }
        }, mViewPager, CommonUtils.getScreenWidth(), 14, 0, true);
    }

    private void setupViewPager(List<GameTabInfo> pcData,List<GameTabInfo> mobileData){
        List<Fragment> listFragments=new ArrayList<>();
        listFragments.add(GameGridFragment.newInstance(mobileData));
        listFragments.add(GameGridFragment.newInstance(pcData));
        FragmentPagerHelper.bind(this,mViewPager, listFragments, null);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSelectItems.setSelectedIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //初始化到PC
        if (mobileData==null||mobileData.size()==0){
            // A null or empty mobile list starts the user on page 1; a mobile list with entries
            // leaves the pager on its first page.
            mViewPager.setCurrentItem(1);
        }
    }

    public void showLoading() {
        mEmptyLoading.showLoading("正在获取数据");
    }

    public void loadGameTabs() {
        showLoading();
        HashMap<String, String> param = new HashMap<>();
        param.put("display", "0");
        request = NetClient.Companion.getInstance().requestNoDialog(R.string.game_moblie_pc, param, new BetterListener<List<GameTabInfo>>() {
            @Override
            public Type getDataType() {
                return new TypeToken<NetGsonBean<List<GameTabInfo>>>() {
                }.getType();
            }

            @Override
            public void onData(List<GameTabInfo> data) {
                super.onData(data);
                // Null and empty responses both show the empty state, so splitByType only ever
                // receives a non-empty list.
                if (data == null || data.size() == 0) {
                    mEmptyLoading.showEmptyWithIcon("页面空空如也", R.drawable.empty_bk);
                } else {
                    mEmptyLoading.setVisibility(View.GONE);
                    splitByType(data);
                }
            }

            @Override
            public void onFailure() {
                mEmptyLoading.showNetworkError("重新加载", new LoadingEmptyView.ClickCallback() {
                    @Override
                    public void onClick() {
                        loadGameTabs();
                    }
                });
            }
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void splitByType(List<GameTabInfo> data) {
        List<GameTabInfo> pcData=new ArrayList<>();
        List<GameTabInfo> mobileData=new ArrayList<>();
        // Only gametype 2 counts as PC; every other value lands in the mobile list. For gametypes
        // 1, 2 and 3 the PC list gets one entry and the mobile list two.
        for (GameTabInfo gameTabInfo : data) {
            int type = gameTabInfo.gametype;
            if (type==2){//电脑
                pcData.add(gameTabInfo);
            }else{
                mobileData.add(gameTabInfo);
            }
        }
        setupViewPager(pcData,mobileData);
    }

}
