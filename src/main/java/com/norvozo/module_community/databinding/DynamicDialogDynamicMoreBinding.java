/*
 * Resolves the views of R.layout.dynamic_dialog_dynamic_more, a ConstraintLayout root with six
 * ConstraintLayout rows, seven TextViews and one plain View, and keeps them in final public
 * fields. Callers inflate through one of the inflate overloads or pass an existing root to bind.
 * bind performs fourteen lookups in a fixed order and either builds the binding from all of them
 * or throws a NullPointerException naming the first id with no matching view.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

/**
 * The constructor is private, so every instance has passed the checks in bind and has no null
 * field.
 */
public final class DynamicDialogDynamicMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clDelete;

  @NonNull
  public final ConstraintLayout clEdit;

  @NonNull
  public final ConstraintLayout clPinTop;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final ConstraintLayout clSetPrivateOrPublic;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPinTop;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSetPrivateOrPublic;

  @NonNull
  public final TextView tvShare;

  /**
   * Typed as plain View, so any kind of view with this id is accepted.
   */
  @NonNull
  public final View viewLine2;

  /**
   * Arguments must follow the field order shown. Several have the same type, so a swapped pair
   * would still compile but bind the wrong views.
   */
  private DynamicDialogDynamicMoreBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clDelete, @NonNull ConstraintLayout clEdit,
      @NonNull ConstraintLayout clPinTop, @NonNull ConstraintLayout clReport,
      @NonNull ConstraintLayout clSetPrivateOrPublic, @NonNull ConstraintLayout clShare,
      @NonNull TextView tvCancel, @NonNull TextView tvEdit, @NonNull TextView tvPinTop,
      @NonNull TextView tvPrivate, @NonNull TextView tvReport, @NonNull TextView tvSetPrivateOrPublic,
      @NonNull TextView tvShare, @NonNull View viewLine2) {
    this.root = root;
    this.clDelete = clDelete;
    this.clEdit = clEdit;
    this.clPinTop = clPinTop;
    this.clReport = clReport;
    this.clSetPrivateOrPublic = clSetPrivateOrPublic;
    this.clShare = clShare;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
    this.tvPinTop = tvPinTop;
    this.tvPrivate = tvPrivate;
    this.tvReport = tvReport;
    this.tvSetPrivateOrPublic = tvSetPrivateOrPublic;
    this.tvShare = tvShare;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicDialogDynamicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDialogDynamicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the inflater returns the layout root and not
    // the parent. A given parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.dynamic_dialog_dynamic_more, parent, false);
    if (attachToParent) {
      // Manual attach, which throws a NullPointerException if a caller passes true with a null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDialogDynamicMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The six ConstraintLayout rows are checked first, then the TextViews, then view_line_2. If
      // clDelete through clSetPrivateOrPublic all exist but cl_share does not, id is left at
      // R.id.cl_share, and the eight later lookups never run.
      id = R.id.cl_delete;
      ConstraintLayout clDelete = ViewBindings.findChildViewById(rootView, id);
      if (clDelete == null) {
        break missingId;
      }

      id = R.id.cl_edit;
      ConstraintLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.cl_pin_top;
      ConstraintLayout clPinTop = ViewBindings.findChildViewById(rootView, id);
      if (clPinTop == null) {
        break missingId;
      }

      id = R.id.cl_report;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.cl_set_private_or_public;
      ConstraintLayout clSetPrivateOrPublic = ViewBindings.findChildViewById(rootView, id);
      if (clSetPrivateOrPublic == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_pin_top;
      TextView tvPinTop = ViewBindings.findChildViewById(rootView, id);
      if (tvPinTop == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_set_private_or_public;
      TextView tvSetPrivateOrPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPrivateOrPublic == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Last lookup. Only after it succeeds is the binding built.
      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast assumes the root view is itself a ConstraintLayout. Any other root type throws
      // ClassCastException even though all fourteen children were found.
      return new DynamicDialogDynamicMoreBinding((ConstraintLayout) rootView, clDelete, clEdit,
          clPinTop, clReport, clSetPrivateOrPublic, clShare, tvCancel, tvEdit, tvPinTop, tvPrivate,
          tvReport, tvSetPrivateOrPublic, tvShare, viewLine2);
    }
    // Only reachable through a break, so id always names the first view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
