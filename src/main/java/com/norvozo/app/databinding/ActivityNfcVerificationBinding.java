/*
 * Exposes a ConstraintLayout-rooted layout with a scroll view, a list, two row containers and a
 * set of text views through final fields. The inflate methods load the layout and pass its root to
 * bind, which looks up nineteen children by id, stops at the first that is missing and otherwise
 * calls the private constructor. The root view reaches the constructor twice, once as the value
 * getRoot returns and once as the public rootView field, so both refer to the same object. Callers
 * read the views through the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ActivityNfcVerificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same ConstraintLayout it puts in the public
   * rootView field, so code may use either one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Not a child lookup: bind sets it from the view passed to bind itself, so it is the root and
   * not a descendant.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvAllCancel;

  @NonNull
  public final TextView tvAllOk;

  @NonNull
  public final TextView tvArrangementName;

  @NonNull
  public final TextView tvAttendanceRate;

  @NonNull
  public final TextView tvCaseName;

  @NonNull
  public final TextView tvCheckIn;

  @NonNull
  public final TextView tvCheckInStatus;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSignedIn;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUnsignedIn;

  /**
   * The first parameter is stored in root and rootView2 in the public rootView field; bind passes
   * the same object for both, and the twenty arguments after the first must stay in the order bind
   * uses.
   */
  private ActivityNfcVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llCount, @NonNull LinearLayout llList,
      @NonNull NestedScrollView nsv, @NonNull RecyclerView recycler,
      @NonNull ConstraintLayout rootView2, @NonNull View titleBg, @NonNull TextView tvAllCancel,
      @NonNull TextView tvAllOk, @NonNull TextView tvArrangementName,
      @NonNull TextView tvAttendanceRate, @NonNull TextView tvCaseName,
      @NonNull TextView tvCheckIn, @NonNull TextView tvCheckInStatus, @NonNull TextView tvCount,
      @NonNull TextView tvEdit, @NonNull TextView tvSignedIn, @NonNull TextView tvStartTime,
      @NonNull TextView tvTip, @NonNull TextView tvUnsignedIn) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.llCount = llCount;
    this.llList = llList;
    this.nsv = nsv;
    this.recycler = recycler;
    this.rootView = rootView2;
    this.titleBg = titleBg;
    this.tvAllCancel = tvAllCancel;
    this.tvAllOk = tvAllOk;
    this.tvArrangementName = tvArrangementName;
    this.tvAttendanceRate = tvAttendanceRate;
    this.tvCaseName = tvCaseName;
    this.tvCheckIn = tvCheckIn;
    this.tvCheckInStatus = tvCheckInStatus;
    this.tvCount = tvCount;
    this.tvEdit = tvEdit;
    this.tvSignedIn = tvSignedIn;
    this.tvStartTime = tvStartTime;
    this.tvTip = tvTip;
    this.tvUnsignedIn = tvUnsignedIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNfcVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflater returns the layout root; the root is added to parent
    // below when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_nfc_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcVerificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order; with a root that is not a ViewGroup every search returns null,
      // so this first one fails and ivBack is reported.
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_count;
      LinearLayout llCount = ViewBindings.findChildViewById(rootView, id);
      if (llCount == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast runs here, after five lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before titleBg or any later id is checked; the root needs no lookup
      // because it is the view passed in.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tv_all_cancel;
      TextView tvAllCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCancel == null) {
        break missingId;
      }

      id = R.id.tv_all_ok;
      TextView tvAllOk = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOk == null) {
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

      id = R.id.tv_case_name;
      TextView tvCaseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCaseName == null) {
        break missingId;
      }

      // Ids mix camelCase (tvCheckIn, titleBg) and snake_case (tv_check_in_status); each field is
      // bound by its R.id constant, not by its own name, so the two must be changed together.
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

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_unsigned_in;
      TextView tvUnsignedIn = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsignedIn == null) {
        break missingId;
      }

      // The first argument casts rootView again, so the constructor receives one object in both
      // root positions; all nineteen lookups have passed by this point.
      return new ActivityNfcVerificationBinding((ConstraintLayout) rootView, ivBack, llCount, llList,
          nsv, recycler, rootView2, titleBg, tvAllCancel, tvAllOk, tvArrangementName,
          tvAttendanceRate, tvCaseName, tvCheckIn, tvCheckInStatus, tvCount, tvEdit, tvSignedIn,
          tvStartTime, tvTip, tvUnsignedIn);
    }
    // Example: if only tv_unsigned_in is absent, the eighteen earlier lookups and the cast
    // succeed, id is left as R.id.tv_unsigned_in, and the message ends in id/tv_unsigned_in.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
