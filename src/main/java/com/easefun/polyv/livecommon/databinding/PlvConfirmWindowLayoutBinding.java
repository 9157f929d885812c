/*
 * Gives typed access to a confirm window on a rounded-rect root: a title, content text, left and
 * right buttons, and two separator views. Callers inflate it, optionally attaching it to a parent.
 * bind then checks the six children in a fixed order and stops at the first one not found. A
 * successful bind returns every reference non-null, while a failed one throws a
 * NullPointerException naming the missing id.
 */
package com.easefun.polyv.livecommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.ui.widget.roundview.PLVRoundRectLayout;

public final class PlvConfirmWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final PLVRoundRectLayout rootView;

  @NonNull
  public final TextView plvConfirmContent;

  @NonNull
  public final View plvConfirmSeparatorLine;

  @NonNull
  public final TextView plvConfirmTitle;

  @NonNull
  public final TextView plvLeftConfirmBtn;

  @NonNull
  public final TextView plvRightConfirmBtn;

  @NonNull
  public final View plvSplitView;

  private PlvConfirmWindowLayoutBinding(@NonNull PLVRoundRectLayout rootView,
      @NonNull TextView plvConfirmContent, @NonNull View plvConfirmSeparatorLine,
      @NonNull TextView plvConfirmTitle, @NonNull TextView plvLeftConfirmBtn,
      @NonNull TextView plvRightConfirmBtn, @NonNull View plvSplitView) {
    this.rootView = rootView;
    this.plvConfirmContent = plvConfirmContent;
    this.plvConfirmSeparatorLine = plvConfirmSeparatorLine;
    this.plvConfirmTitle = plvConfirmTitle;
    this.plvLeftConfirmBtn = plvLeftConfirmBtn;
    this.plvRightConfirmBtn = plvRightConfirmBtn;
    this.plvSplitView = plvSplitView;
  }

  @Override
  @NonNull
  public PLVRoundRectLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvConfirmWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvConfirmWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept apart from inflation so the parent's layout params still apply; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.plv_confirm_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvConfirmWindowLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // The lookup order matters only for reporting: it decides which id the error names when
      // several children are absent, so missing content and title reports content.
      id = R.id.plv_confirm_content;
      TextView plvConfirmContent = ViewBindings.findChildViewById(rootView, id);
      if (plvConfirmContent == null) {
        break missingId;
      }

      id = R.id.plv_confirm_separator_line;
      View plvConfirmSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (plvConfirmSeparatorLine == null) {
        break missingId;
      }

      id = R.id.plv_confirm_title;
      TextView plvConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (plvConfirmTitle == null) {
        break missingId;
      }

      id = R.id.plv_left_confirm_btn;
      TextView plvLeftConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (plvLeftConfirmBtn == null) {
        break missingId;
      }

      id = R.id.plv_right_confirm_btn;
      TextView plvRightConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (plvRightConfirmBtn == null) {
        break missingId;
      }

      id = R.id.plv_split_view;
      View plvSplitView = ViewBindings.findChildViewById(rootView, id);
      if (plvSplitView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a PLVRoundRectLayout,
      // even when every child was found.
      return new PlvConfirmWindowLayoutBinding((PLVRoundRectLayout) rootView, plvConfirmContent,
          plvConfirmSeparatorLine, plvConfirmTitle, plvLeftConfirmBtn, plvRightConfirmBtn,
          plvSplitView);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
