/*
 * Binds the activity_live_center layout, whose eleven required children include a header, a back
 * image, an organisation block with a logo drawn by Fresco's SimpleDraweeView, a refresh layout, a
 * list and several text views. inflate only creates the view tree, then passes its root to bind.
 * bind looks up each child by id beneath that root and fills a new binding in a single call. If
 * any child is absent it throws NullPointerException instead of returning a partly filled binding,
 * so callers can use every field without null checks.
 */
package com.norvozo.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_live.R;
import com.tool.common.ui.widget.GPRefreshLayout;

/**
 * Each public field refers into one view tree, which is fixed at bind time; a second bind call on
 * a new tree yields a separate binding, and this one keeps pointing at the old views.
 */
public final class ActivityLiveCenterBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot, typically passed to setContentView by the activity that owns
   * the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView companyLogo;

  @NonNull
  public final ConstraintLayout headView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout organContainer;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvLiveCount;

  @NonNull
  public final TextView tvOrganName;

  @NonNull
  public final TextView tvStartLive;

  @NonNull
  public final TextView tvTitle;

  private ActivityLiveCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView companyLogo, @NonNull ConstraintLayout headView,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout organContainer,
      @NonNull GPRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvFans, @NonNull TextView tvLiveCount, @NonNull TextView tvOrganName,
      @NonNull TextView tvStartLive, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.companyLogo = companyLogo;
    this.headView = headView;
    this.ivBack = ivBack;
    this.organContainer = organContainer;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvFans = tvFans;
    this.tvLiveCount = tvLiveCount;
    this.tvOrganName = tvOrganName;
    this.tvStartLive = tvStartLive;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent without adding the view. That way inflate always returns this root rather than
    // the parent, and bind receives it.
    View root = inflater.inflate(R.layout.activity_live_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this block through break is the only way to reach the throw below, because the
    // block's last statement returns the finished binding.
    missingId: {
      // The id is stored before each lookup so that, at a break, it names the view that failed;
      // for example, if iv_back is missing, id equals R.id.iv_back when the block is left.
      id = R.id.company_logo;
      SimpleDraweeView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      // headView and organContainer are nested layouts found among the root's descendants, so one
      // lookup per id finds them wherever they sit under the root.
      id = R.id.head_view;
      ConstraintLayout headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The generic lookup returns whatever type the variable asks for; if the view with iv_back
      // is not an ImageView, this assignment throws ClassCastException rather than reaching the
      // null check.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.organ_container;
      ConstraintLayout organContainer = ViewBindings.findChildViewById(rootView, id);
      if (organContainer == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_live_count;
      TextView tvLiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCount == null) {
        break missingId;
      }

      id = R.id.tv_organ_name;
      TextView tvOrganName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganName == null) {
        break missingId;
      }

      id = R.id.tv_start_live;
      TextView tvStartLive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLive == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters; five of them are TextViews in a
      // row, so swapping two would still compile but bind the wrong views.
      return new ActivityLiveCenterBinding((ConstraintLayout) rootView, companyLogo, headView,
          ivBack, organContainer, refreshLayout, rvList, tvFans, tvLiveCount, tvOrganName,
          tvStartLive, tvTitle);
    }
    // Only runs after a break, and gives the readable resource name of whichever lookup failed
    // first, for example the entry for tv_fans when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
