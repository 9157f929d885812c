/*
 * Gives typed access to the title bar and content area of the activity_home_event_plan_top layout.
 * inflate creates the tree and hands the root to bind. bind looks up nine child views by id in a
 * fixed order and builds the instance only when all of them exist. One field, llView, is the root
 * itself rather than a child. A missing id ends in a NullPointerException that carries its
 * resource name.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ActivityHomeEventPlanTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView leftTv;

  @NonNull
  public final TextView leftTv1;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View view;

  private ActivityHomeEventPlanTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView ivCollect,
      @NonNull ImageView ivShare, @NonNull TextView leftTv, @NonNull TextView leftTv1,
      @NonNull LinearLayout llView, @NonNull TextView rightTv, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleTv, @NonNull View view) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivCollect = ivCollect;
    this.ivShare = ivShare;
    this.leftTv = leftTv;
    this.leftTv1 = leftTv1;
    this.llView = llView;
    this.rightTv = rightTv;
    this.titleLayout = titleLayout;
    this.titleTv = titleTv;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeEventPlanTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeEventPlanTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is never attached by the inflater; attaching is done below so bind always sees the
    // layout's root.
    View root = inflater.inflate(R.layout.activity_home_event_plan_top, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeEventPlanTopBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so a null result leaves id holding exactly the view
    // that was not found.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivCollect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.left_tv;
      TextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.left_tv1;
      TextView leftTv1 = ViewBindings.findChildViewById(rootView, id);
      if (leftTv1 == null) {
        break missingId;
      }

      // llView is the root cast to LinearLayout, not a child lookup, so it can never be missing
      // and llView and getRoot() return the same object. id keeps left_tv1 here, which does not
      // matter because it is set again before the next check.
      LinearLayout llView = (LinearLayout) rootView;

      id = R.id.right_tv;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Bound as a plain View, so any view class under this id is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all nine child lookups succeed; the root cast fails with
      // ClassCastException for a non-LinearLayout root.
      return new ActivityHomeEventPlanTopBinding((LinearLayout) rootView, contentLayout, ivCollect,
          ivShare, leftTv, leftTv1, llView, rightTv, titleLayout, titleTv, view);
    }
    // For example, a layout lacking the title text gives the message Missing required view with
    // ID: com.norvozo.app:id/title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
