/*
 * Hosts a news list and a video list for one game in a ViewPager inside a sliding panel, with a
 * banner area above it and pull-to-refresh around it. onCreate reads the game id and name,
 * onCreateView binds the views, and onActivityCreated builds the tabs, the pager and its two child
 * fragments, the panel listener and the refresh handler, in that order. EventBus events drive the
 * rest while attached: an ImageUrlBean for this game shows or hides the banner and resizes the
 * panel, and a RefreshInfo with isFinish ends the refresh spinner. Pull-to-refresh reloads
 * whichever child currentIndex points at, and the panel's scrollable view follows the selected
 * page.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.adapter.FragmentTabAdapter;
import com.renrevik.app.esports.base.AppBaseFragment;
import com.renrevik.app.esports.bean.GameTabInfo;
import com.renrevik.app.esports.bean.RefreshInfo;
import com.renrevik.app.esports.event.ImageUrlBean;
import com.renrevik.app.esports.event.MationListBean;
import com.renrevik.app.esports.image.ImageLoader;
import com.renrevik.app.esports.util.AnalyticsUtil;
import com.renrevik.app.esports.util.CommonUtils;
import com.scwang.smartrefresh.layout.BetterRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameMationFragment extends AppBaseFragment implements View.OnClickListener {

    /**
     * Created by setupViewPager; onRefresh and updateScrollableView reach into these children
     * directly.
     */
    MationListFragment mationListFragment;
    VideoListFragment videoListFragment;
    ArrayList<Fragment> fragments;
    List<GameTabInfo> gameTabs = new ArrayList<>();
    public BetterRefreshLayout refreshLayout;
    public TextView mTvHuan;
    public SlidingUpPanelLayout mLayout;
    ImageView mIvBanner;
    LinearLayout mLinearContent;
    LinearLayout mLinearMain;
    TabLayout mTabLayout;
    ViewPager mViewPager;

    private String gameId;
    private String gameName;
    /**
     * Index of the selected page; it starts at 0 and is updated by the pager listener, so
     * pull-to-refresh reloads the visible list.
     */
    private int currentIndex;
    private ArrayList<String> tabTitles = new ArrayList<>();

    public static GameMationFragment newInstance(String gameid, String gameName) {
        GameMationFragment fragment = new GameMationFragment();
        Bundle args = new Bundle();
        args.putString("source", gameid);
        args.putString("source_name", gameName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            gameId = getArguments().getString("source");
            gameName = getArguments().getString("source_name");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_game_mation, container, false);
        unbinder = ButterKnife.bind(this, mainView);
        // Hidden right after binding; setupViewPager later switches it to INVISIBLE, which keeps
        // its layout space but still does not draw it.
        mTabLayout.setVisibility(View.GONE);
        return mainView;
    }




    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so banner and refresh events are only received
        // while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final ImageUrlBean imageUrlBean) {
        // Events carry a game id, and those for another game are dropped; gameId must be non-null
        // for this call.
        if (!gameId.equals(imageUrlBean.geameId)) {
            return;
        }
        if (TextUtils.isEmpty(imageUrlBean.imageUrl)) {
            setBannerVisible(false);
        } else {
            setBannerVisible(true);
            ImageLoader.loadAvatar(getContext(), imageUrlBean.imageUrl, R.drawable.icon_default_avatar, mIvBanner);
        }
    }

    /**
     * Shows or hides the banner area and resizes the sliding panel around it. The size work is
     * posted to mLayout so it runs after the pending layout pass, when getHeight reflects the new
     * visibility. Example for true: with mLayout 1800px tall, content 600px and 15dp = 45px at
     * density 3, the panel height is 1800 − 600 − 45 = 1155 and the parallax offset is 600.
     */
    private void setBannerVisible(boolean b) {
        if (b) {
            mLinearContent.setVisibility(View.VISIBLE);
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            mLayout.post(new Runnable() {
                @Override
                public void run() {
                    int height = mLinearContent.getHeight();
                    mLayout.setPanelHeight(mLayout.getHeight() - height - CommonUtils.dipToPx(15));
                    mLayout.setParallaxOffset(height);
                    updateScrollableView(0);
                }
            });
        } else {
            mLinearContent.setVisibility(View.GONE);
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            mLayout.post(new Runnable() {
                @Override
                public void run() {
                    // With the banner gone, the panel is made one pixel shorter than its container
                    // and the parallax offset is set to 1.
                    mLayout.setPanelHeight(mLayout.getHeight() - 1);
                    mLayout.setParallaxOffset(1);
                    // Both branches pass 0, so the panel follows the news list and the switch
                    // label is shown whichever page is currently selected.
                    updateScrollableView(0);
                }
            });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshInfo refreshInfo) {
        // Only events flagged isFinish stop the spinner; others are ignored.
        if (refreshInfo.isFinish) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // Order matters: the tabs must exist before the pager is built, and the pager creates the
        // child fragments that onRefresh reloads and updateScrollableView reads.
        addTabInfos();
        setupViewPager(gameTabs);
        setupPanelListener();
        setupRefresh();
    }

    private void setupPanelListener() {
        // Refresh starts untouchable with load-more off; the slide listener below re-enables touch
        // only while the panel sits at offset 0.
        refreshLayout.setIsTouch(false);
        refreshLayout.setEnableLoadMore(false);
        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The banner fades as the panel slides: offset 0.4 gives alpha 0.6 and offset 1
                // makes it fully transparent, while refresh touch is enabled only at exactly 0.
                mLinearContent.setAlpha(1 - slideOffset);
                refreshLayout.setIsTouch(slideOffset == 0);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
            }
        });
    }


    protected void setupRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                AnalyticsUtil.onEventWithPage("PULL_REFRESH_ACTION", gameName);
                // Reloads only the list on the selected page; the spinner is stopped later by a
                // RefreshInfo event.
                if (currentIndex == 0) {
                    mationListFragment.reload();
                } else {
                    videoListFragment.reload();
                }
            }
        });
    }

    /**
     * Points the panel's scroll coordination at the recycler of the given page and shows mTvHuan
     * only for the news page; indexes other than 0 and 1 change nothing. mRecycler belongs to the
     * child, so it is only usable once that child has created its views.
     */
    public void updateScrollableView(int mCurrentIndex) {
        switch (mCurrentIndex) {
            case 0:
                mLayout.setScrollableView(mationListFragment.mRecycler);
                mTvHuan.setVisibility(View.VISIBLE);
                break;
            case 1:
                mLayout.setScrollableView(videoListFragment.mRecycler);
                mTvHuan.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A fixed pair of tabs; clearing first prevents duplicates if setup runs again.
     */
    private void addTabInfos() {
        GameTabInfo gameTabInfo = new GameTabInfo();
        gameTabInfo.gamename = "资讯";
        GameTabInfo gameTabInfo1 = new GameTabInfo();
        gameTabInfo1.gamename = "视频";
        gameTabs.clear();
        gameTabs.add(gameTabInfo);
        gameTabs.add(gameTabInfo1);

        // Tapping the label logs an analytics event and broadcasts a MationListBean for this game
        // to its subscribers.
        mTvHuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsUtil.onEventWithPage("CHANGE_ACTION", gameName);
                EventBus.getDefault().post(new MationListBean(gameId));
            }
        });
    }

    private void setupViewPager(List<GameTabInfo> list) {
        if (list != null && list.size() > 0) {
            tabTitles.clear();
            FragmentTabAdapter mViewPagerAdapter;
            fragments = new ArrayList<>();
            for (GameTabInfo tabInfo : list) {
                tabTitles.add(tabInfo.gamename);
                // indexOf returns the first equal element, so the first tab becomes the news list
                // and every later tab a video list, with the field keeping the last one.
                int index = list.indexOf(tabInfo);
                if (index == 0) {
                    mationListFragment = MationListFragment.newInstance(gameId);
                    fragments.add(mationListFragment);
                } else {
                    videoListFragment = VideoListFragment.newInstance(gameId);
                    fragments.add(videoListFragment);
                }
            }
            // The child fragment manager ties the pages' lifecycle to this fragment.
            mViewPagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, true);
            mViewPagerAdapter.setTitles(tabTitles);
            mViewPager.setAdapter(mViewPagerAdapter);
            mTabLayout.setVisibility(View.INVISIBLE);
            mTabLayout.setupWithViewPager(mViewPager);
            // An offscreen limit equal to the tab count keeps both pages alive, so both recyclers
            // stay available to the panel and to refresh.
            mViewPager.setOffscreenPageLimit(list.size());
            // 0 is TabLayout.MODE_SCROLLABLE.
            mTabLayout.setTabMode(0);
            ((RelativeLayout.LayoutParams) mTabLayout.getLayoutParams()).width = RelativeLayout.LayoutParams.MATCH_PARENT;
            CommonUtils.bindTabLayout(mTabLayout, null);

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Recording the index here is what routes the next pull-to-refresh to the
                    // visible page.
                    currentIndex = position;
                    updateScrollableView(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

}
