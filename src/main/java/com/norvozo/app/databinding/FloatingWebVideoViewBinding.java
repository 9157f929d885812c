/*
 * Binds a layout whose root is a ConstraintLayout with six required children, including the clTop
 * ConstraintLayout and two FrameLayouts, webContainer and webChildContainer. inflate creates the
 * tree without attaching it, adds it to the parent only when asked, then binds the new root. bind
 * looks the ids up in a fixed order, throws naming the first one missing, and casts the root to
 * ConstraintLayout at the end.
 */
package com.norvozo.app.databinding;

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

import com.norvozo.app.R;

public final class FloatingWebVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a ConstraintLayout, so a view of a different class under cl_top makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clTop;

  /**
   * Declared as a plain View, so any view class is accepted under click_view.
   */
  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final FrameLayout webChildContainer;

  @NonNull
  public final FrameLayout webContainer;

  private FloatingWebVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull View clickView, @NonNull ImageView ivClose,
      @NonNull TextView tvBack, @NonNull FrameLayout webChildContainer,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.clickView = clickView;
    this.ivClose = ivClose;
    this.tvBack = tvBack;
    this.webChildContainer = webChildContainer;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingWebVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller gets a detached root to place into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingWebVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only supplies layout params here; attaching waits for the explicit
    // check below.
    View root = inflater.inflate(R.layout.floating_web_video_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingWebVideoViewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it.
    int id;
    // A break leaves id naming the failed lookup; the order below decides which id is reported
    // when several are missing, starting with cl_top.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.click_view;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.web_child_container;
      FrameLayout webChildContainer = ViewBindings.findChildViewById(rootView, id);
      if (webChildContainer == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all six children are found; bind on a root of
      // another type throws ClassCastException here.
      return new FloatingWebVideoViewBinding((ConstraintLayout) rootView, clTop, clickView, ivClose,
          tvBack, webChildContainer, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
