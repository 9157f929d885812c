/*
 * Wraps the sms_code_view_item layout, whose root is itself an EditText, so the binding has no
 * child fields and exposes only that root. The one-argument inflate passes no parent and no
 * attach; bind just checks for null and casts.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvozo.app.R;

public final class SmsCodeViewItemBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private SmsCodeViewItemBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCodeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsCodeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated EditText itself; parent, if given, only supplies layout
    // parameters, and attaching happens on the next line.
    View root = inflater.inflate(R.layout.sms_code_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsCodeViewItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SmsCodeViewItemBinding((EditText) rootView);
  }
}
