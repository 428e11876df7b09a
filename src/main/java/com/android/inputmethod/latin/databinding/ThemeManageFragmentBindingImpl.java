package com.android.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.all.language.keyboard.R;

/**
 * The layout binds no variables. The root is kept privately in rootLayout.
 */
public class ThemeManageFragmentBindingImpl extends ThemeManageFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.fragment_theme_manage_card_view_container, 1);
        sparseIntArray.put(R.id.fragment_theme_manage_preview_container, 2);
        sparseIntArray.put(R.id.fragment_theme_manage_preview_stroke, 3);
        sparseIntArray.put(R.id.fragment_theme_manage_preview_show_key_board_layout, 4);
        sparseIntArray.put(R.id.fragment_theme_manage_preview_show_key_board_tv, 5);
        sparseIntArray.put(R.id.fragment_theme_manage_preview_key_border_shown_switch, 6);
        sparseIntArray.put(R.id.fragment_theme_manage_preview_delete_button, 7);
        sparseIntArray.put(R.id.fragment_theme_manage_preview_dark_mode_switch_layout, 8);
        sparseIntArray.put(R.id.fragment_theme_manage_preview_dark_mode_tv, 9);
        sparseIntArray.put(R.id.fragment_theme_manage_preview_dark_mode_switch, 10);
        sparseIntArray.put(R.id.fragment_theme_manage_preview_apply_button, 11);
        sparseIntArray.put(R.id.fragment_theme_manage_preview_close_button, 12);
    }

    public ThemeManageFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There are 13 slots: the root at 0 plus the twelve ids mapped to 1-12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ThemeManageFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the superclass order, not slot order: slot 11 is second and slot 3 is
        // last. A wrong cast throws ClassCastException.
        super(bindingComponent, view, 0, (RelativeLayout) objArr[1], (Button) objArr[11], (ImageButton) objArr[12], (RelativeLayout) objArr[2], (Switch) objArr[10], (RelativeLayout) objArr[8], (TextView) objArr[9], (ImageButton) objArr[7], (Switch) objArr[6], (RelativeLayout) objArr[4], (TextView) objArr[5], (ImageView) objArr[3]);
        this.mDirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        // Clears the tag that mapBindings used to find the root.
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            // Marks one pending rebind, which only resets the flag.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
