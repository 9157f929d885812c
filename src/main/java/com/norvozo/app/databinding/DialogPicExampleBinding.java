/*
 * Holds the tree of layout dialog_pic_example with two ImageViews and one TextView. Instances come
 * only from bind, which either finds all three ids or throws a NullPointerException naming the
 * first one it could not find; both inflate overloads end there. getRoot gives back the same root
 * that was passed to bind.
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

/**
 * Binding for dialog_pic_example.
 */
public final class DialogPicExampleBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvExplain;

  /**
   * Stores the lookups unchanged; no view is created here.
   */
  private DialogPicExampleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPic, @NonNull TextView tvExplain) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.tvExplain = tvExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicExampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_pic_example, parent, false);
    // The inflater is told not to attach, so this addView is the only attach and happens once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicExampleBinding bind(@NonNull View rootView) {
    int id;
    // Example: a layout with iv_close and iv_pic but no tv_explain passes two checks, breaks on
    // the third, and leaves id at R.id.tv_explain.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view.
      return new DialogPicExampleBinding((ConstraintLayout) rootView, ivClose, ivPic, tvExplain);
    }
    // Runs only after a break, so id is the failing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
