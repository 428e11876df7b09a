/*
 * Binds a row layout whose root is a RelativeLayout holding an ImageView and a TextView, and hands
 * these views to CheckableItemBinding as its button, displayName and rootLayout fields. It takes
 * no variables, so setVariable and onFieldChange always return false. executeBindings only clears
 * the dirty bits, so hasPendingBindings then reports false until invalidateAll sets a bit again.
 */
package com.android.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.all.language.keyboard.R;

public class ButtonItemBinding extends CheckableItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the array that mapBindings returns: R.id.btn goes to slot 1 and
     * R.id.displayName to slot 2, which the private constructor casts to ImageView and TextView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn, 1);
        sViewsWithIds.put(R.id.displayName, 2);
    }

    public ButtonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for three slots, 0 to 2. Slot 0 is the one the private constructor casts to the
        // RelativeLayout root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ButtonItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Clears the root layout's tag before setRootTag(root) tags the root view with this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and requests a rebind, so
        // hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen under one lock. A bit set by invalidateAll on another
        // thread therefore lands either before the read or after the reset, and in the second case
        // it stays pending.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
