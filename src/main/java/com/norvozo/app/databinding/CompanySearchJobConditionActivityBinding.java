/*
 * Holds typed references to eight child views of the company_search_job_condition_activity layout,
 * whose root is a ConstraintLayout. inflate creates the tree and passes it to bind. bind searches
 * for each id in a fixed order and builds the object only when all are found, so every public
 * field is non-null once an instance exists. Its fields match by name a subset of those bound for
 * company_job_search_condition_activity, without the company, branch, ability and push-time views.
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

public final class CompanySearchJobConditionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView ivClose;

  /**
   * This binding holds only one RecyclerView, bound as a plain view; no adapter or layout manager
   * is set here.
   */
  @NonNull
  public final RecyclerView jobNatureRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is bind, which has already null-checked all eight views.
   */
  private CompanySearchJobConditionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View hLine, @NonNull ImageView ivClose, @NonNull RecyclerView jobNatureRecycler,
      @NonNull NestedScrollView scrollView, @NonNull View titleBg, @NonNull TextView tvReset,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hLine = hLine;
    this.ivClose = ivClose;
    this.jobNatureRecycler = jobNatureRecycler;
    this.scrollView = scrollView;
    this.titleBg = titleBg;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanySearchJobConditionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanySearchJobConditionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always passed as false, so the parent gives layout params only. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.company_search_job_condition_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanySearchJobConditionActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Suppose hLine, ivClose and jobNatureRecycler are found but scrollView is not. The break then
    // happens with id set to R.id.scrollView, the remaining four lookups never run, and the
    // message names scrollView.
    missingId: {
      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.jobNatureRecycler;
      RecyclerView jobNatureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (jobNatureRecycler == null) {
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

      // The root is cast only after all eight lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException here rather than a missing-id error.
      return new CompanySearchJobConditionActivityBinding((ConstraintLayout) rootView, hLine,
          ivClose, jobNatureRecycler, scrollView, titleBg, tvReset, tvSure, tvTitle);
    }
    // Converts the failing id to its package:type/entry name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
