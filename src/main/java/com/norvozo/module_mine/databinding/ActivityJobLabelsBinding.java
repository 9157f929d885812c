/*
 * Inflates or wraps the job labels layout and exposes its views as typed final fields, so calling
 * code can reach its two LinearLayouts, the FlowLayout, the RecyclerView, the ImageView and the
 * three TextViews without looking each one up itself. Both inflate overloads end in bind, which is
 * the only place an instance is built. bind checks each of the eight required ids in turn and
 * throws if any is absent. After construction no field changes, and getRoot returns the top-level
 * ConstraintLayout that holds all the other views.
 */
package com.norvozo.module_mine.databinding;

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

import com.norvozo.module_mine.R;
import com.xuexiang.xui.widget.flowlayout.FlowLayout;

public final class ActivityJobLabelsBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it stays private and is reached only through getRoot, which is how
   * the ViewBinding interface exposes it.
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
  public final TextView tvJobLabelCount;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private ActivityJobLabelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout customContainer,
      @NonNull FlowLayout flowContainer, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvJobLabelCount,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.customContainer = customContainer;
    this.flowContainer = flowContainer;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvJobLabelCount = tvJobLabelCount;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // always false here and done by hand below, so both paths return the same
    // unattached-then-optionally-added root.
    View root = inflater.inflate(R.layout.activity_job_labels, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobLabelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves the block with id naming the
    // view that was not found; checks run in field order and stop at the first missing one.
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

      id = R.id.tv_job_label_count;
      TextView tvJobLabelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLabelCount == null) {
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every lookup succeeds.
      return new ActivityJobLabelsBinding((ConstraintLayout) rootView, container, customContainer,
          flowContainer, ivBack, recyclerView, tvJobLabelCount, tvSure, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the missing view rather than showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
