/*
 * Inflates the join-way dialog layout and holds its close ImageView and WebView. inflate leads to
 * bind, which needs both iv_close and web_view under the root. bind throws a NullPointerException
 * naming the first one that is missing, and the root must be a ConstraintLayout.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

/**
 * Binding for dialog_dynamic_join_way.
 */
public final class DialogDynamicJoinWayBinding implements ViewBinding {
  /**
   * Root view returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WebView webView;

  /**
   * Only bind builds a binding, and only after both views are found.
   */
  private DialogDynamicJoinWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicJoinWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicJoinWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_dynamic_join_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicJoinWayBinding bind(@NonNull View rootView) {
    int id;
    // If iv_close is missing, web_view is never looked up and the thrown message names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogDynamicJoinWayBinding((ConstraintLayout) rootView, ivClose, webView);
    }
    // Resource name of the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
