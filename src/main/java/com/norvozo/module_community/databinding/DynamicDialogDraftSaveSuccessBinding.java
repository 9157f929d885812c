/*
 * Gives typed access to the views of R.layout.dynamic_dialog_draft_save_success: two ImageViews
 * and two TextViews, found by id under one ConstraintLayout root. The inflate overloads create the
 * view tree and hand its root to bind. bind either returns a binding with all fields set or throws
 * as soon as one id has no matching view.
 */
package com.norvozo.module_community.databinding;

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

import com.norvozo.module_community.R;

/**
 * Holds its views in final fields set once by the private constructor.
 */
public final class DynamicDialogDraftSaveSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private DynamicDialogDraftSaveSuccessBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivClose, @NonNull ImageView ivPicture, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivPicture = ivPicture;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicDialogDraftSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDialogDraftSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. This keeps the returned view as the layout root
    // whether or not a parent is given.
    View root = inflater.inflate(R.layout.dynamic_dialog_draft_save_success, parent, false);
    // Attaching happens here instead, which throws a NullPointerException if parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDialogDraftSaveSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Checked in the order iv_close, iv_picture, tv_tip, tv_title. A missing iv_picture, for
      // example, leaves id at R.id.iv_picture, and the later lookups are skipped.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every required view was found. A root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      return new DynamicDialogDraftSaveSuccessBinding((ConstraintLayout) rootView, ivClose,
          ivPicture, tvTip, tvTitle);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
