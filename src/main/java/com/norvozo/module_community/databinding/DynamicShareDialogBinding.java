/*
 * Exposes the views of the dynamic_share_dialog layout: a ConstraintLayout root, a RecyclerView
 * recycler, a TextView tvCancel and a plain View viewLine1. inflate builds the tree, and bind
 * resolves the three children in a fixed order: recycler, then tvCancel, then view_line_1. It
 * returns only when all three are found.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class DynamicShareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View viewLine1;

  private DynamicShareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView tvCancel, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the attach below is controlled solely by attachToParent; true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dynamic_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicShareDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      // The result type is inferred from the variable, so a view with this ID of another class
      // throws ClassCastException here rather than yielding null.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      // Typed as plain View, so any view class with ID view_line_1 is accepted.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      return new DynamicShareDialogBinding((ConstraintLayout) rootView, recycler, tvCancel,
          viewLine1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
