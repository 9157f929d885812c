/*
 * Binds the fragment_dynamic_select_channel layout: a ConstraintLayout root with two
 * ConstraintLayouts, two RecyclerViews, a title view and a plain divider View. bind checks six ids
 * in a fixed order and stops at the first missing one, so a returned binding has every field set.
 * The inflate overloads only create the view tree and hand it to bind.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.tool.common.ui.widget.CommonTitleView;

public final class FragmentDynamicSelectChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final ConstraintLayout clRight;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  /**
   * Typed as plain View, so the lookup accepts any widget under view_divider without a cast
   * failing.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind, after all six lookups have succeeded.
   */
  private FragmentDynamicSelectChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeft, @NonNull ConstraintLayout clRight,
      @NonNull CommonTitleView commonTitleView, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvRight, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clLeft = clLeft;
    this.clRight = clRight;
    this.commonTitleView = commonTitleView;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent passed to the inflater lets it build layout params for the root even though
   * attaching waits for the addView call below. attachToParent true with a null parent fails at
   * that call.
   */
  @NonNull
  public static FragmentDynamicSelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_select_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicSelectChannelBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Lookup order decides the error: with both cl_right and rv_right absent, id is still cl_right
    // when the break happens, so that name appears in the exception.
    missingId: {
      id = R.id.cl_left;
      ConstraintLayout clLeft = ViewBindings.findChildViewById(rootView, id);
      if (clLeft == null) {
        break missingId;
      }

      id = R.id.cl_right;
      ConstraintLayout clRight = ViewBindings.findChildViewById(rootView, id);
      if (clRight == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.rv_left;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rv_right;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new FragmentDynamicSelectChannelBinding((ConstraintLayout) rootView, clLeft, clRight,
          commonTitleView, rvLeft, rvRight, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
