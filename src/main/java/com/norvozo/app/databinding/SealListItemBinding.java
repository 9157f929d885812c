/*
 * Binds the list item layout R.layout.seal_list_item to fourteen typed child references plus its
 * ConstraintLayout root: two SimpleDraweeViews, three LinearLayouts and nine TextViews. inflate
 * builds the tree and passes it to bind. bind resolves the children by ID in a fixed order and
 * either returns a populated binding or throws. Because the constructor is private and called only
 * from bind after every null check, no field of a returned instance is null from a failed lookup.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class SealListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivFileResultPic;

  @NonNull
  public final SimpleDraweeView ivTab1ResultPic;

  @NonNull
  public final LinearLayout llTab1Result;

  @NonNull
  public final LinearLayout llTab1ResultHead;

  @NonNull
  public final LinearLayout llTab1ResultPic;

  @NonNull
  public final TextView tvBrowsePic;

  @NonNull
  public final TextView tvCheckTime;

  @NonNull
  public final TextView tvCheckTypeCn;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSealType;

  @NonNull
  public final TextView tvTab1Result;

  @NonNull
  public final TextView tvTab1Similarity;

  /**
   * Arguments arrive in the same order as the field declarations. Swapping two arguments of the
   * same type, such as tvCheckTime and tvCheckTypeCn, would still compile but would silently cross
   * the references.
   */
  private SealListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivFileResultPic, @NonNull SimpleDraweeView ivTab1ResultPic,
      @NonNull LinearLayout llTab1Result, @NonNull LinearLayout llTab1ResultHead,
      @NonNull LinearLayout llTab1ResultPic, @NonNull TextView tvBrowsePic,
      @NonNull TextView tvCheckTime, @NonNull TextView tvCheckTypeCn,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDownload, @NonNull TextView tvNickName,
      @NonNull TextView tvSealType, @NonNull TextView tvTab1Result,
      @NonNull TextView tvTab1Similarity) {
    this.rootView = rootView;
    this.ivFileResultPic = ivFileResultPic;
    this.ivTab1ResultPic = ivTab1ResultPic;
    this.llTab1Result = llTab1Result;
    this.llTab1ResultHead = llTab1ResultHead;
    this.llTab1ResultPic = llTab1ResultPic;
    this.tvBrowsePic = tvBrowsePic;
    this.tvCheckTime = tvCheckTime;
    this.tvCheckTypeCn = tvCheckTypeCn;
    this.tvCompanyName = tvCompanyName;
    this.tvDownload = tvDownload;
    this.tvNickName = tvNickName;
    this.tvSealType = tvSealType;
    this.tvTab1Result = tvTab1Result;
    this.tvTab1Similarity = tvTab1Similarity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SealListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters are applied, and the returned root is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SealListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. When attachToParent is true, the root is added with
    // addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.seal_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SealListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared failure exit. Any null lookup breaks to the code after it,
    // where id still holds the resource ID that was being searched for.
    missingId: {
      id = R.id.ivFileResultPic;
      // findChildViewById searches through the root's children, so the root itself is not matched
      // by ID.
      SimpleDraweeView ivFileResultPic = ViewBindings.findChildViewById(rootView, id);
      if (ivFileResultPic == null) {
        break missingId;
      }

      id = R.id.ivTab1ResultPic;
      SimpleDraweeView ivTab1ResultPic = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1ResultPic == null) {
        break missingId;
      }

      id = R.id.ll_tab1_result;
      LinearLayout llTab1Result = ViewBindings.findChildViewById(rootView, id);
      if (llTab1Result == null) {
        break missingId;
      }

      id = R.id.ll_tab1_result_head;
      LinearLayout llTab1ResultHead = ViewBindings.findChildViewById(rootView, id);
      if (llTab1ResultHead == null) {
        break missingId;
      }

      id = R.id.ll_tab1_result_pic;
      LinearLayout llTab1ResultPic = ViewBindings.findChildViewById(rootView, id);
      if (llTab1ResultPic == null) {
        break missingId;
      }

      id = R.id.tv_browse_pic;
      TextView tvBrowsePic = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowsePic == null) {
        break missingId;
      }

      id = R.id.tv_check_time;
      TextView tvCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_check_type_cn;
      TextView tvCheckTypeCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckTypeCn == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_seal_type;
      TextView tvSealType = ViewBindings.findChildViewById(rootView, id);
      if (tvSealType == null) {
        break missingId;
      }

      id = R.id.tv_tab1_result;
      TextView tvTab1Result = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Result == null) {
        break missingId;
      }

      id = R.id.tv_tab1_similarity;
      TextView tvTab1Similarity = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1Similarity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new SealListItemBinding((ConstraintLayout) rootView, ivFileResultPic, ivTab1ResultPic,
          llTab1Result, llTab1ResultHead, llTab1ResultPic, tvBrowsePic, tvCheckTime, tvCheckTypeCn,
          tvCompanyName, tvDownload, tvNickName, tvSealType, tvTab1Result, tvTab1Similarity);
    }
    // getResourceName turns the numeric ID into a name of the form package:type/entry. For
    // example, a missing seal-type TextView yields com.norvozo.app:id/tv_seal_type. An ID unknown
    // to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
