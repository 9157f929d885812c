/*
 * Binds one commodity list row rooted at a RelativeLayout and exposes a cover image, its rounded
 * container, and five text views as non-null fields. Both inflate overloads inflate the row layout
 * and pass the root to bind. bind looks up the seven children in a fixed order and throws an
 * exception naming the first id that is absent. A successful bind yields an object that only holds
 * these view references, so a list holder can keep it for reuse.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;
import com.easefun.polyv.liveecommerce.R;

public final class PlvecLiveCommodityListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 商品图片
   */
  @NonNull
  public final ImageView commodityCoverIv;

  /**
   * 商品图片父布局
   */
  @NonNull
  public final PLVRoundRectLayout commodityCoverLy;

  /**
   * 商品名称
   */
  @NonNull
  public final TextView commodityNameTv;

  /**
   * 商品号码
   */
  @NonNull
  public final TextView commodityNumberTv;

  /**
   * 商品的实际售价
   */
  @NonNull
  public final TextView commodityRealPriceTv;

  /**
   * 上架下架标识
   */
  @NonNull
  public final TextView commodityShelfTv;

  /**
   * 商品的原本价格
   */
  @NonNull
  public final TextView commoditySrcPriceTv;

  /**
   * Private, so bind is its only caller, and it passes views that have already been checked for
   * null.
   */
  private PlvecLiveCommodityListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView commodityCoverIv, @NonNull PLVRoundRectLayout commodityCoverLy,
      @NonNull TextView commodityNameTv, @NonNull TextView commodityNumberTv,
      @NonNull TextView commodityRealPriceTv, @NonNull TextView commodityShelfTv,
      @NonNull TextView commoditySrcPriceTv) {
    this.rootView = rootView;
    this.commodityCoverIv = commodityCoverIv;
    this.commodityCoverLy = commodityCoverLy;
    this.commodityNameTv = commodityNameTv;
    this.commodityNumberTv = commodityNumberTv;
    this.commodityRealPriceTv = commodityRealPriceTv;
    this.commodityShelfTv = commodityShelfTv;
    this.commoditySrcPriceTv = commoditySrcPriceTv;
  }

  /**
   * Returns the row's RelativeLayout root, the same view that was given to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The returned row has no parent and no layout params derived from one.
   */
  @NonNull
  public static PlvecLiveCommodityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static PlvecLiveCommodityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the row root, not the parent, is returned and bound;
    // attaching happens afterwards by hand.
    View root = inflater.inflate(R.layout.plvec_live_commodity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLiveCommodityListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at that view's resource id and breaks out of the block. The
    // cover image is looked up from rootView before its rounded container, and both searches cover
    // all descendants, so nesting does not affect either lookup.
    missingId: {
      id = R.id.commodity_cover_iv;
      ImageView commodityCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (commodityCoverIv == null) {
        break missingId;
      }

      id = R.id.commodity_cover_ly;
      PLVRoundRectLayout commodityCoverLy = ViewBindings.findChildViewById(rootView, id);
      if (commodityCoverLy == null) {
        break missingId;
      }

      id = R.id.commodity_name_tv;
      TextView commodityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityNameTv == null) {
        break missingId;
      }

      id = R.id.commodity_number_tv;
      TextView commodityNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityNumberTv == null) {
        break missingId;
      }

      id = R.id.commodity_real_price_tv;
      TextView commodityRealPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityRealPriceTv == null) {
        break missingId;
      }

      id = R.id.commodity_shelf_tv;
      TextView commodityShelfTv = ViewBindings.findChildViewById(rootView, id);
      if (commodityShelfTv == null) {
        break missingId;
      }

      id = R.id.commodity_src_price_tv;
      TextView commoditySrcPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (commoditySrcPriceTv == null) {
        break missingId;
      }

      // Reached only when all seven text and image views were found.
      return new PlvecLiveCommodityListItemBinding((RelativeLayout) rootView, commodityCoverIv,
          commodityCoverLy, commodityNameTv, commodityNumberTv, commodityRealPriceTv,
          commodityShelfTv, commoditySrcPriceTv);
    }
    // Resolves the id of the failed lookup into its resource name so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
