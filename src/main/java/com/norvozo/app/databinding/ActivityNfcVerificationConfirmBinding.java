/*
 * Holds typed references to the views of the activity_nfc_verification_confirm layout, so callers
 * reach them without their own lookups. Both inflate overloads inflate that layout and hand its
 * root to bind. bind looks up each required view in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find. The root must be a
 * ConstraintLayout, and it is stored twice: as the private rootLayout returned by getRoot and as
 * the public rootView field. All fields are final and set once in the private constructor, so a
 * binding never changes after bind returns.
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

import com.norvozo.app.R;

public final class ActivityNfcVerificationConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Not a child view: bind fills it with the layout root itself, so rootView and getRoot() are the
   * same object for every instance, since bind is the only caller of the constructor.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvArrangementName;

  @NonNull
  public final TextView tvAttendanceRate;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvCaseName;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCheckInStatus;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvIdnum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignedIn;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUnsignedIn;

  @NonNull
  public final TextView tvValidity;

  /**
   * Parameter order differs from field declaration order (ivBack comes before ivPhoto here), but
   * each value is assigned by name, so only the constructor call in bind has to match this
   * parameter list.
   */
  private ActivityNfcVerificationConfirmBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivPhoto, @NonNull LinearLayout llCount,
      @NonNull NestedScrollView nsv, @NonNull ConstraintLayout rootView, @NonNull View titleBg,
      @NonNull TextView tvArrangementName, @NonNull TextView tvAttendanceRate,
      @NonNull TextView tvBirthDate, @NonNull TextView tvCaseName, @NonNull TextView tvCheckIn,
      @NonNull TextView tvCheckInStatus, @NonNull TextView tvCount, @NonNull TextView tvIdnum,
      @NonNull TextView tvName, @NonNull TextView tvSignedIn, @NonNull TextView tvStartTime,
      @NonNull TextView tvUnsignedIn, @NonNull TextView tvValidity) {
    this.rootLayout = rootLayout;
    this.ivPhoto = ivPhoto;
    this.llCount = llCount;
    this.ivBack = ivBack;
    this.nsv = nsv;
    this.rootView = rootView;
    this.titleBg = titleBg;
    this.tvArrangementName = tvArrangementName;
    this.tvAttendanceRate = tvAttendanceRate;
    this.tvBirthDate = tvBirthDate;
    this.tvCaseName = tvCaseName;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvCount = tvCount;
    this.tvIdnum = tvIdnum;
    this.tvName = tvName;
    this.tvSignedIn = tvSignedIn;
    this.tvStartTime = tvStartTime;
    this.tvUnsignedIn = tvUnsignedIn;
    this.tvValidity = tvValidity;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityNfcVerificationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcVerificationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed at false so the parent only supplies layout params. With true,
    // LayoutInflater would return the parent instead of the layout root that bind needs, so
    // attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_nfc_verification_confirm, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcVerificationConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one, for example ivBack rather than iv_photo when both are missing.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      // Casts without a check: a root that is not a ConstraintLayout throws ClassCastException,
      // but only after ivBack, iv_photo, ll_count and nsv were all found, because a missing one of
      // those exits the block first.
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

      id = R.id.tv_attendance_rate;
      TextView tvAttendanceRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceRate == null) {
        break missingId;
      }

      id = R.id.tv_birth_date;
      TextView tvBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthDate == null) {
        break missingId;
      }

      id = R.id.tv_case_name;
      TextView tvCaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseName == null) {
        break missingId;
      }

      id = R.id.tvCheckIn;
      TextView tvCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_check_in_status;
      TextView tvCheckInStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInStatus == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_idnum;
      TextView tvIdnum = ViewBindings.findChildViewById(rootView, id);
      if (tvIdnum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_signed_in;
      TextView tvSignedIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedIn == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_unsigned_in;
      TextView tvUnsignedIn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsignedIn == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // rootViewLayout fills both the first and the sixth argument, which is what makes rootLayout
      // and rootView the same object.
      return new ActivityNfcVerificationConfirmBinding(rootViewLayout, ivBack, ivPhoto,
          llCount, nsv, rootViewLayout, titleBg, tvArrangementName, tvAttendanceRate, tvBirthDate,
          tvCaseName, tvCheckIn, tvCheckInStatus, tvCount, tvIdnum, tvName, tvSignedIn, tvStartTime,
          tvUnsignedIn, tvValidity);
    }
    // getResourceName returns "package:type/entry", so a missing ivBack is reported as "Missing
    // required view with ID: com.norvozo.app:id/ivBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
