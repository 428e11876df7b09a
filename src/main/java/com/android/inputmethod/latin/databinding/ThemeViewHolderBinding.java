/*
 * Exposes the views of one theme list item together with three bound variables: a ThemeItem, its
 * position and an OnThemeClickListener. Their setters are left abstract for the concrete binding.
 * Instances come from inflate, which inflates R.layout.viewholder_theme against the given parent.
 * The three-argument overload fills in DataBindingUtil's default component.
 */
package com.android.inputmethod.latin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.all.language.keyboard.R;
import com.zennobex.function.theme.theme_manage.ThemeAdapter.OnThemeClickListener;
import com.zennobex.function.theme.theme_manage.ThemeItem;

public abstract class ThemeViewHolderBinding extends ViewDataBinding {
    public final ImageView applyButton;
    public final LinearLayout contentLayout;
    public final RelativeLayout downloadContainer;
    public final ImageView downloadButton;
    public final ImageView radioButton;
    public final RelativeLayout selectedContainer;
    public final ImageView themeImage;
    public final TextView themeName;
    /**
     * The constructor does not set these, so they start as 0, null and null.
     */
    protected int position;
    protected OnThemeClickListener listener;
    protected ThemeItem theme;

    /**
     * Argument order differs from field order, and the four ImageView and two RelativeLayout
     * arguments share types. A swapped pair compiles but binds the wrong view.
     */
    protected ThemeViewHolderBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout contentLayout, RelativeLayout selectedContainer, ImageView downloadButton, ImageView themeImage, TextView themeName, RelativeLayout downloadContainer, ImageView radioButton, ImageView applyButton) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.selectedContainer = selectedContainer;
        this.downloadButton = downloadButton;
        this.themeImage = themeImage;
        this.themeName = themeName;
        this.downloadContainer = downloadContainer;
        this.radioButton = radioButton;
        this.applyButton = applyButton;
    }

    /**
     * When attachToParent is true the root is added to viewGroup; when false, viewGroup only
     * supplies the root's layout params.
     */
    public static ThemeViewHolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setListener(OnThemeClickListener onThemeClickListener);

    public abstract void setPosition(int position);

    public abstract void setTheme(ThemeItem themeItem);

    /**
     * Returns the binding for R.layout.viewholder_theme, which must declare this binding class.
     */
    @Deprecated
    public static ThemeViewHolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.viewholder_theme, viewGroup, attachToParent, bindingComponent);
    }
}
