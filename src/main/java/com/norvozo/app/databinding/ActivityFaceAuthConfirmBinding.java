/*
 * Binds two image views and two text views of its layout to typed fields. inflate creates the
 * layout and calls bind. bind resolves each view by id in turn. It throws a NullPointerException
 * carrying the resource name of the first absent view, so any binding returned has all four views.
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

/**
 * Binding for activity_face_auth_confirm.
 */
public final class ActivityFaceAuthConfirmBinding implements ViewBinding {
  /**
   * The root, exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvStatement;

  /**
   * Private: instances come only from bind.
   */
  private ActivityFaceAuthConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSelect, @NonNull TextView tvAgree,
      @NonNull TextView tvStatement) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSelect = ivSelect;
    this.tvAgree = tvAgree;
    this.tvStatement = tvStatement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceAuthConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceAuthConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the next step attaches on request.
    View root = inflater.inflate(R.layout.activity_face_auth_confirm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceAuthConfirmBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      // Searches rootView's descendants; rootView itself is not matched.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      TextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException.
      return new ActivityFaceAuthConfirmBinding((ConstraintLayout) rootView, ivBack, ivSelect,
          tvAgree, tvStatement);
    }
    // Example: if iv_select is the only view missing, the block breaks right after iv_back is
    // found, and the message names iv_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
