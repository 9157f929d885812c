/*
 * Binds the video playback fragment layout and holds typed views inside two containers. These are
 * a VideoView, a GestureView, two image views, a progress bar, a seek bar and two time text views.
 * Instances come from either inflate overload or from bind on an existing view; all three routes
 * end in bind, which resolves ten child ids in order and fails on the first absent one. The
 * binding only hands out references and keeps no playback state.
 */
package com.tool.common.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.ui_base_module.view.gesture.GestureView;
import com.tool.common.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class CommonFragmentGpVideoPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the XML gives either container id a different view class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout clVideoContainer;

  @NonNull
  public final GestureView gestureView;

  @NonNull
  public final ImageView ivPauseIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar progressBarVideo;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  /**
   * VideoView here is the class imported from the xyz.doikki.videoplayer package, not
   * android.widget.VideoView; the XML must use that same class for bind to succeed.
   */
  @NonNull
  public final VideoView videoView;

  private CommonFragmentGpVideoPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout clVideoContainer,
      @NonNull GestureView gestureView, @NonNull ImageView ivPauseIcon, @NonNull ImageView ivPlay,
      @NonNull ProgressBar progressBarVideo, @NonNull SeekBar seekBar,
      @NonNull TextView tvTimeCurrent, @NonNull TextView tvTimeTotal, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.clVideoContainer = clVideoContainer;
    this.gestureView = gestureView;
    this.ivPauseIcon = ivPauseIcon;
    this.ivPlay = ivPlay;
    this.progressBarVideo = progressBarVideo;
    this.seekBar = seekBar;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentGpVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent; layout_ attributes on the root element are ignored
    // because no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentGpVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and the return value is always the inflated
    // root.
    View root = inflater.inflate(R.layout.common_fragment_gp_video_play, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a parent, or this dereference throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentGpVideoPlayBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // The search order below fixes which id is reported. For example, with both seek_bar and
    // video_view absent, the message names seek_bar.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cl_video_container;
      ConstraintLayout clVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (clVideoContainer == null) {
        break missingId;
      }

      id = R.id.gesture_view;
      GestureView gestureView = ViewBindings.findChildViewById(rootView, id);
      if (gestureView == null) {
        break missingId;
      }

      id = R.id.iv_pause_icon;
      ImageView ivPauseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.progress_bar_video;
      ProgressBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_time_current;
      TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root cast needs the layout's top element to be a
      // ConstraintLayout.
      return new CommonFragmentGpVideoPlayBinding((ConstraintLayout) rootView, bottomContainer,
          clVideoContainer, gestureView, ivPauseIcon, ivPlay, progressBarVideo, seekBar,
          tvTimeCurrent, tvTimeTotal, videoView);
    }
    // The exception type is NullPointerException even though the cause is a layout mismatch, so
    // callers catching other exception types will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
