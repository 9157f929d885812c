/*
 * Gives typed access to the dialog_chat_session_group_show_item layout: three image views, two
 * text views and a spacer view under a ConstraintLayout root. Both inflate overloads end in bind.
 * bind looks up the six children one after another and returns a binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id. The private constructor
 * keeps bind as the only way to obtain an instance.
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

public final class DialogChatSessionGroupShowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivDrag;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final View viewGap;

  /**
   * Every argument comes from bind after a null check, so each public field is non-null.
   */
  private DialogChatSessionGroupShowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivDrag, @NonNull ImageView ivEdit,
      @NonNull TextView tvContent, @NonNull TextView tvHide, @NonNull View viewGap) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivDrag = ivDrag;
    this.ivEdit = ivEdit;
    this.tvContent = tvContent;
    this.tvHide = tvHide;
    this.viewGap = viewGap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatSessionGroupShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatSessionGroupShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The actual attachment is the
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_chat_session_group_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatSessionGroupShowItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing child view can be reported by name.
    int id;
    // The six lookups run in this order and the first null ends them, leaving id on the missing
    // view. For example, with iv_del and iv_drag present but iv_edit absent, the exception names
    // iv_edit and the remaining three views are skipped.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvHide;
      TextView tvHide = ViewBindings.findChildViewById(rootView, id);
      if (tvHide == null) {
        break missingId;
      }

      id = R.id.viewGap;
      View viewGap = ViewBindings.findChildViewById(rootView, id);
      if (viewGap == null) {
        break missingId;
      }

      return new DialogChatSessionGroupShowItemBinding((ConstraintLayout) rootView, ivDel, ivDrag,
          ivEdit, tvContent, tvHide, viewGap);
    }
    // Resolves the last attempted id to its resource name so the exception shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
