package com.android.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.all.language.keyboard.R;

/**
 * Binding for the recent page. It has no variables, so a pass only clears the dirty flag.
 */
public class RecentPageBinding extends RecyclerViewBinding {

    private static final ViewDataBinding.b_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list is slot 1. Slot 0 is the RecentPage root and has no id entry.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    private final com.zennobex.function.gifsending.send.recent.RecentPage mRecentPage;

    public RecentPageBinding(androidx.databinding.e_2 bindingComponent, View root) {
        // 2 is one more than the highest slot read (1).
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecentPageBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Slot 0 must be a RecentPage, or this cast throws ClassCastException.
        this.mRecentPage = (com.zennobex.function.gifsending.send.recent.RecentPage) bindings[0];
        this.mRecentPage.setTag(null);
        b(root);
        invalidateAll();
    }

    @Override
    protected void c() {
        long dirtyFlags = 0;
        // Only clears pending flags, because nothing is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean f() {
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
        g();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
