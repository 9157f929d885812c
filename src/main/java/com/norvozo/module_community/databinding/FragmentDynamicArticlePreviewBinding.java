/*
 * Binds the article preview layout to typed fields for its web view, three image views, an avatar
 * drawee view, a nested top container, a scroll view and six text views, so callers skip their own
 * id lookups. inflate builds the tree from the preview layout and passes it to bind. bind resolves
 * all thirteen child ids in a fixed order and only then calls the private constructor, so any
 * instance holds a complete set of non-null views. clRoot and getRoot both return the root
 * ConstraintLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;
import com.norvozo.module_community.view.ArticleWebView;

/**
 * Every public field is final, so a fragment that recreates its view needs a new instance from
 * bind or inflate rather than updating this one.
 */
public final class FragmentDynamicArticlePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArticleWebView articleWebView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIdentifyBiaoshi;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as Fresco's SimpleDraweeView, so callers can load the image by URI through Fresco
   * instead of setting a drawable directly.
   */
  @NonNull
  public final SimpleDraweeView sdvHead;

  /**
   * A nested ConstraintLayout found by id, distinct from clRoot, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthorInfo;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopics;

  private FragmentDynamicArticlePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArticleWebView articleWebView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivIdentifyBiaoshi, @NonNull ImageView ivLeft, @NonNull ImageView ivPreview,
      @NonNull NestedScrollView scrollView, @NonNull SimpleDraweeView sdvHead,
      @NonNull ConstraintLayout topContainer, @NonNull TextView tvAddress,
      @NonNull TextView tvAuthorInfo, @NonNull TextView tvNickname, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTopics) {
    this.rootView = rootView;
    this.articleWebView = articleWebView;
    this.clRoot = clRoot;
    this.ivIdentifyBiaoshi = ivIdentifyBiaoshi;
    this.ivLeft = ivLeft;
    this.ivPreview = ivPreview;
    this.scrollView = scrollView;
    this.sdvHead = sdvHead;
    this.topContainer = topContainer;
    this.tvAddress = tvAddress;
    this.tvAuthorInfo = tvAuthorInfo;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopics = tvTopics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicArticlePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicArticlePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this call, so bind gets the layout's root and not parent.
    // Attaching is done by hand next, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_dynamic_article_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicArticlePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.article_web_view;
      ArticleWebView articleWebView = ViewBindings.findChildViewById(rootView, id);
      if (articleWebView == null) {
        break missingId;
      }

      // clRoot is a cast of the root, not a lookup, so it always equals rootView. This cast runs
      // only after the web view lookup succeeds, so a layout missing that id reports the missing
      // view before any cast failure.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_identify_biaoshi;
      ImageView ivIdentifyBiaoshi = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentifyBiaoshi == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_author_info;
      TextView tvAuthorInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorInfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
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

      // The root is cast a second time for the private rootView field. Both casts are of the same
      // object.
      return new FragmentDynamicArticlePreviewBinding((ConstraintLayout) rootView, articleWebView,
          clRoot, ivIdentifyBiaoshi, ivLeft, ivPreview, scrollView, sdvHead, topContainer,
          tvAddress, tvAuthorInfo, tvNickname, tvTime, tvTitle, tvTopics);
    }
    // Reached only by a break. getResourceName turns the numeric id into a readable resource name
    // for the message, and the exception replaces any partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
