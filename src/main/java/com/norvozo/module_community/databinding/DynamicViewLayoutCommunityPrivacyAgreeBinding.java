/*
 * Gives fields for the dynamic_view_layout_community_privacy_agree layout, a ConstraintLayout root
 * holding ImageView ivAgree and TextView tvPermit. inflate hands the new tree to bind. bind
 * requires ivAgree, then tvPermit, beneath the root and throws NullPointerException naming the
 * first absent ID.
 */
package com.norvozo.module_community.databinding;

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

import com.norvozo.module_community.R;

public final class DynamicViewLayoutCommunityPrivacyAgreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView tvPermit;

  private DynamicViewLayoutCommunityPrivacyAgreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAgree, @NonNull TextView tvPermit) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.tvPermit = tvPermit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicViewLayoutCommunityPrivacyAgreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicViewLayoutCommunityPrivacyAgreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually below gives the same tree as attachToRoot true, but
    // it returns the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.dynamic_view_layout_community_privacy_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicViewLayoutCommunityPrivacyAgreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivAgree;
      // A null result means no view with this ID exists below the root; the break skips the
      // remaining lookup.
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.tvPermit;
      TextView tvPermit = ViewBindings.findChildViewById(rootView, id);
      if (tvPermit == null) {
        break missingId;
      }

      return new DynamicViewLayoutCommunityPrivacyAgreeBinding((ConstraintLayout) rootView, ivAgree,
          tvPermit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
