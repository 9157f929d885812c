/*
 * Wraps the inflated job-management screen in an object holding typed references to its 22
 * required child views and its root ConstraintLayout, so callers reach each view without repeated
 * lookups. Callers get an instance from inflate, which inflates the layout resource and hands the
 * new tree to bind, or by calling bind directly on a tree inflated elsewhere. bind resolves every
 * id in a fixed order and then either builds the object in one constructor call or throws, naming
 * the first id it could not find. All references are final, so an instance describes one view tree
 * for its whole life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norvozo.app.R;
import com.norvozo.app.base.ui.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityJobManageBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout. It is private and
   * reached only through getRoot, which is how the ViewBinding contract supplies the root.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View barCover;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final ConstraintLayout bgFilter;

  @NonNull
  public final ConstraintLayout bgSearch;

  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView iconFilter;

  @NonNull
  public final ImageView iconSearch;

  /**
   * The indicator is held only as a reference. Nothing here links it to viewPager or configures
   * it.
   */
  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout listRoot;

  @NonNull
  public final ConstraintLayout projectContainer;

  @NonNull
  public final View tabCover;

  @NonNull
  public final View topBg;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument. The constructor does no checks of its own and just stores each reference.
   */
  private ActivityJobManageBinding(@NonNull ConstraintLayout rootLayout, @NonNull View barCover,
      @NonNull AppBarLayout barLayout, @NonNull ConstraintLayout bgFilter,
      @NonNull ConstraintLayout bgSearch, @NonNull View hLine, @NonNull ImageView iconFilter,
      @NonNull ImageView iconSearch, @NonNull MagicIndicator indicator, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter, @NonNull ImageView ivSearch,
      @NonNull LinearLayout listRoot, @NonNull ConstraintLayout projectContainer,
      @NonNull View tabCover, @NonNull View topBg, @NonNull TextView tvFilter,
      @NonNull TextView tvProject, @NonNull TextView tvRight, @NonNull TextView tvSearch,
      @NonNull TextView tvTitle, @NonNull NoScrollViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.barCover = barCover;
    this.barLayout = barLayout;
    this.bgFilter = bgFilter;
    this.bgSearch = bgSearch;
    this.hLine = hLine;
    this.iconFilter = iconFilter;
    this.iconSearch = iconSearch;
    this.indicator = indicator;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.listRoot = listRoot;
    this.projectContainer = projectContainer;
    this.tabCover = tabCover;
    this.topBg = topBg;
    this.tvFilter = tvFilter;
    this.tvProject = tvProject;
    this.tvRight = tvRight;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, for example to pass to setContentView.
    return rootLayout;
  }

  /**
   * With no parent, the layout is inflated detached. The layout_ attributes on the XML root are
   * then not resolved against any container.
   */
  @NonNull
  public static ActivityJobManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is forced to false. The inflater can then build layout
    // params for the parent's type without adding the view, and attaching is done by hand, so the
    // same root reaches bind either way. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_job_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required id under rootView. The order of the checks decides which id is reported
   * when several are absent. rootView must also be a ConstraintLayout, but that cast happens only
   * after all 22 lookups succeed.
   */
  @NonNull
  public static ActivityJobManageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every path through this block either returns the binding or breaks out. The code after the
    // block therefore runs only when a lookup has failed.
    missingId: {
      // Each step assigns id before its lookup, so on a break, id names exactly the view that was
      // not found.
      id = R.id.bar_cover;
      View barCover = ViewBindings.findChildViewById(rootView, id);
      if (barCover == null) {
        break missingId;
      }

      id = R.id.barLayout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.bg_filter;
      ConstraintLayout bgFilter = ViewBindings.findChildViewById(rootView, id);
      if (bgFilter == null) {
        break missingId;
      }

      id = R.id.bg_search;
      ConstraintLayout bgSearch = ViewBindings.findChildViewById(rootView, id);
      if (bgSearch == null) {
        break missingId;
      }

      id = R.id.h_line;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.icon_filter;
      ImageView iconFilter = ViewBindings.findChildViewById(rootView, id);
      if (iconFilter == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.list_root;
      LinearLayout listRoot = ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.project_container;
      ConstraintLayout projectContainer = ViewBindings.findChildViewById(rootView, id);
      if (projectContainer == null) {
        break missingId;
      }

      id = R.id.tab_cover;
      View tabCover = ViewBindings.findChildViewById(rootView, id);
      if (tabCover == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException. The root stored is rootView itself, not a looked-up child.
      return new ActivityJobManageBinding((ConstraintLayout) rootView, barCover, barLayout,
          bgFilter, bgSearch, hLine, iconFilter, iconSearch, indicator, ivArrow, ivBack, ivFilter,
          ivSearch, listRoot, projectContainer, tabCover, topBg, tvFilter, tvProject, tvRight,
          tvSearch, tvTitle, viewPager);
    }
    // Turns the numeric id into its full resource name, in a form such as
    // com.norvozo.app:id/view_pager, so the message is readable. getResourceName throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field can ever be built, which keeps the @NonNull
    // declarations on every field true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
