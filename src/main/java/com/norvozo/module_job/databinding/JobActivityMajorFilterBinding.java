/*
 * Binds the views of the job_activity_major_filter layout to typed, non-null fields so callers can
 * reach them without repeated lookups. Callers get an instance from one of the inflate methods, or
 * from bind on a view they already inflated. inflate creates the view tree and hands its root to
 * bind. bind looks up each of the 25 required children by resource id in a fixed order and passes
 * them all to the private constructor. If any lookup fails, bind stops at that id and throws
 * rather than returning a partly filled object, so every public field of a returned instance
 * refers to a real view.
 */
package com.norvozo.module_job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_job.R;
import com.tool.common.ui.widget.CommonTitleView;

/**
 * Instances cannot change after construction: the class is final, every field is final and set
 * once, and the only constructor is private, so bind is the single way to build one.
 */
public final class JobActivityMajorFilterBinding implements ViewBinding {
  /**
   * The top-level view of the inflated layout, kept private and exposed only through getRoot as
   * the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEduLevelSelect;

  @NonNull
  public final ConstraintLayout clMajorCategorySelect;

  @NonNull
  public final ConstraintLayout clMajorNameSelect;

  @NonNull
  public final ConstraintLayout clSubjectCategorySelect;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * A ConstraintLayout Group draws nothing itself; it only applies properties such as visibility
   * to the views it references, so this field and groupMajorName give callers a handle to show or
   * hide several views at once.
   */
  @NonNull
  public final Group groupMajorCategory;

  @NonNull
  public final Group groupMajorName;

  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView ivEduLevelRightArrow;

  @NonNull
  public final ImageView ivMajorCategoryRightArrow;

  @NonNull
  public final ImageView ivMajorNameRightArrow;

  @NonNull
  public final ImageView ivSubjectCategoryRightArrow;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvDegree;

  @NonNull
  public final TextView tvDegreeTitle;

  @NonNull
  public final TextView tvEduLevel;

  @NonNull
  public final TextView tvEduLevelTitle;

  @NonNull
  public final TextView tvMajorCategory;

  @NonNull
  public final TextView tvMajorCategoryTitle;

  @NonNull
  public final TextView tvMajorName;

  @NonNull
  public final TextView tvMajorNameTitle;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSubjectCategory;

  @NonNull
  public final TextView tvSubjectCategoryTitle;

  @NonNull
  public final TextView tvSure;

