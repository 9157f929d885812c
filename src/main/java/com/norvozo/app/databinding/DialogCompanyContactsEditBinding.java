/*
 * Gives typed access to the dialog_company_contacts_edit layout: an EditText, a divider View, a
 * title and two action TextViews under a ConstraintLayout root. inflate creates the tree and
 * passes its root to bind. bind finds all five ids in order and builds the instance only if none
 * is missing. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.norvozo.app.databinding;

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

import com.norvozo.app.R;

public final class DialogCompanyContactsEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only input field; it is looked up first, so a layout without it fails before any other id
   * is checked.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final View hLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogCompanyContactsEditBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogCompanyContactsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompanyContactsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root rather than the parent, which
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_company_contacts_edit, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompanyContactsEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first absent view. If tvSave is
    // missing, for example, id equals R.id.tvSave and tvTitle is not searched.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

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

      // Reached only with all five views found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogCompanyContactsEditBinding((ConstraintLayout) rootView, edit, hLine,
          tvCancel, tvSave, tvTitle);
    }
    // Converts the failing numeric id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
