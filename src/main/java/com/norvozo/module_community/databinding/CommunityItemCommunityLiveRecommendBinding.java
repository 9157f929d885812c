/*
 * Binds the live-recommend item layout's views into typed fields so callers do not look them up by
 * ID. Callers either inflate the layout through one of the inflate methods, which both end in
 * bind, or pass an already inflated view straight to bind. bind checks each of the eight child
 * views in a fixed order. It builds the object only if all of them are found; otherwise it throws,
 * naming the first absent ID. The root is kept as a ConstraintLayout and returned by getRoot.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;
import com.lihang.ShadowLayout;

public final class CommunityItemCommunityLiveRecommendBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns the same instance bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGpNumberInfo;

  @NonNull
  public final ImageView ivIdentifyGpNumber;

  @NonNull
  public final ImageView ivVideoIdentify;

  @NonNull
  public final SimpleDraweeView sdvHeadGpNumber;

  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvNameGpNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * the layout; the constructor itself does no checks and just stores the views.
   */
  private CommunityItemCommunityLiveRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGpNumberInfo, @NonNull ImageView ivIdentifyGpNumber,
      @NonNull ImageView ivVideoIdentify, @NonNull SimpleDraweeView sdvHeadGpNumber,
      @NonNull SimpleDraweeView sdvPic, @NonNull ShadowLayout shadowLayout,
      @NonNull TextView tvNameGpNumber, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGpNumberInfo = clGpNumberInfo;
    this.ivIdentifyGpNumber = ivIdentifyGpNumber;
    this.ivVideoIdentify = ivVideoIdentify;
    this.sdvHeadGpNumber = sdvHeadGpNumber;
    this.sdvPic = sdvPic;
    this.shadowLayout = shadowLayout;
    this.tvNameGpNumber = tvNameGpNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemCommunityLiveRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching, so root layout attributes that need a parent to
    // resolve are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemCommunityLiveRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false even when attaching is requested, so the
    // parent still supplies layout params, and it is then added by hand. Passing true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.community_item_community_live_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemCommunityLiveRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out of this
    // labelled block, id still holds that view's ID for the message below. The lookups stop at the
    // first absent view, so later ones are never tried.
    missingId: {
      id = R.id.cl_gp_number_info;
      ConstraintLayout clGpNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGpNumberInfo == null) {
        break missingId;
      }

      id = R.id.iv_identify_gp_number;
      ImageView ivIdentifyGpNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyGpNumber == null) {
        break missingId;
      }

      id = R.id.iv_video_identify;
      ImageView ivVideoIdentify = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIdentify == null) {
        break missingId;
      }

      id = R.id.sdv_head_gp_number;
      SimpleDraweeView sdvHeadGpNumber = ViewBindings.findChildViewById(rootView, id);
      if (sdvHeadGpNumber == null) {
        break missingId;
      }

      id = R.id.sdv_pic;
      SimpleDraweeView sdvPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvPic == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_name_gp_number;
      TextView tvNameGpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGpNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException, not the missing-view exception, if the view given to
      // bind is not a ConstraintLayout.
      return new CommunityItemCommunityLiveRecommendBinding((ConstraintLayout) rootView,
          clGpNumberInfo, ivIdentifyGpNumber, ivVideoIdentify, sdvHeadGpNumber, sdvPic, shadowLayout,
          tvNameGpNumber, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing tv_title
    // is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
