/*
 * Has only the two-argument constructor, so it can be inflated from XML but not built directly in
 * code.
 */
package com.zennobex.function.gifsending.send.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Plain root view of the layout that GifPageBinding binds.
 */
public class GifPage extends RelativeLayout {

    public GifPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
