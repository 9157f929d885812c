/*
 * Binds the dialog_dual_select_apply_success layout, exposing an icon image, a close image and two
 * text views as final typed fields. The inflate overloads create the tree and route it through
 * bind, which checks the four children in declaration order and throws naming the first absent
 * one, so a returned binding has all four fields set.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DialogDualSelectApplySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  private DialogDualSelectApplySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ImageView ivClose, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.icon = icon;
    this.ivClose = ivClose;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDualSelectApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for building the dialog content detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDualSelectApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dual_select_apply_success, parent, false);
    // Attaching after inflation rather than through the inflater keeps one return path: bind
    // receives the inflated root whether or not it was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDualSelectApplySuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Only reached when all four lookups succeeded; rootView must be a ConstraintLayout or the
      // cast throws.
      return new DialogDualSelectApplySuccessBinding((ConstraintLayout) rootView, icon, ivClose,
          tv1, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the resource name, not as a
    // null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
