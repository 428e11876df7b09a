/*
 * Once a ratio is set, the view sizes itself from its width alone.
 */
package com.zennobex.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view whose height follows its width by a set ratio (height / width).
 */
public class VtRatioImageView extends ImageView {
    private float ratio;

    public VtRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ratio of 0, the initial value, keeps ImageView's normal measuring.
        if (ratio == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored; for example, a width of 300 px and a ratio of 0.75 give a
        // height of 225.
        setMeasuredDimension(width, Math.round(width * ratio));
    }
}
