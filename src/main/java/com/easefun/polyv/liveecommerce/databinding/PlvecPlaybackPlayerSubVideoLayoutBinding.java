/*
 * Binds the sub-video playback layout, whose root is a FrameLayout, to typed fields for a
 * countdown TextView, a tips LinearLayout and a PolyvAuxiliaryVideoview. Callers either inflate
 * the layout through one of the two inflate overloads or pass an already inflated view to bind.
 * Both paths end in bind, which looks up each child by id in a fixed order. It builds the binding
 * only when all three children are present, so a returned binding never holds a null field.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.businesssdk.api.auxiliary.PolyvAuxiliaryVideoview;
import com.easefun.polyv.liveecommerce.R;

public final class PlvecPlaybackPlayerSubVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView auxiliaryTvCountDown;

  @NonNull
  public final LinearLayout polyvAuxiliaryControllerLlTips;

  @NonNull
  public final PolyvAuxiliaryVideoview subVideoView;

  private PlvecPlaybackPlayerSubVideoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView auxiliaryTvCountDown, @NonNull LinearLayout polyvAuxiliaryControllerLlTips,
      @NonNull PolyvAuxiliaryVideoview subVideoView) {
    this.rootView = rootView;
    this.auxiliaryTvCountDown = auxiliaryTvCountDown;
    this.polyvAuxiliaryControllerLlTips = polyvAuxiliaryControllerLlTips;
    this.subVideoView = subVideoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecPlaybackPlayerSubVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecPlaybackPlayerSubVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, so bind can cast it; parent still supplies layout params. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.plvec_playback_player_sub_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecPlaybackPlayerSubVideoLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this block on null, so the code after the block runs only for a
    // missing view. For example, if sub_video_view is absent, id still equals R.id.sub_video_view
    // when the break happens.
    missingId: {
      id = R.id.auxiliary_tv_count_down;
      TextView auxiliaryTvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (auxiliaryTvCountDown == null) {
        break missingId;
      }

      id = R.id.polyv_auxiliary_controller_ll_tips;
      LinearLayout polyvAuxiliaryControllerLlTips = ViewBindings.findChildViewById(rootView, id);
      if (polyvAuxiliaryControllerLlTips == null) {
        break missingId;
      }

      id = R.id.sub_video_view;
      PolyvAuxiliaryVideoview subVideoView = ViewBindings.findChildViewById(rootView, id);
      if (subVideoView == null) {
        break missingId;
      }

      return new PlvecPlaybackPlayerSubVideoLayoutBinding((FrameLayout) rootView,
          auxiliaryTvCountDown, polyvAuxiliaryControllerLlTips, subVideoView);
    }
    // getResourceName turns the numeric id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
