/*
 * Gives typed access to the simple_video_view layout: a doikki VideoView plus a container, play
 * and voice icons, a SeekBar and a time label. Unlike the other bindings here, inflate puts the
 * layout's views directly into the caller's parent and then binds that parent. getRoot therefore
 * returns the parent rather than a view made by inflation. bind looks up the seven children in
 * order, returns a binding when all exist, and otherwise throws an exception naming the first
 * missing id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

import java.util.Objects;

import xyz.doikki.videoplayer.player.VideoView;

public final class SimpleVideoViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever view bind received. Through inflate, that
   * is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final FrameLayout controlContainer;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VideoView videoView;

  private SimpleVideoViewBinding(@NonNull View rootView, @NonNull ConstraintLayout bottomContainer,
      @NonNull FrameLayout controlContainer, @NonNull ImageView ivPlay, @NonNull ImageView ivVoice,
      @NonNull SeekBar seekBar, @NonNull TextView tvTime, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.controlContainer = controlContainer;
    this.ivPlay = ivPlay;
    this.ivVoice = ivVoice;
    this.seekBar = seekBar;
    this.tvTime = tvTime;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, with the message parent, before any inflation. The layout's views
    // need a container to be added to.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent. Its return value is dropped
    // because the binding is built from parent itself.
    inflater.inflate(R.layout.simple_video_view, parent);
    return bind(parent);
  }

  /**
   * Can also be called on any view that already contains these children. No cast is applied, so
   * the root may be of any View class.
   */
  @NonNull
  public static SimpleVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it holding the first id that was not
    // found. The lookups after it are skipped.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.control_container;
      FrameLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlContainer == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new SimpleVideoViewBinding(rootView, bottomContainer, controlContainer, ivPlay,
          ivVoice, seekBar, tvTime, videoView);
    }
    // This is reached only through a break. The numeric id is turned into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
