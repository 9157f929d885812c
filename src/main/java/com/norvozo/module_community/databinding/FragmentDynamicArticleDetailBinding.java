/*
 * Binds the article detail layout to typed fields, so callers reach its top view, article content
 * view, scroll view, comment container, job card, bottom view and audit-reason text without their
 * own id lookups. An instance comes from inflate, which builds the view tree and hands it to bind,
 * or from bind called on a tree that is already inflated. The constructor is private, so every
 * instance comes from bind after all seven child lookups have succeeded. clRoot and getRoot both
 * refer to the root ConstraintLayout.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.DynamicArticleContentDetailView;
import com.norvozo.module_community.view.DynamicBottomJobCardView;
import com.norvozo.module_community.view.DynamicDetailBottomView;
import com.norvozo.module_community.view.DynamicDetailTopView;

/**
 * Holds one final reference per bound view and never queries the tree again after bind returns.
 */
public final class FragmentDynamicArticleDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DynamicArticleContentDetailView articleDetailView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DynamicDetailBottomView dynamicDetailBottomView;

  @NonNull
  public final DynamicDetailTopView dynamicDetailTopView;

  @NonNull
  public final FrameLayout flCommentContainer;

  @NonNull
  public final DynamicBottomJobCardView jobCardView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAuditReason;

  private FragmentDynamicArticleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull DynamicArticleContentDetailView articleDetailView,
      @NonNull ConstraintLayout clRoot, @NonNull DynamicDetailBottomView dynamicDetailBottomView,
      @NonNull DynamicDetailTopView dynamicDetailTopView, @NonNull FrameLayout flCommentContainer,
      @NonNull DynamicBottomJobCardView jobCardView, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAuditReason) {
    this.rootView = rootView;
    this.articleDetailView = articleDetailView;
    this.clRoot = clRoot;
    this.dynamicDetailBottomView = dynamicDetailBottomView;
    this.dynamicDetailTopView = dynamicDetailTopView;
    this.flCommentContainer = flCommentContainer;
    this.jobCardView = jobCardView;
    this.scrollView = scrollView;
    this.tvAuditReason = tvAuditReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with attach false, so it can build layout params from parent while
    // bind still receives the layout's own root rather than parent. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dynamic_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicArticleDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.articleDetailView;
      // findChildViewById searches the views below rootView. A null result sends control straight
      // to the error path after the block.
      DynamicArticleContentDetailView articleDetailView = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailView == null) {
        break missingId;
      }

      // The root itself is cast here rather than looked up, so clRoot is the same object as
      // rootView. A root that is not a ConstraintLayout fails with ClassCastException instead of
      // the missing-view error.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.dynamicDetailBottomView;
      DynamicDetailBottomView dynamicDetailBottomView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailBottomView == null) {
        break missingId;
      }

      id = R.id.dynamicDetailTopView;
      DynamicDetailTopView dynamicDetailTopView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDetailTopView == null) {
        break missingId;
      }

      id = R.id.fl_comment_container;
      FrameLayout flCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCommentContainer == null) {
        break missingId;
      }

      id = R.id.job_card_view;
      DynamicBottomJobCardView jobCardView = ViewBindings.findChildViewById(rootView, id);
      if (jobCardView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_audit_reason;
      TextView tvAuditReason = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditReason == null) {
        break missingId;
      }

      return new FragmentDynamicArticleDetailBinding((ConstraintLayout) rootView,
          articleDetailView, clRoot, dynamicDetailBottomView, dynamicDetailTopView,
          flCommentContainer, jobCardView, scrollView, tvAuditReason);
    }
    // Reached only through a break, with id holding the first id that was not found. For example,
    // if the top view and the comment container are both absent, the message names only the top
    // view, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
