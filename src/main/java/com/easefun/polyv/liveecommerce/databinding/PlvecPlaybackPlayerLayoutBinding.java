/*
 * Wraps the views of the plvec_playback_player_layout layout in typed final fields, so callers can
 * reach them without repeated lookups. The inflate overloads build the tree and pass its root to
 * bind. bind finds all 11 required views by id and hands them, with the root, to the private
 * constructor. The root must be a FrameLayout, and any missing id makes bind throw rather than
 * return a binding.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.module.modules.watermark.PLVWatermarkView;
import com.easefun.polyv.livecommon.ui.widget.PLVPlayerLogoView;
import com.easefun.polyv.livecommon.ui.widget.PLVSwitchViewAnchorLayout;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;
import com.easefun.polyv.liveecommerce.R;
import com.easefun.polyv.liveecommerce.modules.player.widget.PLVECLiveNoStreamView;
import com.easefun.polyv.livescenes.playback.video.PolyvPlaybackVideoView;

public final class PlvecPlaybackPlayerLayoutBinding implements ViewBinding {
  /**
   * Root of the tree, typed FrameLayout because bind casts the given root to that class. It is
   * reachable only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeFloatingIv;

  @NonNull
  public final PLVPlayerLogoView logoView;

  @NonNull
  public final ImageView playCenter;

  @NonNull
  public final ImageView plvecFullScreenIv;

  @NonNull
  public final PLVECLiveNoStreamView plvecPlayErrorLy;

  @NonNull
  public final PLVRoundRectLayout plvecPlaybackAutoContinueSeekTimeHintLayout;

  @NonNull
  public final TextView plvecPlaybackAutoContinueSeekTimeTv;

  @NonNull
  public final TextView plvecPlaybackPlayerFloatingPlayingPlaceholderTv;

  @NonNull
  public final PLVSwitchViewAnchorLayout plvecPlaybackPlayerSwitchAnchorLayout;

  @NonNull
  public final PolyvPlaybackVideoView plvecPlaybackVideoItem;

  @NonNull
  public final PLVWatermarkView plvecWatermarkView;

  /**
   * Private, so instances come only from bind after every view has been found. It stores the
   * references and checks nothing itself.
   */
  private PlvecPlaybackPlayerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeFloatingIv, @NonNull PLVPlayerLogoView logoView,
      @NonNull ImageView playCenter, @NonNull ImageView plvecFullScreenIv,
      @NonNull PLVECLiveNoStreamView plvecPlayErrorLy,
      @NonNull PLVRoundRectLayout plvecPlaybackAutoContinueSeekTimeHintLayout,
      @NonNull TextView plvecPlaybackAutoContinueSeekTimeTv,
      @NonNull TextView plvecPlaybackPlayerFloatingPlayingPlaceholderTv,
      @NonNull PLVSwitchViewAnchorLayout plvecPlaybackPlayerSwitchAnchorLayout,
      @NonNull PolyvPlaybackVideoView plvecPlaybackVideoItem,
      @NonNull PLVWatermarkView plvecWatermarkView) {
    this.rootView = rootView;
    this.closeFloatingIv = closeFloatingIv;
    this.logoView = logoView;
    this.playCenter = playCenter;
    this.plvecFullScreenIv = plvecFullScreenIv;
    this.plvecPlayErrorLy = plvecPlayErrorLy;
    this.plvecPlaybackAutoContinueSeekTimeHintLayout = plvecPlaybackAutoContinueSeekTimeHintLayout;
    this.plvecPlaybackAutoContinueSeekTimeTv = plvecPlaybackAutoContinueSeekTimeTv;
    this.plvecPlaybackPlayerFloatingPlayingPlaceholderTv = plvecPlaybackPlayerFloatingPlayingPlaceholderTv;
    this.plvecPlaybackPlayerSwitchAnchorLayout = plvecPlaybackPlayerSwitchAnchorLayout;
    this.plvecPlaybackVideoItem = plvecPlaybackVideoItem;
    this.plvecWatermarkView = plvecWatermarkView;
  }

  /**
   * Returns the root narrowed to FrameLayout, the same object on each call, as the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecPlaybackPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes have no container to resolve against,
    // and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecPlaybackPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout root that bind expects. The
    // parent still supplies layout params that fit it.
    View root = inflater.inflate(R.layout.plvec_playback_player_layout, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException. The root is added before bind runs, so a later bind failure leaves it
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecPlaybackPlayerLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so after a break it holds the id that failed. Because of this
    // check order, a layout missing both logo_view and plvec_watermark_view reports logo_view.
    missingId: {
      id = R.id.close_floating_iv;
      // Returns null when no view under rootView carries the id. A view with the id but of another
      // class fails on this assignment with a ClassCastException instead of reaching the
      // missing-view path.
      ImageView closeFloatingIv = ViewBindings.findChildViewById(rootView, id);
      if (closeFloatingIv == null) {
        break missingId;
      }

      id = R.id.logo_view;
      PLVPlayerLogoView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.play_center;
      ImageView playCenter = ViewBindings.findChildViewById(rootView, id);
      if (playCenter == null) {
        break missingId;
      }

      id = R.id.plvec_full_screen_iv;
      ImageView plvecFullScreenIv = ViewBindings.findChildViewById(rootView, id);
      if (plvecFullScreenIv == null) {
        break missingId;
      }

      id = R.id.plvec_play_error_ly;
      PLVECLiveNoStreamView plvecPlayErrorLy = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlayErrorLy == null) {
        break missingId;
      }

      id = R.id.plvec_playback_auto_continue_seek_time_hint_layout;
      PLVRoundRectLayout plvecPlaybackAutoContinueSeekTimeHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackAutoContinueSeekTimeHintLayout == null) {
        break missingId;
      }

      id = R.id.plvec_playback_auto_continue_seek_time_tv;
      TextView plvecPlaybackAutoContinueSeekTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackAutoContinueSeekTimeTv == null) {
        break missingId;
      }

      id = R.id.plvec_playback_player_floating_playing_placeholder_tv;
      TextView plvecPlaybackPlayerFloatingPlayingPlaceholderTv = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackPlayerFloatingPlayingPlaceholderTv == null) {
        break missingId;
      }

      id = R.id.plvec_playback_player_switch_anchor_layout;
      PLVSwitchViewAnchorLayout plvecPlaybackPlayerSwitchAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackPlayerSwitchAnchorLayout == null) {
        break missingId;
      }

      id = R.id.plvec_playback_video_item;
      PolyvPlaybackVideoView plvecPlaybackVideoItem = ViewBindings.findChildViewById(rootView, id);
      if (plvecPlaybackVideoItem == null) {
        break missingId;
      }

      id = R.id.plvec_watermark_view;
      PLVWatermarkView plvecWatermarkView = ViewBindings.findChildViewById(rootView, id);
      if (plvecWatermarkView == null) {
        break missingId;
      }

      // Reached only after all 11 lookups returned views. A root that is not a FrameLayout throws
      // ClassCastException here.
      return new PlvecPlaybackPlayerLayoutBinding((FrameLayout) rootView, closeFloatingIv, logoView,
          playCenter, plvecFullScreenIv, plvecPlayErrorLy,
          plvecPlaybackAutoContinueSeekTimeHintLayout, plvecPlaybackAutoContinueSeekTimeTv,
          plvecPlaybackPlayerFloatingPlayingPlaceholderTv, plvecPlaybackPlayerSwitchAnchorLayout,
          plvecPlaybackVideoItem, plvecWatermarkView);
    }
    // The numeric id becomes its full resource name so the exception message is readable. An id
    // unknown to these resources would make getResourceName throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
