/*
 * Binds the views of one selectable row in the chat-scope list: a select icon, content and private
 * labels, and a spacer view. Callers either inflate the row layout, optionally attaching it to a
 * parent, or pass an existing row to bind. bind checks each required child and requires the row's
 * root to be a ConstraintLayout.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DialogInterviewChatScopeViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Same object as rootView, cast in bind and kept as a public field alongside getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final View viewGap;

  private DialogInterviewChatScopeViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull ConstraintLayout root, @NonNull TextView tvContent,
      @NonNull TextView tvPrivate, @NonNull View viewGap) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.root = root;
    this.tvContent = tvContent;
    this.tvPrivate = tvPrivate;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterviewChatScopeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterviewChatScopeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater take layout params from the parent
    // without adding the row; the row is added only when asked, and a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_interview_chat_scope_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterviewChatScopeViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is cast only after ivSelect is found, so a missing ivSelect is reported before a
      // non-ConstraintLayout root could raise ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.viewGap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      return new DialogInterviewChatScopeViewItemBinding((ConstraintLayout) rootView, ivSelect,
          root, tvContent, tvPrivate, viewGap);
    }
    // getResourceName yields the full package:type/entry name, which is joined onto the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
