/*
 * Binds the view_voice_header layout: the ivIcon SimpleDraweeView from Fresco, the ivPlay
 * ImageView, a SeekBar and three text views. The inflate overloads produce a root for bind. bind
 * checks the six children in order and builds a binding only when all of them are present under a
 * ConstraintLayout root.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

/**
 * Binding for view_voice_header.
 */
public final class ViewVoiceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind assigns the view found under iv_icon to this type, so a view of another class there makes
   * that assignment throw ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvTimeRight;

  @NonNull
  public final TextView tvTitle;

  private ViewVoiceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivIcon, @NonNull ImageView ivPlay, @NonNull SeekBar seekBar,
      @NonNull TextView tvTimeLeft, @NonNull TextView tvTimeRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivPlay = ivPlay;
    this.seekBar = seekBar;
    this.tvTimeLeft = tvTimeLeft;
    this.tvTimeRight = tvTimeRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even if attachToParent is true; the flag is honoured only by
    // the addView call, after the tree is complete.
    View root = inflater.inflate(R.layout.view_voice_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoiceHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one id variable and one exit. For example, with tv_time_left absent, the
    // first three succeed and id is left at R.id.tv_time_left, so the thrown message names that
    // resource and not the two still unchecked.
    missingId: {
      id = R.id.iv_icon;
      SimpleDraweeView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_time_left;
      TextView tvTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLeft == null) {
        break missingId;
      }

      id = R.id.tv_time_right;
      TextView tvTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six references exist by this point; the cast requires rootView to be a
      // ConstraintLayout, or a ClassCastException follows.
      return new ViewVoiceHeaderBinding((ConstraintLayout) rootView, ivIcon, ivPlay, seekBar,
          tvTimeLeft, tvTimeRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
