/*
 * Binds the four required views of the topic-collection item layout to typed final fields. The
 * inflate overloads create the tree from R.layout.community_layout_item_dynamic_topic_collection
 * and pass it to bind, which checks each child by id before the private constructor stores them;
 * getRoot returns the outer ConstraintLayout.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class CommunityLayoutItemDynamicTopicCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivTopicIcon;

  @NonNull
  public final TextView tvScanCount;

  @NonNull
  public final TextView tvTopicTitle;

  private CommunityLayoutItemDynamicTopicCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivTopicIcon,
      @NonNull TextView tvScanCount, @NonNull TextView tvTopicTitle) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivTopicIcon = ivTopicIcon;
    this.tvScanCount = tvScanCount;
    this.tvTopicTitle = tvTopicTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLayoutItemDynamicTopicCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the parent only supplies layout params; when attachToParent is
   * true the root is added by hand, and a null parent then fails at addView.
   */
  @NonNull
  public static CommunityLayoutItemDynamicTopicCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_layout_item_dynamic_topic_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order cl_item, iv_topic_icon, tv_scan_count, tv_topic_title; if, say, the
   * last two are both absent, the block exits at tv_scan_count and the exception names it. A root
   * that is not a ConstraintLayout passes the checks but throws ClassCastException at the cast.
   */
  @NonNull
  public static CommunityLayoutItemDynamicTopicCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_topic_icon;
      ImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      id = R.id.tv_scan_count;
      TextView tvScanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCount == null) {
        break missingId;
      }

      id = R.id.tv_topic_title;
      TextView tvTopicTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTitle == null) {
        break missingId;
      }

      return new CommunityLayoutItemDynamicTopicCollectionBinding((ConstraintLayout) rootView,
          clItem, ivTopicIcon, tvScanCount, tvTopicTitle);
    }
    // Converts the failing id to its resource name so the error text identifies the view, then
    // throws instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
