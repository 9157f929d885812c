/*
 * Gives typed access to dialog_change_env_cell, a ConstraintLayout wrapping one TextView. Calling
 * inflate with a parent and false gives the root the parent's layout parameters without adding it.
 * bind throws if tv_env is absent, so tvEnv is never null on a returned instance.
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

public final class DialogChangeEnvCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEnv;

  private DialogChangeEnvCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEnv) {
    this.rootView = rootView;
    this.tvEnv = tvEnv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeEnvCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout parameters on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeEnvCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Adding is done below, so true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_env_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeEnvCellBinding bind(@NonNull View rootView) {
    // Breaks out to report the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.tv_env;
      TextView tvEnv = ViewBindings.findChildViewById(rootView, id);
      if (tvEnv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // tv_env was found.
      return new DialogChangeEnvCellBinding((ConstraintLayout) rootView, tvEnv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
