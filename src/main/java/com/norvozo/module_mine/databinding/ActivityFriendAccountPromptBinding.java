/*
 * Wraps the activity_friend_account_prompt layout, exposing three TextViews and one ImageView
 * found by ID under a ConstraintLayout root. Construction goes only through bind, reached directly
 * or from the inflate overloads, so any instance a caller holds has all four views present.
 */
package com.norvozo.module_mine.databinding;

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

import com.norvozo.module_mine.R;

/**
 * Binding for activity_friend_account_prompt.
 */
public final class ActivityFriendAccountPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so the view with ID btn_friend_acc must be a TextView or subclass for
   * bind to succeed.
   */
  @NonNull
  public final TextView btnFriendAcc;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private ActivityFriendAccountPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFriendAcc, @NonNull ImageView ivBack, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFriendAcc = btnFriendAcc;
    this.ivBack = ivBack;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendAccountPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout parameters, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendAccountPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root by hand means it is attached at most
    // once; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_friend_account_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendAccountPromptBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored in id before its search; on the first null the block is left and the code
    // after it turns that ID into the error message, so with tv_msg absent the error names tv_msg.
    missingId: {
      id = R.id.btn_friend_acc;
      TextView btnFriendAcc = ViewBindings.findChildViewById(rootView, id);
      if (btnFriendAcc == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityFriendAccountPromptBinding((ConstraintLayout) rootView, btnFriendAcc,
          ivBack, tvMsg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
