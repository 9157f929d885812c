/*
 * Binds the activity_job_subscribe_detail layout, whose ConstraintLayout root holds eighteen
 * required child views kept as final fields. inflate creates the view tree from the layout and
 * hands the root to bind. bind resolves every child by ID and returns a binding only if none is
 * missing; otherwise it throws, naming the first absent ID. Compared with the company detail
 * binding, it adds tvJobName and jobCondition and has no end time, arrow or end container views.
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

public final class ActivityJobSubscribeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView companyNature;

  @NonNull
  public final LinearLayout emptyView;

  /**
   * Changing this Group's visibility changes the visibility of each view it references in the
   * layout, so callers can toggle that set without touching each view.
   */
  @NonNull
  public final Group infoGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView jobCondition;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Declared as View, the widest type, so the lookup succeeds whatever view class red_line is.
   */
  @NonNull
  public final View redLine;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvApply;

  /**
   * The layout must declare ui_base_module's ExpandableTextView under tvDes. A plain TextView
   * there would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ExpandableTextView tvDes;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvMoreJob;

  @NonNull
  public final TextView tvSafeTip;

  @NonNull
  public final TextView tvSafeTitle;

  /**
   * Reached only through bind once all eighteen lookups succeed, so callers never see a
   * half-filled binding.
   */
  private ActivityJobSubscribeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout companyContainer,
      @NonNull TextView companyName, @NonNull TextView companyNature,
      @NonNull LinearLayout emptyView, @NonNull Group infoGroup, @NonNull ImageView ivBack,
      @NonNull TextView jobCondition, @NonNull LinearLayout llContainer, @NonNull View redLine,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout topContainer,
      @NonNull TextView tvApply, @NonNull ExpandableTextView tvDes, @NonNull TextView tvJobName,
      @NonNull TextView tvMoreJob, @NonNull TextView tvSafeTip, @NonNull TextView tvSafeTitle) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.companyContainer = companyContainer;
    this.companyName = companyName;
    this.companyNature = companyNature;
    this.emptyView = emptyView;
    this.infoGroup = infoGroup;
    this.ivBack = ivBack;
    this.jobCondition = jobCondition;
    this.llContainer = llContainer;
    this.redLine = redLine;
    this.scrollView = scrollView;
    this.topContainer = topContainer;
    this.tvApply = tvApply;
    this.tvDes = tvDes;
    this.tvJobName = tvJobName;
    this.tvMoreJob = tvMoreJob;
    this.tvSafeTip = tvSafeTip;
    this.tvSafeTitle = tvSafeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobSubscribeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobSubscribeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The root is added to parent below only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_job_subscribe_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches among the root's descendants in the fixed order below and stops at the first failed
   * lookup, leaving later views unchecked.
   */
  @NonNull
  public static ActivityJobSubscribeDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      // This layout uses the ID companyContainer, where the company detail layout uses
      // company_container. Each bind method therefore works only with its own layout, and reports
      // the other's container as missing.
      id = R.id.companyContainer;
      ConstraintLayout companyContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.companyNature;
      TextView companyNature = ViewBindings.findChildViewById(rootView, id);
      if (companyNature == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.infoGroup;
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jobCondition;
      TextView jobCondition = ViewBindings.findChildViewById(rootView, id);
      if (jobCondition == null) {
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

      id = R.id.tvDes;
      ExpandableTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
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

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after every
      // child was already found.
      return new ActivityJobSubscribeDetailBinding((ConstraintLayout) rootView, bottomContainer,
          companyContainer, companyName, companyNature, emptyView, infoGroup, ivBack, jobCondition,
          llContainer, redLine, scrollView, topContainer, tvApply, tvDes, tvJobName, tvMoreJob,
          tvSafeTip, tvSafeTitle);
    }
    // With every view up to tv_apply present but tvDes absent, id holds R.id.tvDes, the last four
    // lookups are skipped, and the message names tvDes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
