/*
 * Binds the image long-press dialog layout, which has three ConstraintLayout rows, four text views
 * and a divider view. inflate builds the view tree and hands its root to bind. bind checks eight
 * child ids in turn and constructs the binding only once every one resolves; the first missing id
 * ends the search and becomes a NullPointerException naming it.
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

import com.tool.common.R;

public final class CommonDialogImageLongPressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each row container and its matching tv_ text view are bound as separate fields, since each has
   * its own id.
   */
  @NonNull
  public final ConstraintLayout clDownload;

  @NonNull
  public final ConstraintLayout clFavorite;

  @NonNull
  public final ConstraintLayout clIdentifyQrCode;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvIdentifyQrCode;

  /**
   * Typed only as View, so just the base View methods are available without a cast.
   */
  @NonNull
  public final View viewLine2;

  private CommonDialogImageLongPressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDownload, @NonNull ConstraintLayout clFavorite,
      @NonNull ConstraintLayout clIdentifyQrCode, @NonNull TextView tvCancel,
      @NonNull TextView tvDownload, @NonNull TextView tvFavorite,
      @NonNull TextView tvIdentifyQrCode, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.clDownload = clDownload;
    this.clFavorite = clFavorite;
    this.clIdentifyQrCode = clIdentifyQrCode;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.tvFavorite = tvFavorite;
    this.tvIdentifyQrCode = tvIdentifyQrCode;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogImageLongPressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached; adding it to a window or container
    // is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogImageLongPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params, while the inflater
    // still returns the layout's root, which is what bind needs.
    View root = inflater.inflate(R.layout.common_dialog_image_long_press, parent, false);
    // Attaching after inflation keeps the returned object the dialog root; a true flag with a null
    // parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogImageLongPressBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported.
    int id;
    // Breaking out of this labeled block skips the constructor and lands on the error path, with
    // id still holding the id of the failed lookup.
    missingId: {
      id = R.id.cl_download;
      ConstraintLayout clDownload = ViewBindings.findChildViewById(rootView, id);
      if (clDownload == null) {
        break missingId;
      }

      id = R.id.cl_favorite;
      ConstraintLayout clFavorite = ViewBindings.findChildViewById(rootView, id);
      if (clFavorite == null) {
        break missingId;
      }

      id = R.id.cl_identify_qr_code;
      ConstraintLayout clIdentifyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (clIdentifyQrCode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_favorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tv_identify_qr_code;
      TextView tvIdentifyQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifyQrCode == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null, so every @NonNull field really is
      // set.
      return new CommonDialogImageLongPressBinding((ConstraintLayout) rootView, clDownload,
          clFavorite, clIdentifyQrCode, tvCancel, tvDownload, tvFavorite, tvIdentifyQrCode,
          viewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
