package com.evvemex.challenge.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogNoInternetBinding extends ViewDataBinding {
  protected DialogNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
