/*
 * Holds typed references to the views of the job_search_subscribe_condition_activity layout, so
 * callers reach them without looking each one up again. Both inflate overloads create the layout
 * and pass its root to bind. bind looks up each required child by id and stops at the first one
 * that is absent. Only when all are present does it build an instance through the private
 * constructor. The layout root must be a ConstraintLayout, because bind casts to it. Every field
 * is final and set once, so a binding always reflects the view tree it was built from.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.hall.job.search.view.JobSubscribeEditItem;

public final class JobSearchSubscribeConditionActivityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot, so the ViewBinding contract returns
   * the same object on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView companyNatureRecycler;

  @NonNull
  public final RecyclerView eduRecycler;

  @NonNull
  public final View hLine;

  @NonNull
  public final RecyclerView intentionRecycler;

  /**
   * Four JobSubscribeEditItem views share one type, so only the order of the constructor arguments
   * keeps itemCompany, itemIndustry, itemJob and itemMajor from being swapped.
   */
  @NonNull
  public final JobSubscribeEditItem itemCompany;

  @NonNull
  public final JobSubscribeEditItem itemIndustry;

  @NonNull
  public final JobSubscribeEditItem itemJob;

  @NonNull
  public final JobSubscribeEditItem itemMajor;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvIntention;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only path to an instance is bind, which has already checked that every
   * argument is non-null.
   */
  private JobSearchSubscribeConditionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView companyNatureRecycler, @NonNull RecyclerView eduRecycler,
      @NonNull View hLine, @NonNull RecyclerView intentionRecycler,
      @NonNull JobSubscribeEditItem itemCompany, @NonNull JobSubscribeEditItem itemIndustry,
      @NonNull JobSubscribeEditItem itemJob, @NonNull JobSubscribeEditItem itemMajor,
      @NonNull ImageView ivClose, @NonNull NestedScrollView scrollView, @NonNull View titleBg,
      @NonNull TextView tvIntention, @NonNull TextView tvReset, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.companyNatureRecycler = companyNatureRecycler;
    this.eduRecycler = eduRecycler;
    this.hLine = hLine;
    this.intentionRecycler = intentionRecycler;
    this.itemCompany = itemCompany;
    this.itemIndustry = itemIndustry;
    this.itemJob = itemJob;
    this.itemMajor = itemMajor;
    this.ivClose = ivClose;
    this.scrollView = scrollView;
    this.titleBg = titleBg;
    this.tvIntention = tvIntention;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static JobSearchSubscribeConditionActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSearchSubscribeConditionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that match the parent type
    // without attaching the view. Attaching is done separately below, so bind always receives the
    // layout's own root and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.job_search_subscribe_condition_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSearchSubscribeConditionActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed and the code after the block can report it.
    int id;
    // Each check breaks out on the first missing view, and later views are not searched. With the
    // order below, a layout that lacks both hLine and tvTitle reports hLine.
    missingId: {
      id = R.id.companyNatureRecycler;
      RecyclerView companyNatureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (companyNatureRecycler == null) {
        break missingId;
      }

      id = R.id.eduRecycler;
      RecyclerView eduRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eduRecycler == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.intentionRecycler;
      RecyclerView intentionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (intentionRecycler == null) {
        break missingId;
      }

      id = R.id.item_company;
      JobSubscribeEditItem itemCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemCompany == null) {
        break missingId;
      }

      id = R.id.item_industry;
      JobSubscribeEditItem itemIndustry = ViewBindings.findChildViewById(rootView, id);
      if (itemIndustry == null) {
        break missingId;
      }

      id = R.id.item_job;
      JobSubscribeEditItem itemJob = ViewBindings.findChildViewById(rootView, id);
      if (itemJob == null) {
        break missingId;
      }

      id = R.id.item_major;
      JobSubscribeEditItem itemMajor = ViewBindings.findChildViewById(rootView, id);
      if (itemMajor == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tv_intention;
      TextView tvIntention = ViewBindings.findChildViewById(rootView, id);
      if (tvIntention == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new JobSearchSubscribeConditionActivityBinding((ConstraintLayout) rootView,
          companyNatureRecycler, eduRecycler, hLine, intentionRecycler, itemCompany, itemIndustry,
          itemJob, itemMajor, ivClose, scrollView, titleBg, tvIntention, tvReset, tvSure, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a failed hLine
    // check produces a message ending in :id/hLine instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
