/*
 * Gives typed access to the default empty-state layout: a ConstraintLayout root holding a top
 * image, a tip text and a bottom view. inflate creates the view tree and hands it to bind. bind
 * looks up the three children by id in the order iv_top_view, tv_tip, view_bottom and stops at the
 * first one that is absent. All fields are final, so a holder keeps the same view instances for
 * its whole life.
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

/**
 * 状态没有默认视图控件
 *
 */
public final class StateEmptyDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewBottom;

  private StateEmptyDefaultLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopView, @NonNull TextView tvTip, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.ivTopView = ivTopView;
    this.tvTip = tvTip;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateEmptyDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateEmptyDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields params sized for that parent; the root is
    // then added only when attachToParent asks for it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.state_empty_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateEmptyDefaultLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that it holds whichever id failed. For example, if
      // tv_tip is missing, the loop breaks with id equal to R.id.tv_tip and the message names
      // tv_tip.
      id = R.id.iv_top_view;
      ImageView ivTopView = ViewBindings.findChildViewById(rootView, id);
      if (ivTopView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new StateEmptyDefaultLayoutBinding((ConstraintLayout) rootView, ivTopView, tvTip,
          viewBottom);
    }
    // Throwing here means no instance is ever built with a null field, so the @NonNull markers on
    // the fields hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
