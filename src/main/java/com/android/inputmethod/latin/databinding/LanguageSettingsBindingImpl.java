/*
 * Resolves the language settings layout into the base class's view fields. A static table maps
 * each view id to a slot, mapBindings fills an array of views from the inflated tree, and the
 * private constructor casts each slot into a field. With no variables or observed fields, the flag
 * methods only track whether a rebind is pending.
 */
package com.android.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.all.language.keyboard.R;

public class LanguageSettingsBindingImpl extends LanguageSettingsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * invalidateAll sets this to 1 and executeBindings clears it; hasPendingBindings reports
     * whether it is nonzero.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Maps each view id to its index in the array mapBindings returns; index 0 is the root,
        // cast to CoordinatorLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enable_multilingual_typing, 1);
        sViewsWithIds.put(R.id.enable_multilingual_typing_icon, 2);
        sViewsWithIds.put(R.id.multiBtn, 3);
        sViewsWithIds.put(R.id.add_language, 4);
        sViewsWithIds.put(R.id.choose, 5);
        sViewsWithIds.put(R.id.nativeAdPlaceHolder, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }

    public LanguageSettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 8 is the array length: the root at index 0 plus the seven ids above at 1 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private LanguageSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Example: R.id.add_language maps to 4, so bindings[4] becomes addLanguageButton. A cast
        // throws ClassCastException if the view at that id has another type.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[4], (TextView) bindings[5], (RelativeLayout) bindings[1], (ImageView) bindings[2], (Switch) bindings[3], (FrameLayout) bindings[6], (RecyclerView) bindings[7], (CoordinatorLayout) bindings[0]);
        this.mDirtyFlags = -1;
        this.coordinator.setTag(null);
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
