/*
 * Binds the countdown dialog layout: a background view, cancel and close controls, and labels for
 * the current time and the total. Callers can inflate it, with or without a parent, or bind an
 * existing view. bind resolves the five children in order and fails on the first missing one with
 * its resource name, so a returned binding always has every field set.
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
import com.norvozo.app.base.font.IconFontView;

public final class DialogInterviewCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View countBg;

  @NonNull
  public final TextView tvCancel;

  /**
   * Close control bound as the app's icon-font view; a view of another class under this ID makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final IconFontView tvClose;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotal;

  private DialogInterviewCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull View countBg, @NonNull TextView tvCancel, @NonNull IconFontView tvClose,
      @NonNull TextView tvTime, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.countBg = countBg;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterviewCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach off, which skips addView and the non-null parent it
    // would need.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterviewCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_interview_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterviewCountdownBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run countBg, tvCancel, tvClose, tvTime, then tvTotal. Since id is reassigned before
    // each one, a null tvTime leaves id as R.id.tvTime, and tvTotal is never searched.
    missingId: {
      id = R.id.countBg;
      View countBg = ViewBindings.findChildViewById(rootView, id);
      if (countBg == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClose;
      IconFontView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children are found.
      return new DialogInterviewCountdownBinding((ConstraintLayout) rootView, countBg, tvCancel,
          tvClose, tvTime, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
