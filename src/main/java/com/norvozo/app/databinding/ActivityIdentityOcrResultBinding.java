/*
 * Wraps the views of the activity_identity_ocr_result layout in final typed fields: two editable
 * text fields, two RelativeLayout containers, several text views and a scroll container. Either
 * inflate method ends in bind, which resolves each required child by id in a fixed order and
 * throws at the first one it cannot find. An instance therefore exists only when all eleven
 * children are present. The root ConstraintLayout is stored twice, as root and as rootView.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ActivityIdentityOcrResultBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also kept in the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RelativeLayout dateContainer;

  @NonNull
  public final EditText etID;

  @NonNull
  public final EditText etName;

  @NonNull
  public final RelativeLayout genderContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed only as View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View titleGap;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerify;

  /**
   * Called only from bind, after every argument has passed its null check.
   */
  private ActivityIdentityOcrResultBinding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout dateContainer, @NonNull EditText etID, @NonNull EditText etName,
      @NonNull RelativeLayout genderContainer, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull View titleGap, @NonNull TextView tvDate, @NonNull TextView tvGender,
      @NonNull TextView tvTitle, @NonNull TextView tvVerify) {
    this.root = root;
    this.dateContainer = dateContainer;
    this.etID = etID;
    this.etName = etName;
    this.genderContainer = genderContainer;
    this.ivBack = ivBack;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.titleGap = titleGap;
    this.tvDate = tvDate;
    this.tvGender = tvGender;
    this.tvTitle = tvTitle;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityIdentityOcrResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent lets the inflater create layout parameters for the root even when
   * attachToParent is false; when attachToParent is true, parent must be non-null because addView
   * is called on it.
   */
  @NonNull
  public static ActivityIdentityOcrResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identity_ocr_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written to id before its lookup and checked right after, so the labelled break
   * leaves id naming the first absent view. For example, a missing etName stops the search before
   * genderContainer, and the later views are never looked up.
   */
  @NonNull
  public static ActivityIdentityOcrResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateContainer;
      RelativeLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.etID;
      EditText etID = ViewBindings.findChildViewById(rootView, id);
      if (etID == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.genderContainer;
      RelativeLayout genderContainer = ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for; a root of another type fails here, but
      // only after dateContainer through ivBack have all been found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleGap;
      View titleGap = ViewBindings.findChildViewById(rootView, id);
      if (titleGap == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVerify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      return new ActivityIdentityOcrResultBinding((ConstraintLayout) rootView, dateContainer, etID,
          etName, genderContainer, ivBack, rootView_, scrollView, titleGap, tvDate, tvGender,
          tvTitle, tvVerify);
    }
    // Turns the failing numeric id into its resource name, so the message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
