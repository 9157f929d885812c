/*
 * Gives typed access to the hall_home_item_multi_select layout. Its ConstraintLayout root holds a
 * SimpleDraweeView ivImage, an ImageView ivLabel and three TextViews: tvStatus, tvTime and
 * tvTitle. Either inflate overload builds the tree and hands it to bind. bind resolves all five
 * children in a fixed order and throws a NullPointerException naming the first one that is absent.
 */
package com.norvozo.app.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class HallHomeItemMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivImage;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private HallHomeItemMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivImage, @NonNull ImageView ivLabel, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLabel = ivLabel;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HallHomeItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from XML are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HallHomeItemMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hall_home_item_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HallHomeItemMultiSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order ivImage, ivLabel, tvStatus, tvTime, tvTitle, each setting id before
    // searching. If only tvTime is absent, the first three succeed, id becomes R.id.tvTime, and
    // the break skips the tvTitle lookup.
    missingId: {
      id = R.id.ivImage;
      SimpleDraweeView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      // All five children were found; the root cast requires a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new HallHomeItemMultiSelectBinding((ConstraintLayout) rootView, ivImage, ivLabel,
          tvStatus, tvTime, tvTitle);
    }
    // id holds the first missing view's id, and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
