package com.zennobex.function.suggestionStrip;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps CustomizedChineseSuggestStripView's arrow colors in step with page changes. The other
 * callbacks are empty.
 */
class SuggestStripPageListener implements ViewPager.OnPageChangeListener {
    final CustomizedChineseSuggestStripView view;

    SuggestStripPageListener(CustomizedChineseSuggestStripView view) {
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
