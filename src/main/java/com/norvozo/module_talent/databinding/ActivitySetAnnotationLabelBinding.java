/*
 * Holds typed references to the title bar, the DragFlowLayout, and the tv_add_label and tv_tip
 * texts of activity_set_annotation_label. inflate creates the layout without attaching it,
 * optionally adds it to the parent, then calls bind, and bind may also wrap a root inflated
 * elsewhere. Children are checked in a fixed order: title, flow layout, tv_add_label, then tv_tip.
 * The first one not found stops the lookup and is named in the thrown exception.
 */
package com.norvozo.module_talent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_talent.R;
import com.tool.common.ui.widget.CommonTitleView;
import com.tool.common.ui.widget.dragflow.DragFlowLayout;

/**
 * Binding for activity_set_annotation_label.
 */
public final class ActivitySetAnnotationLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final DragFlowLayout dragFlowLayout;

  @NonNull
  public final TextView tvAddLabel;

  @NonNull
  public final TextView tvTip;

  private ActivitySetAnnotationLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull DragFlowLayout dragFlowLayout,
      @NonNull TextView tvAddLabel, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.dragFlowLayout = dragFlowLayout;
    this.tvAddLabel = tvAddLabel;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetAnnotationLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAnnotationLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than the parent, which is what
    // bind expects. The parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_set_annotation_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetAnnotationLabelBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block: a break skips the constructor and reaches the throw below, with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.common_title_view;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.drag_flow_layout;
      DragFlowLayout dragFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (dragFlowLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_label;
      TextView tvAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLabel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ActivitySetAnnotationLabelBinding((ConstraintLayout) rootView, commonTitleView,
          dragFlowLayout, tvAddLabel, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
