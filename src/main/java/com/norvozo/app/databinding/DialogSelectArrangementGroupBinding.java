/*
 * Maps the dialog_select_arrangement_group layout onto the LinearLayout llNone, a RecyclerView and
 * three text views under a ConstraintLayout root. Both inflate overloads end in bind, which is
 * also the entry point for a tree inflated elsewhere. bind checks the ids in field order and
 * throws on the first one it cannot find, so a returned binding never holds a null child. Fields
 * are final and public, and the root is private behind getRoot.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DialogSelectArrangementGroupBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind cast, exposed through getRoot with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.ll_none; every id in this layout except recycler is snake case, and each field
   * uses the camel-case form.
   */
  @NonNull
  public final LinearLayout llNone;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind passes the children in lookup order once all five are found.
   */
  private DialogSelectArrangementGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llNone, @NonNull RecyclerView recycler, @NonNull TextView tvCancel,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llNone = llNone;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectArrangementGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectArrangementGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the layout params only; adding is left to the check below.
    View root = inflater.inflate(R.layout.dialog_select_arrangement_group, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectArrangementGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // With ll_none and recycler found but tv_cancel absent, the break leaves id at
      // R.id.tv_cancel, and that name is reported.
      id = R.id.ll_none;
      LinearLayout llNone = ViewBindings.findChildViewById(rootView, id);
      if (llNone == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when all children resolved.
      return new DialogSelectArrangementGroupBinding((ConstraintLayout) rootView, llNone, recycler,
          tvCancel, tvSure, tvTitle);
    }
    // getResourceName gives the package:type/entry name of the first absent id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
