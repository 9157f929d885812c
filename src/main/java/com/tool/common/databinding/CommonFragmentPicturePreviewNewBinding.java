/*
 * Binds the picture preview fragment layout: a BigImageView plus a container and a text view with
 * check-origin ids. bind walks the three ids in order and returns a binding only when all of them
 * resolve. Otherwise the first missing id is reported by its resource name.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.piasy.biv.view.BigImageView;
import com.tool.common.R;

public final class CommonFragmentPicturePreviewNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the imported BigImageView, so the XML element for bigImageView must be that class, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BigImageView bigImageView;

  @NonNull
  public final ConstraintLayout clCheckOrigin;

  @NonNull
  public final TextView tvCheckOrigin;

  private CommonFragmentPicturePreviewNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BigImageView bigImageView, @NonNull ConstraintLayout clCheckOrigin,
      @NonNull TextView tvCheckOrigin) {
    this.rootView = rootView;
    this.bigImageView = bigImageView;
    this.clCheckOrigin = clCheckOrigin;
    this.tvCheckOrigin = tvCheckOrigin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFragmentPicturePreviewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFragmentPicturePreviewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching separately keeps the binding's root the
    // fragment layout, even when a parent is given.
    View root = inflater.inflate(R.layout.common_fragment_picture_preview_new, parent, false);
    // Only a non-null parent may be combined with a true flag.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFragmentPicturePreviewNewBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    missingId: {
      // R.id names must match the XML ids exactly. This camel-case id differs in style from the
      // snake-case ones but is handled the same way.
      id = R.id.bigImageView;
      BigImageView bigImageView = ViewBindings.findChildViewById(rootView, id);
      if (bigImageView == null) {
        break missingId;
      }

      id = R.id.cl_check_origin;
      ConstraintLayout clCheckOrigin = ViewBindings.findChildViewById(rootView, id);
      if (clCheckOrigin == null) {
        break missingId;
      }

      id = R.id.tv_check_origin;
      TextView tvCheckOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckOrigin == null) {
        break missingId;
      }

      return new CommonFragmentPicturePreviewNewBinding((ConstraintLayout) rootView, bigImageView,
          clCheckOrigin, tvCheckOrigin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
