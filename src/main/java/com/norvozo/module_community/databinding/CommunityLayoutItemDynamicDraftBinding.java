/*
 * Binds the dynamic-draft item layout, whose root is a ShadowLayout, into typed fields for nine
 * child views plus the root. inflate inflates the layout and passes the root to bind, which looks
 * up the nine children by ID in order and throws, naming the first absent one. Unlike those
 * lookups, the shadowLayout field is not searched for: bind takes the root itself. As a result,
 * shadowLayout and getRoot() refer to the same view.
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

public final class CommunityLayoutItemDynamicDraftBinding implements ViewBinding {
  /**
   * Same object as shadowLayout; both come from casting the view passed to bind.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout clGpNumberInfo;

  @NonNull
  public final ImageView iconDel;

  @NonNull
  public final ImageView ivIdentifyGpNumber;

  @NonNull
  public final ImageView ivVideoIdentify;

  @NonNull
  public final SimpleDraweeView sdvHeadGpNumber;

  @NonNull
  public final SimpleDraweeView sdvPic;

  /**
   * Never null after bind, since it is the root view itself rather than a looked-up child, and no
   * ID check guards it.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvNameGpNumber;

  @NonNull
  public final TextView tvSaveAuthor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind after all ID lookups succeed; rootView and shadowLayout arrive as the
   * same reference.
   */
  private CommunityLayoutItemDynamicDraftBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout clGpNumberInfo, @NonNull ImageView iconDel,
      @NonNull ImageView ivIdentifyGpNumber, @NonNull ImageView ivVideoIdentify,
      @NonNull SimpleDraweeView sdvHeadGpNumber, @NonNull SimpleDraweeView sdvPic,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvNameGpNumber,
      @NonNull TextView tvSaveAuthor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clGpNumberInfo = clGpNumberInfo;
    this.iconDel = iconDel;
    this.ivIdentifyGpNumber = ivIdentifyGpNumber;
    this.ivVideoIdentify = ivVideoIdentify;
    this.sdvHeadGpNumber = sdvHeadGpNumber;
    this.sdvPic = sdvPic;
    this.shadowLayout = shadowLayout;
    this.tvNameGpNumber = tvNameGpNumber;
    this.tvSaveAuthor = tvSaveAuthor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLayoutItemDynamicDraftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLayoutItemDynamicDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent still shapes its layout params, then added by hand if
    // requested; attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.community_layout_item_dynamic_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutItemDynamicDraftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id first, so a null result breaks out with id naming that view, and no
    // later lookup runs.
    missingId: {
      id = R.id.cl_gp_number_info;
      ConstraintLayout clGpNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGpNumberInfo == null) {
        break missingId;
      }

      id = R.id.icon_del;
      ImageView iconDel = ViewBindings.findChildViewById(rootView, id);
      if (iconDel == null) {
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

      // The root view itself is the shadow layout
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      // id was left unchanged by the root cast, so it still holds sdv_pic until this line
      // reassigns it; only a failed ID lookup, never the cast, reaches the throw below.
      id = R.id.tv_name_gp_number;
      TextView tvNameGpNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNameGpNumber == null) {
        break missingId;
      }

      id = R.id.tv_save_author;
      TextView tvSaveAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAuthor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // By this point the root has already been cast once for shadowLayout. A root that is not a
      // ShadowLayout would have thrown ClassCastException there, before the tv_name_gp_number
      // lookup.
      return new CommunityLayoutItemDynamicDraftBinding((ShadowLayout) rootView, clGpNumberInfo,
          iconDel, ivIdentifyGpNumber, ivVideoIdentify, sdvHeadGpNumber, sdvPic, shadowLayout,
          tvNameGpNumber, tvSaveAuthor, tvTitle);
    }
    // The thrown message turns id into its package:type/name form; for example, a missing icon_del
    // is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
