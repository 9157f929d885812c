/*
 * Gives typed access to the five child views of the dialog_add_job_favor_label layout, whose root
 * is a LinearLayout. inflate builds the view tree and hands its root to bind. bind finds edit,
 * tv_cancel, tv_sure, tv_tip and v_line and wraps them in a new binding, or throws naming the
 * first one it cannot find.
 */
package com.norvozo.app.databinding;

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

import com.norvozo.app.R;

public final class DialogAddJobFavorLabelBinding implements ViewBinding {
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

  private DialogAddJobFavorLabelBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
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
  public static DialogAddJobFavorLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching the result anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddJobFavorLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView rather than by the inflater. That way the value
    // returned here is always the inflated layout itself, whose children bind can search. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_add_job_favor_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddJobFavorLabelBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing child view can be reported by name.
    int id;
    // Lookups stop at the first null. For example, if edit and tv_cancel are found but tv_sure is
    // not, id equals R.id.tv_sure when the block is left, and tv_tip and v_line are skipped.
    missingId: {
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

      return new DialogAddJobFavorLabelBinding((LinearLayout) rootView, edit, tvCancel, tvSure,
          tvTip, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name of the first missing view, not
    // just its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
