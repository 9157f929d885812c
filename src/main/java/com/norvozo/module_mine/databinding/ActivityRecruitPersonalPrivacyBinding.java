/*
 * Binds a settings-style screen layout to typed fields by inflating it, then finding twelve
 * required child views by ID under a ConstraintLayout root. Both inflate overloads end in bind,
 * which is the only place the private constructor is called. That means every public field is
 * non-null once an instance exists. If any expected view is absent, bind stops at the first one
 * missing in its fixed lookup order and throws a NullPointerException that names that view's
 * resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;
import com.norvozo.module_mine.view.PrivacySwitchItemView;

public final class ActivityRecruitPersonalPrivacyBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final PrivacySwitchItemView switchDuty;

  @NonNull
  public final PrivacySwitchItemView switchFansList;

  @NonNull
  public final PrivacySwitchItemView switchFollowList;

  @NonNull
  public final PrivacySwitchItemView switchIndustry;

  @NonNull
  public final PrivacySwitchItemView switchNature;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private because only bind builds instances, and it does so only after all twelve lookups have
   * succeeded.
   */
  private ActivityRecruitPersonalPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull NestedScrollView scrollView,
      @NonNull PrivacySwitchItemView switchDuty, @NonNull PrivacySwitchItemView switchFansList,
      @NonNull PrivacySwitchItemView switchFollowList,
      @NonNull PrivacySwitchItemView switchIndustry, @NonNull PrivacySwitchItemView switchNature,
      @NonNull ConstraintLayout topContainer, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.switchDuty = switchDuty;
    this.switchFansList = switchFansList;
    this.switchFollowList = switchFollowList;
    this.switchIndustry = switchIndustry;
    this.switchNature = switchNature;
    this.topContainer = topContainer;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root has no parent to build layout params against and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityRecruitPersonalPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecruitPersonalPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root
    // rather than the parent. The later addView and bind both need that root.
    View root = inflater.inflate(R.layout.activity_recruit_personal_privacy, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The caller must pass the layout's root view. It must be a ConstraintLayout that contains every
   * required ID, or the call throws instead of returning a partly filled binding.
   */
  @NonNull
  public static ActivityRecruitPersonalPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, with id
    // still holding the ID that was not found.
    missingId: {
      // id is set before each lookup so it always names the view being searched for. For example,
      // if iv_back is found but scroll_view is not, the break leaves id equal to R.id.scroll_view,
      // and that is the view reported.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_duty;
      PrivacySwitchItemView switchDuty = ViewBindings.findChildViewById(rootView, id);
      if (switchDuty == null) {
        break missingId;
      }

      id = R.id.switch_fans_list;
      PrivacySwitchItemView switchFansList = ViewBindings.findChildViewById(rootView, id);
      if (switchFansList == null) {
        break missingId;
      }

      id = R.id.switch_follow_list;
      PrivacySwitchItemView switchFollowList = ViewBindings.findChildViewById(rootView, id);
      if (switchFollowList == null) {
        break missingId;
      }

      id = R.id.switch_industry;
      PrivacySwitchItemView switchIndustry = ViewBindings.findChildViewById(rootView, id);
      if (switchIndustry == null) {
        break missingId;
      }

      id = R.id.switch_nature;
      PrivacySwitchItemView switchNature = ViewBindings.findChildViewById(rootView, id);
      if (switchNature == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A root of the wrong type with every child
      // present fails here with a ClassCastException rather than the NullPointerException below.
      return new ActivityRecruitPersonalPrivacyBinding((ConstraintLayout) rootView, ivBack,
          scrollView, switchDuty, switchFansList, switchFollowList, switchIndustry, switchNature,
          topContainer, tvCancel, tvSave, tvTip, tvTitle);
    }
    // getResourceName turns the integer ID into its full resource name, ending in a form such as
    // id/scroll_view. This makes the exception message readable without the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
