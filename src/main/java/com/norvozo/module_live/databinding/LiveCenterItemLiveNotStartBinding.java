/*
 * Wraps the not-yet-started row layout with typed fields for six child views: a cover, a mark
 * image, a bottom line, and subscribe, time and title text views. Both inflate paths end in bind.
 * bind resolves each child by ID in a fixed order. It either returns an instance with every field
 * set or throws NullPointerException naming the first absent ID.
 */
package com.norvozo.module_live.databinding;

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
import com.norvozo.module_live.R;

public final class LiveCenterItemLiveNotStartBinding implements ViewBinding {
  /**
   * Root of the row, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the single entry point, so every field here is known to be non-null.
   */
  private LiveCenterItemLiveNotStartBinding(@NonNull ConstraintLayout root,
      @NonNull View bottomLine, @NonNull SimpleDraweeView ivCover, @NonNull ImageView ivMark,
      @NonNull TextView tvSubscribe, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.ivCover = ivCover;
    this.ivMark = ivMark;
    this.tvSubscribe = tvSubscribe;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveCenterItemLiveNotStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCenterItemLiveNotStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.live_center_item_live_not_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCenterItemLiveNotStartBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still holding that child's ID, and control
    // reaches the throw at the end.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      // tv_subscribe is checked fourth; a row lacking both it and tv_time reports tv_subscribe.
      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException results if the root of the inflated layout is not a ConstraintLayout.
      return new LiveCenterItemLiveNotStartBinding((ConstraintLayout) rootView, bottomLine, ivCover,
          ivMark, tvSubscribe, tvTime, tvTitle);
    }
    // The message carries the full resource name of the missing view, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
