package com.android.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.all.language.keyboard.R;

/**
 * Binding for a button row. It has no variables, so passes only clear flags.
 */
public class ButtonItemBinding extends CheckableItemBinding {

    private static final ViewDataBinding.b_2 sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the button and slot 2 the name. Slot 0 is the root and has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn, 1);
        sViewsWithIds.put(R.id.displayName, 2);
    }

    public ButtonItemBinding(androidx.databinding.e_2 bindingComponent, View root) {
        // 3 is one more than the highest slot read (2).
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonItemBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The root reaches rootLayout through the parent constructor, so this class needs no
        // private field for it.
        this.rootLayout.setTag(null);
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
