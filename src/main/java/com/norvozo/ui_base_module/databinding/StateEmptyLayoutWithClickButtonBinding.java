/*
 * Gives typed access to the empty-state layout that has a clickable text: a ConstraintLayout root
 * with a top image, a refresh text and a tip text. Both inflate paths end in bind. bind resolves
 * iv_top_view, tv_empty_refresh and tv_tip in that order and builds the holder only when all three
 * exist. Otherwise it throws with the resource name of the first id it could not find.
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

public final class StateEmptyLayoutWithClickButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopView;

  @NonNull
  public final TextView tvEmptyRefresh;

  @NonNull
  public final TextView tvTip;

  private StateEmptyLayoutWithClickButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopView, @NonNull TextView tvEmptyRefresh, @NonNull TextView tvTip) {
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
  public static StateEmptyLayoutWithClickButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateEmptyLayoutWithClickButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is done separately, so a
    // null parent is allowed only while attachToParent is false.
    View root = inflater.inflate(R.layout.state_empty_layout_with_click_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateEmptyLayoutWithClickButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup first records its id; after a break, id still holds the one that failed and is
      // read by the error path below.
      id = R.id.iv_top_view;
      ImageView ivTopView = ViewBindings.findChildViewById(rootView, id);
      if (ivTopView == null) {
        break missingId;
      }

      // If tv_empty_refresh is absent, the break leaves id equal to R.id.tv_empty_refresh, and
      // that name appears in the exception.
      id = R.id.tv_empty_refresh;
      TextView tvEmptyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyRefresh == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new StateEmptyLayoutWithClickButtonBinding((ConstraintLayout) rootView, ivTopView,
          tvEmptyRefresh, tvTip);
    }
    // Converts the failed id into its readable resource name, so the message shows the name rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
