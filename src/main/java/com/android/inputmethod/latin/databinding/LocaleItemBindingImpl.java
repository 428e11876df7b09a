/*
 * Binds the locale item layout by mapping its views into a four-slot array and casting each slot
 * into the base class's fields. With no variables or observed fields, the other methods only set
 * and clear a pending-rebind flag.
 */
package com.android.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.all.language.keyboard.R;

public class LocaleItemBindingImpl extends LocaleItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // R.id.btn, displayName and localeOrLayoutName take slots 1 to 3; slot 0 holds the root,
        // which becomes container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn, 1);
        sViewsWithIds.put(R.id.displayName, 2);
        sViewsWithIds.put(R.id.localeOrLayoutName, 3);
    }

    public LocaleItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LocaleItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, slot 1 from R.id.btn becomes button and slot 0 becomes container. Arguments
        // follow the base constructor's order, not the slot order.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2], (RelativeLayout) bindings[0], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Setting 1 makes hasPendingBindings true until the scheduled executeBindings resets the flags
     * to 0.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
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
}
