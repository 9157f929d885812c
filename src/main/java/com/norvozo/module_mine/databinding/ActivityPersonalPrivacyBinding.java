/*
 * Wraps the personal privacy layout in typed final fields. These cover a back ImageView, a
 * NestedScrollView, three PrivacySelectItemView and five PrivacySwitchItemView instances from the
 * module's own view package, an inner ConstraintLayout and four TextViews. Both inflate overloads
 * feed the new view tree into bind. bind verifies all fifteen required ids in declaration order
 * before calling the private constructor, so an instance never exists with a view missing. getRoot
 * returns the outer ConstraintLayout, and the fields are fixed from then on.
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
import com.norvozo.module_mine.view.PrivacySelectItemView;
import com.norvozo.module_mine.view.PrivacySwitchItemView;

public final class ActivityPersonalPrivacyBinding implements ViewBinding {
  /**
   * Outer container of the whole layout, exposed only through getRoot; topContainer is a separate
   * ConstraintLayout nested inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * These three fields share the PrivacySelectItemView type and differ only by the id they were
   * bound from.
   */
  @NonNull
  public final PrivacySelectItemView selectEduShowScope;

  @NonNull
  public final PrivacySelectItemView selectJobLabelsShowScope;

  @NonNull
  public final PrivacySelectItemView selectJobShowScope;

  /**
   * These five fields share the PrivacySwitchItemView type; each one comes from its own id in the
   * layout.
   */
  @NonNull
  public final PrivacySwitchItemView switchAge;

  @NonNull
  public final PrivacySwitchItemView switchFansList;

  @NonNull
  public final PrivacySwitchItemView switchFollowList;

  @NonNull
  public final PrivacySwitchItemView switchGender;

  @NonNull
  public final PrivacySwitchItemView switchPlace;

  /**
   * Found by id like the other children, so it is a nested ConstraintLayout and never the root
   * itself.
   */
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

  private ActivityPersonalPrivacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull NestedScrollView scrollView,
      @NonNull PrivacySelectItemView selectEduShowScope,
      @NonNull PrivacySelectItemView selectJobLabelsShowScope,
      @NonNull PrivacySelectItemView selectJobShowScope,
      @NonNull PrivacySwitchItemView switchAge, @NonNull PrivacySwitchItemView switchFansList,
      @NonNull PrivacySwitchItemView switchFollowList,
      @NonNull PrivacySwitchItemView switchGender, @NonNull PrivacySwitchItemView switchPlace,
      @NonNull ConstraintLayout topContainer, @NonNull TextView tvCancel, @NonNull TextView tvSave,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.selectEduShowScope = selectEduShowScope;
    this.selectJobLabelsShowScope = selectJobLabelsShowScope;
    this.selectJobShowScope = selectJobShowScope;
    this.switchAge = switchAge;
    this.switchFansList = switchFansList;
    this.switchFollowList = switchFollowList;
    this.switchGender = switchGender;
    this.switchPlace = switchPlace;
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

  @NonNull
  public static ActivityPersonalPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without container layout params; the caller must add it to a
    // window or parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view, and the branch below then adds it only on request.
    View root = inflater.inflate(R.layout.activity_personal_privacy, parent, false);
    // A true flag with a null parent fails in addView with a NullPointerException, so callers that
    // pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search so that, after any break, it identifies the first view
    // that could not be found; the remaining lookups are skipped.
    missingId: {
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

      id = R.id.select_edu_show_scope;
      PrivacySelectItemView selectEduShowScope = ViewBindings.findChildViewById(rootView, id);
      if (selectEduShowScope == null) {
        break missingId;
      }

      id = R.id.select_job_labels_show_scope;
      PrivacySelectItemView selectJobLabelsShowScope = ViewBindings.findChildViewById(rootView, id);
      if (selectJobLabelsShowScope == null) {
        break missingId;
      }

      id = R.id.select_job_show_scope;
      PrivacySelectItemView selectJobShowScope = ViewBindings.findChildViewById(rootView, id);
      if (selectJobShowScope == null) {
        break missingId;
      }

      id = R.id.switch_age;
      PrivacySwitchItemView switchAge = ViewBindings.findChildViewById(rootView, id);
      if (switchAge == null) {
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

      id = R.id.switch_gender;
      PrivacySwitchItemView switchGender = ViewBindings.findChildViewById(rootView, id);
      if (switchGender == null) {
        break missingId;
      }

      id = R.id.switch_place;
      PrivacySwitchItemView switchPlace = ViewBindings.findChildViewById(rootView, id);
      if (switchPlace == null) {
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

      // Built only when all fifteen lookups returned non-null views, and the cast requires the
      // layout's root to be a ConstraintLayout, otherwise a ClassCastException is thrown.
      return new ActivityPersonalPrivacyBinding((ConstraintLayout) rootView, ivBack, scrollView,
          selectEduShowScope, selectJobLabelsShowScope, selectJobShowScope, switchAge,
          switchFansList, switchFollowList, switchGender, switchPlace, topContainer, tvCancel,
          tvSave, tvTip, tvTitle);
    }
    // For example, if the switch_gender view were absent, the earlier eight lookups pass, id is
    // left at switch_gender's id, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