  /**
   * Only stores the views bind has already resolved and checked; it performs no lookups or checks
   * of its own, which is why it stays private and is reached only through bind.
   */
  private JobActivityMajorFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEduLevelSelect, @NonNull ConstraintLayout clMajorCategorySelect,
      @NonNull ConstraintLayout clMajorNameSelect,
      @NonNull ConstraintLayout clSubjectCategorySelect,
      @NonNull CommonTitleView commonTitleView, @NonNull Group groupMajorCategory,
      @NonNull Group groupMajorName, @NonNull View hLine, @NonNull ImageView ivEduLevelRightArrow,
      @NonNull ImageView ivMajorCategoryRightArrow, @NonNull ImageView ivMajorNameRightArrow,
      @NonNull ImageView ivSubjectCategoryRightArrow, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvDegree, @NonNull TextView tvDegreeTitle,
      @NonNull TextView tvEduLevel, @NonNull TextView tvEduLevelTitle,
      @NonNull TextView tvMajorCategory, @NonNull TextView tvMajorCategoryTitle,
      @NonNull TextView tvMajorName, @NonNull TextView tvMajorNameTitle, @NonNull TextView tvReset,
      @NonNull TextView tvSubjectCategory, @NonNull TextView tvSubjectCategoryTitle,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.clEduLevelSelect = clEduLevelSelect;
    this.clMajorCategorySelect = clMajorCategorySelect;
    this.clMajorNameSelect = clMajorNameSelect;
    this.clSubjectCategorySelect = clSubjectCategorySelect;
    this.commonTitleView = commonTitleView;
    this.groupMajorCategory = groupMajorCategory;
    this.groupMajorName = groupMajorName;
    this.hLine = hLine;
    this.ivEduLevelRightArrow = ivEduLevelRightArrow;
    this.ivMajorCategoryRightArrow = ivMajorCategoryRightArrow;
    this.ivMajorNameRightArrow = ivMajorNameRightArrow;
    this.ivSubjectCategoryRightArrow = ivSubjectCategoryRightArrow;
    this.nestedScrollView = nestedScrollView;
    this.rvDegree = rvDegree;
    this.tvDegreeTitle = tvDegreeTitle;
    this.tvEduLevel = tvEduLevel;
    this.tvEduLevelTitle = tvEduLevelTitle;
    this.tvMajorCategory = tvMajorCategory;
    this.tvMajorCategoryTitle = tvMajorCategoryTitle;
    this.tvMajorName = tvMajorName;
    this.tvMajorNameTitle = tvMajorNameTitle;
    this.tvReset = tvReset;
    this.tvSubjectCategory = tvSubjectCategory;
    this.tvSubjectCategoryTitle = tvSubjectCategoryTitle;
    this.tvSure = tvSure;
  }

  /**
   * Returns the same view bind received, already cast to ConstraintLayout, so callers get the
   * layout's real root type rather than a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static JobActivityMajorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobActivityMajorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // bind needs; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.job_activity_major_filter, parent, false);
    // The view is attached by hand after inflation so the value handed to bind stays the layout
    // root; when attachToParent is true the caller must pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child with ViewBindings.findChildViewById, which searches the children
   * of rootView and not rootView itself. The lookups run in the written order, so if several views
   * are absent the exception names the first one reached; for example, a layout lacking both
   * cl_edu_level_select and tvSure reports cl_edu_level_select.
   */
  @NonNull
  public static JobActivityMajorFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still identifies the view that
    // was not found.
    int id;
    // The labeled block is the single failure exit: each null check breaks out of it, skips
    // construction and falls through to the throw after the block.
    missingId: {
      id = R.id.cl_edu_level_select;
      ConstraintLayout clEduLevelSelect = ViewBindings.findChildViewById(rootView, id);
      // A null result means no child with this id exists under rootView, or rootView is not a
      // ViewGroup; either way binding cannot continue, and the later lookups are not attempted.
      if (clEduLevelSelect == null) {
        break missingId;
      }

      id = R.id.cl_major_category_select;
      ConstraintLayout clMajorCategorySelect = ViewBindings.findChildViewById(rootView, id);
      if (clMajorCategorySelect == null) {
        break missingId;
      }

      id = R.id.cl_major_name_select;
      ConstraintLayout clMajorNameSelect = ViewBindings.findChildViewById(rootView, id);
      if (clMajorNameSelect == null) {
        break missingId;
      }

      id = R.id.cl_subject_category_select;
      ConstraintLayout clSubjectCategorySelect = ViewBindings.findChildViewById(rootView, id);
      if (clSubjectCategorySelect == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.group_major_category;
      Group groupMajorCategory = ViewBindings.findChildViewById(rootView, id);
      if (groupMajorCategory == null) {
        break missingId;
      }

      id = R.id.group_major_name;
      Group groupMajorName = ViewBindings.findChildViewById(rootView, id);
      if (groupMajorName == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.iv_edu_level_right_arrow;
      ImageView ivEduLevelRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEduLevelRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_major_category_right_arrow;
      ImageView ivMajorCategoryRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMajorCategoryRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_major_name_right_arrow;
      ImageView ivMajorNameRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMajorNameRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_subject_category_right_arrow;
      ImageView ivSubjectCategoryRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSubjectCategoryRightArrow == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_degree;
      RecyclerView rvDegree = ViewBindings.findChildViewById(rootView, id);
      if (rvDegree == null) {
        break missingId;
      }

      id = R.id.tv_degree_title;
      TextView tvDegreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeTitle == null) {
        break missingId;
      }

      id = R.id.tv_edu_level;
      TextView tvEduLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEduLevel == null) {
        break missingId;
      }

      id = R.id.tv_edu_level_title;
      TextView tvEduLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEduLevelTitle == null) {
        break missingId;
      }

      id = R.id.tv_major_category;
      TextView tvMajorCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorCategory == null) {
        break missingId;
      }

      id = R.id.tv_major_category_title;
      TextView tvMajorCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_major_name;
      TextView tvMajorName = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorName == null) {
        break missingId;
      }

      id = R.id.tv_major_name_title;
      TextView tvMajorNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMajorNameTitle == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_subject_category;
      TextView tvSubjectCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectCategory == null) {
        break missingId;
      }

      id = R.id.tv_subject_category_title;
      TextView tvSubjectCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast still requires rootView itself to be
      // a ConstraintLayout and throws ClassCastException otherwise.
      return new JobActivityMajorFilterBinding((ConstraintLayout) rootView, clEduLevelSelect,
          clMajorCategorySelect, clMajorNameSelect, clSubjectCategorySelect, commonTitleView,
          groupMajorCategory, groupMajorName, hLine, ivEduLevelRightArrow,
          ivMajorCategoryRightArrow, ivMajorNameRightArrow, ivSubjectCategoryRightArrow,
          nestedScrollView, rvDegree, tvDegreeTitle, tvEduLevel, tvEduLevelTitle, tvMajorCategory,
          tvMajorCategoryTitle, tvMajorName, tvMajorNameTitle, tvReset, tvSubjectCategory,
          tvSubjectCategoryTitle, tvSure);
    }
    // getResourceName turns the numeric id into its readable package, type and entry form, for
    // example a name ending in id/rv_degree, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here upholds the non-null promise on every field: callers either get a complete
    // binding or an exception, never a binding with gaps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
