/*
 * Binds the plvec_live_player_audio_mode_layout, whose FrameLayout root holds an ImageView, a
 * TextView and a LinearLayout, into one object with a field per view. Both inflate methods inflate
 * the layout and pass its root to bind, which looks up the three ids in order and throws naming
 * the first one missing, so every field is non-null once built.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.liveecommerce.R;

public final class PlvecLivePlayerAudioModeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView audioModeIv;

  @NonNull
  public final TextView audioModeTv;

  @NonNull
  public final LinearLayout parentLy;

  /**
   * Called only from bind, after all three views were found.
   */
  private PlvecLivePlayerAudioModeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView audioModeIv, @NonNull TextView audioModeTv,
      @NonNull LinearLayout parentLy) {
    this.rootView = rootView;
    this.audioModeIv = audioModeIv;
    this.audioModeTv = audioModeTv;
    this.parentLy = parentLy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecLivePlayerAudioModeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecLivePlayerAudioModeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind gets the layout root; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.plvec_live_player_audio_mode_layout, parent, false);
    // Passing true requires a non-null parent, since parent is used directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecLivePlayerAudioModeLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    missingId: {
      // Example: if audio_mode_tv is absent, id is left at R.id.audio_mode_tv after the second
      // lookup and the exception names it; parent_ly is never searched.
      id = R.id.audio_mode_iv;
      ImageView audioModeIv = ViewBindings.findChildViewById(rootView, id);
      if (audioModeIv == null) {
        break missingId;
      }

      id = R.id.audio_mode_tv;
      TextView audioModeTv = ViewBindings.findChildViewById(rootView, id);
      if (audioModeTv == null) {
        break missingId;
      }

      id = R.id.parent_ly;
      LinearLayout parentLy = ViewBindings.findChildViewById(rootView, id);
      if (parentLy == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a missing child is reported before a root of
      // the wrong type.
      return new PlvecLivePlayerAudioModeLayoutBinding((FrameLayout) rootView, audioModeIv,
          audioModeTv, parentLy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
