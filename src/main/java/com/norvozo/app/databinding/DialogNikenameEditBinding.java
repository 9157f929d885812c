/*
 * Gives typed access to the five child views of the dialog_nikename_edit layout under a
 * ConstraintLayout root. inflate builds the layout without attaching it, optionally adds it to a
 * parent, and passes the root to bind. bind fetches each required child by ID and throws a
 * NullPointerException naming the first ID it cannot find.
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

public final class DialogNikenameEditBinding implements ViewBinding {
  /**
   * Unlike some sibling bindings, the root is stored only once, here, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View hLine;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final EditText edit;

  /**
   * Parameters follow the alphabetical order of the IDs. tvCancel, tvNick and tvSave are all
   * TextViews, so swapping them would compile but bind the fields to the wrong views.
   */
  private DialogNikenameEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull View hLine, @NonNull TextView tvCancel, @NonNull TextView tvNick,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.hLine = hLine;
    this.tvNick = tvNick;
    this.edit = edit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNikenameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNikenameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root. A true attachToParent
    // then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nikename_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNikenameEditBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so the exception message names the view that was missing.
    int id;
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

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Otherwise this throws a
      // ClassCastException after all lookups have succeeded.
      return new DialogNikenameEditBinding((ConstraintLayout) rootView, edit, hLine, tvCancel,
          tvNick, tvSave);
    }
    // getResourceName converts the numeric ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
