/*
 * Supplies fragments and tab titles to a ViewPager through FragmentStatePagerAdapter, with pages
 * taken from a caller's list and titles from an optional list set later. The refresh flag decides
 * whether a data change makes the pager drop and recreate every page.
 */
package com.renrevik.app.esports.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter for fragment tabs
 */
public class FragmentTabAdapter extends FragmentStatePagerAdapter {

	private ArrayList<Fragment> fragments;
	private ArrayList<String> titles;
	private boolean refreshOnChange = true;
	@Override
	public Fragment getItem(int index) {
		return fragments.get(index);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes each notifyDataSetChanged destroy and
        // rebuild all pages, while POSITION_UNCHANGED keeps the existing ones.
        if (refreshOnChange){
            return POSITION_NONE;
        }
		return POSITION_UNCHANGED;
	}

	/**
     * @param fm fragment manager
     * @param fragments fragment list
     * @param refresh whether pages are recreated when the data changes
     */
	public FragmentTabAdapter(FragmentManager fm,
                              ArrayList<Fragment> fragments,boolean refresh) {
		super(fm);
		// The list reference is stored as passed, so changes the caller makes to it appear once
		// notifyDataSetChanged is called.
		this.fragments = fragments;
        this.refreshOnChange = refresh;
		notifyDataSetChanged();
	}

    public void setTitles(ArrayList<String> titles){
	    this.titles  = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
		// Missing or short titles give an empty title; with three fragments and two titles, page 2
		// shows "".
		if (titles != null && position < titles.size()){
			return titles.get(position);
		}
        return "";
    }
}
