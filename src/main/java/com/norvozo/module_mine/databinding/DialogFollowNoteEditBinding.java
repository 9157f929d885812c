/*
 * Gives typed access to the five required children of the dialog_follow_note_edit layout, whose
 * root is a ConstraintLayout. inflate creates the view tree and hands its root to bind. bind finds
 * edit, hLine, tvCancel, tvNick and tvSave by id in that order, and either returns a holder with
 * all of them or throws naming the first missing one.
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

public final class DialogFollowNoteEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final View hLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSave;

  /**
   * Private, so bind is the only way to get an instance, and every field is found before
   * construction.
   */
  private DialogFollowNoteEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull View hLine, @NonNull TextView tvCancel, @NonNull TextView tvNick,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edit = edit;
    this.hLine = hLine;
    this.tvCancel = tvCancel;
    this.tvNick = tvNick;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFollowNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFollowNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so adding happens only in the branch below; when attachToParent is true,
    // parent must be non-null or addView cannot be called.
    View root = inflater.inflate(R.layout.dialog_follow_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFollowNoteEditBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // id is set before each lookup so that, if this one returns null, the error path can name
      // edit.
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

      // Casting the root happens only after all five lookups succeed; a root of another type
      // throws ClassCastException.
      return new DialogFollowNoteEditBinding((ConstraintLayout) rootView, edit, hLine, tvCancel,
          tvNick, tvSave);
    }
    // Reports the failed lookup by resource name rather than by integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
