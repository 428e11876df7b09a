/*
 * Base for bindings of a draggable set row. It holds the dragIcon and removeButton ImageViews, the
 * layoutSetName TextView and a nested RecyclerView as public final fields. The constructor stores
 * each view as given, and DraggableSetItemBinding supplies them.
 */
package com.android.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DraggableSetBinding extends ViewDataBinding {
  public final ImageView dragIcon;

  public final TextView layoutSetName;

  public final RecyclerView recyclerView;

  public final ImageView removeButton;

  protected DraggableSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dragIcon, TextView layoutSetName, RecyclerView recyclerView,
      ImageView removeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragIcon = dragIcon;
    this.layoutSetName = layoutSetName;
    this.recyclerView = recyclerView;
    this.removeButton = removeButton;
  }
}
