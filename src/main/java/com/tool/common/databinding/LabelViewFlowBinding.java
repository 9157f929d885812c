/*
 * Binds the label_view_flow layout, whose only required view is a FlowTagLayout, to a parent
 * supplied by the caller rather than to a root of its own.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout;

import java.util.Objects;

public final class LabelViewFlowBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlowTagLayout labelFlow;

  private LabelViewFlowBinding(@NonNull View rootView, @NonNull FlowTagLayout labelFlow) {
    this.rootView = rootView;
    this.labelFlow = labelFlow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LabelViewFlowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent, so parent itself is the root that
    // bind searches and that getRoot returns. There is no detached variant.
    inflater.inflate(R.layout.label_view_flow, parent);
    return bind(parent);
  }

  @NonNull
  public static LabelViewFlowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.labelFlow;
      FlowTagLayout labelFlow = ViewBindings.findChildViewById(rootView, id);
      if (labelFlow == null) {
        break missingId;
      }

      // Unlike the other bindings, no cast is made here, so any View is accepted as the root,
      // including the parent passed from inflate.
      return new LabelViewFlowBinding(rootView, labelFlow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
