/*
 * Holds typed references to the views of the fragment_community_doings layout, whose root is a
 * GPRefreshLayout holding a CoordinatorLayout, app bar, toolbar, custom head view, RecyclerView
 * and a SimpleDraweeView. inflate loads the layout and passes the root to bind, which looks up
 * each child by id and reports the first missing one. The refresh layout field and the root are
 * the same object, so setting up either one affects both.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.norvozo.module_community.R;
import com.norvozo.module_community.view.CommunityDoingsHeadView;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentCommunityDoingsBinding implements ViewBinding {
  /**
   * Typed as GPRefreshLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final GPRefreshLayout rootView;

  @NonNull
  public final AppBarLayout barLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CommunityDoingsHeadView headView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView: bind takes it from the root rather than searching by id.
   */
  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SimpleDraweeView wholeBg;

  private FragmentCommunityDoingsBinding(@NonNull GPRefreshLayout rootView,
      @NonNull AppBarLayout barLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull CommunityDoingsHeadView headView, @NonNull RecyclerView recyclerView,
      @NonNull GPRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull SimpleDraweeView wholeBg) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.coordinator = coordinator;
    this.headView = headView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.wholeBg = wholeBg;
  }

  @Override
  @NonNull
  public GPRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityDoingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityDoingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; the flag is applied by hand below so the
    // return value is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_community_doings, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityDoingsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path below can name whichever view was missing.
    missingId: {
      // The first four lookups happen before the root is cast, so their missing-view errors take
      // priority over a wrong root type.
      id = R.id.barLayout;
      AppBarLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.head_view;
      CommunityDoingsHeadView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast between lookups: a root that is not a GPRefreshLayout throws
      // ClassCastException here, after barLayout, coordinator, headView and recyclerView were
      // found but before toolbar and whole_bg are checked.
      GPRefreshLayout refreshLayout = (GPRefreshLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whole_bg;
      SimpleDraweeView wholeBg = ViewBindings.findChildViewById(rootView, id);
      if (wholeBg == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both fields refer to the same view.
      return new FragmentCommunityDoingsBinding((GPRefreshLayout) rootView, barLayout, coordinator,
          headView, recyclerView, refreshLayout, toolbar, wholeBg);
    }
    // For example, a missing toolbar leaves id at R.id.toolbar, so the message ends with its
    // resource name, ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
