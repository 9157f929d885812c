/*
 * Binds the dialog_interview_chat_notice layout to final fields: a FrameLayout root with an
 * EditText, a title, an IconFontView, another text view and a background view. inflate creates the
 * hierarchy and passes its root to bind. bind resolves the five children by id and throws on the
 * first one missing. The root is exposed both by getRoot and by the rootView field.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.base.font.IconFontView;

public final class DialogInterviewChatNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EditText edit;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final IconFontView tvClose;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final View wholeBg;

  private DialogInterviewChatNoticeBinding(@NonNull FrameLayout root, @NonNull EditText edit,
      @NonNull FrameLayout rootView, @NonNull TextView title, @NonNull IconFontView tvClose,
      @NonNull TextView tvEdit, @NonNull View wholeBg) {
    this.root = root;
    this.edit = edit;
    this.rootView = rootView;
    this.title = title;
    this.tvClose = tvClose;
    this.tvEdit = tvEdit;
    this.wholeBg = wholeBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogInterviewChatNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterviewChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_interview_chat_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterviewChatNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The cast comes after the edit lookup succeeds and before the rest, so a wrong root type
      // surfaces only when edit exists; the same reference fills both root and rootView.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvClose;
      IconFontView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // If title and tvClose are found but tvEdit is not, id is left at R.id.tvEdit and the
      // exception names that view.
      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.wholeBg;
      View wholeBg = ViewBindings.findChildViewById(rootView, id);
      if (wholeBg == null) {
        break missingId;
      }

      return new DialogInterviewChatNoticeBinding(rootFrame, edit, rootFrame, title,
          tvClose, tvEdit, wholeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
