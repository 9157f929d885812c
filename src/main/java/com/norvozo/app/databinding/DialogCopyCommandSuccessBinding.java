/*
 * Binds a dialog layout with a ConstraintLayout root, a close image and a content text view.
 * inflate produces the tree, and bind finds both children by ID, returning a binding only if both
 * exist.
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
 * Binding for dialog_copy_command_success.
 */
public final class DialogCopyCommandSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances come only from bind.
   */
  private DialogCopyCommandSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCopyCommandSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller sets layout params when placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyCommandSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is left to the step below, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.dialog_copy_command_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyCommandSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_close is missing, the break leaves id at R.id.iv_close and tv_content is not
      // searched.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogCopyCommandSuccessBinding((ConstraintLayout) rootView, ivClose, tvContent);
    }
    // Turns the failing ID into a resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
