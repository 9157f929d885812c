/*
 * Binds the activity_nfc_verification_entry layout into final, typed view fields. The inflate
 * overloads create the layout without attaching it through the inflater, optionally add it to a
 * parent, and pass the root to bind. bind fetches seven required views in a fixed order and casts
 * the root to ConstraintLayout. It then either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ActivityNfcVerificationEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGP;

  @NonNull
  public final LinearLayout llSelect;

  /**
   * Refers to the layout root itself, the same object getRoot returns, not a nested layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvArrangementName;

  @NonNull
  public final TextView tvCheckIn;

  private ActivityNfcVerificationEntryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView inviteCode, @NonNull ImageView ivBack, @NonNull ImageView ivGP,
      @NonNull LinearLayout llSelect, @NonNull ConstraintLayout rootView, @NonNull View titleBg,
      @NonNull TextView tvArrangementName, @NonNull TextView tvCheckIn) {
    this.rootLayout = rootLayout;
    this.inviteCode = inviteCode;
    this.ivBack = ivBack;
    this.ivGP = ivGP;
    this.llSelect = llSelect;
    this.rootView = rootView;
    this.titleBg = titleBg;
    this.tvArrangementName = tvArrangementName;
    this.tvCheckIn = tvCheckIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNfcVerificationEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcVerificationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With true, inflate would return the parent
    // instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_nfc_verification_entry, parent, false);
    // Needs a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcVerificationEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides the error: if both inviteCode and tvCheckIn are absent, the exception
      // names inviteCode.
      id = R.id.inviteCode;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivGP;
      ImageView ivGP = ViewBindings.findChildViewById(rootView, id);
      if (ivGP == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      // Reached only when the four earlier lookups succeeded; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootViewLayout = (ConstraintLayout) rootView;

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tv_arrangement_name;
      TextView tvArrangementName = ViewBindings.findChildViewById(rootView, id);
      if (tvArrangementName == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      return new ActivityNfcVerificationEntryBinding(rootViewLayout, inviteCode,
          ivBack, ivGP, llSelect, rootViewLayout, titleBg, tvArrangementName, tvCheckIn);
    }
    // Turns the id left by the failed lookup into its resource name, so a missing ll_select is
    // reported as com.norvozo.app:id/ll_select instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
