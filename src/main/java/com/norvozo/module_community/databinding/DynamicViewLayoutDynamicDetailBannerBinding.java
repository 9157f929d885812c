/*
 * Binds the dynamic_view_layout_dynamic_detail_banner layout: a ConstraintLayout root holding a
 * Banner from com.youth.banner, a RecyclerView rvIndicatorList and a TextView tvIndicator. The
 * inflate overloads feed bind, which requires bannerView, rv_indicator_list and tv_indicator below
 * the root, in that order. Any returned instance therefore has all three views non-null.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.youth.banner.Banner;

/**
 * 动态详情 Banner View
 */
public final class DynamicViewLayoutDynamicDetailBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final RecyclerView rvIndicatorList;

  @NonNull
  public final TextView tvIndicator;

  private DynamicViewLayoutDynamicDetailBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerView, @NonNull RecyclerView rvIndicatorList,
      @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.rvIndicatorList = rvIndicatorList;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicViewLayoutDynamicDetailBannerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicViewLayoutDynamicDetailBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's LayoutParams type without
    // attaching it; addView below attaches only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_view_layout_dynamic_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicViewLayoutDynamicDetailBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerView;
      // The Banner type comes from the variable, so a view with this ID of another class fails
      // with ClassCastException, not through the missing-ID path.
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.rv_indicator_list;
      RecyclerView rvIndicatorList = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicatorList == null) {
        break missingId;
      }

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      // Only this return leaves the block normally; every break leads to the throw below.
      return new DynamicViewLayoutDynamicDetailBannerBinding((ConstraintLayout) rootView, bannerView,
          rvIndicatorList, tvIndicator);
    }
    // id holds whichever ID failed, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
