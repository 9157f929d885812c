/*
 * Binds the work-experience edit layout's views to typed fields, with a LinearLayout as root. The
 * inflate overloads create the root from the layout and pass it to bind. bind looks up each of the
 * fifteen child ids in turn and builds the binding only when every one is found. The first missing
 * id ends the search and is reported by resource name in a NullPointerException.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;
import com.norvozo.module_mine.view.WorkExpItemView;

/**
 * Unlike the homepage binding, no public field refers to the root; it is reachable only through
 * getRoot.
 */
public final class ActivityHomepageWorkExpEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The five WorkExpItemView fields share one type, so the only thing that tells them apart is the
   * id bind uses to find each one.
   */
  @NonNull
  public final WorkExpItemView itemCompany;

  @NonNull
  public final WorkExpItemView itemCompanyNature;

  @NonNull
  public final WorkExpItemView itemJob;

  @NonNull
  public final WorkExpItemView itemJobNature;

  @NonNull
  public final WorkExpItemView itemPlace;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvMiddle;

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

  @NonNull
  public final TextView tvWorkTime;

  /**
   * Parameter order must match the new call in bind. Neighbours of the same type, such as
   * tvTimeEnd and tvTimeStart, would swap silently if reordered.
   */
  private ActivityHomepageWorkExpEditBinding(@NonNull LinearLayout rootView,
      @NonNull WorkExpItemView itemCompany, @NonNull WorkExpItemView itemCompanyNature,
      @NonNull WorkExpItemView itemJob, @NonNull WorkExpItemView itemJobNature,
      @NonNull WorkExpItemView itemPlace, @NonNull ImageView ivBack, @NonNull ImageView ivStar,
      @NonNull TextView tvDel, @NonNull TextView tvMiddle, @NonNull TextView tvSave,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart,
      @NonNull TextView tvTimeWarning, @NonNull TextView tvTitle, @NonNull TextView tvWorkTime) {
    this.rootView = rootView;
    this.itemCompany = itemCompany;
    this.itemCompanyNature = itemCompanyNature;
    this.itemJob = itemJob;
    this.itemJobNature = itemJobNature;
    this.itemPlace = itemPlace;
    this.ivBack = ivBack;
    this.ivStar = ivStar;
    this.tvDel = tvDel;
    this.tvMiddle = tvMiddle;
    this.tvSave = tvSave;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeWarning = tvTimeWarning;
    this.tvTitle = tvTitle;
    this.tvWorkTime = tvWorkTime;
  }

  /**
   * Narrowed return type gives callers the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomepageWorkExpEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomepageWorkExpEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The add below is done by hand, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_homepage_work_exp_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, but this is checked only by the cast in the final return,
   * after all fifteen lookups succeed. A root of another type then throws ClassCastException
   * instead of the missing-id exception.
   */
  @NonNull
  public static ActivityHomepageWorkExpEditBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path below can name the view that was not found.
    int id;
    // A break from any check jumps past the return to the exception. The return inside is the only
    // way out on success.
    missingId: {
      id = R.id.item_company;
      WorkExpItemView itemCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemCompany == null) {
        break missingId;
      }

      id = R.id.item_company_nature;
      WorkExpItemView itemCompanyNature = ViewBindings.findChildViewById(rootView, id);
      if (itemCompanyNature == null) {
        break missingId;
      }

      id = R.id.item_job;
      WorkExpItemView itemJob = ViewBindings.findChildViewById(rootView, id);
      if (itemJob == null) {
        break missingId;
      }

      id = R.id.item_job_nature;
      WorkExpItemView itemJobNature = ViewBindings.findChildViewById(rootView, id);
      if (itemJobNature == null) {
        break missingId;
      }

      id = R.id.item_place;
      WorkExpItemView itemPlace = ViewBindings.findChildViewById(rootView, id);
      if (itemPlace == null) {
        break missingId;
      }

      // R.id values are shared across a module's layouts. Because the search is limited to this
      // rootView, a view with the same id in another layout does not interfere.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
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

      id = R.id.tv_work_time;
      TextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // The unchecked cast here is the only place the root's type is checked.
      return new ActivityHomepageWorkExpEditBinding((LinearLayout) rootView, itemCompany,
          itemCompanyNature, itemJob, itemJobNature, itemPlace, ivBack, ivStar, tvDel, tvMiddle,
          tvSave, tvTimeEnd, tvTimeStart, tvTimeWarning, tvTitle, tvWorkTime);
    }
    // For example, if tv_save is absent, the lookups through tv_middle succeed first, id then
    // holds R.id.tv_save, and the message ends with :id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
