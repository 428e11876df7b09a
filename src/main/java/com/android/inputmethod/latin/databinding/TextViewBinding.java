/*
 * Base binding that holds one TextView in a public final field, set once by the constructor.
 * DisplayNameItemBinding passes it from slot 1 of its binding array.
 */
package com.android.inputmethod.latin.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextViewBinding extends ViewDataBinding {
  public final TextView textView;

  protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
