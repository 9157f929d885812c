/*
 * Gives typed access to the five child views of the dialog_notifications layout under a
 * ConstraintLayout root. inflate creates the layout unattached, optionally adds it to a parent,
 * and hands the root to bind. bind looks up the snake_case IDs in alphabetical order and throws a
 * NullPointerException with the first missing ID's name. A built instance therefore always has
 * every field set.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;

public final class DialogNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvContent;

  /**
   * Declared as a SimpleDraweeView from the Fresco library. The view at R.id.iv_bg must be that
   * type or the lookup's cast fails with a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow the alphabetical order of the IDs. tvContent, tvSure and tvTitle share a
   * type, so a swapped pair would compile and bind to the wrong views.
   */
  private DialogNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivBg, @NonNull ImageView ivCancel, @NonNull TextView tvContent,
      @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.tvContent = tvContent;
    this.ivBg = ivBg;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so inflate returns the layout root itself. A true
    // attachToParent adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationsBinding bind(@NonNull View rootView) {
    // id always holds the ID just searched, so the code after the block can report exactly which
    // view was absent.
    int id;
    missingId: {
      // The XML IDs use underscores, such as iv_bg, while the fields use camel case, such as ivBg.
      id = R.id.iv_bg;
      SimpleDraweeView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. Any other root type throws a ClassCastException
      // here.
      return new DialogNotificationsBinding((ConstraintLayout) rootView, ivBg, ivCancel, tvContent,
          tvSure, tvTitle);
    }
    // Reached only by a break. getResourceName expands the ID into its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
