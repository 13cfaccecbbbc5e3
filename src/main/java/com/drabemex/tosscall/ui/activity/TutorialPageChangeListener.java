/*
 * Keeps the tutorial page dots in step with the ViewPager. On each page selection every dot is
 * redrawn: the dot at the selected position gets the on image and all others the off image.
 */
package com.drabemex.tosscall.ui.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drabemex.tosscall.R;

class TutorialPageChangeListener implements ViewPager.OnPageChangeListener {

    final TutorialActivity activity;
    final LinearLayout indicatorLayout;

    TutorialPageChangeListener(TutorialActivity activity, LinearLayout indicatorLayout) {
        this.activity = activity;
        this.indicatorLayout = indicatorLayout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // nothing to do
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < activity.pageIcons.length; i++) {
            // indicatorLayout must have at least pageIcons.length ImageView children. Example: at
            // position 1 of 3, dot 1 is on and dots 0 and 2 are off.
            ImageView icon = (ImageView) indicatorLayout.getChildAt(i);
            if (i == position) {
                icon.setImageResource(R.drawable.img_page_on);
            } else {
                icon.setImageResource(R.drawable.img_page_off);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // nothing to do
    }
}
