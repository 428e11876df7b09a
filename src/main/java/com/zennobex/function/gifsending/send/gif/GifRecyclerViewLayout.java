/*
 * Adds nothing to RelativeLayout and has only the attribute-set constructor, so it is meant for
 * XML inflation.
 */
package com.zennobex.function.gifsending.send.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Plain root view of the layout that GifRecyclerViewLayoutBinding binds.
 */
public class GifRecyclerViewLayout extends RelativeLayout {

    public GifRecyclerViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
