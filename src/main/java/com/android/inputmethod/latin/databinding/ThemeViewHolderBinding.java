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

/**
 * Holds the views of one theme card and the variables theme, position and listener, which the
 * subclass binds through the abstract setters.
 */
public abstract class ThemeViewHolderBinding extends ViewDataBinding {
    public final ImageView applyButton;
    public final LinearLayout contentLayout;
    public final RelativeLayout downloadContainer;
    public final ImageView downloadButton;
    public final ImageView radioButton;
    public final RelativeLayout selectedContainer;
    public final ImageView themeImage;
    public final TextView themeName;
    protected int position;
    protected OnThemeClickListener listener;
    protected ThemeItem theme;

    protected ThemeViewHolderBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout linearLayout, RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, TextView textView, RelativeLayout relativeLayout2, ImageView imageView3, ImageView imageView4) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = linearLayout;
        this.selectedContainer = relativeLayout;
        this.downloadButton = imageView;
        this.themeImage = imageView2;
        this.themeName = textView;
        this.downloadContainer = relativeLayout2;
        this.radioButton = imageView3;
        this.applyButton = imageView4;
    }

    /**
     * Uses the default binding component. With attachToParent true, the root is added to
     * viewGroup.
     */
    public static ThemeViewHolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setListener(OnThemeClickListener onThemeClickListener);

    public abstract void setPosition(int position);

    public abstract void setTheme(ThemeItem themeItem);

    /**
     * Returns the binding for R.layout.viewholder_theme. The cast holds only if that layout
     * declares this binding class.
     */
    @Deprecated
    public static ThemeViewHolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (ThemeViewHolderBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.viewholder_theme, viewGroup, attachToParent, obj);
    }
}
