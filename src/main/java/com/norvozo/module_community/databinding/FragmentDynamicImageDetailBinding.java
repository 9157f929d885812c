/*
 * Binds the views of the image-detail layout to typed final fields, so callers reach them without
 * repeated lookups. Either inflate overload produces the root view and hands it to bind. bind
 * finds each child by ID in a fixed order and constructs the holder only when all eight are
 * present; otherwise it throws, naming the first ID it could not find. The fields are set once in
 * the constructor and never change, so a holder always refers to one inflated tree.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.DynamicBottomJobCardView;
import com.norvozo.module_community.view.DynamicContentDetailView;
import com.norvozo.module_community.view.DynamicDetailBannerView;
import com.norvozo.module_community.view.DynamicDetailBottomView;
import com.norvozo.module_community.view.DynamicDetailTopView;

public final class FragmentDynamicImageDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DynamicDetailBannerView dynamicBannerView;

  @NonNull
  public final DynamicContentDetailView dynamicContentDetailView;

  @NonNull
  public final DynamicDetailBottomView dynamicDetailBottomView;

  @NonNull
  public final DynamicDetailTopView dynamicDetailTopView;

  @NonNull
  public final FrameLayout flCommentContainer;

  @NonNull
  public final DynamicBottomJobCardView jobCardView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAuditReason;

  private FragmentDynamicImageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull DynamicDetailBannerView dynamicBannerView,
      @NonNull DynamicContentDetailView dynamicContentDetailView,
      @NonNull DynamicDetailBottomView dynamicDetailBottomView,
      @NonNull DynamicDetailTopView dynamicDetailTopView, @NonNull FrameLayout flCommentContainer,
      @NonNull DynamicBottomJobCardView jobCardView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAuditReason) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.dynamicBannerView = dynamicBannerView;
    this.dynamicContentDetailView = dynamicContentDetailView;
    this.dynamicDetailBottomView = dynamicDetailBottomView;
    this.dynamicDetailTopView = dynamicDetailTopView;
    this.flCommentContainer = flCommentContainer;
    this.jobCardView = jobCardView;
    this.scrollView = scrollView;
    this.tvAuditReason = tvAuditReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is created without layout params from any
    // container and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, because LayoutInflater would
    // then return the parent instead of the inflated root. The parent still supplies layout
    // params, and the root is added by hand below.
    View root = inflater.inflate(R.layout.fragment_dynamic_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicImageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants. A root of any other type fails here with ClassCastException before any ID
      // check.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
      // found. For example, if the banner is found but dynamicContentDetailView is not, the
      // message names dynamicContentDetailView and the later five views are never searched.
      id = R.id.dynamic_banner_view;
      DynamicDetailBannerView dynamicBannerView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBannerView == null) {
        break missingId;
      }

      id = R.id.dynamicContentDetailView;
      DynamicContentDetailView dynamicContentDetailView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContentDetailView == null) {
        break missingId;
      }

      id = R.id.dynamicDetailBottomView;
      DynamicDetailBottomView dynamicDetailBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailBottomView == null) {
        break missingId;
      }

      id = R.id.dynamicDetailTopView;
      DynamicDetailTopView dynamicDetailTopView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailTopView == null) {
        break missingId;
      }

      id = R.id.fl_comment_container;
      FrameLayout flCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCommentContainer == null) {
        break missingId;
      }

      id = R.id.job_card_view;
      DynamicBottomJobCardView jobCardView = ViewBindings.findChildViewById(rootView, id);
      if (jobCardView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_audit_reason;
      TextView tvAuditReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditReason == null) {
        break missingId;
      }

      return new FragmentDynamicImageDetailBinding((ConstraintLayout) rootView, clRoot,
          dynamicBannerView, dynamicContentDetailView, dynamicDetailBottomView,
          dynamicDetailTopView, flCommentContainer, jobCardView, scrollView, tvAuditReason);
    }
    // getResourceName turns the integer ID into its package:type/entry form, so the exception text
    // is readable rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
