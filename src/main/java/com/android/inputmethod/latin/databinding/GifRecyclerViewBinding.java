/*
 * Binds a layout whose root is a GifRecyclerViewLayout to RecyclerContainerBinding's container
 * RelativeLayout and RecyclerView, and keeps the root in mGifRecyclerView. Nothing is bound from
 * data: setVariable and onFieldChange return false, and executeBindings only clears mDirtyFlags,
 * after which hasPendingBindings returns false.
 */
package com.android.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.all.language.keyboard.R;

public class GifRecyclerViewBinding extends RecyclerContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only recycler_view (slot 2) has an id entry. Slot 0, the root, and slot 1, the container,
     * are the two views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    private final com.zennobex.function.gifsending.send.gif.GifRecyclerViewLayout mGifRecyclerView;

    public GifRecyclerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are needed because the highest slot used is 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GifRecyclerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mGifRecyclerView = (com.zennobex.function.gifsending.send.gif.GifRecyclerViewLayout) bindings[0];
        this.mGifRecyclerView.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones start value with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
