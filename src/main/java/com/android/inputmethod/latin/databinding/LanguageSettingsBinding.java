/*
 * Declares final, typed references to the eight views of the language settings layout, filled once
 * by a subclass constructor; the class exposes no variables or setters beyond these view handles.
 */
package com.android.inputmethod.latin.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LanguageSettingsBinding extends ViewDataBinding {
    public final RelativeLayout addLanguageButton;
    public final TextView chooseLanguage;
    public final CoordinatorLayout coordinator;
    public final RecyclerView languageList;
    public final FrameLayout nativeAdContainer;
    public final ImageView multilingualTypingIcon;
    public final RelativeLayout multilingualTypingRow;
    public final Switch multilingualTypingSwitch;

    /**
     * Parameter order differs from field order. addLanguageButton and multilingualTypingRow are
     * both RelativeLayouts, so swapping those two arguments compiles but binds each field to the
     * other's view.
     */
    protected LanguageSettingsBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout addLanguageButton, TextView chooseLanguage, RelativeLayout multilingualTypingRow, ImageView multilingualTypingIcon, Switch multilingualTypingSwitch, FrameLayout nativeAdContainer, RecyclerView languageList, CoordinatorLayout coordinator) {
        super(bindingComponent, view, localFieldCount);
        this.addLanguageButton = addLanguageButton;
        this.chooseLanguage = chooseLanguage;
        this.multilingualTypingRow = multilingualTypingRow;
        this.multilingualTypingIcon = multilingualTypingIcon;
        this.multilingualTypingSwitch = multilingualTypingSwitch;
        this.nativeAdContainer = nativeAdContainer;
        this.languageList = languageList;
        this.coordinator = coordinator;
    }
}
