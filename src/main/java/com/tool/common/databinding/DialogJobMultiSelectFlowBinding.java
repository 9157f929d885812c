/*
 * Gives typed access to dialog_job_multi_select_flow: a title, top-left and top-right text views,
 * a divider, a NestedScrollView and a FlowTagLayout2. inflate creates the layout unattached,
 * optionally adds it to the parent, then calls bind. bind looks up the six children in order. It
 * either returns an instance with every field set or throws, naming the first ID it could not
 * find.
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
import com.tool.common.ui.flow.FlowTagLayout2;

public final class DialogJobMultiSelectFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowTagLayout2 flowView;

  /**
   * This field is bound from R.id.hLine, which is a different ID from R.id.h_line used by the
   * confirm dialog layouts.
   */
  @NonNull
  public final View hLine;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopLeft;

  @NonNull
  public final TextView tvTopRight;

  private DialogJobMultiSelectFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowTagLayout2 flowView, @NonNull View hLine, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTitle, @NonNull TextView tvTopLeft, @NonNull TextView tvTopRight) {
    this.rootView = rootView;
    this.flowView = flowView;
    this.hLine = hLine;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.tvTopLeft = tvTopLeft;
    this.tvTopRight = tvTopRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJobMultiSelectFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent drops the root element's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJobMultiSelectFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. When true, the view is added below, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_job_multi_select_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJobMultiSelectFlowBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.flowView;
      // The FlowTagLayout2 type is enforced by this assignment. A view with this ID but of another
      // class throws ClassCastException rather than the missing-view error.
      FlowTagLayout2 flowView = ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Every lookup searches beneath the root, so flowView is found whether or not it sits inside
      // scrollView.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopLeft;
      TextView tvTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTopLeft == null) {
        break missingId;
      }

      id = R.id.tvTopRight;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      // Runs only once all six lookups succeeded. The root itself must be a ConstraintLayout or
      // the cast throws.
      return new DialogJobMultiSelectFlowBinding((ConstraintLayout) rootView, flowView, hLine,
          scrollView, tvTitle, tvTopLeft, tvTopRight);
    }
    // id holds the ID whose lookup came back null. For example, if tvTopRight is absent, the name
    // ends in id/tvTopRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
