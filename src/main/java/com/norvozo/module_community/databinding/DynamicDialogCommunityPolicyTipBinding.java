/*
 * Binds the layout R.layout.dynamic_dialog_community_policy_tip: it inflates the layout or accepts
 * an existing root, then resolves four TextViews by id into final fields. Inflation always goes
 * through bind, which fills every field or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

/**
 * The private constructor means every instance has passed the checks in bind.
 */
public final class DynamicDialogCommunityPolicyTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoAgree;

  @NonNull
  public final TextView tvTitle;

  private DynamicDialogCommunityPolicyTipBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvAgree, @NonNull TextView tvContent, @NonNull TextView tvNoAgree,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvNoAgree = tvNoAgree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DynamicDialogCommunityPolicyTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDialogCommunityPolicyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here so the returned view is the layout root. Attaching is done
    // by hand just below, after the parent has supplied layout params.
    View root = inflater.inflate(R.layout.dynamic_dialog_community_policy_tip, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDialogCommunityPolicyTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Order matters only for the error: if tv_agree and tv_content exist but tv_no_agree is
      // missing, id is R.id.tv_no_agree when the block is exited, and tv_title is never looked up.
      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no_agree;
      TextView tvNoAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAgree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded by this point. The cast requires the root itself to be a
      // ConstraintLayout.
      return new DynamicDialogCommunityPolicyTipBinding((ConstraintLayout) rootView, tvAgree,
          tvContent, tvNoAgree, tvTitle);
    }
    // Reached only through a break, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
