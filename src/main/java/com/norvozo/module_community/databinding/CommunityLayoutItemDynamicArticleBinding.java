/*
 * Binds the dynamic-article item layout into typed fields: a ConstraintLayout root, a cell
 * container, cover and header images, auth and job-tag icons, and four text views. Both inflate
 * overloads inflate the layout and pass the root to bind, and bind can also be called directly on
 * an existing view. bind fetches the nine children in a fixed order. It either returns a binding
 * holding all of them or throws on the first one that is absent.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class CommunityLayoutItemDynamicArticleBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns the same ConstraintLayout that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cellContainer;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final SimpleDraweeView ivHeader;

  @NonNull
  public final ImageView ivJobTag;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCell;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views already found by bind and stores them unchanged; nothing here checks them
   * again.
   */
  private CommunityLayoutItemDynamicArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cellContainer, @NonNull ImageView ivAuth,
      @NonNull SimpleDraweeView ivCover, @NonNull SimpleDraweeView ivHeader,
      @NonNull ImageView ivJobTag, @NonNull TextView tvAuthor, @NonNull TextView tvCell,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cellContainer = cellContainer;
    this.ivAuth = ivAuth;
    this.ivCover = ivCover;
    this.ivHeader = ivHeader;
    this.ivJobTag = ivJobTag;
    this.tvAuthor = tvAuthor;
    this.tvCell = tvCell;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLayoutItemDynamicArticleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so root layout attributes that need a parent are not
    // applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLayoutItemDynamicArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can still provide layout params; it is added afterwards only
    // when requested, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.community_layout_item_dynamic_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLayoutItemDynamicArticleBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, iv_header is absent, the lookups for cell_container, iv_auth and iv_cover
    // succeed, and id is then set to iv_header. That lookup returns null, and the break skips the
    // remaining lookups with id still naming iv_header.
    missingId: {
      id = R.id.cell_container;
      ConstraintLayout cellContainer = ViewBindings.findChildViewById(rootView, id);
      if (cellContainer == null) {
        break missingId;
      }

      id = R.id.iv_auth;
      ImageView ivAuth = ViewBindings.findChildViewById(rootView, id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_header;
      SimpleDraweeView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_job_tag;
      ImageView ivJobTag = ViewBindings.findChildViewById(rootView, id);
      if (ivJobTag == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_cell;
      TextView tvCell = ViewBindings.findChildViewById(rootView, id);
      if (tvCell == null) {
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

      // The root cast throws ClassCastException if bind was handed a view that is not a
      // ConstraintLayout.
      return new CommunityLayoutItemDynamicArticleBinding((ConstraintLayout) rootView,
          cellContainer, ivAuth, ivCover, ivHeader, ivJobTag, tvAuthor, tvCell, tvTime, tvTitle);
    }
    // Reached only through a break; the thrown message carries the package:type/name of the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
