/*
 * Handles clicks on tabs of a SlidingTabLayout. It finds the clicked child's index in mTabStrip,
 * moves mViewPager to that page and makes that tab's text bold while setting every other tab to
 * normal weight.
 */
package com.drabemex.tosscall.ui.view;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

class TabClickListener implements View.OnClickListener {
    final SlidingTabLayout tabLayout;

    TabClickListener(SlidingTabLayout slidingTabLayout) {
        tabLayout = slidingTabLayout;
    }

    @Override
    public void onClick(View v) {
        // Every tab child must contain a TextView with id mTabViewTextViewId, because the lookup
        // result is cast and used without a null check.
        for (int i = 0; i < tabLayout.mTabStrip.getChildCount(); i++) {
            if (v == tabLayout.mTabStrip.getChildAt(i)) {
                tabLayout.mViewPager.setCurrentItem(i);
                // 선택된 탭은 폰트의 weight를 Bold체로 설정한다.
                ((TextView) tabLayout.mTabStrip.getChildAt(i).findViewById(tabLayout.mTabViewTextViewId)).setTypeface(null, Typeface.BOLD);
            } else {
                ((TextView) tabLayout.mTabStrip.getChildAt(i).findViewById(tabLayout.mTabViewTextViewId)).setTypeface(null, Typeface.NORMAL);
            }
        }
    }
}
