/*
 * Holds typed references to the views of the activity_identity_auth_pass layout: a back button, a
 * scroll container and six text views. Both inflate methods lead into bind, which finds each child
 * by id, stops at the first missing one, and otherwise returns an instance whose root and rootView
 * fields are the same ConstraintLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ActivityIdentityAuthPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all eight child lookups have returned non-null views.
   */
  private ActivityIdentityAuthPassBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvDate, @NonNull TextView tvGender, @NonNull TextView tvID,
      @NonNull TextView tvName, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivBack = ivBack;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvDate = tvDate;
    this.tvGender = tvGender;
    this.tvID = tvID;
    this.tvName = tvName;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIdentityAuthPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflation itself never attaches, so the layout root, not the parent, is what reaches bind.
   */
  @NonNull
  public static ActivityIdentityAuthPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identity_auth_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from ivBack to tvTitle, each storing its id before searching, so after a break id
   * names the first absent view. The root must be a ConstraintLayout for both casts to succeed.
   */
  @NonNull
  public static ActivityIdentityAuthPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // rootView_ is the root itself rather than a found child; the cast runs only once ivBack has
      // been found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityIdentityAuthPassBinding((ConstraintLayout) rootView, ivBack, rootView_,
          scrollView, tvDate, tvGender, tvID, tvName, tvTip, tvTitle);
    }
    // Reports the missing view by resource name; if tvGender is absent, for instance, the lookups
    // stop there and its name is the one in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
