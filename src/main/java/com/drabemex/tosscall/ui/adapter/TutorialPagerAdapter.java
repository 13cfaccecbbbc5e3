/*
 * Hands a ViewPager a fixed list of fragments: getCount sizes the pager from the list, and getItem
 * returns the entry at each position.
 */
package com.drabemex.tosscall.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tutorial pages, one fragment per entry of the given list.
 */
public class TutorialPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public TutorialPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Called only when the fragment manager holds no fragment for this position yet; a
        // position outside the list throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
