/*
 * Splits paddingPx between neighbouring columns, so one column's right gap plus the next column's
 * left gap always add up to paddingPx.
 */
package com.zennobex.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Equal gaps of paddingPx around and between the items of a staggered grid of spanCount columns.
 */
public class ItemPaddingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int paddingPx;

    public ItemPaddingDecoration(int spanCount, int paddingPx) {
        this.spanCount = spanCount;
        this.paddingPx = paddingPx;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        // For example, with spanCount 3 and paddingPx 10, the columns get left/right gaps of 10/3,
        // 7/6 and 4/10. Every inner gap is then 3+7 or 6+4, which is 10, and both outer edges are
        // 10.
        outRect.left = paddingPx - column * paddingPx / spanCount;
        outRect.right = (column + 1) * paddingPx / spanCount;
        // Only the first spanCount adapter positions get a top gap; every item gets a bottom gap,
        // which spaces the rows.
        outRect.top = parent.getChildAdapterPosition(view) < spanCount ? paddingPx : 0;
        outRect.bottom = paddingPx;
    }
}
