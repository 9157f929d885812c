/*
 * Holds typed references to the job_labels_item_view layout's ConstraintLayout root, a
 * FlowTagLayout from the com.xuexiang.xui flow layout package and a TextView tv_title. inflate
 * builds the tree and calls bind, which finds flow_view then tv_title and throws a
 * NullPointerException naming the first missing id, so a returned binding always holds both.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

/**
 * Binding for job_labels_item_view.
 */
public final class JobLabelsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowTagLayout flowView;

  @NonNull
  public final TextView tvTitle;

  private JobLabelsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowTagLayout flowView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flowView = flowView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLabelsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller is responsible for placing the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLabelsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_labels_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLabelsItemViewBinding bind(@NonNull View rootView) {
    int id;
    // If flow_view is present but tv_title is not, id holds R.id.tv_title when the block breaks.
    missingId: {
      id = R.id.flow_view;
      FlowTagLayout flowView = ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JobLabelsItemViewBinding((ConstraintLayout) rootView, flowView, tvTitle);
    }
    // getResourceName maps the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
