/*
 * Holds final references to the twelve views of the theme management layout, set once by a
 * subclass constructor. They include the preview container, the dark-mode and key-border switches,
 * and the apply, delete and close buttons. The class exposes nothing beyond these view handles.
 */
package com.android.inputmethod.latin.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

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
     * Argument order differs from field order, and several arguments share a type: four
     * RelativeLayouts, two ImageButtons, two Switches and two TextViews. A swapped pair therefore
     * compiles but binds the wrong view.
     */
    protected ThemeManageFragmentBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout cardViewContainer, Button applyButton, ImageButton closeButton, RelativeLayout previewContainer, Switch darkModeSwitch, RelativeLayout darkModeSwitchLayout, TextView darkModeText, ImageButton deleteButton, Switch keyBorderSwitch, RelativeLayout showKeyboardLayout, TextView showKeyboardText, ImageView previewStroke) {
        super(bindingComponent, view, localFieldCount);
        this.cardViewContainer = cardViewContainer;
        this.applyButton = applyButton;
        this.closeButton = closeButton;
        this.previewContainer = previewContainer;
        this.darkModeSwitch = darkModeSwitch;
        this.darkModeSwitchLayout = darkModeSwitchLayout;
        this.darkModeText = darkModeText;
        this.deleteButton = deleteButton;
        this.keyBorderSwitch = keyBorderSwitch;
        this.showKeyboardLayout = showKeyboardLayout;
        this.showKeyboardText = showKeyboardText;
        this.previewStroke = previewStroke;
    }
}
