/*
 * Binds the activity_job_subscribe_company_detail layout to typed fields, so callers reach its
 * twenty-one child views without lookups of their own. inflate turns the layout into a view tree
 * and passes its root to bind. bind fetches each child by ID in a fixed order and either returns a
 * fully populated binding or throws, naming the first absent ID. The root is a ConstraintLayout,
 * and the binding holds no state beyond the final view references set once in the private
 * constructor.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.ui_base_module.view.expandview.ExpandableTextView;

public final class ActivityJobSubscribeCompanyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout endContainer;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility or elevation applies to
   * every view it references, so one call on infoGroup can show or hide several children together.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed as a plain View, so any view class declared under red_line satisfies the lookup.
   */
  @NonNull
  public final View redLine;

  /**
   * A NestedScrollView accepts a single direct child, so the scrolling content sits inside one
   * container within it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCompanyCondition;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNature;

  /**
   * ExpandableTextView comes from ui_base_module, not the platform. The layout must declare that
   * class under tvDes, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvDes;

  @NonNull
  public final TextView tvDescribeTitle;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMoreJob;

  @NonNull
  public final TextView tvSafeTip;

  @NonNull
  public final TextView tvSafeTitle;

  private ActivityJobSubscribeCompanyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout companyContainer,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout endContainer,
      @NonNull Group infoGroup, @NonNull ImageView ivArrow, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContainer, @NonNull View redLine, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout topContainer, @NonNull TextView tvApply,
      @NonNull TextView tvCompanyCondition, @NonNull TextView tvCompanyName,
      @NonNull TextView tvCompanyNature, @NonNull ExpandableTextView tvDes,
      @NonNull TextView tvDescribeTitle, @NonNull TextView tvEndTime, @NonNull TextView tvMoreJob,
      @NonNull TextView tvSafeTip, @NonNull TextView tvSafeTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.companyContainer = companyContainer;
    this.emptyView = emptyView;
    this.endContainer = endContainer;
    this.infoGroup = infoGroup;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.redLine = redLine;
    this.scrollView = scrollView;
    this.topContainer = topContainer;
    this.tvApply = tvApply;
    this.tvCompanyCondition = tvCompanyCondition;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNature = tvCompanyNature;
    this.tvDes = tvDes;
    this.tvDescribeTitle = tvDescribeTitle;
    this.tvEndTime = tvEndTime;
    this.tvMoreJob = tvMoreJob;
    this.tvSafeTip = tvSafeTip;
    this.tvSafeTitle = tvSafeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityJobSubscribeCompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobSubscribeCompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater in every case. The root is added to parent afterwards only
    // on request, and in that case parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_job_subscribe_company_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run top to bottom in the order below. A failure stops the search at once, so later
   * views are never looked up and the exception reports only the first gap, even when several are
   * missing.
   */
  @NonNull
  public static ActivityJobSubscribeCompanyDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The ID names mix styles, such as bottomContainer beside company_container, while every
      // field is camelCase. Renaming an ID in the layout means changing the matching R.id
      // reference here, or bind reports that view as missing.
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.company_container;
      ConstraintLayout companyContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.end_container;
      LinearLayout endContainer = ViewBindings.findChildViewById(rootView, id);
      if (endContainer == null) {
        break missingId;
      }

      id = R.id.infoGroup;
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      // iv_arrow and end_container are looked up here but not in the subscribe detail binding, so
      // this binding cannot bind that layout; it would throw at end_container.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.red_line;
      View redLine = ViewBindings.findChildViewById(rootView, id);
      if (redLine == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_company_condition;
      TextView tvCompanyCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyCondition == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_nature;
      TextView tvCompanyNature = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNature == null) {
        break missingId;
      }

      id = R.id.tvDes;
      ExpandableTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_describe_title;
      TextView tvDescribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribeTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvMoreJob;
      TextView tvMoreJob = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreJob == null) {
        break missingId;
      }

      id = R.id.tvSafeTip;
      TextView tvSafeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeTip == null) {
        break missingId;
      }

      id = R.id.tvSafeTitle;
      TextView tvSafeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSafeTitle == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, even when all twenty-one children were found.
      return new ActivityJobSubscribeCompanyDetailBinding((ConstraintLayout) rootView,
          bottomContainer, companyContainer, emptyView, endContainer, infoGroup, ivArrow, ivBack,
          llContainer, redLine, scrollView, topContainer, tvApply, tvCompanyCondition, tvCompanyName,
          tvCompanyNature, tvDes, tvDescribeTitle, tvEndTime, tvMoreJob, tvSafeTip, tvSafeTitle);
    }
    // The message carries the full resource name, in the form package:id/entry such as
    // com.norvozo.app:id/tvDes, naming the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
