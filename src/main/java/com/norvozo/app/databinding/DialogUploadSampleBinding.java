/*
 * Maps the views of an upload sample dialog, with two image-and-caption pairs, onto typed final
 * fields under a ConstraintLayout root. inflate builds the tree, and bind resolves each required
 * child by id or throws naming the first one missing. Its rootView field is the root itself rather
 * than a child lookup, so it is the same object getRoot() returns.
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

public final class DialogUploadSampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageA;

  @NonNull
  public final ImageView imageB;

  /**
   * Set from the root view passed to bind, never from a lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvNotice;

  private DialogUploadSampleBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageA,
      @NonNull ImageView imageB, @NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView tvA, @NonNull TextView tvB, @NonNull ImageView tvClose,
      @NonNull TextView tvNotice) {
    this.root = root;
    this.imageA = imageA;
    this.imageB = imageB;
    this.rootView = rootView;
    this.title = title;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvClose = tvClose;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUploadSampleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, leaving id at the failing one for
      // the error path.
      id = R.id.imageA;
      ImageView imageA = ViewBindings.findChildViewById(rootView, id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.imageB;
      ImageView imageB = ViewBindings.findChildViewById(rootView, id);
      if (imageB == null) {
        break missingId;
      }

      // Cast after imageA and imageB but before the rest. A missing imageA or imageB is reported
      // as missing, while a root of another class then throws ClassCastException before title is
      // searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvA;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tvB;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tvClose;
      // tvClose is declared as an ImageView, so the view under this id must be an ImageView or the
      // assignment throws ClassCastException.
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      return new DialogUploadSampleBinding((ConstraintLayout) rootView, imageA, imageB, rootView_,
          title, tvA, tvB, tvClose, tvNotice);
    }
    // getResourceName gives the package:id/name form, so a missing tvNotice yields a message
    // ending in id/tvNotice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogUploadSampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here; the root is attached, via addView,
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_upload_sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
