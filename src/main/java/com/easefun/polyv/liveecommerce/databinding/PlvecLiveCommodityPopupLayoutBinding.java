/*
 * Binds a popup layout whose root is a PLVRoundRectConstraintLayout and whose only required child
 * is a PLVProductWebView. The inflate overloads inflate the layout and delegate to bind. bind
 * checks for the web view, and if it is absent, throws an exception that names its id.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectConstraintLayout;
import com.easefun.polyv.liveecommerce.R;
import com.plv.livescenes.feature.pagemenu.product.PLVProductWebView;

public final class PlvecLiveCommodityPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final PLVRoundRectConstraintLayout rootView;

  @NonNull
  public final PLVProductWebView plvecCommodityPopupWebView;

  /**
   * Private, so bind is its only caller, and only after the web view lookup has succeeded.
   */
  private PlvecLiveCommodityPopupLayoutBinding(
      @NonNull PLVRoundRectConstraintLayout rootView,
      @NonNull PLVProductWebView plvecCommodityPopupWebView) {
    this.rootView = rootView;
    this.plvecCommodityPopupWebView = plvecCommodityPopupWebView;
  }

  @Override
  @NonNull
  public PLVRoundRectConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLiveCommodityPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLiveCommodityPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the popup root rather than the parent, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.plvec_live_commodity_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLiveCommodityPopupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure always reports R.id.plvec_commodity_popup_web_view in the
    // exception message.
    missingId: {
      id = R.id.plvec_commodity_popup_web_view;
      PLVProductWebView plvecCommodityPopupWebView = ViewBindings.findChildViewById(rootView, id);
      if (plvecCommodityPopupWebView == null) {
        break missingId;
      }

      return new PlvecLiveCommodityPopupLayoutBinding((PLVRoundRectConstraintLayout) rootView,
          plvecCommodityPopupWebView);
    }
    // Resolves the web view id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
