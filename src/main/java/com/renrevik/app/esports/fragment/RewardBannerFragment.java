/*
 * An auto-scrolling banner carousel. setBanners stores the list, dropping entries with skipType 7
 * or 8 when GlobalConstant.IS_MLT is set, and once the views exist it rebuilds the dot indicators
 * and a pager adapter of RewardImageFragment pages. With two or more banners the adapter reports
 * 1000 pages and starts at 500, mapping each position to a banner by modulo, so swiping seems
 * endless in both directions. A Handler moves one page every 4000 ms between onStart and onStop
 * and skips moves while the user drags. Image pages get this fragment as their IntCallback, and
 * onSelected grows the container to fit.
 */
package com.renrevik.app.esports.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.BannerInfo;
import com.renrevik.app.esports.callback.IntCallback;
import com.renrevik.app.esports.constants.GlobalConstant;

import java.util.ArrayList;
import java.util.List;

public class RewardBannerFragment extends Fragment implements IntCallback {

    private ViewPager viewPager;
    private LinearLayout indicatorContainer;
    /**
     * One dot per banner, filled only when there are at least two banners; onPageSelected reads it
     * by banner index.
     */
    private ArrayList<ImageView> indicators = new ArrayList<>();

    private Handler handler = new Handler();
    /**
     * A new task is made on every onStart; onStop removes whichever instance is current.
     */
    private Runnable autoScrollTask;

    private ArrayList<BannerInfo> banners;
    /**
     * True only while the pager is in the dragging scroll state.
     */
    private boolean isDragging;
    /**
     * Passed unchanged to every image page, so it must be set before the adapter creates pages.
     */
    public int displayMode;
    private RelativeLayout bannerContainer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.app_frg_banner, container, false);
        viewPager = (ViewPager) layout.findViewById(R.id.view_pager);
        bannerContainer = (RelativeLayout) layout.findViewById(R.id.banner_container);
        // The listener keeps isDragging and the highlighted dot in step with the pager.
        viewPager.setOnPageChangeListener(new PageChangeListener());
        indicatorContainer = (LinearLayout) layout.findViewById(R.id.indicator_container);
        return layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies banners passed to setBanners before the views existed, since at that point only
        // the list could be stored.
        if (banners != null && banners.size() > 0) {
            viewPager.removeAllViews();
            createIndicators();
            setupPagerAdapter();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        startAutoScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the repeating task so it no longer posts while the fragment is stopped.
        handler.removeCallbacks(autoScrollTask);
    }

    private void startAutoScroll() {
        autoScrollTask = new Runnable() {
            @Override
            public void run() {
                // While dragging, the tick does not advance but still reschedules itself, so
                // scrolling resumes on a later tick after release.
                if (!isDragging) {
                    int current = viewPager.getCurrentItem();
                    if(banners==null || banners.size()==0) {
                    } else {
                        // With one banner the adapter has a single page and ViewPager clamps the
                        // index to the last page, so nothing moves.
                        viewPager.setCurrentItem(current + 1);
                    }
                }

                // Rescheduling from inside run keeps a steady 4000 ms rhythm until onStop removes
                // the task.
                handler.postDelayed(this, 4000);
            }
        };
        handler.postDelayed(autoScrollTask, 4000);
    }

    private void setupPagerAdapter() {
        FragmentManager fm = getChildFragmentManager();
        BannerPagerAdapter bannerAdapter = new BannerPagerAdapter(fm);
        viewPager.setAdapter(bannerAdapter);
        // Starting at 500 of 1000 leaves room to swipe both ways; the first banner shown is 500 %
        // n, e.g. index 2 for 3 banners.
        viewPager.setCurrentItem(500);
    }

    private void createIndicators() {
        indicators.clear();
        indicatorContainer.removeAllViews();
        // The condition requires more than one banner, so a single banner gets no dots.
        for (int i = 0; banners != null && banners.size() > 1 && i < banners.size(); i++) {
            ImageView imageView = new ImageView(getActivity());

            if (i == 0) {
                imageView.setImageResource(R.mipmap.app_ic_indicator_hl);
            } else {
                imageView.setImageResource(R.mipmap.app_ic_indicator);
            }

            indicators.add(imageView);
            // Padding is in pixels: 5 on the left and right.
            imageView.setPadding(5, 0, 5, 0);
            indicatorContainer.addView(imageView);
        }
    }

    public void setBanners(List<BannerInfo> imageUrlList) {

        List<BannerInfo> imageUrlMlts = new ArrayList<>();
        // Only in this mode is a filtered copy made; otherwise the caller's list is kept as
        // passed.
        if (GlobalConstant.IS_MLT) {
            for (BannerInfo bannerInfo : imageUrlList) {
                int skipType = bannerInfo.skipType;
                if (skipType != 7 && skipType != 8) {
                    imageUrlMlts.add(bannerInfo);
                }
            }

            imageUrlList = imageUrlMlts;
        }

        // The cast needs the passed list to be an ArrayList whenever the filter does not run; the
        // filtered copy always is one.
        this.banners = (ArrayList<BannerInfo>) imageUrlList;

        // viewPager is null before onCreateView, so only the list is stored then and
        // onActivityCreated applies it.
        if (viewPager != null) {
            viewPager.removeAllViews();
            createIndicators();
            setupPagerAdapter();
        }
    }

    class BannerPagerAdapter extends FragmentStatePagerAdapter {

        public BannerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The virtual position is mapped to a banner by modulo, e.g. page 501 with 3 banners
            // gives index 0.
            BannerInfo bannerInfo = banners.get(position % banners.size());
            int index = position % banners.size();
            Fragment imageFragment = RewardImageFragment.newInstance(bannerInfo, index, displayMode, RewardBannerFragment.this);
            return imageFragment;
        }

        @Override
        public int getCount() {
            // Zero or one banner gives that many pages with no cycling; two or more give 1000
            // virtual pages.
            if(banners==null || banners.size()==0 || banners.size() == 1) {
                return banners==null?0: banners.size();
            } else {
                return 1000;
            }
        }
    }




    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
            isDragging = (state == ViewPager.SCROLL_STATE_DRAGGING);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Highlights the dot whose index equals the position modulo the banner count, e.g.
            // page 502 with 4 banners lights dot 2.
            for (int i = 0; banners != null && i < banners.size(); i++) {
                ImageView imageView = indicators.get(i);

                if (position % banners.size() == i) {
                    imageView.setImageResource(R.mipmap.app_ic_indicator_hl);
                } else {
                    imageView.setImageResource(R.mipmap.app_ic_indicator);
                }
            }
        }
    }

    @Override
    public void onSelected(int bannerHeight) {
        ViewGroup.LayoutParams lpBanner = bannerContainer.getLayoutParams();
        // Height only ever grows: a taller reported height enlarges the container and a shorter
        // one leaves it, so it fits the tallest image reported.
        if(lpBanner.height < bannerHeight) {
            lpBanner.height = bannerHeight;
            bannerContainer.setLayoutParams(lpBanner);
        }
    }
}
