package com.zennobex.function.suggestionStrip;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps CustomizedSuggestStripView's arrow colors in step with page changes. The other callbacks
 * are empty.
 */
class SuggestStripPageListener implements ViewPager.OnPageChangeListener {
    final CustomizedSuggestStripView view;

    SuggestStripPageListener(CustomizedSuggestStripView view) {
        this.view = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void b(int position) {
        view.updateArrowColors();
    }

    @Override
    public void a(int state) {

    }
}
