/*
 * Keeps final references to the four views of a locale row, set once by a subclass constructor.
 * Arguments must follow the constructor's order, which differs from the field declaration order.
 */
package com.android.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LocaleRowBinding extends ViewDataBinding {
    public final ImageView button;
    public final RelativeLayout container;
    public final TextView displayName;
    public final TextView localeOrLayoutName;

    protected LocaleRowBinding(Object bindingComponent, View view, int localFieldCount, ImageView button, TextView displayName, RelativeLayout container, TextView localeOrLayoutName) {
        super(bindingComponent, view, localFieldCount);
        this.button = button;
        this.displayName = displayName;
        this.container = container;
        this.localeOrLayoutName = localeOrLayoutName;
    }
}
