/*
 * Binds a dialog layout whose ConstraintLayout root holds an EditText, a plain View named hLine,
 * and three TextViews: title, cancel and save. bind checks for all five children in declaration
 * order. The holder exposes them as final fields, and if any child is absent, binding stops with
 * an exception instead of returning a partial holder.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;

public final class MineDialogAddCareerLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  /**
   * Typed as a plain View, so a view of any class under id hLine satisfies the lookup; no narrower
   * cast is applied.
   */
  @NonNull
  public final View hLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private MineDialogAddCareerLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edit, @NonNull View hLine, @NonNull TextView tvCancel,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edit = edit;
    this.hLine = hLine;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogAddCareerLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no ViewGroup is available to build the root's layout params, so its XML
    // layout_width and layout_height go unused until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogAddCareerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_dialog_add_career_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogAddCareerLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // Reaching this line means edit was found; each later step runs only once every earlier view
      // exists.
      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MineDialogAddCareerLabelBinding((ConstraintLayout) rootView, edit, hLine, tvCancel,
          tvSave, tvTitle);
    }
    // The message joins the fixed text with the resource name of the id that broke out, for
    // example a name ending in id/tvSave if the save TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
