package com.android.inputmethod.latin.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the theme preview and management screen. The root layout is not exposed here.
 */
public abstract class ThemeManageFragmentBinding extends ViewDataBinding {
    public final Button applyButton;
    public final RelativeLayout cardViewContainer;
    public final ImageButton closeButton;
    public final Switch darkModeSwitch;
    public final RelativeLayout darkModeSwitchLayout;
    public final TextView darkModeText;
    public final ImageButton deleteButton;
    public final Switch keyBorderSwitch;
    public final RelativeLayout previewContainer;
    public final ImageView previewStroke;
    public final RelativeLayout showKeyboardLayout;
    public final TextView showKeyboardText;

    /**
     * Argument order is not field order: cardViewContainer comes before applyButton, and
     * previewStroke comes last. Subclasses must keep this order.
     */
    protected ThemeManageFragmentBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout relativeLayout, Button button, ImageButton imageButton, RelativeLayout relativeLayout2, Switch switchR, RelativeLayout relativeLayout3, TextView textView, ImageButton imageButton2, Switch switchR2, RelativeLayout relativeLayout4, TextView textView2, ImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.cardViewContainer = relativeLayout;
        this.applyButton = button;
        this.closeButton = imageButton;
        this.previewContainer = relativeLayout2;
        this.darkModeSwitch = switchR;
        this.darkModeSwitchLayout = relativeLayout3;
        this.darkModeText = textView;
        this.deleteButton = imageButton2;
        this.keyBorderSwitch = switchR2;
        this.showKeyboardLayout = relativeLayout4;
        this.showKeyboardText = textView2;
        this.previewStroke = imageView;
    }
}
