/*
 * Binds R.layout.setting_label_dialog, a ConstraintLayout root with six children, to final typed
 * fields: a DragFlowLayout, the RelativeLayout rlTitleBar, TextViews tvCancel, tvOk and tvTitle,
 * and a plain View viewLine. Callers get an instance through inflate or bind. bind checks that all
 * six children exist before the private constructor runs, so code using the fields needs no null
 * checks.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.tool.common.ui.widget.dragflow.DragFlowLayout;

public final class SettingLabelDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DragFlowLayout dragFlowLayout;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLine;

  private SettingLabelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull DragFlowLayout dragFlowLayout, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.dragFlowLayout = dragFlowLayout;
    this.rlTitleBar = rlTitleBar;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLabelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLabelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters here. Adding the view to it happens in
    // the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_label_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLabelDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the layout holds a view of another class at this ID, the assignment fails with
      // ClassCastException rather than the missing-view exception.
      id = R.id.dragFlowLayout;
      DragFlowLayout dragFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragFlowLayout == null) {
        break missingId;
      }

      id = R.id.rl_title_bar;
      RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Because viewLine is typed as View, a view of any class with this ID satisfies the lookup;
      // only its absence triggers the exception.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new SettingLabelDialogBinding((ConstraintLayout) rootView, dragFlowLayout, rlTitleBar,
          tvCancel, tvOk, tvTitle, viewLine);
    }
    // id still holds the ID of the lookup that returned null, so the message names that one view
    // even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
