/*
 * Holds typed references to the views of the fragment_community layout: a title area, search and
 * other image views, a MagicIndicator, a ViewPager2 and a DynamicAddButtonView. inflate loads the
 * layout and hands the root to bind, which checks that every required child exists before building
 * the holder. The first absent id stops binding with a NullPointerException naming it, so a layout
 * edit that drops or renames one of these ids fails at bind time rather than later at use.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.module_community.R;
import com.tool.common.ui.DynamicAddButtonView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCommunityBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and also exposed publicly as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind uses the root view itself, since the child search does not include the
   * root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final DynamicAddButtonView dynamicAddButtonView;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivZxpVip;

  @NonNull
  public final MagicIndicator magicIndicatorTitle;

  @NonNull
  public final View viewFlag;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTitle,
      @NonNull DynamicAddButtonView dynamicAddButtonView, @NonNull ImageView ivSearchIcon,
      @NonNull ImageView ivZxpVip, @NonNull MagicIndicator magicIndicatorTitle,
      @NonNull View viewFlag, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTitle = clTitle;
    this.dynamicAddButtonView = dynamicAddButtonView;
    this.ivSearchIcon = ivSearchIcon;
    this.ivZxpVip = ivZxpVip;
    this.magicIndicatorTitle = magicIndicatorTitle;
    this.viewFlag = viewFlag;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers that attach the view themselves, such as returning it from a
    // fragment's view creation; no parent means root layout params from the layout file are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the parent only resolves layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    // Requires a non-null parent when attaching; the one-argument overload never reaches this
    // branch because it passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it, with id
    // still set to the id that failed.
    missingId: {
      // The cast runs first, so a root of another type throws ClassCastException rather than the
      // missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.dynamicAddButtonView;
      DynamicAddButtonView dynamicAddButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButtonView == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_zxp_vip;
      ImageView ivZxpVip = ViewBindings.findChildViewById(rootView, id);
      if (ivZxpVip == null) {
        break missingId;
      }

      id = R.id.magic_indicator_title;
      MagicIndicator magicIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.view_flag;
      View viewFlag = ViewBindings.findChildViewById(rootView, id);
      if (viewFlag == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all six child lookups returned non-null views.
      return new FragmentCommunityBinding((ConstraintLayout) rootView, clRoot, clTitle,
          dynamicAddButtonView, ivSearchIcon, ivZxpVip, magicIndicatorTitle, viewFlag, viewPager2);
    }
    // id names the one lookup that broke out; for example, a missing view_flag is reported by its
    // full resource name ending in id/view_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
