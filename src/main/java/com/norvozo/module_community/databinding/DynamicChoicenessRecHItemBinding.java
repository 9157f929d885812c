/*
 * Binds a list item layout under a ConstraintLayout root: a ShadowLayout background, a
 * SimpleDraweeView cover, a play ImageView, a content TextView and a FrameLayout for video.
 * inflate builds R.layout.dynamic_choiceness_rec_h_item and passes the root to bind. bind resolves
 * bg_view, iv_cover, iv_play, tv_content and video_container in that order. It throws a
 * NullPointerException naming the first one not found, so all five fields are non-null in any
 * returned binding.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;
import com.lihang.ShadowLayout;

public final class DynamicChoicenessRecHItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout bgView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvContent;

  /**
   * Held as a plain FrameLayout, with no child fields inside it, so any view placed there at run
   * time is reached through this field.
   */
  @NonNull
  public final FrameLayout videoContainer;

  private DynamicChoicenessRecHItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout bgView, @NonNull SimpleDraweeView ivCover, @NonNull ImageView ivPlay,
      @NonNull TextView tvContent, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvContent = tvContent;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicChoicenessRecHItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicChoicenessRecHItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached by hand, so the returned view is the item root
    // for bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_choiceness_rec_h_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicChoicenessRecHItemBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view that is missing.
    int id;
    missingId: {
      // A missing id makes every later lookup skip. For example, a layout lacking only iv_play
      // fails after bg_view and iv_cover were found, and iv_play is the name reported.
      id = R.id.bg_view;
      ShadowLayout bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new DynamicChoicenessRecHItemBinding((ConstraintLayout) rootView, bgView, ivCover,
          ivPlay, tvContent, videoContainer);
    }
    // getResourceName expands the failing int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
