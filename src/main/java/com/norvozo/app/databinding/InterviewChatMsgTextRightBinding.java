/*
 * Binds the six TextViews of the interview_chat_msg_text_right layout to typed fields, so callers
 * reach them without their own lookups. An instance comes either from inflate, which builds the
 * layout and then hands its root to bind, or from bind called on a view tree the caller already
 * has. bind is the only caller of the private constructor, so no instance exists unless every view
 * was found. All fields are final and set once, which ties one instance to one inflated tree.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class InterviewChatMsgTextRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvScope;

  @NonNull
  public final TextView tvTime;

  private InterviewChatMsgTextRightBinding(@NonNull ConstraintLayout root, @NonNull TextView tvMsg,
      @NonNull TextView tvName, @NonNull TextView tvProfile, @NonNull TextView tvRole,
      @NonNull TextView tvScope, @NonNull TextView tvTime) {
    this.root = root;
    this.tvMsg = tvMsg;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
    this.tvRole = tvRole;
    this.tvScope = tvScope;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InterviewChatMsgTextRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater creates no layout params from the root's layout attributes,
    // so the caller must supply them when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewChatMsgTextRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params while the
    // returned view stays the layout's own root; inflating with attach true would return the
    // parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.interview_chat_msg_text_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewChatMsgTextRightBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view and reports its resource name.
    int id;
    // id is set before each search, so after a break it still holds the id that failed; if tv_role
    // is absent, the first three views were found, the block exits there, and tv_scope and tv_time
    // are never searched.
    missingId: {
      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast runs only after all six children are found; a root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      return new InterviewChatMsgTextRightBinding((ConstraintLayout) rootView, tvMsg, tvName,
          tvProfile, tvRole, tvScope, tvTime);
    }
    // Reached only through a break, getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
