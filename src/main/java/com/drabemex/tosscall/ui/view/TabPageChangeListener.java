/*
 * Keeps a SlidingTabLayout's strip indicator and horizontal scroll in step with ViewPager events,
 * then forwards each event to mViewPagerPageChangeListener when one is set.
 * onPageScrollStateChanged records the scroll state, and onPageSelected reads it. onPageSelected
 * moves the strip and scroll itself only when the pager is idle, because while dragging or
 * settling onPageScrolled is already tracking them continuously.
 */
package com.drabemex.tosscall.ui.view;

import android.support.v4.view.ViewPager;
import android.view.View;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Last state reported by onPageScrollStateChanged; it starts at 0, which equals
     * SCROLL_STATE_IDLE.
     */
    private int scrollState;

    final SlidingTabLayout tabLayout;

    TabPageChangeListener(SlidingTabLayout slidingTabLayout) {
        tabLayout = slidingTabLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int tabStripCount = tabLayout.mTabStrip.getChildCount();
        // Guards getChildAt and the strip from positions that have no matching tab, such as an
        // adapter with more pages than tabs.
        if ((tabStripCount == 0) || (position < 0) || (position >= tabStripCount)) {
            // No tabs in the strip, or we're outside the range, so return
            return;
        }

        tabLayout.mTabStrip.onViewPagerPageChanged(position, positionOffset);

        View selectedTitle = tabLayout.mTabStrip.getChildAt(position);
        // The extra scroll is the scrolled fraction of the current tab's width; for example,
        // offset 0.5 on a 200 px tab passes 100 px to scrollToTab.
        int extraOffset = (selectedTitle != null)
                ? (int) (positionOffset * selectedTitle.getWidth())
                : 0;
        tabLayout.scrollToTab(position, extraOffset);

        if (tabLayout.mViewPagerPageChangeListener != null) {
            tabLayout.mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;

        if (tabLayout.mViewPagerPageChangeListener != null) {
            tabLayout.mViewPagerPageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // During a drag or settle, this call arrives before the scroll finishes, so updating here
        // would snap the indicator to the target ahead of onPageScrolled.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            tabLayout.mTabStrip.onViewPagerPageChanged(position, 0f);
            tabLayout.scrollToTab(position, 0);
        }

        for (int i = 0; i < tabLayout.mTabStrip.getChildCount(); i++) {
            // Only the selected child gets the selected state, so selector-based tab styles follow
            // the page.
            tabLayout.mTabStrip.getChildAt(i).setSelected(position == i);
        }

        if (tabLayout.mViewPagerPageChangeListener != null) {
            tabLayout.mViewPagerPageChangeListener.onPageSelected(position);
        }
    }
}
