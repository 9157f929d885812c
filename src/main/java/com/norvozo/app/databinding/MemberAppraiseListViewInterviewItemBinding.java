/*
 * Wraps one interview item row from member_appraise_list_view_interview_item, whose root is a
 * ConstraintLayout with an image and four text views. Either inflate overload builds the row and
 * defers to bind. bind finds each child by id in order and constructs the binding only when all
 * five exist; otherwise it throws naming the first missing id.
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

public final class MemberAppraiseListViewInterviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResume;

  @NonNull
  public final TextView tvAppraise;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvRole;

  private MemberAppraiseListViewInterviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivResume, @NonNull TextView tvAppraise, @NonNull TextView tvName,
      @NonNull TextView tvProfile, @NonNull TextView tvRole) {
    this.rootView = rootView;
    this.ivResume = ivResume;
    this.tvAppraise = tvAppraise;
    this.tvName = tvName;
    this.tvProfile = tvProfile;
    this.tvRole = tvRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberAppraiseListViewInterviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without a parent's layout params; that suits callers that add
    // the row themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberAppraiseListViewInterviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to compute layout params; attaching happens in the branch below, which
    // dereferences parent and therefore needs it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.member_appraise_list_view_interview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberAppraiseListViewInterviewItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Order matters only for error reporting: with ivResume present but tvAppraise and tvRole
    // missing, the break happens at tvAppraise and that is the id reported.
    missingId: {
      id = R.id.ivResume;
      ImageView ivResume = ViewBindings.findChildViewById(rootView, id);
      if (ivResume == null) {
        break missingId;
      }

      id = R.id.tvAppraise;
      TextView tvAppraise = ViewBindings.findChildViewById(rootView, id);
      if (tvAppraise == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProfile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tvRole;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      // The cast makes a root that is not a ConstraintLayout fail with ClassCastException after
      // the lookups succeed.
      return new MemberAppraiseListViewInterviewItemBinding((ConstraintLayout) rootView, ivResume,
          tvAppraise, tvName, tvProfile, tvRole);
    }
    // id still holds the value set just before the failed lookup, because nothing reassigns it
    // after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
