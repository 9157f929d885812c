/*
 * Binds the chat_session_group_select_session_item layout: a ConstraintLayout holding the
 * SimpleDraweeView ivPic, the ImageView ivSelect and the TextView tvName. inflate builds the tree
 * and passes its root to bind. bind finds each view by its snake_case ID and returns a binding
 * only when all three exist; otherwise it throws a NullPointerException naming the first missing
 * ID.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class ChatSessionGroupSelectSessionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivPic;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  private ChatSessionGroupSelectSessionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivPic, @NonNull ImageView ivSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSessionGroupSelectSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSessionGroupSelectSessionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while attach stays false, so the inflated root itself, not the
    // parent, reaches bind. The addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_session_group_select_session_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSessionGroupSelectSessionItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID of the first one not found.
    int id;
    // Lookup order is iv_pic, iv_select, tv_name. If iv_pic and tv_name are both absent, id is
    // still R.id.iv_pic at the break, and only that name reaches the message.
    missingId: {
      id = R.id.iv_pic;
      SimpleDraweeView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ChatSessionGroupSelectSessionItemBinding((ConstraintLayout) rootView, ivPic,
          ivSelect, tvName);
    }
    // getResourceName gives the package:id/entry name, such as one ending in id/iv_select, for the
    // message. The cast above it also throws ClassCastException for a root that is not a
    // ConstraintLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
