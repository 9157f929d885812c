/*
 * Binds the dynamic_topic_page_title_layout: a ConstraintLayout root plus three ImageViews, a
 * TextView tvTitle and a View viewBottomLine. bind treats the root itself as clRoot and looks up
 * the other five by ID. The order is collect, left icon, share icon, title, then bottom line, and
 * bind throws on the first one missing. As a result, rootView and clRoot always refer to the same
 * ConstraintLayout object.
 */
package com.norvozo.module_community.databinding;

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

import com.norvozo.module_community.R;

public final class DynamicTopicPageTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns both from the one argument.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  private DynamicTopicPageTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivCollect,
      @NonNull ImageView ivLeftIcon, @NonNull ImageView ivShareIcon, @NonNull TextView tvTitle,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCollect = ivCollect;
    this.ivLeftIcon = ivLeftIcon;
    this.ivShareIcon = ivShareIcon;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicTopicPageTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicTopicPageTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_topic_page_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicTopicPageTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than searched because findChildViewById only looks beneath the
      // root; a root that is not a ConstraintLayout throws ClassCastException here, before any ID
      // is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Each lookup sets id first, so a failing lookup leaves its own ID in place for the message
      // below; with several views missing, only the first in this order is reported.
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Plain View type, so any widget carrying view_bottom_line satisfies this lookup.
      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // rootView and clRoot are passed as the same instance; this second cast cannot fail once the
      // one above succeeded.
      return new DynamicTopicPageTitleLayoutBinding((ConstraintLayout) rootView, clRoot, ivCollect,
          ivLeftIcon, ivShareIcon, tvTitle, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
