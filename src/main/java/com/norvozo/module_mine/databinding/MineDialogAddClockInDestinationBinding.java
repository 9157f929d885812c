/*
 * Inflates or wraps the mine_dialog_add_clock_in_destination layout and holds its LinearLayout
 * root plus five required children as final fields. Both inflate overloads end in bind, which
 * looks up each child by id and builds the instance only when all five are found, so a constructed
 * binding never has a null field.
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

public final class MineDialogAddClockInDestinationBinding implements ViewBinding {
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

  private MineDialogAddClockInDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edit, @NonNull TextView tvCancel, @NonNull TextView tvSure,
      @NonNull TextView tvTip, @NonNull View vLine) {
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

  /**
   * Shortcut for inflating with no parent: the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static MineDialogAddClockInDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogAddClockInDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterward means parent, when given, only supplies layout
    // params. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.mine_dialog_add_clock_in_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogAddClockInDestinationBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error with the last looked-up id.
    int id;
    missingId: {
      id = R.id.edit;
      // The result is cast to EditText on assignment, so a view with this id but another class
      // throws ClassCastException instead of reaching the null check.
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

      return new MineDialogAddClockInDestinationBinding((LinearLayout) rootView, edit, tvCancel,
          tvSure, tvTip, vLine);
    }
    // Example: if tv_sure is absent, id still holds R.id.tv_sure, so the message is "Missing
    // required view with ID: " followed by a resource name ending in "id/tv_sure".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
