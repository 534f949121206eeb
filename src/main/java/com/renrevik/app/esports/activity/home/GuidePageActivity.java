/*
 * Shows the three-page first-run introduction, then opens the main page. setupPager clears the
 * first-run flag, fills the pager with three guide fragments, and attaches a listener that swaps
 * the page indicator for the go button on the last page. The main page opens either from that
 * button or from a swipe past the last page; both paths call finish, so Back does not return here.
 * Analytics resume and pause calls bracket the time the page is visible.
 */
package com.renrevik.app.esports.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.fragment.GuideFragment1;
import com.renrevik.app.esports.fragment.GuideFragment2;
import com.renrevik.app.esports.fragment.GuideFragment3;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * description：新手指引页面
 */
public class GuidePageActivity extends FragmentActivity{

    ViewPager  mBannerPager;
    ImageView  iv_point;
    Button       mBtnGo;
    /**
     * False only while the latest scroll state was 1 (dragging); states 2 and 0 set it to true.
     */
    private boolean          dragging;
    /**
     * Backs the adapter; setupPager fills it before the adapter is attached.
     */
    private ArrayList<Fragment> fragments = null;

    @Override
    @SuppressLint("CheckResult")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        // Must run before setupPager, which reads mBtnGo, mBannerPager and iv_point.
        ButterKnife.bind(this);

        setupPager();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page as visible to the analytics agent; onPause reports it hidden.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void setupPager() {
        SharedPreferences sharedPreferences = getSharedPreferences("first", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // The splash screens clear this same flag before opening this page.
        edit.putBoolean("qddfirst_comming", false).apply();
        fragments = new ArrayList<>();
        // The button is visible only on the last page, so this is the normal way out of the guide.
        mBtnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
                finish();
            }
        });
        Fragment mWelcomeDesFragment1 = new GuideFragment1();
        Fragment mWelcomeDesFragment2 = new GuideFragment2();
        Fragment mWelcomeDesFragment3 = new GuideFragment3();

        fragments.add(mWelcomeDesFragment1);
        fragments.add(mWelcomeDesFragment2);
        fragments.add(mWelcomeDesFragment3);
        // Attached after the list is filled, so getCount returns 3 from the start.
        mBannerPager.setAdapter(new GuidePagerAdapter(getSupportFragmentManager()));
        // A limit of 4 is more than the page count, so all three fragments stay attached as the
        // user pages.
        mBannerPager.setOffscreenPageLimit(4);
        mBannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 and 1 show the indicator and hide the button. The last page (2)
                // swaps them.
                switch (position) {
                    case 0:
                        iv_point.setVisibility(View.VISIBLE);
                        mBtnGo.setVisibility(View.GONE);
                        break;
                    case 1:
                        iv_point.setVisibility(View.VISIBLE);
                        mBtnGo.setVisibility(View.GONE);
                        break;
                    case 2:
                        iv_point.setVisibility(View.GONE);
                        mBtnGo.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        iv_point.setVisibility(View.GONE);
                        mBtnGo.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case 0:
                        // leaving the last page by swiping further opens the main page
                        if((mBannerPager.getCurrentItem() == (mBannerPager.getAdapter().getCount()-1)) && !dragging) {
                            startActivity(new Intent(GuidePageActivity.this, MainActivity.class));
                            finish();
                        }
                        dragging =true;
                        break;
                    case 2:
                        dragging = true;
                        break;
                    case 1:
                        dragging =false;
                }
            }
        });

    }

    /**
     * Inner (non-static) so it can read the activity's fragments list; the two overrides at the
     * end only delegate to the base class.
     */
    public class GuidePagerAdapter extends FragmentPagerAdapter {
        public GuidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance built in setupPager instead of creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }
}
