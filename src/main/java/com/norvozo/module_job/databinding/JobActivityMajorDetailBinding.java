/*
 * Holds typed references to the views the major-detail layout needs: its root ConstraintLayout
 * plus twenty-three descendants, among them a CommonTitleView, a NestedScrollView, a LinearLayout
 * container and several image and text views. Callers get an instance from inflate, which builds
 * the view tree and hands its root to bind, or from bind directly on an existing tree. bind
 * resolves each id in a fixed order and builds the binding only when all are found; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.norvozo.module_job.databinding;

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

import com.norvozo.module_job.R;
import com.tool.common.ui.widget.CommonTitleView;

public final class JobActivityMajorDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clDescribe;

  @NonNull
  public final ConstraintLayout clEmptyDescribleContent;

  @NonNull
  public final ConstraintLayout clPageTitle;

  @NonNull
  public final ConstraintLayout clTopTitleBg;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final ImageView ivDescribeIcon;

  @NonNull
  public final ImageView ivLeftIconFloat;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final ImageView ivTopViewM;

  @NonNull
  public final ImageView ivWatermark;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ConstraintLayout markTemplate;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDescribeContent;

  @NonNull
  public final TextView tvDescribeTitle;

  @NonNull
  public final TextView tvMajorCategory;

  @NonNull
  public final TextView tvMajorTitle;

  @NonNull
  public final TextView tvRecJob;

  @NonNull
  public final TextView tvStudyTime;

  @NonNull
  public final TextView tvSubjectCategory;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitleFloat;

  /**
   * Called only from bind, so every field comes from a successful lookup and none is null. Many
   * parameters share a type, so two arguments passed in swapped order would still compile and bind
   * the wrong views; the argument list in bind must follow this order.
   */
  private JobActivityMajorDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clDescribe, @NonNull ConstraintLayout clEmptyDescribleContent,
      @NonNull ConstraintLayout clPageTitle, @NonNull ConstraintLayout clTopTitleBg,
      @NonNull CommonTitleView commonTitleView, @NonNull ImageView ivDescribeIcon,
      @NonNull ImageView ivLeftIconFloat, @NonNull ImageView ivTopIcon,
      @NonNull ImageView ivTopViewM, @NonNull ImageView ivWatermark,
      @NonNull LinearLayout llContainer, @NonNull ConstraintLayout markTemplate,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView tvDegree,
      @NonNull TextView tvDescribeContent, @NonNull TextView tvDescribeTitle,
      @NonNull TextView tvMajorCategory, @NonNull TextView tvMajorTitle, @NonNull TextView tvRecJob,
      @NonNull TextView tvStudyTime, @NonNull TextView tvSubjectCategory, @NonNull TextView tvTip,
      @NonNull TextView tvTitleFloat) {
    this.root = root;
    this.clDescribe = clDescribe;
    this.clEmptyDescribleContent = clEmptyDescribleContent;
    this.clPageTitle = clPageTitle;
    this.clTopTitleBg = clTopTitleBg;
    this.commonTitleView = commonTitleView;
    this.ivDescribeIcon = ivDescribeIcon;
    this.ivLeftIconFloat = ivLeftIconFloat;
    this.ivTopIcon = ivTopIcon;
    this.ivTopViewM = ivTopViewM;
    this.ivWatermark = ivWatermark;
    this.llContainer = llContainer;
    this.markTemplate = markTemplate;
    this.nestedScrollView = nestedScrollView;
    this.tvDegree = tvDegree;
    this.tvDescribeContent = tvDescribeContent;
    this.tvDescribeTitle = tvDescribeTitle;
    this.tvMajorCategory = tvMajorCategory;
    this.tvMajorTitle = tvMajorTitle;
    this.tvRecJob = tvRecJob;
    this.tvStudyTime = tvStudyTime;
    this.tvSubjectCategory = tvSubjectCategory;
    this.tvTip = tvTip;
    this.tvTitleFloat = tvTitleFloat;
  }

  /**
   * Returns the view that inflate produced or bind received, which contains the view held in every
   * other field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static JobActivityMajorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobActivityMajorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs, rather
    // than parent; a non-null parent still supplies layout params. parent must be non-null
    // whenever attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.job_activity_major_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing id fails after the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static JobActivityMajorDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its resource id kept in 'id'.
    int id;
    missingId: {
      // Ids are checked in this order, and the first null ends the search, so one call reports
      // only one missing view. For example, if tv_degree were absent, the break at its check
      // leaves id equal to R.id.tv_degree, the views already found are dropped, and the message
      // names that id.
      id = R.id.cl_describe;
      ConstraintLayout clDescribe = ViewBindings.findChildViewById(rootView, id);
      if (clDescribe == null) {
        break missingId;
      }

      id = R.id.cl_empty_describle_content;
      ConstraintLayout clEmptyDescribleContent = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyDescribleContent == null) {
        break missingId;
      }

      id = R.id.cl_page_title;
      ConstraintLayout clPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (clPageTitle == null) {
        break missingId;
      }

      id = R.id.cl_top_title_bg;
      ConstraintLayout clTopTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (clTopTitleBg == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      // The lookup result is cast to the declared variable type. A view under this id that is not
      // a CommonTitleView throws ClassCastException before the null check is reached.
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.iv_describe_icon;
      ImageView ivDescribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDescribeIcon == null) {
        break missingId;
      }

      id = R.id.iv_left_icon_float;
      ImageView ivLeftIconFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIconFloat == null) {
        break missingId;
      }

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_view_m;
      ImageView ivTopViewM = ViewBindings.findChildViewById(rootView, id);
      if (ivTopViewM == null) {
        break missingId;
      }

      id = R.id.iv_watermark;
      ImageView ivWatermark = ViewBindings.findChildViewById(rootView, id);
      if (ivWatermark == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mark_template;
      ConstraintLayout markTemplate = ViewBindings.findChildViewById(rootView, id);
      if (markTemplate == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_describe_content;
      TextView tvDescribeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeContent == null) {
        break missingId;
      }

      id = R.id.tv_describe_title;
      TextView tvDescribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_major_category;
      TextView tvMajorCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorCategory == null) {
        break missingId;
      }

      id = R.id.tv_major_title;
      TextView tvMajorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorTitle == null) {
        break missingId;
      }

      id = R.id.tv_rec_job;
      TextView tvRecJob = ViewBindings.findChildViewById(rootView, id);
      if (tvRecJob == null) {
        break missingId;
      }

      id = R.id.tv_study_time;
      TextView tvStudyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTime == null) {
        break missingId;
      }

      id = R.id.tv_subject_category;
      TextView tvSubjectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectCategory == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This is the last check: if tv_title_float is the only view missing, every earlier lookup
      // succeeded and this id is the one reported.
      id = R.id.tv_title_float;
      TextView tvTitleFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFloat == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed. Casting rootView to ConstraintLayout
      // throws ClassCastException if the layout's root is some other view type.
      return new JobActivityMajorDetailBinding((ConstraintLayout) rootView, clDescribe,
          clEmptyDescribleContent, clPageTitle, clTopTitleBg, commonTitleView, ivDescribeIcon,
          ivLeftIconFloat, ivTopIcon, ivTopViewM, ivWatermark, llContainer, markTemplate,
          nestedScrollView, tvDegree, tvDescribeContent, tvDescribeTitle, tvMajorCategory,
          tvMajorTitle, tvRecJob, tvStudyTime, tvSubjectCategory, tvTip, tvTitleFloat);
    }
    // getResourceName turns the saved id into its package:type/entry name for the message. The
    // exception is thrown instead of returning a binding with some fields missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
