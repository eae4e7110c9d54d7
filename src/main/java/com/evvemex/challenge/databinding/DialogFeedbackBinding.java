/*
 * Holds final references to the later and send text views and the feedback text field of a
 * feedback dialog; the subclass passes all three in, and they are assigned after the base binding
 * is constructed.
 */
package com.evvemex.challenge.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLater;

  @NonNull
  public final TextView btnSendFeedback;

  @NonNull
  public final EditText edtFeedback;

  protected DialogFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLater, TextView btnSendFeedback, EditText edtFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLater = btnLater;
    this.btnSendFeedback = btnSendFeedback;
    this.edtFeedback = edtFeedback;
  }
}
