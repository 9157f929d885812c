/*
 * Binds the two views of R.layout.layout_item_dynamic_channel_category, a TextView and a plain
 * View, to public fields under a ConstraintLayout root. bind checks tv_category first and
 * view_indicator second, and throws on the first one that is absent. The inflate overloads create
 * the tree and delegate to bind.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class LayoutItemDynamicChannelCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final View viewIndicator;

  private LayoutItemDynamicChannelCategoryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvCategory, @NonNull View viewIndicator) {
    this.rootLayout = rootLayout;
    this.tvCategory = tvCategory;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutItemDynamicChannelCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // findChildViewById searches only below rootView, so an id placed on the root view itself
    // would count as missing here.
    missingId: {
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new LayoutItemDynamicChannelCategoryBinding((ConstraintLayout) rootView, tvCategory,
          viewIndicator);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutItemDynamicChannelCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes get no LayoutParams; callers that
    // need them should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDynamicChannelCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_dynamic_channel_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
