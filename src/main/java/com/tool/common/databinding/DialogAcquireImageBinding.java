/*
 * Gives typed access to the dialog_acquire_image layout: a ConstraintLayout root with three text
 * items and two gap views. inflate builds the layout and hands its root to bind. bind checks the
 * five children in order and either returns a complete instance or throws, naming the absent ID.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;

public final class DialogAcquireImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gap1;

  @NonNull
  public final View gap2;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItemCancel;

  private DialogAcquireImageBinding(@NonNull ConstraintLayout rootView, @NonNull View gap1,
      @NonNull View gap2, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
      @NonNull TextView tvItemCancel) {
    this.rootView = rootView;
    this.gap1 = gap1;
    this.gap2 = gap2;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItemCancel = tvItemCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcquireImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are dropped and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcquireImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the parent only lends layout parameters.
    // Adding happens below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_acquire_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcquireImageBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run gap1, gap2, tvItem1, tvItem2, tvItemCancel. If two are missing, only the
      // earlier one is reported, because the break skips the rest.
      id = R.id.gap1;
      View gap1 = ViewBindings.findChildViewById(rootView, id);
      if (gap1 == null) {
        break missingId;
      }

      id = R.id.gap2;
      View gap2 = ViewBindings.findChildViewById(rootView, id);
      if (gap2 == null) {
        break missingId;
      }

      id = R.id.tvItem1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tvItem2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tvItemCancel;
      TextView tvItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancel == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups pass. A root of another class throws
      // ClassCastException here instead of the missing-view error.
      return new DialogAcquireImageBinding((ConstraintLayout) rootView, gap1, gap2, tvItem1, tvItem2,
          tvItemCancel);
    }
    // id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
