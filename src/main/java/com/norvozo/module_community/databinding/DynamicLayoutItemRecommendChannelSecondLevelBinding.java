/*
 * Holds the views of a second-level recommend-channel row: its ConstraintLayout root, exposed both
 * as getRoot() and as clItem, and the tvChannel text view. The inflate overloads delegate to bind,
 * which checks the one looked-up child and throws a NullPointerException naming its id if it is
 * absent.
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

public final class DynamicLayoutItemRecommendChannelSecondLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvChannel;

  private DynamicLayoutItemRecommendChannelSecondLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView tvChannel) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvChannel = tvChannel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutItemRecommendChannelSecondLevelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutItemRecommendChannelSecondLevelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still gives the root the parent's layout params;
    // whether to add it is decided by attachToParent on the next line.
    View root = inflater.inflate(R.layout.dynamic_layout_item_recommend_channel_second_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLayoutItemRecommendChannelSecondLevelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      // clItem is the root itself, cast rather than looked up, so clItem and getRoot() are the
      // same object and clItem can never be the reported missing id.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.tv_channel;
      TextView tvChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      return new DynamicLayoutItemRecommendChannelSecondLevelBinding((ConstraintLayout) rootView, clItem,
          tvChannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
