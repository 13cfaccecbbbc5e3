/*
 * Supplies the main screen's tab pages: contacts at 0, recent calls at 1 and, when
 * AppUtils.isSkSim is true, a dial page at 2. Besides creating pages, it records each fragment the
 * pager instantiates in a SparseArray keyed by position and drops it on destroy. As a result,
 * getFragment returns only pages currently held and null for any other. MainActionReceiver relies
 * on this to refresh pages without creating new ones.
 */
package com.drabemex.tosscall.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.drabemex.tosscall.R;
import com.drabemex.tosscall.util.AppUtils;
import com.drabemex.tosscall.ui.fragment.ContactsFragment;
import com.drabemex.tosscall.ui.fragment.DialFragment;
import com.drabemex.tosscall.ui.fragment.RecentCallFragment;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    final MainActivity mainActivity;
    /**
     * Holds an entry only between instantiateItem and destroyItem for that position.
     */
    SparseArray<Fragment> fragments = new SparseArray<>();

    public TabPagerAdapter(MainActivity mainActivity, FragmentManager fm) {
        super(fm);
        this.mainActivity = mainActivity;
    }

    @Override
    public int getCount() {
        // Re-evaluated on every call, so whether the third tab exists follows the current result
        // of isSkSim.
        return AppUtils.isSkSim(mainActivity) ? 3 : 2;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 give null.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new ContactsFragment();
                break;
            case 1:
                fragment = new RecentCallFragment();
                break;
            case 2:
                fragment = new DialFragment();
                break;
        }

        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass either builds the page through getItem or returns the fragment it already
        // holds for that position. Recording the result here therefore catches both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the entry keeps getFragment from handing out a page the pager has released.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    // Returns the page title of each tab
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions without a tab give a null title.
        String title = null;
        switch (position) {
            case 0:
                title = mainActivity.getString(R.string.title_tab1);
                break;
            case 1:
                title = mainActivity.getString(R.string.title_tab2);
                break;
            case 2:
                title = mainActivity.getString(R.string.title_tab3);
                break;
        }

        return title;
    }

    /**
     * Returns null for any position not currently instantiated, so callers must check before use.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
