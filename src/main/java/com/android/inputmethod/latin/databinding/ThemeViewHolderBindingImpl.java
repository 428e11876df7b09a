/*
 * Binds one theme list item. Each setter stores its value, marks its dirty bit, notifies observers
 * under the variable's id and schedules a rebind. executeBindings then copies the theme's name and
 * two visibilities onto the views. The apply button gets one callback, which reads theme, position
 * and listener at click time, so later changes need no new listener.
 */
package com.android.inputmethod.latin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.all.language.keyboard.R;
import com.android.inputmethod.latin.generated.callback.GifItemListeners;
import com.zennobex.function.theme.theme_manage.ThemeAdapter.OnThemeClickListener;
import com.zennobex.function.theme.theme_manage.ThemeItem;

public class ThemeViewHolderBindingImpl extends ThemeViewHolderBinding implements GifItemListeners.GifItemClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView cardView;
    // bit 1: theme, bit 2: position, bit 4: listener, bit 8: full rebind
    private long mDirtyFlags;
    /**
     * Built once with this binding and id 1; it is installed on applyButton only when the
     * full-rebind bit is set.
     */
    private final View.OnClickListener mCallback;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 8 are found by id. The root at 0 and slots 1 to 4 are filled from view tags,
        // which the constructor clears after mapping.
        sViewsWithIds.put(R.id.viewholder_theme, 5);
        sViewsWithIds.put(R.id.viewholder_theme_iv, 6);
        sViewsWithIds.put(R.id.viewholder_theme_radio_button_ib, 7);
        sViewsWithIds.put(R.id.viewholder_theme_download_button_ib, 8);
    }

    public ThemeViewHolderBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ThemeViewHolderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 becomes themeName, 2 downloadContainer, 3 selectedContainer and 4 applyButton:
        // the views executeBindings writes to.
        super(bindingComponent, view, 0, (LinearLayout) bindings[5], (RelativeLayout) bindings[3], (ImageView) bindings[8], (ImageView) bindings[6], (TextView) bindings[1], (RelativeLayout) bindings[2], (ImageView) bindings[7], (ImageView) bindings[4]);
        this.mDirtyFlags = -1;
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.selectedContainer.setTag(null);
        this.themeName.setTag(null);
        this.downloadContainer.setTag(null);
        this.applyButton.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the callback exists when the scheduled full rebind
        // installs it.
        this.mCallback = new GifItemListeners(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        ThemeItem themeItem = this.theme;
        int position = this.position;
        OnThemeClickListener onThemeClickListener = this.listener;
        if (onThemeClickListener != null) {
            onThemeClickListener.onItemClick(view, themeItem, position);
        }
    }

    @Override
    public void setListener(OnThemeClickListener onThemeClickListener) {
        this.listener = onThemeClickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 2 is the listener's id in setVariable. No view update depends on this bit, because
        // onClick reads the field directly.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTheme(ThemeItem themeItem) {
        this.theme = themeItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 5 is the theme's id; the bit set above makes executeBindings refresh the name and both
        // visibilities.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 4 is the position's id; no view shows it, so onClick is the only reader.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 5) {
            setTheme((ThemeItem) variable);
        } else if (variableId == 4) {
            // Unboxing means a null position throws NullPointerException.
            setPosition((Integer) variable);
        } else if (variableId == 2) {
            setListener((OnThemeClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int selectedVisibility;
        int downloadVisibility;
        String name;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ThemeItem themeItem = this.theme;
        int position = this.position;
        OnThemeClickListener onThemeClickListener = this.listener;
        // 9 keeps the theme bit and the full-rebind bit. After setPosition alone this is 2 & 9 =
        // 0, and the theme views are skipped.
        long themeFlags = 9 & dirtyFlags;
        if (themeFlags != 0 && (themeItem != null)) {
            name = themeItem.getName();
            selectedVisibility = themeItem.getSelectedVisibility();
            downloadVisibility = themeItem.getDownloadVisibility();
        }
        else {
            name = null;
            // With a null theme the name is cleared, and visibility 0 is View.VISIBLE.
            selectedVisibility = 0;
            downloadVisibility = 0;
        }
        if (themeFlags != 0) {
            this.selectedContainer.setVisibility(selectedVisibility);
            TextViewBindingAdapter.setText(this.themeName, name);
            this.downloadContainer.setVisibility(downloadVisibility);
        }
        if ((dirtyFlags & 8) != 0) {
            this.applyButton.setOnClickListener(this.mCallback);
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
            // 8 runs both the theme block and the click-listener block on the next rebind.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }
}
