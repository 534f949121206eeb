/*
 * Shows an auto-scrolling carousel of AdBean pages with dot indicators. setAdList stores the list
 * and rebuilds immediately if the view exists; otherwise onActivityCreated builds it. For two or
 * more ads the pager reports 1000 pages and maps each position to an ad by modulo, starting at 500
 * so the user can swipe either way. A handler task advances one page every 4 seconds from onStart
 * until onStop, skipping turns while the user drags.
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

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.bean.AdBean;
import com.renrevik.app.esports.util.CommonUtils;

import java.util.ArrayList;

public class SyBannerFragment extends Fragment {

	private ViewPager viewPager;
	private LinearLayout indicatorLayout;


	private ArrayList<AdBean> adList;
	private Handler handler = new Handler();

	/**
	 * Passed unchanged to every SyImageFragment the adapter creates.
	 */
	public int adType;

	private boolean isScrolling; // 如果正在手动切换则不自动切换
	private Runnable autoScrollTask;

	private ArrayList<ImageView> indicators = new ArrayList<>();

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_sybanner, container, false);
		viewPager = (ViewPager) layout.findViewById(R.id.view_pager);
		viewPager.setPageMargin(CommonUtils.dipToPx(7.0F) );
		viewPager.setOnPageChangeListener(new PageChangeListener());
		indicatorLayout = (LinearLayout) layout.findViewById(R.id.layout_indicator);
		return layout;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (adList != null && adList.size() > 0) {
			viewPager.removeAllViews();
			createIndicators();
			bindPagerAdapter();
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
		// Only the task from the latest onStart is removed; startAutoScroll creates a new runnable
		// each time.
		handler.removeCallbacks(autoScrollTask);
	}


	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// The selected dot is position modulo the ad count. Example: with 3 ads, page 500
			// gives 500 % 3 = 2, the third dot.
			for (int index = 0; adList != null && index < adList.size(); index ++) {
				ImageView imageView = indicators.get(index);
				if (position % adList.size() == index) {
					imageView.setImageResource(R.drawable.white_round1_bg);
				} else {
					imageView.setImageResource(R.drawable.white_30f_round1_bg);
				}
			}

		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// State 1 is ViewPager's dragging state, so auto-advance pauses only while a finger is
			// moving the pager.
			isScrolling = (1 == state);
		}
	}


	private void startAutoScroll() {

		autoScrollTask = new Runnable() {
			@Override
			public void run() {

				// The task reposts itself every 4000ms whether or not it advanced, so it keeps
				// running until removed in onStop.
				if (!isScrolling) {
					int currentItem = viewPager.getCurrentItem();

					if (adList != null && adList.size() != 0) {
						viewPager.setCurrentItem(currentItem + 1);
					}

				}

				handler.postDelayed(this, 4000);
			}
		};

		handler.postDelayed(autoScrollTask, 4000);
	}


	private void bindPagerAdapter() {
		FragmentManager fm = getChildFragmentManager();
		BannerPagerAdapter bannerAdapter = new BannerPagerAdapter(fm);
		viewPager.setAdapter(bannerAdapter);
		// Starting in the middle of the 1000 pages leaves room to swipe backwards; with 3 ads page
		// 500 shows the third ad. With a single ad the count is 1 and ViewPager clamps this to
		// page 0.
		viewPager.setCurrentItem(500);
	}



	private void createIndicators() {
		indicators.clear();
		indicatorLayout.removeAllViews();

		// Dots are built only when there are more than one ad; a single banner gets no indicator.
		for (int index = 0; adList != null && adList.size() > 1 && index < adList.size(); index ++) {
			ImageView imageView = new ImageView(getActivity());
			if (index == 0) {
				imageView.setImageResource(R.drawable.white_round1_bg);
			} else {
				imageView.setImageResource(R.drawable.white_30f_round1_bg);
			}
			indicators.add(imageView);
			// Padding is 5 raw pixels, not dp, so the dot spacing varies with screen density.
			imageView.setPadding(5, 0, 5, 0);
			indicatorLayout.addView(imageView);
		}
	}


	public void setAdList(ArrayList<AdBean> imageUrlList) {

		this.adList = imageUrlList;
		if (viewPager != null) {
			viewPager.removeAllViews();
			createIndicators();
			bindPagerAdapter();
		}

	}



	class BannerPagerAdapter extends FragmentStatePagerAdapter {

		public BannerPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// Each virtual position wraps onto the real list, so page 500 with 3 ads shows ad 2
			// and passes index 2.
			AdBean adBean = adList.get(position % adList.size());
			Fragment fragment = SyImageFragment.newInstance(adBean, position % adList.size(), adType);
			return fragment;
		}

		@Override
		public int getCount() {
			// The page count is 0 for a null or empty list, 1 for one ad, and 1000 otherwise.
			if (adList == null || adList.size() == 0) {
				return adList == null ? 0 : adList.size();
			}
			if (adList.size() == 1) {
				return adList.size();
			}
			return 1000;
		}
	}
}
