/*
 * Has only the inflation constructor, so it is created from its XML layout and not built in code.
 */
package com.zennobex.function.gifsending.send.recent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Plain root view of the layout that RecentPageBinding binds.
 */
public class RecentPage extends RelativeLayout {

    public RecentPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
