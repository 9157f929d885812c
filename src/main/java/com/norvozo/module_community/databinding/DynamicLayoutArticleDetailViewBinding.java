/*
 * Gives typed access to the views of the dynamic_layout_article_detail_view layout: an
 * ArticleWebView, six TextViews and a plain View under a ConstraintLayout root. The inflate
 * overloads create the layout and pass it to bind. bind resolves each child by id in order, then
 * builds the instance through the private constructor. It fails at the first id it cannot find.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.ArticleWebView;

/**
 * 文章布局
 */
public final class DynamicLayoutArticleDetailViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArticleWebView articleWebView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPrivateTag;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopics;

  @NonNull
  public final View viewLine1;

  /**
   * Private, so instances exist only after bind has found all eight child views.
   */
  private DynamicLayoutArticleDetailViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArticleWebView articleWebView, @NonNull TextView tvAddress,
      @NonNull TextView tvPrivateTag, @NonNull TextView tvRead, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTopics, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.articleWebView = articleWebView;
    this.tvAddress = tvAddress;
    this.tvPrivateTag = tvPrivateTag;
    this.tvRead = tvRead;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopics = tvTopics;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicLayoutArticleDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is detached and has no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicLayoutArticleDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.dynamic_layout_article_detail_view, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicLayoutArticleDetailViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is absent.
      id = R.id.article_web_view;
      ArticleWebView articleWebView = ViewBindings.findChildViewById(rootView, id);
      if (articleWebView == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_private_tag;
      TextView tvPrivateTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateTag == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topics;
      TextView tvTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvTopics == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      // Typed as View, so any view class with this id satisfies the lookup.
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DynamicLayoutArticleDetailViewBinding((ConstraintLayout) rootView, articleWebView,
          tvAddress, tvPrivateTag, tvRead, tvTime, tvTitle, tvTopics, viewLine1);
    }
    // The id left by the break is turned into a package:type/name resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
