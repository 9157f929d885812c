/*
 * Gives typed access to the five required children of the dialog_add_job_label layout, whose root
 * is a LinearLayout. inflate builds the tree and passes the root to bind. bind looks up edit,
 * tv_cancel, tv_sure, tv_tip and v_line in that order, and either returns a holder with all five
 * set or throws naming the first id it could not find.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;

public final class DialogAddJobLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vLine;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private DialogAddJobLabelBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTip,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.edit = edit;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddJobLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddJobLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that adding to the parent happens only in the step below, and
    // only when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_add_job_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddJobLabelBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a lookup returns null and breaks out,
      // the error path reports that exact id.
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, even after all lookups succeed.
      return new DialogAddJobLabelBinding((LinearLayout) rootView, edit, tvCancel, tvSure, tvTip,
          vLine);
    }
    // A missing view surfaces as a NullPointerException carrying the resource name, not the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
