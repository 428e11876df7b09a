/*
 * Resolves the theme management layout into the base class's view fields. Twelve ids map to slots
 * 1 to 12, mapBindings fills a 13-slot array from the inflated tree, and the constructor casts
 * each slot to its field. The root is kept in a private field. No variables or observed fields
 * exist, so setVariable and onFieldChange always return false. The dirty flag only records that a
 * rebind is pending until executeBindings clears it.
 */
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

public class ThemeManageFragmentBindingImpl extends ThemeManageFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * Kept here because the base class has no field for the root.
     */
    private final RelativeLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indices the constructor reads; for example,
        // preview_close_button at 12 becomes closeButton.
        sViewsWithIds.put(R.id.fragment_theme_manage_card_view_container, 1);
        sViewsWithIds.put(R.id.fragment_theme_manage_preview_container, 2);
        sViewsWithIds.put(R.id.fragment_theme_manage_preview_stroke, 3);
        sViewsWithIds.put(R.id.fragment_theme_manage_preview_show_key_board_layout, 4);
        sViewsWithIds.put(R.id.fragment_theme_manage_preview_show_key_board_tv, 5);
        sViewsWithIds.put(R.id.fragment_theme_manage_preview_key_border_shown_switch, 6);
        sViewsWithIds.put(R.id.fragment_theme_manage_preview_delete_button, 7);
        sViewsWithIds.put(R.id.fragment_theme_manage_preview_dark_mode_switch_layout, 8);
        sViewsWithIds.put(R.id.fragment_theme_manage_preview_dark_mode_tv, 9);
        sViewsWithIds.put(R.id.fragment_theme_manage_preview_dark_mode_switch, 10);
        sViewsWithIds.put(R.id.fragment_theme_manage_preview_apply_button, 11);
        sViewsWithIds.put(R.id.fragment_theme_manage_preview_close_button, 12);
    }

    public ThemeManageFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 13 slots: the root at 0 plus the twelve mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ThemeManageFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Trace: slot 11 from preview_apply_button is cast to Button for applyButton, and slot 3
        // from preview_stroke is cast to ImageView for previewStroke. Arguments follow the base
        // constructor's order, not the slot order.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[1], (Button) bindings[11], (ImageButton) bindings[12], (RelativeLayout) bindings[2], (Switch) bindings[10], (RelativeLayout) bindings[8], (TextView) bindings[9], (ImageButton) bindings[7], (Switch) bindings[6], (RelativeLayout) bindings[4], (TextView) bindings[5], (ImageView) bindings[3]);
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the -1 set above with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
}
