/*
 * Base for bindings of a removable set row. It holds the displayName and layoutSetName TextViews
 * and the dragIcon and removeButton ImageViews as public final fields. The constructor stores them
 * in its parameter order, which RemovableSetItemBinding follows.
 */
package com.android.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RemovableSetBinding extends ViewDataBinding {
  public final TextView displayName;

  public final ImageView dragIcon;

  public final TextView layoutSetName;

  public final ImageView removeButton;

  protected RemovableSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView displayName, ImageView dragIcon, TextView layoutSetName, ImageView removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.displayName = displayName;
    this.dragIcon = dragIcon;
    this.layoutSetName = layoutSetName;
    this.removeButton = removeButton;
  }
}
