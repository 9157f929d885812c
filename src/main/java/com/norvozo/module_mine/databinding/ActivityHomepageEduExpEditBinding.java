/*
 * Holds typed references to ten views of the activity_homepage_edu_exp_edit layout, three of them
 * WorkExpItemView instances and the rest an ImageView and six TextViews, all found by ID under a
 * ConstraintLayout root. The inflate overloads produce the root and hand it to bind, which checks
 * the ten IDs in a fixed order and either builds the binding or throws, so a partly bound object
 * is never returned. All fields are final and fixed at construction.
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
import com.norvozo.module_mine.view.WorkExpItemView;

/**
 * Binding for activity_homepage_edu_exp_edit.
 */
public final class ActivityHomepageEduExpEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind needs the view with ID item_edu to be a WorkExpItemView, or the cast on assignment throws
   * ClassCastException.
   */
  @NonNull
  public final WorkExpItemView itemEdu;

  @NonNull
  public final WorkExpItemView itemMajor;

  @NonNull
  public final WorkExpItemView itemSch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTimeWarning;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, once every lookup has found its view.
   */
  private ActivityHomepageEduExpEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull WorkExpItemView itemEdu, @NonNull WorkExpItemView itemMajor,
      @NonNull WorkExpItemView itemSch, @NonNull ImageView ivBack, @NonNull TextView tvDel,
      @NonNull TextView tvSave, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart,
      @NonNull TextView tvTimeWarning, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemEdu = itemEdu;
    this.itemMajor = itemMajor;
    this.itemSch = itemSch;
    this.ivBack = ivBack;
    this.tvDel = tvDel;
    this.tvSave = tvSave;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeWarning = tvTimeWarning;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomepageEduExpEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomepageEduExpEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here; attaching happens below and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_homepage_edu_exp_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomepageEduExpEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the ID that failed; for instance, with tv_time_start absent, seven lookups succeed, id
    // holds R.id.tv_time_start, and tv_time_warning and tv_title are never searched.
    missingId: {
      id = R.id.item_edu;
      WorkExpItemView itemEdu = ViewBindings.findChildViewById(rootView, id);
      if (itemEdu == null) {
        break missingId;
      }

      id = R.id.item_major;
      WorkExpItemView itemMajor = ViewBindings.findChildViewById(rootView, id);
      if (itemMajor == null) {
        break missingId;
      }

      id = R.id.item_sch;
      WorkExpItemView itemSch = ViewBindings.findChildViewById(rootView, id);
      if (itemSch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_time_warning;
      TextView tvTimeWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeWarning == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups; the cast further requires the root to be a
      // ConstraintLayout.
      return new ActivityHomepageEduExpEditBinding((ConstraintLayout) rootView, itemEdu, itemMajor,
          itemSch, ivBack, tvDel, tvSave, tvTimeEnd, tvTimeStart, tvTimeWarning, tvTitle);
    }
    // The resource name, not the raw integer, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
