/*
 * Binds the job-intention favor layout, rooted in a ConstraintLayout, to eight typed fields: two
 * LinearLayouts, a FlowLayout, a RecyclerView, an image view and three text views. inflate builds
 * the tree from its layout resource and passes it to bind. bind searches below the root for each
 * id in order and constructs the binding only when all eight are found. Otherwise it throws an
 * exception naming the first missing id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.xuexiang.xui.widget.flowlayout.FlowLayout;

public final class ActivityJobIntentionFavorBinding implements ViewBinding {
  /**
   * Top view of the tree, cast to ConstraintLayout in bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout customContainer;

  @NonNull
  public final FlowLayout flowContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvJobFavorCount;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way in, and bind calls it only with eight non-null views.
   */
  private ActivityJobIntentionFavorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout customContainer,
      @NonNull FlowLayout flowContainer, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvJobFavorCount,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.customContainer = customContainer;
    this.flowContainer = flowContainer;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvJobFavorCount = tvJobFavorCount;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, under which all eight fields were found.
    return rootView;
  }

  @NonNull
  public static ActivityJobIntentionFavorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobIntentionFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout params; the next step adds the root
    // when asked.
    View root = inflater.inflate(R.layout.activity_job_intention_favor, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobIntentionFavorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A miss breaks out with id at that lookup. For example, if tv_sure is missing, the first six
    // views were found, tvTitle is never searched, and the message names tv_sure.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.custom_container;
      LinearLayout customContainer = ViewBindings.findChildViewById(rootView, id);
      if (customContainer == null) {
        break missingId;
      }

      id = R.id.flow_container;
      FlowLayout flowContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_job_favor_count;
      TextView tvJobFavorCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJobFavorCount == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting last means any missing view is reported first; a root of another type throws
      // ClassCastException here.
      return new ActivityJobIntentionFavorBinding((ConstraintLayout) rootView, container,
          customContainer, flowContainer, ivBack, recyclerView, tvJobFavorCount, tvSure, tvTitle);
    }
    // Converts the failing id to its full resource name so the message points at the exact entry
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
