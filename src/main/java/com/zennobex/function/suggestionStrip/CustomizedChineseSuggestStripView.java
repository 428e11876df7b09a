/*
 * Shows Chinese suggestions in a ViewPager at three per page, with left and right text arrows for
 * paging. setSuggestions computes pageCount, rebuilds the pages through StripPagerAdapter, jumps
 * to page 0 and recolors the arrows. Arrow taps in onClick and swipes reported by
 * ChineseStripPageListener both end in updateArrowColors, which reads the shared pageCount and
 * current item. Tapping a non-empty slot reports that suggestion's index in the full list to the
 * listener set through setChineseSuggestStripViewListener. onFinishInflate must run first, because
 * it wires the arrows, pager and adapter.
 */
package com.zennobex.function.suggestionStrip;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.all.language.keyboard.R;
import com.zennobex.keyboardview.keyboard.chinese.ChineseSuggestStripView;
import com.zennobex.keyboardview.keyboard.chinese.ChineseSuggestStripViewListener;

import java.util.List;

public class CustomizedChineseSuggestStripView extends ChineseSuggestStripView implements View.OnClickListener{

    private TextView leftButton;
    private TextView rightButton;
    private ViewPager viewPager;
    private StripPagerAdapter pagerAdapter;

    /**
     * Holds the number of pages from the last setSuggestions call. updateArrowColors and onClick
     * both depend on it staying equal to the adapter's totalPages.
     */
    private int pageCount;

    public CustomizedChineseSuggestStripView(Context context) {
        super(context);
    }

    public CustomizedChineseSuggestStripView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomizedChineseSuggestStripView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * rendering the colors of  previous button and next button which are rendering the status of view pager
     */
    final void updateArrowColors() {
        // update status of the arrow
        int curPage = viewPager.getCurrentItem();
        // Arrows are hidden by transparent text, not removed, so they still receive clicks.
        // onClick checks bounds for that reason.
        // An empty list keeps the pager's last current item, so both arrows test pageCount == 0.
        leftButton.setTextColor((curPage != 0 && pageCount != 0) ?Color.BLACK: Color.TRANSPARENT);
        // Example: with 8 suggestions pageCount is 3, so on page 2 the right arrow turns
        // transparent and on page 1 it is black.
        rightButton.setTextColor((curPage == pageCount - 1 || pageCount == 0) ? Color.TRANSPARENT : Color.BLACK);
    }


    @Override
    public void setSuggestions(List<String> list, boolean willRequestRightNow) {
        setStripWidth(50);
        // The count is read from getSuggestionsList(), the list the base class holds, and not from
        // the list argument.
        int size = getSuggestionsList().size();
        // Rounds up with integer math. With 7 suggestions, 7 / 3 = 2 and 7 % 3 = 1 give 3 pages.
        // With 6 it stays 2, and with 0 it stays 0.
        pageCount = size / 3;
        if (size%3 != 0) pageCount += 1;
        // 每页显示3个项目，需要四舍五入.

        pagerAdapter.setPages(getSuggestionsList(), pageCount);
        // Returns to the first page without animation on each new list. updateArrowColors is then
        // called directly, because the pager may report no page change if it was already on page
        // 0.
        viewPager.setCurrentItem(0, false);
        updateArrowColors();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left:
                // These bound checks matter because hidden arrows are only transparent and still
                // receive taps.
                if(viewPager.getCurrentItem() <= 0 ) break;
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                updateArrowColors();
                break;
            case R.id.right:
                // With pageCount 0, pageCount - 1 is -1, so any current item passes this check and
                // the right arrow does nothing.
                if (viewPager.getCurrentItem() >= pageCount - 1) break;
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                updateArrowColors();
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftButton = this.findViewById(R.id.left);
        // The view implements View.OnClickListener itself, so both arrows share one onClick that
        // branches on the view id.
        leftButton.setOnClickListener(this::onClick);

        rightButton = this.findViewById(R.id.right);
        rightButton.setOnClickListener(this::onClick);

        viewPager = this.findViewById(R.id.view_pager);

        pagerAdapter = new StripPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        // Without this listener, swiping pages would leave the arrow colors at the state from the
        // last arrow tap or list change.
        viewPager.addOnPageChangeListener(new ChineseStripPageListener(this));
    }

    /**
     * Each page is one inflated row of three TextViews. Pages are built on demand from the
     * suggestions list passed to setPages.
     */
    private class StripPagerAdapter extends PagerAdapter {

        private List<String> suggestions;
        private int totalPages;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LinearLayout layout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.customized_chinesed_suggest_view_item, container, false);

            for (int pos = 0; pos < 3; pos++) {
                // Maps page and slot to a list index. For example, page 2 slot 1 gives 3 * 2 + 1 =
                // 7.
                int suggestionPosition = 3 * position + pos;
                // Slots past the end get empty text. With 7 suggestions, page 2 holds index 6,
                // then two empty slots for 7 and 8.
                String text = (suggestionPosition < suggestions.size()) ? suggestions.get(suggestionPosition) : "";
                TextView textView = null;
                if (pos == 0) {
                    textView = layout.findViewById(R.id.item1);
                } else if (pos == 1) {
                    textView = layout.findViewById(R.id.item2);
                } else {
                    textView = layout.findViewById(R.id.item3);
                }

                textView.setText(text);

                textView.setOnClickListener(v -> {
                    // Empty text marks a padding slot. suggestionPosition is the suggestion's
                    // position in the whole list, not in the page.
                    if(!text.equals("")){
                        listener.onSuggestionClick(suggestionPosition);
                    }
                });
            }

            // PagerAdapter requires instantiateItem to add the view to the container itself. The
            // same view is returned as the key that isViewFromObject compares.
            container.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages the pager releases are removed from the container here, so only the pages it
            // keeps are attached.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // The page count comes from the caller, not from suggestions.size(), so the two must
            // agree. setSuggestions keeps them in step.
            return totalPages;
        }

        /**
         * 刷新
         * @param suggestions
         * @param totalPages
         */
        public void setPages(List<String> suggestions, int totalPages) {
            // Keeps the caller's list reference. instantiateItem reads it each time a page is
            // built.
            this.suggestions = suggestions;
            this.totalPages = totalPages;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop every existing page and rebuild it, so
            // no page keeps text from an earlier list.
            return POSITION_NONE;
        }
    }

    /**
     * the listener listens the click action in the candidates strip
     */

    private ChineseSuggestStripViewListener listener;

    @Override
    public void setChineseSuggestStripViewListener(ChineseSuggestStripViewListener listener) {
        // Clicks on suggestions are sent to this listener, and it is read at tap time, so it can
        // be set or replaced after pages are built.
        this.listener = listener;
    }
}
