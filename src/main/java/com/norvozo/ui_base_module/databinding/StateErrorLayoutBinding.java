/*
 * Gives typed access to the error-state layout: a ConstraintLayout root with a top image, a
 * refresh text and a tip text. inflate builds the views and delegates to bind. bind checks
 * iv_top_view, tv_empty_refresh and tv_tip in that order and returns the holder only when every
 * one is found. The first missing child aborts with an exception naming its id.
 */
package com.norvozo.ui_base_module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.ui_base_module.R;

public final class StateErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopView;

  @NonNull
  public final TextView tvEmptyRefresh;

  @NonNull
  public final TextView tvTip;

  private StateErrorLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopView,
      @NonNull TextView tvEmptyRefresh, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivTopView = ivTopView;
    this.tvEmptyRefresh = tvEmptyRefresh;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the layout params; the root is added to parent below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.state_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateErrorLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before every lookup so that the labeled break leaves it pointing at the
      // view that was not found.
      id = R.id.iv_top_view;
      ImageView ivTopView = ViewBindings.findChildViewById(rootView, id);
      if (ivTopView == null) {
        break missingId;
      }

      id = R.id.tv_empty_refresh;
      TextView tvEmptyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRefresh == null) {
        break missingId;
      }

      // tv_tip is checked last, so it is reported only when both earlier views were present.
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new StateErrorLayoutBinding((ConstraintLayout) rootView, ivTopView, tvEmptyRefresh,
          tvTip);
    }
    // A missing child becomes a NullPointerException carrying the resource name, so the holder's
    // fields are never null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
