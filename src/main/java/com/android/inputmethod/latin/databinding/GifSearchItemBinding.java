/*
 * Abstract binding for an image cell. It holds the cell's image view and container, keeps the
 * item, position and listener variables in protected fields that a subclass's setters fill, and
 * offers static inflate methods. The three-argument inflate uses the default binding component,
 * and both inflate R.layout.viewholder_gif_search through ViewDataBinding.inflateInternal.
 */
package com.android.inputmethod.latin.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

import com.all.language.keyboard.R;
import com.zennobex.function.gifsending.dataclass.GifItem;
import com.zennobex.function.gifsending.search.GifResultAdapter.GifItemSelectListener;

public abstract class GifSearchItemBinding extends ViewDataBinding {
    public final com.zennobex.ui.VtRatioImageView gifImage;
    public final android.widget.RelativeLayout container;
    /**
     * mItem, mPosition and mListener are written by the subclass setters, and
     * GifSearchItemViewBinding reads all three together when the image is clicked.
     */
    protected GifItem mItem;
    protected int mPosition;
    protected GifItemSelectListener mListener;

    protected GifSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennobex.ui.VtRatioImageView gifImage
        , android.widget.RelativeLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gifImage = gifImage;
        this.container = container;
    }
    public abstract void setItem(GifItem Item);
    public abstract void setPosition(int Position);
    public abstract void setListener(GifItemSelectListener Listener);
    public static GifSearchItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent supplies the binding component, so callers without one can still
        // inflate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GifSearchItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot is passed on unchanged, so the caller decides whether the inflated view is
        // added to root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_gif_search, root, attachToRoot, bindingComponent);
    }
}
