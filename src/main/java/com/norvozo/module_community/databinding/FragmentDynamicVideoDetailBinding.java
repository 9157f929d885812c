/*
 * Binds the fragment_dynamic_video_detail layout to typed fields, one per required child view.
 * inflate builds the view tree and passes its root to bind, which looks up nineteen children by ID
 * in a fixed order and builds the binding only when all of them exist. Unlike some sibling
 * bindings, clRoot is a child found by ID rather than the root itself. The first ID that is
 * missing stops the lookups and is reported by name in the thrown exception.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;
import com.norvozo.module_community.view.DynamicDetailBottomView;
import com.norvozo.module_community.view.DynamicDetailTopView;
import com.norvozo.module_community.view.DynamicVideoInfoView;
import com.norvozo.module_community.view.DynamicVideoJobCardView;
import com.norvozo.module_community.view.DynamicVideoTimeView;
import com.norvozo.ui_base_module.view.gesture.GestureView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Instances come only from bind, so every one holds all nineteen child views plus the root.
 */
public final class FragmentDynamicVideoDetailBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CoordinatorLayout child, distinct from the root ConstraintLayout.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetParent;

  @NonNull
  public final ConstraintLayout clBottomWholeContent;

  /**
   * Found by ID below, so unlike rootView it is a descendant of the root and a separate view
   * object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clVideoContainer;

  @NonNull
  public final DynamicDetailBottomView dynamicDetailBottomView;

  @NonNull
  public final DynamicDetailTopView dynamicDetailTopView;

  @NonNull
  public final DynamicVideoInfoView dynamicVideoInfoView;

  /**
   * A GestureView from the shared UI base module, bound like any other child.
   */
  @NonNull
  public final GestureView gestureView;

  @NonNull
  public final ImageView ivBigPraise;

  @NonNull
  public final ImageView ivChangeIcon;

  @NonNull
  public final ImageView ivPauseIcon;

  @NonNull
  public final DynamicVideoJobCardView jobCardView;

  @NonNull
  public final ProgressBar progressBarVideo;

  /**
   * A Fresco SimpleDraweeView, so images are set through its own image API rather than as a plain
   * drawable.
   */
  @NonNull
  public final SimpleDraweeView sdvVideoCover;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAuditReason;

  @NonNull
  public final DynamicVideoTimeView videoTimeView;

  /**
   * The player view from the xyz.doikki video player library.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final View viewBottomShadow;

  /**
   * Private; only the return at the end of bind calls it, after every lookup is non-null.
   */
  private FragmentDynamicVideoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout bottomSheetParent,
      @NonNull ConstraintLayout clBottomWholeContent, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clVideoContainer,
      @NonNull DynamicDetailBottomView dynamicDetailBottomView,
      @NonNull DynamicDetailTopView dynamicDetailTopView,
      @NonNull DynamicVideoInfoView dynamicVideoInfoView, @NonNull GestureView gestureView,
      @NonNull ImageView ivBigPraise, @NonNull ImageView ivChangeIcon,
      @NonNull ImageView ivPauseIcon, @NonNull DynamicVideoJobCardView jobCardView,
      @NonNull ProgressBar progressBarVideo, @NonNull SimpleDraweeView sdvVideoCover,
      @NonNull SeekBar seekBar, @NonNull TextView tvAuditReason,
      @NonNull DynamicVideoTimeView videoTimeView, @NonNull VideoView videoView,
      @NonNull View viewBottomShadow) {
    this.rootView = rootView;
    this.bottomSheetParent = bottomSheetParent;
    this.clBottomWholeContent = clBottomWholeContent;
    this.clRoot = clRoot;
    this.clVideoContainer = clVideoContainer;
    this.dynamicDetailBottomView = dynamicDetailBottomView;
    this.dynamicDetailTopView = dynamicDetailTopView;
    this.dynamicVideoInfoView = dynamicVideoInfoView;
    this.gestureView = gestureView;
    this.ivBigPraise = ivBigPraise;
    this.ivChangeIcon = ivChangeIcon;
    this.ivPauseIcon = ivPauseIcon;
    this.jobCardView = jobCardView;
    this.progressBarVideo = progressBarVideo;
    this.sdvVideoCover = sdvVideoCover;
    this.seekBar = seekBar;
    this.tvAuditReason = tvAuditReason;
    this.videoTimeView = videoTimeView;
    this.videoView = videoView;
    this.viewBottomShadow = viewBottomShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container LayoutParams until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentDynamicVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, because it always gets false; parent only shapes
    // LayoutParams, and any attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_dynamic_video_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any required child fails at inflate
    // time rather than on first use.
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicVideoDetailBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each failed lookup breaks to the throw below; falling through to the return means all
    // nineteen succeeded.
    missingId: {
      // Lookups run in this fixed order, and only the first missing ID is reported. Example: if
      // both seek_bar and video_view are absent, seek_bar is checked first, so the message names
      // seek_bar.
      id = R.id.bottom_sheet_parent;
      // findChildViewById is generic in its return type, so a view under this ID of another class
      // fails with ClassCastException at this assignment rather than returning null.
      CoordinatorLayout bottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetParent == null) {
        break missingId;
      }

      id = R.id.cl_bottom_whole_content;
      ConstraintLayout clBottomWholeContent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomWholeContent == null) {
        break missingId;
      }

      // Found like any other child, since findChildViewById never matches the root itself; cl_root
      // must therefore sit below the root.
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.cl_video_container;
      ConstraintLayout clVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContainer == null) {
        break missingId;
      }

      id = R.id.dynamicDetailBottomView;
      DynamicDetailBottomView dynamicDetailBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailBottomView == null) {
        break missingId;
      }

      id = R.id.dynamicDetailTopView;
      DynamicDetailTopView dynamicDetailTopView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailTopView == null) {
        break missingId;
      }

      id = R.id.dynamicVideoInfoView;
      DynamicVideoInfoView dynamicVideoInfoView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicVideoInfoView == null) {
        break missingId;
      }

      id = R.id.gesture_view;
      GestureView gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.iv_big_praise;
      ImageView ivBigPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivBigPraise == null) {
        break missingId;
      }

      id = R.id.iv_change_icon;
      ImageView ivChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeIcon == null) {
        break missingId;
      }

      id = R.id.iv_pause_icon;
      ImageView ivPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseIcon == null) {
        break missingId;
      }

      id = R.id.job_card_view;
      DynamicVideoJobCardView jobCardView = ViewBindings.findChildViewById(rootView, id);
      if (jobCardView == null) {
        break missingId;
      }

      id = R.id.progress_bar_video;
      ProgressBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
        break missingId;
      }

      id = R.id.sdv_video_cover;
      SimpleDraweeView sdvVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoCover == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_audit_reason;
      TextView tvAuditReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditReason == null) {
        break missingId;
      }

      id = R.id.videoTimeView;
      DynamicVideoTimeView videoTimeView = ViewBindings.findChildViewById(rootView, id);
      if (videoTimeView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_bottom_shadow;
      View viewBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomShadow == null) {
        break missingId;
      }

      // The root is cast only here, after all nineteen lookups, so a root of the wrong type shows
      // up as ClassCastException only when every child exists.
      return new FragmentDynamicVideoDetailBinding((ConstraintLayout) rootView, bottomSheetParent,
          clBottomWholeContent, clRoot, clVideoContainer, dynamicDetailBottomView,
          dynamicDetailTopView, dynamicVideoInfoView, gestureView, ivBigPraise, ivChangeIcon,
          ivPauseIcon, jobCardView, progressBarVideo, sdvVideoCover, seekBar, tvAuditReason,
          videoTimeView, videoView, viewBottomShadow);
    }
    // Example: with tv_audit_reason missing, id holds R.id.tv_audit_reason, and getResourceName
    // returns the "package:id/tv_audit_reason" form.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException; only its message tells which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
