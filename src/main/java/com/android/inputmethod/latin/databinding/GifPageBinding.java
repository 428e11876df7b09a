/*
 * Binds a layout whose root is a GifPage view to TabbedPagerBinding's ViewPager, container
 * RelativeLayout and TabLayout fields. It has no variables, so setVariable and onFieldChange
 * return false and executeBindings only clears mDirtyFlags. Its work is finding the views and
 * tagging the root.
 */
package com.android.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.all.language.keyboard.R;

public class GifPageBinding extends TabbedPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the tab layout (slot 2) and the pager (slot 3) have an id entry here. Slot 0, the
     * GifPage root, and slot 1, the container, have no entry in this map.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.gif_view_pager, 3);
    }
    private final com.zennobex.function.gifsending.send.gif.GifPage mGifPage;

    public GifPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots are needed because the highest slot used is 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private GifPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mGifPage = (com.zennobex.function.gifsending.send.gif.GifPage) bindings[0];
        // The root and the container, the two views without an entry in sViewsWithIds, have their
        // tags cleared before setRootTag tags the root with this binding.
        this.mGifPage.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and requests a rebind.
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
