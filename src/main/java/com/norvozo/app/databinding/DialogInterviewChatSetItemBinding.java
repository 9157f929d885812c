/*
 * Binds one row of the chat settings list, a ConstraintLayout with a select icon, a content label
 * and a spacer. It matches the chat-scope row but has no private label. bind checks the three
 * children and exposes the root twice, as rootView and as the public field root.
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

public final class DialogInterviewChatSetItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Alias of rootView; both refer to the single ConstraintLayout passed to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewGap;

  private DialogInterviewChatSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull ConstraintLayout root, @NonNull TextView tvContent,
      @NonNull View viewGap) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.root = root;
    this.tvContent = tvContent;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterviewChatSetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterviewChatSetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the parent's layout params and leaves
    // attachment to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_interview_chat_set_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterviewChatSetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The cast falls between lookups, so a wrong root type raises ClassCastException only once
      // ivSelect has been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewGap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      return new DialogInterviewChatSetItemBinding((ConstraintLayout) rootView, ivSelect, root,
          tvContent, viewGap);
    }
    // Reached only by a break, with id holding the ID whose lookup returned null; for example, a
    // missing viewGap gives a message naming viewGap's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
