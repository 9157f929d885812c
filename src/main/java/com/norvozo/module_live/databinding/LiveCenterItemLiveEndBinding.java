/*
 * Wraps the finished-broadcast row layout, giving direct typed fields for its nine child views: a
 * cover image, a bottom line and seven text views. Both inflate overloads end in bind. bind looks
 * up every child by ID and builds the object only when all nine are found. If any child is absent
 * it throws a NullPointerException naming the first absent ID, so a returned instance never holds
 * a null field.
 */
package com.norvozo.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_live.R;

public final class LiveCenterItemLiveEndBinding implements ViewBinding {
  /**
   * Root of the row, cast from the inflated view in bind; getRoot hands it back for adding to a
   * list or parent.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvAddFans;

  @NonNull
  public final TextView tvDurationMinute;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final TextView tvViewTotalTime;

  /**
   * Private, so instances come only from bind, which has already checked every view, and the
   * public fields need no null checks.
   */
  private LiveCenterItemLiveEndBinding(@NonNull ConstraintLayout root, @NonNull View bottomLine,
      @NonNull SimpleDraweeView ivCover, @NonNull TextView tvAddFans,
      @NonNull TextView tvDurationMinute, @NonNull TextView tvLabel, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle, @NonNull TextView tvViewCount, @NonNull TextView tvViewTotalTime) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.ivCover = ivCover;
    this.tvAddFans = tvAddFans;
    this.tvDurationMinute = tvDurationMinute;
    this.tvLabel = tvLabel;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
    this.tvViewTotalTime = tvViewTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveCenterItemLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCenterItemLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams for that parent while
    // the add is left to the next step; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.live_center_item_live_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCenterItemLiveEndBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before its lookup, so a break leaves id on the view that was not
    // found; the lookups run in this fixed order and only the first absent one is reported.
    missingId: {
      id = R.id.bottom_line;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_add_fans;
      TextView tvAddFans = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFans == null) {
        break missingId;
      }

      id = R.id.tv_duration_minute;
      TextView tvDurationMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationMinute == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.tv_view_total_time;
      TextView tvViewTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvViewTotalTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LiveCenterItemLiveEndBinding((ConstraintLayout) rootView, bottomLine, ivCover,
          tvAddFans, tvDurationMinute, tvLabel, tvStartTime, tvTitle, tvViewCount, tvViewTotalTime);
    }
    // For example, if iv_cover is absent, id still holds R.id.iv_cover here and the message ends
    // with a resource name such as "...:id/iv_cover".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
