/*
 * Binds the video tile layout: delete and video-icon ImageViews, a ProgressBar, a SimpleDraweeView
 * for the picture and a TextView for editing the cover, all under a ConstraintLayout root. inflate
 * builds R.layout.dynamic_add_item_layout_video detached, adds it to the parent if asked, and
 * calls bind. bind resolves the five ids in a fixed order and stops at the first absent one,
 * throwing a NullPointerException with that resource name. A binding is therefore returned only
 * when all five views exist.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

/**
 * The ids iv_delete and sdv_pic are the same ones that DynamicAddItemLayoutImageBinding looks up
 * in the picture tile.
 */
public final class DynamicAddItemLayoutVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final ProgressBar progressBarVideo;

  @NonNull
  public final SimpleDraweeView sdvPic;

  @NonNull
  public final TextView tvEditCover;

  private DynamicAddItemLayoutVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ImageView ivVideoIcon,
      @NonNull ProgressBar progressBarVideo, @NonNull SimpleDraweeView sdvPic,
      @NonNull TextView tvEditCover) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivVideoIcon = ivVideoIcon;
    this.progressBarVideo = progressBarVideo;
    this.sdvPic = sdvPic;
    this.tvEditCover = tvEditCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAddItemLayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAddItemLayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the tile root for bind;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_add_item_layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAddItemLayoutVideoBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, if progress_bar_video and tv_edit_cover are both absent, id still holds
      // R.id.progress_bar_video when the block is left, so that is the name reported.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_video;
      ProgressBar progressBarVideo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVideo == null) {
        break missingId;
      }

      id = R.id.sdv_pic;
      SimpleDraweeView sdvPic = ViewBindings.findChildViewById(rootView, id);
      if (sdvPic == null) {
        break missingId;
      }

      id = R.id.tv_edit_cover;
      TextView tvEditCover = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCover == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws a
      // ClassCastException here.
      return new DynamicAddItemLayoutVideoBinding((ConstraintLayout) rootView, ivDelete,
          ivVideoIcon, progressBarVideo, sdvPic, tvEditCover);
    }
    // The id left over from the failed step is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
