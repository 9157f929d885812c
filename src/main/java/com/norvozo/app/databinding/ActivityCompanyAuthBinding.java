/*
 * Binds the company authentication layout to typed fields, including a NodePointProcessBar and a
 * NoScrollViewPager alongside plain header views. inflate creates the tree from the layout
 * resource and delegates to bind. bind resolves all eight children by id, stopping at the first
 * that is absent, and wraps them with the root. Because construction only happens after every
 * lookup succeeds, each public field is non-null for the life of the binding.
 */
package com.norvozo.app.databinding;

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

import com.norvozo.app.R;
import com.norvozo.app.base.ui.NoScrollViewPager;
import com.norvozo.app.user.role.company.NodePointProcessBar;

public final class ActivityCompanyAuthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View hGap;

  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final NodePointProcessBar nodePoint;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityCompanyAuthBinding(@NonNull ConstraintLayout rootView, @NonNull View hGap,
      @NonNull View hLine, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull NodePointProcessBar nodePoint, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.hGap = hGap;
    this.hLine = hLine;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.nodePoint = nodePoint;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the caller is responsible for putting getRoot() on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompanyAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater hands back the layout root and uses parent only for layout
    // params; attaching is done separately below, and only when attachToParent is true and parent
    // is non-null.
    View root = inflater.inflate(R.layout.activity_company_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyAuthBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The shared id variable records which lookup is in progress, so a break lands after the block
    // with exactly that id; e.g. a missing node_point is reported by its package:id/node_point
    // name even if view_pager is missing too.
    missingId: {
      id = R.id.h_gap;
      View hGap = ViewBindings.findChildViewById(rootView, id);
      if (hGap == null) {
        break missingId;
      }

      id = R.id.h_line;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.node_point;
      // The found view is cast to NodePointProcessBar, so the layout must use that class for
      // node_point or this line throws ClassCastException.
      NodePointProcessBar nodePoint = ViewBindings.findChildViewById(rootView, id);
      if (nodePoint == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Argument order has to match the constructor: hGap and hLine are both plain Views, and
      // tvTips and tvTitle are both TextViews, so a swap would compile yet bind the wrong views.
      return new ActivityCompanyAuthBinding((ConstraintLayout) rootView, hGap, hLine, ivBack,
          ivMore, nodePoint, tvTips, tvTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
