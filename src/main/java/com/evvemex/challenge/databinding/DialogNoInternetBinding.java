/*
 * Holds a final reference to the retry text view of a no-connection dialog, assigned once in the
 * constructor after the base binding is built.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.databinding.ViewDataBinding;

public abstract class DialogNoInternetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvRetry;

  protected DialogNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRetry = tvRetry;
  }
}
