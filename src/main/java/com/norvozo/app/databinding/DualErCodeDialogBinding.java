/*
 * Binds the dual_er_code_dialog layout, which holds a content area, a save area, background, close
 * and QR-code images, a ShadowLayout and a title inside a ConstraintLayout root. bind looks up
 * seven children by ID in a fixed order and throws on the first one that is absent. The root is
 * also exposed a second time as clRoot. inflate builds the tree from the layout resource and
 * passes it to bind.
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
import com.lihang.ShadowLayout;

public final class DualErCodeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Refers to the same object as rootView; see bind.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clSave;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvTitle;

  private DualErCodeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
      @NonNull ConstraintLayout clSave, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivQrCode, @NonNull ShadowLayout shadowLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.clSave = clSave;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.shadowLayout = shadowLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualErCodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualErCodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dual_er_code_dialog, parent, false);
    // attachToParent true requires a non-null parent, because the view is added by hand here after
    // inflating without attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualErCodeDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so a break reports exactly the view that was
    // missing. For example, when the first four lookups succeed but iv_qr_code does not, id is
    // left as R.id.iv_qr_code.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Not looked up: ViewBindings.findChildViewById searches only below rootView, so the root
      // itself is cast and used, which makes clRoot and getRoot() the same view.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_save;
      ConstraintLayout clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DualErCodeDialogBinding((ConstraintLayout) rootView, clContent, clRoot, clSave,
          ivBg, ivClose, ivQrCode, shadowLayout, tvTitle);
    }
    // Reached only by a break; getResourceName converts id to its package-qualified name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
