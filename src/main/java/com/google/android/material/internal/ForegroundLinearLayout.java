/*
 * Extends a linear layout so it paints one optional drawable over its children after the normal
 * draw pass. The drawable comes from XML attributes or from setForeground, which wires up its
 * callback, its state and the view's will-not-draw flag. Size and layout changes only raise
 * needsBoundsUpdate. The next draw then recomputes the drawable's bounds from the view size, the
 * padding choice and foregroundGravity, so bounds are computed nowhere else. State, hotspot and
 * jump-to-state events are passed on to the drawable so a stateful foreground tracks the view.
 */
package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;

/**
 * A linear layout that draws a foreground drawable on top of its children.
 */
public class ForegroundLinearLayout extends LinearLayoutCompat
{
    /**
     * Drawable painted over the children; while it is null nothing extra is drawn.
     */
    private Drawable foreground;
    /**
     * Area the gravity is resolved against; reused on every bounds update so draw allocates
     * nothing.
     */
    private final Rect contentBounds = new Rect();
    /**
     * Result of Gravity.apply, which is then copied into the drawable's bounds.
     */
    private final Rect resolvedBounds = new Rect();
    /**
     * The default FILL stretches the drawable over the whole area, whatever its intrinsic size.
     */
    private int foregroundGravity = Gravity.FILL;
    /**
     * When true, draw uses the full view rectangle; when false, it uses the rectangle inset by
     * padding.
     */
    protected boolean foregroundInsidePadding = true;
    /**
     * Set by onSizeChanged, and by onLayout when the frame changed; cleared in draw once the
     * bounds are recomputed.
     */
    boolean needsBoundsUpdate = false;

    public ForegroundLinearLayout(Context context)
    {
        this(context, null);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public ForegroundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Attributes are read with no default style resource; the gravity falls back to the FILL
        // field default.
        TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
        this.foregroundGravity = typedArray.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.foregroundGravity);
        Drawable foregroundDrawable = typedArray.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
        if (foregroundDrawable != null)
        {
            // Routed through setForeground so the callback, state and draw flag are set up exactly
            // as for a call at runtime.
            this.setForeground(foregroundDrawable);
        }
        this.foregroundInsidePadding = typedArray.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
        // The typed array must be recycled only after all reads are done.
        typedArray.recycle();
    }

    public void draw(Canvas canvas)
    {
        // Children are drawn first so the foreground ends up on top of them.
        super.draw(canvas);
        Drawable drawable = this.foreground;
        if (drawable != null)
        {
            if (this.needsBoundsUpdate)
            {
                this.needsBoundsUpdate = false;
                Rect selfBounds = this.contentBounds;
                Rect overlayBounds = this.resolvedBounds;
                // Size comes from the frame, so the rectangle is in local coordinates starting at
                // 0,0.
                int width = this.getRight() - this.getLeft();
                int height = this.getBottom() - this.getTop();
                if (this.foregroundInsidePadding)
                {
                    selfBounds.set(0, 0, width, height);
                }
                else
                {
                    selfBounds.set(this.getPaddingLeft(), this.getPaddingTop(), width - this.getPaddingRight(), height - this.getPaddingBottom());
                }
                // Example: gravity TOP|START, intrinsic size 24x24 and area 0,0,100,50 give bounds
                // 0,0,24,24; with FILL the result is the whole area.
                Gravity.apply(this.foregroundGravity, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), selfBounds, overlayBounds);
                drawable.setBounds(overlayBounds);
            }
            drawable.draw(canvas);
        }
    }

    @TargetApi(21)
    public void drawableHotspotChanged(float x, float y)
    {
        // Hotspot APIs exist from API 21, hence the target annotation; the drawable receives the
        // same local coordinates.
        super.drawableHotspotChanged(x, y);
        Drawable drawable = this.foreground;
        if (drawable != null)
        {
            drawable.setHotspot(x, y);
        }
    }

    protected void drawableStateChanged()
    {
        super.drawableStateChanged();
        Drawable drawable = this.foreground;
        // Only stateful drawables are given the state, which avoids needless setState calls.
        if (drawable != null && drawable.isStateful())
        {
            drawable.setState(this.getDrawableState());
        }
    }

    @Override
    public Drawable getForeground()
    {
        return this.foreground;
    }

    public int getForegroundGravity()
    {
        return this.foregroundGravity;
    }

    public void jumpDrawablesToCurrentState()
    {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = this.foreground;
        if (drawable != null)
        {
            // Skips any running state animation so the foreground matches the view immediately.
            drawable.jumpToCurrentState();
        }
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        // The OR keeps an update still pending from an earlier pass; a layout with an unchanged
        // frame does not clear it.
        this.needsBoundsUpdate |= changed;
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forced because the bounds depend on width and height.
        this.needsBoundsUpdate = true;
    }

    @Override
    public void setForeground(Drawable who)
    {
        Drawable drawable = this.foreground;
        // Setting the same drawable again does nothing, so no layout or invalidate is triggered.
        if (drawable != who)
        {
            if (drawable != null)
            {
                // Detaches the old drawable so its invalidations and scheduled frames no longer
                // reach this view.
                drawable.setCallback(null);
                this.unscheduleDrawable(this.foreground);
            }
            this.foreground = who;
            if (who != null)
            {
                // View groups skip draw by default when they have nothing to paint; this makes
                // draw run so the foreground gets painted.
                this.setWillNotDraw(false);
                // With this view as its callback, the drawable's invalidations are accepted
                // through verifyDrawable.
                who.setCallback(this);
                if (who.isStateful())
                {
                    who.setState(this.getDrawableState());
                }
                if (this.foregroundGravity == Gravity.FILL)
                {
                    Rect padding = new Rect();
                    who.getPadding(padding);
                }
            }
            else
            {
                this.setWillNotDraw(true);
            }
            // Layout is requested and the view is invalidated so the new drawable gets bounds and
            // is painted.
            this.requestLayout();
            this.invalidate();
        }
    }

    public void setForegroundGravity(int foregroundGravity)
    {
        if (this.foregroundGravity != foregroundGravity)
        {
            int n = foregroundGravity;
            // Missing horizontal bits default to START and missing vertical bits to TOP: 0 becomes
            // START|TOP, and CENTER_VERTICAL becomes CENTER_VERTICAL|START.
            if ((Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK & foregroundGravity) == 0)
            {
                n = (foregroundGravity | Gravity.START);
            }
            foregroundGravity = n;
            if ((n & Gravity.VERTICAL_GRAVITY_MASK) == 0)
            {
                foregroundGravity = (n | Gravity.TOP);
            }
            this.foregroundGravity = foregroundGravity;
            if (this.foregroundGravity == Gravity.FILL)
            {
                Drawable foreground = this.foreground;
                if (foreground != null)
                {
                    Rect padding = new Rect();
                    foreground.getPadding(padding);
                }
            }
            this.requestLayout();
        }
    }

    protected boolean verifyDrawable(Drawable drawable)
    {
        // Accepting the foreground lets its invalidate and scheduling callbacks act on this view.
        return super.verifyDrawable(drawable) || drawable == this.foreground;
    }
}
