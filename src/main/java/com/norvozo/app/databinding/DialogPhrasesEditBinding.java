/*
 * Binds layout dialog_phrases_edit to one EditText and three TextViews. bind checks the four ids
 * in turn (edit, tv_cancel, tv_nick, tv_save), and the first one absent stops the search and goes
 * into the exception message, so later ids are never checked. The inflate overloads only create
 * the tree and hand it to bind.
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

/**
 * Binding for dialog_phrases_edit.
 */
public final class DialogPhrasesEditBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind only accepts a root it can cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Final and non-null once built, so callers can read it without null checks.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSave;

  /**
   * Called only from bind, with views already checked non-null.
   */
  private DialogPhrasesEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edit,
      @NonNull TextView tvCancel, @NonNull TextView tvNick, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.edit = edit;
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
  public static DialogPhrasesEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the tree has no container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhrasesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_phrases_edit, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent here fails with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhrasesEditBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor arguments; breaking out skips the return below.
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

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is some other view type.
      return new DialogPhrasesEditBinding((ConstraintLayout) rootView, edit, tvCancel, tvNick,
          tvSave);
    }
    // getResourceName turns the int id into its resource name, so the error text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
