/*
 * Binds job_label_view_flow by inflating it into a parent the caller must provide and then binding
 * that parent. getRoot therefore returns the parent, and the only required view is the
 * FlowTagLayout under job_label_flow.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

/**
 * Binding for job_label_view_flow.
 */
public final class JobLabelViewFlowBinding implements ViewBinding {
  /**
   * Plain View, because it is whatever was passed to bind; no cast is applied.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as FlowTagLayout, so the view under job_label_flow must be that class or a subclass, or
   * the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FlowTagLayout jobLabelFlow;

  private JobLabelViewFlowBinding(@NonNull View rootView, @NonNull FlowTagLayout jobLabelFlow) {
    this.rootView = rootView;
    this.jobLabelFlow = jobLabelFlow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLabelViewFlowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not check at runtime, so a null parent is rejected explicitly before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this inflate overload attach the layout's views to it.
    inflater.inflate(R.layout.job_label_view_flow, parent);
    // The parent is bound rather than an inflated root, so job_label_flow is searched among all of
    // the parent's descendants.
    return bind(parent);
  }

  @NonNull
  public static JobLabelViewFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.job_label_flow;
      FlowTagLayout jobLabelFlow = ViewBindings.findChildViewById(rootView, id);
      if (jobLabelFlow == null) {
        break missingId;
      }

      return new JobLabelViewFlowBinding(rootView, jobLabelFlow);
    }
    // With a single lookup, the message can only end with id/job_label_flow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
