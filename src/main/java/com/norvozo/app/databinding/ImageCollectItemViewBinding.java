/*
 * Binds the R.layout.image_collect_item_view layout, rooted in a RelativeLayout, to a
 * RoundCornerImageView, a cancel-collect LinearLayout and two TextViews for time and title. The
 * inflate overloads build the tree and delegate to bind. bind checks four children by id in the
 * order ivImage, llCancelCollect, tvTime, tvTitle and throws on the first one absent. getRoot
 * hands back the RelativeLayout for the caller to attach or display.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.tencent.qcloud.tuicore.component.RoundCornerImageView;

public final class ImageCollectItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundCornerImageView ivImage;

  @NonNull
  public final LinearLayout llCancelCollect;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ImageCollectItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView ivImage, @NonNull LinearLayout llCancelCollect,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llCancelCollect = llCancelCollect;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCollectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCollectItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_collect_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCollectItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.ivImage;
      RoundCornerImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Example: if ivImage is found but llCancelCollect is not, id now holds
      // R.id.llCancelCollect. The break then leads to an exception naming that id, and tvTime and
      // tvTitle are never looked up.
      id = R.id.llCancelCollect;
      LinearLayout llCancelCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCancelCollect == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ImageCollectItemViewBinding((RelativeLayout) rootView, ivImage, llCancelCollect,
          tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
