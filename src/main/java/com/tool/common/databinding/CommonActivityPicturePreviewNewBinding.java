/*
 * Inflates or wraps the picture preview layout and keeps typed references to its indicator text,
 * two image views and a ViewPager2. Both inflate overloads end in bind. bind looks each child up
 * by id in a fixed order and throws on the first one that is absent, so a binding exists only when
 * all four views were found.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tool.common.R;

public final class CommonActivityPicturePreviewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final ImageView ivDownloadButton;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ViewPager2 vpPictures;

  private CommonActivityPicturePreviewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView indicatorText, @NonNull ImageView ivDownloadButton,
      @NonNull ImageView ivLeft, @NonNull ViewPager2 vpPictures) {
    this.rootView = rootView;
    this.indicatorText = indicatorText;
    this.ivDownloadButton = ivDownloadButton;
    this.ivLeft = ivLeft;
    this.vpPictures = vpPictures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityPicturePreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityPicturePreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent.
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.common_activity_picture_preview_new, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityPicturePreviewNewBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.indicatorText;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.iv_download_button;
      ImageView ivDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadButton == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.vp_pictures;
      ViewPager2 vpPictures = ViewBindings.findChildViewById(rootView, id);
      if (vpPictures == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CommonActivityPicturePreviewNewBinding((ConstraintLayout) rootView, indicatorText,
          ivDownloadButton, ivLeft, vpPictures);
    }
    // Resolves the id of the failed lookup to its resource name. For example, if iv_left is
    // absent, lookup stops there and vp_pictures is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
