/*
 * Binds a banner page layout: a ConstraintLayout container and a SimpleDraweeView cover, nested
 * under a ConstraintLayout root. inflate builds R.layout.dynamic_detail_item_banner and passes the
 * root to bind. bind resolves cl_container, then sdv_cover, and throws a NullPointerException
 * naming the first one missing.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class DynamicDetailItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This container is a child found by id and is distinct from rootView, unlike clItem in the add
   * tile, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final SimpleDraweeView sdvCover;

  private DynamicDetailItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull SimpleDraweeView sdvCover) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.sdvCover = sdvCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicDetailItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicDetailItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand, so bind gets the page root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_detail_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicDetailItemBannerBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // This lookup is reached only after cl_container was found, so if both are absent
      // cl_container is the one reported.
      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new DynamicDetailItemBannerBinding((ConstraintLayout) rootView, clContainer, sdvCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
