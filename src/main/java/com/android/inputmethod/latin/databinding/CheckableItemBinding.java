/*
 * Base for bindings of a checkable row. It holds the row's ImageView, its label TextView and its
 * RelativeLayout root as public final fields, set once by the constructor from views that
 * ButtonItemBinding casts out of its binding array.
 */
package com.android.inputmethod.latin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {
  public final ImageView button;

  public final TextView displayName;

  public final RelativeLayout rootLayout;

  protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView button, TextView displayName, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.displayName = displayName;
    this.rootLayout = rootLayout;
  }
}
