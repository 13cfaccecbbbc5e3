/*
 * Reacts to tab changes in MainActivity's ViewPager. It fetches the fragment for the new position
 * from TabPagerAdapter and prepares it: contacts at 0, recent calls at 1, dial pad at 2. Only page
 * selection is handled; the scroll callbacks do nothing.
 */
package com.drabemex.tosscall.ui.activity;

import android.support.v4.view.ViewPager;

import com.drabemex.tosscall.ui.fragment.ContactsFragment;
import com.drabemex.tosscall.ui.fragment.DialFragment;
import com.drabemex.tosscall.ui.fragment.RecentCallFragment;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // nothing to do
    }

    @Override
    public void onPageSelected(int position) {
        TabPagerAdapter adapter = (TabPagerAdapter) activity.viewPager.getAdapter();

        // A position other than 0 to 2 matches no case and does nothing.
        switch (position) {
            case 0:

                // Each fragment is null-checked before use, and a null one is skipped.
                ContactsFragment contactsFragment = (ContactsFragment) adapter.getFragment(position);
                if (contactsFragment != null) {
                    // refresh on show
                    contactsFragment.refresh();
                    // Search focus is set only on the contacts tab.
                    contactsFragment.setSearchFocus(true);
                }
                break;
            case 1:

                RecentCallFragment callFragment = (RecentCallFragment) adapter.getFragment(position);
                if (callFragment != null) {
                    callFragment.refresh();
                }

                // The recents and dial tabs call resetFragmentState even when their fragment is
                // null; the contacts tab never calls it.
                activity.resetFragmentState();
                break;
            case 2:

                DialFragment dialFragment = (DialFragment) adapter.getFragment(position);
                if (dialFragment != null) {
                    dialFragment.reset();
                }

                activity.resetFragmentState();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // nothing to do
    }
}
