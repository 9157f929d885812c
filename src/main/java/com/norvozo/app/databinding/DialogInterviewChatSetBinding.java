/*
 * Binds the chat settings dialog layout, a ConstraintLayout holding a list, a title, a close icon,
 * a limit label and a background view. Both inflate overloads defer to bind. bind resolves the
 * five children in declaration order and throws a NullPointerException naming the first missing
 * one, so it never returns a partial binding.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.base.font.IconFontView;

public final class DialogInterviewChatSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final IconFontView tvClose;

  @NonNull
  public final TextView tvLimit;

  /**
   * Bound as a plain View, so its actual class in the layout is not checked.
   */
  @NonNull
  public final View wholeBg;

  private DialogInterviewChatSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView title, @NonNull IconFontView tvClose,
      @NonNull TextView tvLimit, @NonNull View wholeBg) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvClose = tvClose;
    this.tvLimit = tvLimit;
    this.wholeBg = wholeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterviewChatSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached, so the
    // caller decides where it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterviewChatSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_interview_chat_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterviewChatSetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block replaces nested ifs: any break skips the constructor and falls through to
    // the error path with id set to the failing lookup, for example R.id.tvLimit when the first
    // three views exist but the limit label does not.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.tvLimit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.wholeBg;
      View wholeBg = ViewBindings.findChildViewById(rootView, id);
      if (wholeBg == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, so every public field is non-null as
      // annotated.
      return new DialogInterviewChatSetBinding((ConstraintLayout) rootView, recyclerView, title,
          tvClose, tvLimit, wholeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
