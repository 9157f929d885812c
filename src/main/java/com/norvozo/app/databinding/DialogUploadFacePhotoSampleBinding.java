/*
 * Maps the views of a face-photo sample dialog onto typed final fields under a ConstraintLayout
 * root. inflate builds the tree, and bind resolves each required child by id, throwing with the
 * first missing one's name. The rootView field is not looked up: it is the root itself, so it and
 * getRoot() return the same object.
 */
package com.norvozo.app.databinding;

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

import com.norvozo.app.R;

public final class DialogUploadFacePhotoSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageZ;

  /**
   * Holds the same ConstraintLayout as root; no lookup fills it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNotice2;

  @NonNull
  public final TextView tvZ;

  private DialogUploadFacePhotoSampleBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageZ, @NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView tvClose, @NonNull TextView tvNotice, @NonNull TextView tvNotice2,
      @NonNull TextView tvZ) {
    this.root = root;
    this.imageZ = imageZ;
    this.rootView = rootView;
    this.title = title;
    this.tvClose = tvClose;
    this.tvNotice = tvNotice;
    this.tvNotice2 = tvNotice2;
    this.tvZ = tvZ;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUploadFacePhotoSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageZ is searched before the root is cast, so an absent imageZ is reported even when the
      // root is not a ConstraintLayout.
      id = R.id.imageZ;
      ImageView imageZ = ViewBindings.findChildViewById(rootView, id);
      if (imageZ == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. With imageZ found and a root of another
      // class, ClassCastException is raised and title onward are never searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tvNotice2;
      TextView tvNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice2 == null) {
        break missingId;
      }

      id = R.id.tvZ;
      TextView tvZ = ViewBindings.findChildViewById(rootView, id);
      if (tvZ == null) {
        break missingId;
      }

      // The same rootView object is passed twice: once as root and once, already cast, as
      // rootView_.
      return new DialogUploadFacePhotoSampleBinding((ConstraintLayout) rootView, imageZ, rootView_,
          title, tvClose, tvNotice, tvNotice2, tvZ);
    }
    // If tvNotice is found but tvNotice2 is not, id is R.id.tvNotice2 here and tvZ was never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogUploadFacePhotoSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadFacePhotoSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_upload_face_photo_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
