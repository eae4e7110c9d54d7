/*
 * Abstract binding type with no named child views; construction is forwarded unchanged to
 * ViewDataBinding.
 */
package com.evvemex.challenge.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemColorBinding extends ViewDataBinding {
  protected ItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
