/*
 * View binding for the common_edit_view layout, which is inflated straight into a caller-supplied
 * parent; bind then looks inside it for one input field and one clear icon, and throws a
 * NullPointerException naming the first view it cannot find.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

import java.util.Objects;

public final class CommonEditViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  private CommonEditViewBinding(@NonNull View rootView, @NonNull EditText etInput,
      @NonNull ImageView ivClear) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClear = ivClear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEditViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so the parent itself becomes
    // the binding's root and is what bind searches.
    inflater.inflate(R.layout.common_edit_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonEditViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is set before each lookup, after a break it holds the resource that was not
      // found.
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      return new CommonEditViewBinding(rootView, etInput, ivClear);
    }
    // Turns the numeric id into its resource name, so a missing iv_clear is reported by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
