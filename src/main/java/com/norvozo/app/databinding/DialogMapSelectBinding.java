/*
 * Inflates or wraps the dialog_map_select layout and exposes tvCancel, tvItem1 and tvItem2 as
 * TextViews. The inflate overloads pass the tree to bind, which finds each child by id and builds
 * the binding only when all three are present. getRoot returns the ConstraintLayout root for the
 * caller to show, and a missing child ends bind with a NullPointerException naming it.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

/**
 * Binding for dialog_map_select.
 */
public final class DialogMapSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  private DialogMapSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvItem1, @NonNull TextView tvItem2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; attachment happens through addView so that
    // the layout root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_map_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapSelectBinding bind(@NonNull View rootView) {
    int id;
    // If tv_item1 is missing, id stays tv_item1 and tv_item2 is never searched.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_item1;
      TextView tvItem1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item2;
      TextView tvItem2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, or it throws ClassCastException.
      return new DialogMapSelectBinding((ConstraintLayout) rootView, tvCancel, tvItem1, tvItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
