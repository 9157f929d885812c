/*
 * Wraps an inflated commodity panel layout rooted at a RelativeLayout and exposes six child views
 * as non-null typed fields, including the list RecyclerView and a SmoothRefreshLayout. Both
 * inflate overloads inflate the layout resource and delegate to bind. bind checks each id in turn
 * and throws an exception naming the first one it cannot find. The object holds only these
 * references.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.liveecommerce.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public final class PlvecLiveCommodityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commodityCountTv;

  @NonNull
  public final RecyclerView commodityRv;

  /**
   * 无商品时显示
   */
  @NonNull
  public final LinearLayout emptyCommodityLy;

  @NonNull
  public final RelativeLayout moreLy;

  @NonNull
  public final ImageView plvecPlaybackMoreDialogCloseIv;

  /**
   * 下拉刷新布局
   */
  @NonNull
  public final SmoothRefreshLayout smoothRefreshLy;

  /**
   * Private, so bind is its only caller, and it runs only after all six lookups have succeeded.
   */
  private PlvecLiveCommodityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commodityCountTv, @NonNull RecyclerView commodityRv,
      @NonNull LinearLayout emptyCommodityLy, @NonNull RelativeLayout moreLy,
      @NonNull ImageView plvecPlaybackMoreDialogCloseIv,
      @NonNull SmoothRefreshLayout smoothRefreshLy) {
    this.rootView = rootView;
    this.commodityCountTv = commodityCountTv;
    this.commodityRv = commodityRv;
    this.emptyCommodityLy = emptyCommodityLy;
    this.moreLy = moreLy;
    this.plvecPlaybackMoreDialogCloseIv = plvecPlaybackMoreDialogCloseIv;
    this.smoothRefreshLy = smoothRefreshLy;
  }

  /**
   * Returns the RelativeLayout passed to bind, which is the view to place in a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLiveCommodityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent because parent.addView is called on it.
   */
  @NonNull
  public static PlvecLiveCommodityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the panel root instead of the parent,
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.plvec_live_commodity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLiveCommodityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if smooth_refresh_ly is absent, the first five lookups succeed, id is left at
    // R.id.smooth_refresh_ly when the break happens, and the exception message names that
    // resource.
    missingId: {
      id = R.id.commodity_count_tv;
      TextView commodityCountTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityCountTv == null) {
        break missingId;
      }

      id = R.id.commodity_rv;
      RecyclerView commodityRv = ViewBindings.findChildViewById(rootView, id);
      if (commodityRv == null) {
        break missingId;
      }

      id = R.id.empty_commodity_ly;
      LinearLayout emptyCommodityLy = ViewBindings.findChildViewById(rootView, id);
      if (emptyCommodityLy == null) {
        break missingId;
      }

      id = R.id.more_ly;
      RelativeLayout moreLy = ViewBindings.findChildViewById(rootView, id);
      if (moreLy == null) {
        break missingId;
      }

      id = R.id.plvec_playback_more_dialog_close_iv;
      ImageView plvecPlaybackMoreDialogCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackMoreDialogCloseIv == null) {
        break missingId;
      }

      id = R.id.smooth_refresh_ly;
      SmoothRefreshLayout smoothRefreshLy = ViewBindings.findChildViewById(rootView, id);
      if (smoothRefreshLy == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view.
      return new PlvecLiveCommodityLayoutBinding((RelativeLayout) rootView, commodityCountTv,
          commodityRv, emptyCommodityLy, moreLy, plvecPlaybackMoreDialogCloseIv, smoothRefreshLy);
    }
    // getResourceName turns the failing id into a readable resource name for the message thrown
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
