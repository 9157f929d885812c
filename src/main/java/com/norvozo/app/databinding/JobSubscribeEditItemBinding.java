/*
 * Gives typed access to the views of the job_subscribe_edit_item layout: an EditText inside a
 * ConstraintLayout container, a clear icon and a title. bind checks the four ids in declaration
 * order and wraps the root only if all of them are present. The root must be a LinearLayout, or
 * the cast in bind fails. The two inflate overloads differ only in whether a parent supplies
 * layout params and receives the view.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class JobSubscribeEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ConstraintLayout editContainer;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvTitle;

  private JobSubscribeEditItemBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull ConstraintLayout editContainer, @NonNull ImageView ivClear,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edit = edit;
    this.editContainer = editContainer;
    this.ivClear = ivClear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSubscribeEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no layout params until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSubscribeEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand below means bind always sees the
    // LinearLayout root and never the parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.job_subscribe_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSubscribeEditItemBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view jumps past the constructor call to the error path, carrying the failing id.
    // For example, a layout without iv_clear passes edit and edit_container, then stops with
    // iv_clear's name, and tv_title is never looked up.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_container;
      ConstraintLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JobSubscribeEditItemBinding((LinearLayout) rootView, edit, editContainer, ivClear,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
