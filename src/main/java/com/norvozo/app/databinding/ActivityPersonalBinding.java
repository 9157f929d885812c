/*
 * Holds final references to the views of the activity_personal layout, so callers read fields
 * instead of searching the view tree themselves. Both inflate overloads build the view tree and
 * pass its root to bind. bind can also take a root that was inflated elsewhere. bind looks up each
 * required child by id in a fixed order and passes all of them to the private constructor, so a
 * binding that comes back has no null field. If any lookup returns null, bind stops at that id and
 * throws a NullPointerException naming the resource. The root must be a LinearLayout, because bind
 * casts it to one.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.norvozo.ui_base_module.view.DrawableCenterTextView;

/**
 * The instance cannot change once built. Every field is final and set only by the private
 * constructor, and only bind calls it, after every lookup has succeeded.
 */
public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is typed as LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five cl fields are ConstraintLayouts found by the cl_ ids. Like every public field here,
   * each is non-null once bind has returned.
   */
  @NonNull
  public final ConstraintLayout clBirthday;

  @NonNull
  public final ConstraintLayout clCurrentAddress;

  @NonNull
  public final ConstraintLayout clPersonalProfile;

  @NonNull
  public final ConstraintLayout clSchool;

  @NonNull
  public final ConstraintLayout clSex;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBirthdayArrow;

  @NonNull
  public final ImageView ivCurrentAddressArrow;

  /**
   * This is a Fresco SimpleDraweeView rather than a plain ImageView, so images are set through
   * Fresco's drawee API, not through ImageView setters alone.
   */
  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivPersonalProfileArrow;

  @NonNull
  public final ImageView ivSchoolArrow;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ConstraintLayout nickContainer;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayValue;

  @NonNull
  public final TextView tvCurrentAddress;

  @NonNull
  public final TextView tvCurrentAddressValue;

  /**
   * tvFemale and tvMale have the DrawableCenterTextView type from the shared UI module. Code that
   * needs methods of that class can use them without a cast.
   */
  @NonNull
  public final DrawableCenterTextView tvFemale;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvHeadDes;

  @NonNull
  public final DrawableCenterTextView tvMale;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDes;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvNickDes;

  @NonNull
  public final TextView tvNickEdit;

  @NonNull
  public final TextView tvPersonalProfile;

  @NonNull
  public final TextView tvPersonalProfileValue;

  @NonNull
  public final TextView tvSchool;

  @NonNull
  public final TextView tvSchoolValue;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkStatus;

  @NonNull
  public final TextView tvWorkStatusDes;

  @NonNull
  public final TextView tvWorkStatusEdit;

  @NonNull
  public final ConstraintLayout workContainer;

  /**
   * Called only from bind, with views already checked for null. The arguments follow the field
   * order and are stored as given.
   */
  private ActivityPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBirthday, @NonNull ConstraintLayout clCurrentAddress,
      @NonNull ConstraintLayout clPersonalProfile, @NonNull ConstraintLayout clSchool,
      @NonNull ConstraintLayout clSex, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull ImageView ivBirthdayArrow, @NonNull ImageView ivCurrentAddressArrow,
      @NonNull SimpleDraweeView ivHead, @NonNull ImageView ivPersonalProfileArrow,
      @NonNull ImageView ivSchoolArrow, @NonNull NestedScrollView nestedScrollView,
      @NonNull ConstraintLayout nickContainer, @NonNull TextView tvAuth, @NonNull TextView tvBirthday,
      @NonNull TextView tvBirthdayValue, @NonNull TextView tvCurrentAddress,
      @NonNull TextView tvCurrentAddressValue, @NonNull DrawableCenterTextView tvFemale,
      @NonNull TextView tvHead, @NonNull TextView tvHeadDes, @NonNull DrawableCenterTextView tvMale,
      @NonNull TextView tvName, @NonNull TextView tvNameDes, @NonNull TextView tvNick,
      @NonNull TextView tvNickDes, @NonNull TextView tvNickEdit, @NonNull TextView tvPersonalProfile,
      @NonNull TextView tvPersonalProfileValue, @NonNull TextView tvSchool,
      @NonNull TextView tvSchoolValue, @NonNull TextView tvSex, @NonNull TextView tvTitle,
      @NonNull TextView tvWorkStatus, @NonNull TextView tvWorkStatusDes,
      @NonNull TextView tvWorkStatusEdit, @NonNull ConstraintLayout workContainer) {
    this.rootView = rootView;
    this.clBirthday = clBirthday;
    this.clCurrentAddress = clCurrentAddress;
    this.clPersonalProfile = clPersonalProfile;
    this.clSchool = clSchool;
    this.clSex = clSex;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivBirthdayArrow = ivBirthdayArrow;
    this.ivCurrentAddressArrow = ivCurrentAddressArrow;
    this.ivHead = ivHead;
    this.ivPersonalProfileArrow = ivPersonalProfileArrow;
    this.ivSchoolArrow = ivSchoolArrow;
    this.nestedScrollView = nestedScrollView;
    this.nickContainer = nickContainer;
    this.tvAuth = tvAuth;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayValue = tvBirthdayValue;
    this.tvCurrentAddress = tvCurrentAddress;
    this.tvCurrentAddressValue = tvCurrentAddressValue;
    this.tvFemale = tvFemale;
    this.tvHead = tvHead;
    this.tvHeadDes = tvHeadDes;
    this.tvMale = tvMale;
    this.tvName = tvName;
    this.tvNameDes = tvNameDes;
    this.tvNick = tvNick;
    this.tvNickDes = tvNickDes;
    this.tvNickEdit = tvNickEdit;
    this.tvPersonalProfile = tvPersonalProfile;
    this.tvPersonalProfileValue = tvPersonalProfileValue;
    this.tvSchool = tvSchool;
    this.tvSchoolValue = tvSchoolValue;
    this.tvSex = tvSex;
    this.tvTitle = tvTitle;
    this.tvWorkStatus = tvWorkStatus;
    this.tvWorkStatusDes = tvWorkStatusDes;
    this.tvWorkStatusEdit = tvWorkStatusEdit;
    this.workContainer = workContainer;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayout. For an activity, this is the
   * view that is usually passed to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without a container to resolve its
   * layout params against, and nothing is attached.
   */
  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself rather than the
    // parent. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    // Attaching is done by hand here. parent must be non-null when attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root view built from this layout, whether or not it was inflated by this class, as
   * long as it is a LinearLayout that holds every id looked up below.
   */
  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so an early exit leaves it holding the id that failed. The
    // checks run in a fixed order, so if both cl_birthday and tvTitle are absent, only cl_birthday
    // is reported.
    missingId: {
      id = R.id.cl_birthday;
      // findChildViewById returns null when no view with the id exists under rootView. Its result
      // is cast to the declared type, so a view with the right id but a different class fails with
      // a ClassCastException, not a null.
      ConstraintLayout clBirthday = ViewBindings.findChildViewById(rootView, id);
      if (clBirthday == null) {
        break missingId;
      }

      id = R.id.cl_current_address;
      ConstraintLayout clCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (clCurrentAddress == null) {
        break missingId;
      }

      id = R.id.cl_personal_profile;
      ConstraintLayout clPersonalProfile = ViewBindings.findChildViewById(rootView, id);
      if (clPersonalProfile == null) {
        break missingId;
      }

      id = R.id.cl_school;
      ConstraintLayout clSchool = ViewBindings.findChildViewById(rootView, id);
      if (clSchool == null) {
        break missingId;
      }

      id = R.id.cl_sex;
      ConstraintLayout clSex = ViewBindings.findChildViewById(rootView, id);
      if (clSex == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_birthday_arrow;
      ImageView ivBirthdayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayArrow == null) {
        break missingId;
      }

      id = R.id.iv_current_address_arrow;
      ImageView ivCurrentAddressArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentAddressArrow == null) {
        break missingId;
      }

      id = R.id.ivHead;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_personal_profile_arrow;
      ImageView ivPersonalProfileArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalProfileArrow == null) {
        break missingId;
      }

      id = R.id.iv_school_arrow;
      ImageView ivSchoolArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSchoolArrow == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nickContainer;
      ConstraintLayout nickContainer = ViewBindings.findChildViewById(rootView, id);
      if (nickContainer == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_value;
      TextView tvBirthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayValue == null) {
        break missingId;
      }

      id = R.id.tv_current_address;
      TextView tvCurrentAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddress == null) {
        break missingId;
      }

      id = R.id.tv_current_address_value;
      TextView tvCurrentAddressValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAddressValue == null) {
        break missingId;
      }

      id = R.id.tv_female;
      DrawableCenterTextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tvHead;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tvHeadDes;
      TextView tvHeadDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadDes == null) {
        break missingId;
      }

      id = R.id.tv_male;
      DrawableCenterTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameDes;
      TextView tvNameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDes == null) {
        break missingId;
      }

      id = R.id.tvNick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tvNickDes;
      TextView tvNickDes = ViewBindings.findChildViewById(rootView, id);
      if (tvNickDes == null) {
        break missingId;
      }

      id = R.id.tvNickEdit;
      TextView tvNickEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvNickEdit == null) {
        break missingId;
      }

      id = R.id.tv_personal_profile;
      TextView tvPersonalProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalProfile == null) {
        break missingId;
      }

      id = R.id.tv_personal_profile_value;
      TextView tvPersonalProfileValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalProfileValue == null) {
        break missingId;
      }

      id = R.id.tv_school;
      TextView tvSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvSchool == null) {
        break missingId;
      }

      id = R.id.tv_school_value;
      TextView tvSchoolValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolValue == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWorkStatus;
      TextView tvWorkStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatus == null) {
        break missingId;
      }

      id = R.id.tvWorkStatusDes;
      TextView tvWorkStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatusDes == null) {
        break missingId;
      }

      id = R.id.tvWorkStatusEdit;
      TextView tvWorkStatusEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkStatusEdit == null) {
        break missingId;
      }

      id = R.id.workContainer;
      ConstraintLayout workContainer = ViewBindings.findChildViewById(rootView, id);
      if (workContainer == null) {
        break missingId;
      }

      // Reached only when all 38 lookups have succeeded. The cast to LinearLayout comes after
      // them, so a missing child is reported before a root of the wrong type would throw a
      // ClassCastException.
      return new ActivityPersonalBinding((LinearLayout) rootView, clBirthday, clCurrentAddress,
          clPersonalProfile, clSchool, clSex, ivArrow, ivBack, ivBirthdayArrow,
          ivCurrentAddressArrow, ivHead, ivPersonalProfileArrow, ivSchoolArrow, nestedScrollView,
          nickContainer, tvAuth, tvBirthday, tvBirthdayValue, tvCurrentAddress,
          tvCurrentAddressValue, tvFemale, tvHead, tvHeadDes, tvMale, tvName, tvNameDes, tvNick,
          tvNickDes, tvNickEdit, tvPersonalProfile, tvPersonalProfileValue, tvSchool,
          tvSchoolValue, tvSex, tvTitle, tvWorkStatus, tvWorkStatusDes, tvWorkStatusEdit,
          workContainer);
    }
    // getResourceName turns the int id into its full package:type/entry name so that the message
    // identifies the view. It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
