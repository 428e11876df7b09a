/*
 * Forwards each page selection in the suggestion pager to updateArrowColors, so the arrows follow
 * swipes as well as arrow taps. The scroll callbacks do nothing.
 */
package com.zennobex.function.suggestionStrip;

import androidx.viewpager.widget.ViewPager;

class ChineseStripPageListener implements ViewPager.OnPageChangeListener {
    final CustomizedChineseSuggestStripView view;

    ChineseStripPageListener(CustomizedChineseSuggestStripView view) {
        this.view = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        view.updateArrowColors();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
