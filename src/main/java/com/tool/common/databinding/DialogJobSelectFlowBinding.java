/*
 * Binds the views of the job select flow dialog layout, so callers reach them as typed fields.
 * Each inflate overload inflates the layout and passes its root to bind. bind looks up the four
 * required children by id in a fixed order and builds the binding. The first child that is absent
 * stops the lookup and raises a NullPointerException that names its resource.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

/**
 * Binding for dialog_job_select_flow.
 */
public final class DialogJobSelectFlowBinding implements ViewBinding {
  /**
   * The layout root. bind casts the view it receives to ConstraintLayout, so a layout whose root
   * is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowTagLayout flowView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTopLeft;

  @NonNull
  public final TextView tvTopRight;

  private DialogJobSelectFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowTagLayout flowView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTopLeft, @NonNull TextView tvTopRight) {
    this.rootView = rootView;
    this.flowView = flowView;
    this.scrollView = scrollView;
    this.tvTopLeft = tvTopLeft;
    this.tvTopRight = tvTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobSelectFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the caller places the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobSelectFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach false and added by hand afterwards. This lets the parent
    // supply layout params while bind still gets the layout root; inflating with attach true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.dialog_job_select_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobSelectFlowBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so after any break it holds the id of the view that was missing.
    missingId: {
      id = R.id.flow_view;
      FlowTagLayout flowView = ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_top_left;
      TextView tvTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeft == null) {
        break missingId;
      }

      id = R.id.tv_top_right;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      return new DialogJobSelectFlowBinding((ConstraintLayout) rootView, flowView, scrollView,
          tvTopLeft, tvTopRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
