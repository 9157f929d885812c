/*
 * Inflates fragment_talent_scout_auth and binds three ImageViews and three TextViews under a
 * ConstraintLayout root into final public fields. bind walks the six ids in a fixed order, from
 * iv_info_done through tv_verify_name, and the first one it cannot find ends the walk with a
 * NullPointerException naming it. The private constructor is called only from bind after all six
 * succeed, so a caller holding this binding can use every field without null checks.
 */
package com.norvozo.module_mine.databinding;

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

import com.norvozo.module_mine.R;

/**
 * Binding for fragment_talent_scout_auth.
 */
public final class FragmentTalentScoutAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInfoDone;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivNameDone;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvPerfectInfo;

  @NonNull
  public final TextView tvVerifyName;

  private FragmentTalentScoutAuthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInfoDone, @NonNull ImageView ivLeftIcon, @NonNull ImageView ivNameDone,
      @NonNull TextView tvAuth, @NonNull TextView tvPerfectInfo, @NonNull TextView tvVerifyName) {
    this.rootView = rootView;
    this.ivInfoDone = ivInfoDone;
    this.ivLeftIcon = ivLeftIcon;
    this.ivNameDone = ivNameDone;
    this.tvAuth = tvAuth;
    this.tvPerfectInfo = tvPerfectInfo;
    this.tvVerifyName = tvVerifyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTalentScoutAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTalentScoutAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent's layout params but not attached, so the returned View
    // is the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_talent_scout_auth, parent, false);
    // Attaching happens only on request, and a true flag needs a non-null parent, since addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTalentScoutAuthBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure: if iv_name_done is absent, the three TextViews are never
    // searched and id stays at R.id.iv_name_done.
    missingId: {
      id = R.id.iv_info_done;
      ImageView ivInfoDone = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoDone == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_name_done;
      ImageView ivNameDone = ViewBindings.findChildViewById(rootView, id);
      if (ivNameDone == null) {
        break missingId;
      }

      id = R.id.tv_auth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_perfect_info;
      TextView tvPerfectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPerfectInfo == null) {
        break missingId;
      }

      id = R.id.tv_verify_name;
      TextView tvVerifyName = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyName == null) {
        break missingId;
      }

      // Arguments follow the field order; the root cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new FragmentTalentScoutAuthBinding((ConstraintLayout) rootView, ivInfoDone, ivLeftIcon,
          ivNameDone, tvAuth, tvPerfectInfo, tvVerifyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
