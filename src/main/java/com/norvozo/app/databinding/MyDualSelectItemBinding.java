/*
 * Binds the my_dual_select_item layout to public fields. Its ConstraintLayout root holds a plain
 * View, an ImageView, a Fresco SimpleDraweeView and nine TextViews. inflate creates the tree and
 * passes its root to bind. bind resolves all twelve children by id in declaration order and builds
 * the binding only once every one is found; otherwise it throws NullPointerException naming the
 * first missing id.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class MyDualSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * hLine is typed only as View, so the lookup under h_line accepts any view class, and callers
   * get no widget-specific methods on it.
   */
  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView ivForm;

  /**
   * ivImage is a Fresco SimpleDraweeView, so images go through the drawee API rather than
   * ImageView setters. The generic lookup in bind returns whatever view sits under iv_image, and a
   * different widget type fails with ClassCastException at that assignment.
   */
  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final TextView tvAdjust;

  @NonNull
  public final TextView tvApplyAnew;

  @NonNull
  public final TextView tvApplyNum;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyNum;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTalents;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private MyDualSelectItemBinding(@NonNull ConstraintLayout rootView, @NonNull View hLine,
      @NonNull ImageView ivForm, @NonNull SimpleDraweeView ivImage, @NonNull TextView tvAdjust,
      @NonNull TextView tvApplyAnew, @NonNull TextView tvApplyNum, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyNum, @NonNull TextView tvStatus, @NonNull TextView tvTalents,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hLine = hLine;
    this.ivForm = ivForm;
    this.ivImage = ivImage;
    this.tvAdjust = tvAdjust;
    this.tvApplyAnew = tvApplyAnew;
    this.tvApplyNum = tvApplyNum;
    this.tvCompany = tvCompany;
    this.tvCompanyNum = tvCompanyNum;
    this.tvStatus = tvStatus;
    this.tvTalents = tvTalents;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDualSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDualSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back from inflate because attachToRoot is false, even though parent is passed
    // for layout params. Attaching is left to addView, so a null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.my_dual_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDualSelectItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    // id is set before each of the twelve searches, so the break always leaves it on the first
    // missing one in declaration order. For example, if h_line and iv_form are found but iv_image
    // is absent, id holds R.id.iv_image. The nine TextView lookups are then skipped, and the
    // message names iv_image.
    missingId: {
      id = R.id.h_line;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.iv_form;
      ImageView ivForm = ViewBindings.findChildViewById(rootView, id);
      if (ivForm == null) {
        break missingId;
      }

      id = R.id.iv_image;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_adjust;
      TextView tvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvAdjust == null) {
        break missingId;
      }

      id = R.id.tv_apply_anew;
      TextView tvApplyAnew = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAnew == null) {
        break missingId;
      }

      id = R.id.tv_apply_num;
      TextView tvApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNum == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_num;
      TextView tvCompanyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNum == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_talents;
      TextView tvTalents = ViewBindings.findChildViewById(rootView, id);
      if (tvTalents == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means all twelve lookups returned non-null. The cast of the root to
      // ConstraintLayout is the one requirement not checked by id, and a different root type
      // throws ClassCastException.
      return new MyDualSelectItemBinding((ConstraintLayout) rootView, hLine, ivForm, ivImage,
          tvAdjust, tvApplyAnew, tvApplyNum, tvCompany, tvCompanyNum, tvStatus, tvTalents, tvTime,
          tvTitle);
    }
    // The full resource name of the id that stopped the lookups is appended to the fixed message,
    // so the failure points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
