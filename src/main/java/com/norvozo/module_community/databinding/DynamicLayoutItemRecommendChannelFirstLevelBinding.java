/*
 * Holds the views of one recommend-channel row: the inflated ConstraintLayout root and its single
 * RecommendChannelItemView child, kept as final fields so callers skip repeated lookups. Both
 * inflate overloads end in bind, which finds the child by id and either builds the holder or
 * throws a NullPointerException naming the missing id.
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

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.RecommendChannelItemView;

public final class DynamicLayoutItemRecommendChannelFirstLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecommendChannelItemView recommendChannelItemView;

  private DynamicLayoutItemRecommendChannelFirstLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecommendChannelItemView recommendChannelItemView) {
    this.rootView = rootView;
    this.recommendChannelItemView = recommendChannelItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutItemRecommendChannelFirstLevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutItemRecommendChannelFirstLevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a non-null parent lets the parent supply layout
    // params. Attaching is done separately below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dynamic_layout_item_recommend_channel_first_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLayoutItemRecommendChannelFirstLevelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // A child that is found returns from inside the block; a null one breaks out to the throw
    // after it.
    missingId: {
      id = R.id.recommendChannelItemView;
      RecommendChannelItemView recommendChannelItemView = ViewBindings.findChildViewById(rootView, id);
      if (recommendChannelItemView == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new DynamicLayoutItemRecommendChannelFirstLevelBinding((ConstraintLayout) rootView, recommendChannelItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
