/*
 * Binds the views of the fragment_company_hall layout to typed fields so callers reach them
 * without their own id lookups. Either inflate overload inflates the layout and hands the root to
 * bind. bind can also be called directly on an already inflated view. bind looks up each required
 * child by id and only then builds the binding through the private constructor. The root must be a
 * CoordinatorLayout and is exposed both by getRoot and as the coordinator field. A missing child
 * ends bind with an exception, so a finished binding holds no null view.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvozo.app.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public final class FragmentCompanyHallBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final ConstraintLayout clMini;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final ImageView ivMiniCompanyLogo;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvMiniCompanyName;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a non-null
   * view.
   */
  private FragmentCompanyHallBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull ConstraintLayout clMini,
      @NonNull CoordinatorLayout coordinator, @NonNull ImageView ivArrow,
      @NonNull ImageView ivCompanyLogo, @NonNull ImageView ivMiniCompanyLogo,
      @NonNull PullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recycler,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout topContainer,
      @NonNull TextView tvCompanyName, @NonNull TextView tvMiniCompanyName) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.clMini = clMini;
    this.coordinator = coordinator;
    this.ivArrow = ivArrow;
    this.ivCompanyLogo = ivCompanyLogo;
    this.ivMiniCompanyLogo = ivMiniCompanyLogo;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recycler = recycler;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.tvCompanyName = tvCompanyName;
    this.tvMiniCompanyName = tvMiniCompanyName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout params.
    // Attaching is done by the separate addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_company_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyHallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block past the return, leaving id set to the
    // view that was not found. Lookups run in a fixed order and stop at the first miss: if both
    // ivArrow and toolbar were absent, only ivArrow would be named in the exception.
    missingId: {
      id = R.id.barLayout;
      // findChildViewById is generic, so a view that has this id but another type fails with
      // ClassCastException on assignment rather than taking the missing-view path.
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.clMini;
      ConstraintLayout clMini = ViewBindings.findChildViewById(rootView, id);
      if (clMini == null) {
        break missingId;
      }

      // The root itself serves as the coordinator, so it is cast instead of looked up. A root of
      // another type throws ClassCastException here, after barLayout and clMini were already
      // found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivCompanyLogo;
      ImageView ivCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCompanyLogo == null) {
        break missingId;
      }

      id = R.id.ivMiniCompanyLogo;
      ImageView ivMiniCompanyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniCompanyLogo == null) {
        break missingId;
      }

      id = R.id.pullRefreshLayout;
      PullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvMiniCompanyName;
      TextView tvMiniCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniCompanyName == null) {
        break missingId;
      }

      return new FragmentCompanyHallBinding((CoordinatorLayout) rootView, barLayout, clMini,
          coordinator, ivArrow, ivCompanyLogo, ivMiniCompanyLogo, pullRefreshLayout, recycler,
          toolbar, topContainer, tvCompanyName, tvMiniCompanyName);
    }
    // Reached only through a break, never after the return. It converts the numeric id into its
    // full resource name so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
