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

/**
 * The layout binds no variables, so executeBindings only clears the dirty flag.
 */
public class LanguageSettingsBindingImpl extends LanguageSettingsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.enable_multilingual_typing, 1);
        sparseIntArray.put(R.id.enable_multilingual_typing_icon, 2);
        sparseIntArray.put(R.id.multiBtn, 3);
        sparseIntArray.put(R.id.add_language, 4);
        sparseIntArray.put(R.id.choose, 5);
        sparseIntArray.put(R.id.nativeAdPlaceHolder, 6);
        sparseIntArray.put(R.id.recyclerView, 7);
    }

    public LanguageSettingsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There are 8 slots: the root coordinator at 0 plus seven ids mapped to 1-7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private LanguageSettingsBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot order is not argument order; for example, slot 4 is the first argument. Each cast
        // must match the layout, or construction throws ClassCastException.
        super(bindingComponent, view, 0, (RelativeLayout) objArr[4], (TextView) objArr[5], (RelativeLayout) objArr[1], (ImageView) objArr[2], (Switch) objArr[3], (FrameLayout) objArr[6], (RecyclerView) objArr[7], (CoordinatorLayout) objArr[0]);
        this.mDirtyFlags = -1;
        // Clears the tag that mapBindings used to find the root.
        this.coordinator.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending rebind. hasPendingBindings stays true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
