/*
 * Wraps the fragment_dynamic_article_add layout in a typed holder whose root is a
 * ConstraintLayout. The inflate overloads expand the layout, attach it to a parent if the caller
 * asks, and pass the root to bind. bind looks up 45 child views by id and hands them to the
 * private constructor. A holder is created only when every lookup succeeds; otherwise bind throws
 * a NullPointerException naming the first id it could not find. The only state is the final
 * fields, each set once in the constructor, so one holder belongs to one inflated view tree.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.ArticleRichTextStyleContainer;
import com.norvozo.module_community.view.CommunityPrivacyAgreeView;
import com.norvozo.ui_base_module.view.DrawableCenterTextView;

import jp.wasabeef.richeditor.ScrollRichEditor;

/**
 * Implements the ViewBinding contract, so code that accepts any ViewBinding can reach this
 * layout's root through getRoot. The named fields give direct access to each child view without
 * further findViewById calls.
 */
public final class FragmentDynamicArticleAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot replace the root; it is the
   * same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are declared in the same order that bind performs its lookups and that the
   * constructor takes its parameters, which makes it easier to check the three lists against each
   * other when a view is added or removed.
   */
  @NonNull
  public final ArticleRichTextStyleContainer articleRichTextStyleContainer;

  @NonNull
  public final DrawableCenterTextView centerTvAssociationJob;

  @NonNull
  public final ConstraintLayout clAddTopic;

  @NonNull
  public final ConstraintLayout clAssociationJob;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clButtonList;

  @NonNull
  public final ConstraintLayout clFloatLayer;

  @NonNull
  public final ConstraintLayout clIsPublic;

  @NonNull
  public final ConstraintLayout clPublicIdentity;

  @NonNull
  public final ConstraintLayout clScrollContent;

  @NonNull
  public final ConstraintLayout clSelectChannel;

  @NonNull
  public final ConstraintLayout clSetCover;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CommunityPrivacyAgreeView communityPrivacyAgreeView;

  @NonNull
  public final ScrollRichEditor editorContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAddTopic;

  @NonNull
  public final ImageView ivArrowPublicIdentity;

  @NonNull
  public final ImageView ivCoverDel;

  @NonNull
  public final ImageView ivFontStyleSet;

  @NonNull
  public final ImageView ivInsertImg;

  @NonNull
  public final ImageView ivIsPublic;

  @NonNull
  public final ImageView ivPublicIdentity;

  @NonNull
  public final ImageView ivSelectChannel;

  @NonNull
  public final ImageView ivSelectChannelArrowRight;

  @NonNull
  public final ImageView ivSetCover;

  @NonNull
  public final ImageView ivTopicArrowRight;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvTopicList;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddTopic;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvIsPublic;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPublicIdentity;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final TextView tvSelectChannel;

  @NonNull
  public final TextView tvSetCover;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine5;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many parameters share a type (thirteen ConstraintLayouts, eleven ImageViews, eleven TextViews,
   * five plain Views), so swapping two of them would still compile but would silently bind the
   * wrong views. The order here must match the argument order in bind exactly.
   */
  private FragmentDynamicArticleAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArticleRichTextStyleContainer articleRichTextStyleContainer,
      @NonNull DrawableCenterTextView centerTvAssociationJob, @NonNull ConstraintLayout clAddTopic,
      @NonNull ConstraintLayout clAssociationJob, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clButtonList, @NonNull ConstraintLayout clFloatLayer,
      @NonNull ConstraintLayout clIsPublic, @NonNull ConstraintLayout clPublicIdentity,
      @NonNull ConstraintLayout clScrollContent, @NonNull ConstraintLayout clSelectChannel,
      @NonNull ConstraintLayout clSetCover, @NonNull ConstraintLayout clTitle,
      @NonNull CommunityPrivacyAgreeView communityPrivacyAgreeView,
      @NonNull ScrollRichEditor editorContent, @NonNull EditText etTitle, @NonNull ImageView ivAddTopic,
      @NonNull ImageView ivArrowPublicIdentity, @NonNull ImageView ivCoverDel,
      @NonNull ImageView ivFontStyleSet, @NonNull ImageView ivInsertImg,
      @NonNull ImageView ivIsPublic, @NonNull ImageView ivPublicIdentity,
      @NonNull ImageView ivSelectChannel, @NonNull ImageView ivSelectChannelArrowRight,
      @NonNull ImageView ivSetCover, @NonNull ImageView ivTopicArrowRight,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvTopicList,
      @NonNull TextView tvAdd, @NonNull TextView tvAddTopic, @NonNull TextView tvContentCount,
      @NonNull TextView tvFinish, @NonNull TextView tvIsPublic, @NonNull TextView tvPreview,
      @NonNull TextView tvPublicIdentity, @NonNull TextView tvSaveDraft,
      @NonNull TextView tvSelectChannel, @NonNull TextView tvSetCover, @NonNull TextView tvTitleCount,
      @NonNull View viewLine, @NonNull View viewLine1, @NonNull View viewLine2, @NonNull View viewLine3,
      @NonNull View viewLine5) {
    // Plain assignments with no checks or copying; the @NonNull guarantee rests entirely on bind's
    // lookups before this runs.
    this.rootView = rootView;
    this.articleRichTextStyleContainer = articleRichTextStyleContainer;
    this.centerTvAssociationJob = centerTvAssociationJob;
    this.clAddTopic = clAddTopic;
    this.clAssociationJob = clAssociationJob;
    this.clBottom = clBottom;
    this.clButtonList = clButtonList;
    this.clFloatLayer = clFloatLayer;
    this.clIsPublic = clIsPublic;
    this.clPublicIdentity = clPublicIdentity;
    this.clScrollContent = clScrollContent;
    this.clSelectChannel = clSelectChannel;
    this.clSetCover = clSetCover;
    this.clTitle = clTitle;
    this.communityPrivacyAgreeView = communityPrivacyAgreeView;
    this.editorContent = editorContent;
    this.etTitle = etTitle;
    this.ivAddTopic = ivAddTopic;
    this.ivArrowPublicIdentity = ivArrowPublicIdentity;
    this.ivCoverDel = ivCoverDel;
    this.ivFontStyleSet = ivFontStyleSet;
    this.ivInsertImg = ivInsertImg;
    this.ivIsPublic = ivIsPublic;
    this.ivPublicIdentity = ivPublicIdentity;
    this.ivSelectChannel = ivSelectChannel;
    this.ivSelectChannelArrowRight = ivSelectChannelArrowRight;
    this.ivSetCover = ivSetCover;
    this.ivTopicArrowRight = ivTopicArrowRight;
    this.nestedScrollView = nestedScrollView;
    this.rvTopicList = rvTopicList;
    this.tvAdd = tvAdd;
    this.tvAddTopic = tvAddTopic;
    this.tvContentCount = tvContentCount;
    this.tvFinish = tvFinish;
    this.tvIsPublic = tvIsPublic;
    this.tvPreview = tvPreview;
    this.tvPublicIdentity = tvPublicIdentity;
    this.tvSaveDraft = tvSaveDraft;
    this.tvSelectChannel = tvSelectChannel;
    this.tvSetCover = tvSetCover;
    this.tvTitleCount = tvTitleCount;
    this.viewLine = viewLine;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine5 = viewLine5;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to ConstraintLayout. Callers then get
   * layout-specific methods without a cast, and the result is the same root passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for callers that have no parent yet, for example when the root is later
   * passed to setContentView or returned from onCreateView.
   */
  @NonNull
  public static FragmentDynamicArticleAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the layout
    // attributes on the root element take effect only once some container adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * Callers must supply a non-null parent whenever attachToParent is true. A null parent with true
   * reaches parent.addView and throws a NullPointerException before any binding is returned.
   */
  @NonNull
  public static FragmentDynamicArticleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller wants attachment. With true,
    // LayoutInflater.inflate would return the parent rather than the layout's own root, and bind
    // would then look up ids and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_dynamic_article_add, parent, false);
    // Adding the view by hand after inflation gives the same result as attaching during inflate.
    // The returned value still refers to the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind happens after the view may already have been added to parent. In that
    // case the caller gets an exception while parent keeps the new child.
    return bind(root);
  }

  /**
   * Accepts a view tree that is already inflated, such as one produced by inflate or handed to a
   * fragment. The tree's root must be a ConstraintLayout that contains every required id, or this
   * method throws.
   */
  @NonNull
  public static FragmentDynamicArticleAddBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last id tried when a break jumps
    // past the block. The error message below depends on it.
    int id;
    // Every lookup that returns null breaks out of this block. The success path returns from
    // inside it, so the code after the block runs only when some view is missing.
    missingId: {
      // The id is stored before each lookup, so a failed lookup leaves it pointing at the view
      // that was not found. Nothing is reset between steps.
      id = R.id.article_rich_text_style_container;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view that has the right id but the wrong class throws a ClassCastException
      // here, not the missing-view NullPointerException.
      ArticleRichTextStyleContainer articleRichTextStyleContainer = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView. Lookups stop at the first
      // gap, so later ids are never tried, and at most one missing id is ever reported.
      if (articleRichTextStyleContainer == null) {
        break missingId;
      }

      id = R.id.center_tv_association_job;
      DrawableCenterTextView centerTvAssociationJob = ViewBindings.findChildViewById(rootView, id);
      if (centerTvAssociationJob == null) {
        break missingId;
      }

      id = R.id.cl_add_topic;
      ConstraintLayout clAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (clAddTopic == null) {
        break missingId;
      }

      id = R.id.cl_association_job;
      ConstraintLayout clAssociationJob = ViewBindings.findChildViewById(rootView, id);
      if (clAssociationJob == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_button_list;
      ConstraintLayout clButtonList = ViewBindings.findChildViewById(rootView, id);
      if (clButtonList == null) {
        break missingId;
      }

      id = R.id.cl_float_layer;
      ConstraintLayout clFloatLayer = ViewBindings.findChildViewById(rootView, id);
      if (clFloatLayer == null) {
        break missingId;
      }

      id = R.id.cl_is_public;
      ConstraintLayout clIsPublic = ViewBindings.findChildViewById(rootView, id);
      if (clIsPublic == null) {
        break missingId;
      }

      id = R.id.cl_public_identity;
      ConstraintLayout clPublicIdentity = ViewBindings.findChildViewById(rootView, id);
      if (clPublicIdentity == null) {
        break missingId;
      }

      id = R.id.cl_scroll_content;
      ConstraintLayout clScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (clScrollContent == null) {
        break missingId;
      }

      id = R.id.cl_select_channel;
      ConstraintLayout clSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (clSelectChannel == null) {
        break missingId;
      }

      id = R.id.cl_set_cover;
      ConstraintLayout clSetCover = ViewBindings.findChildViewById(rootView, id);
      if (clSetCover == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the snake_case ids around it. The lookup and the
      // null check work exactly the same way.
      id = R.id.communityPrivacyAgreeView;
      CommunityPrivacyAgreeView communityPrivacyAgreeView = ViewBindings.findChildViewById(rootView, id);
      if (communityPrivacyAgreeView == null) {
        break missingId;
      }

      // A null check on the editor works like every other step. The field's type is the
      // rich-editor class, so a plain view carrying this id fails the cast at assignment.
      id = R.id.editor_content;
      ScrollRichEditor editorContent = ViewBindings.findChildViewById(rootView, id);
      if (editorContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_add_topic;
      ImageView ivAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTopic == null) {
        break missingId;
      }

      id = R.id.iv_arrow_public_identity;
      ImageView ivArrowPublicIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPublicIdentity == null) {
        break missingId;
      }

      id = R.id.iv_cover_del;
      ImageView ivCoverDel = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDel == null) {
        break missingId;
      }

      id = R.id.iv_font_style_set;
      ImageView ivFontStyleSet = ViewBindings.findChildViewById(rootView, id);
      if (ivFontStyleSet == null) {
        break missingId;
      }

      id = R.id.iv_insert_img;
      ImageView ivInsertImg = ViewBindings.findChildViewById(rootView, id);
      if (ivInsertImg == null) {
        break missingId;
      }

      id = R.id.iv_is_public;
      ImageView ivIsPublic = ViewBindings.findChildViewById(rootView, id);
      if (ivIsPublic == null) {
        break missingId;
      }

      id = R.id.iv_public_identity;
      ImageView ivPublicIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicIdentity == null) {
        break missingId;
      }

      id = R.id.iv_select_channel;
      ImageView ivSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectChannel == null) {
        break missingId;
      }

      id = R.id.iv_select_channel_arrow_right;
      ImageView ivSelectChannelArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectChannelArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_set_cover;
      ImageView ivSetCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSetCover == null) {
        break missingId;
      }

      id = R.id.iv_topic_arrow_right;
      ImageView ivTopicArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicArrowRight == null) {
        break missingId;
      }

      // The scrolling container is required like every other view; a layout variant without it
      // cannot be bound at all.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // Only the RecyclerView instance is resolved here. No adapter or layout manager is attached,
      // so the caller must set both before the list shows anything.
      id = R.id.rv_topic_list;
      RecyclerView rvTopicList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicList == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_topic;
      TextView tvAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTopic == null) {
        break missingId;
      }

      id = R.id.tv_content_count;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_is_public;
      TextView tvIsPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPublic == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_public_identity;
      TextView tvPublicIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicIdentity == null) {
        break missingId;
      }

      id = R.id.tv_save_draft;
      TextView tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDraft == null) {
        break missingId;
      }

      id = R.id.tv_select_channel;
      TextView tvSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectChannel == null) {
        break missingId;
      }

      id = R.id.tv_set_cover;
      TextView tvSetCover = ViewBindings.findChildViewById(rootView, id);
      if (tvSetCover == null) {
        break missingId;
      }

      id = R.id.tv_title_count;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line_2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line_3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      // This is the last required view. Reaching the return below means all 45 lookups found a
      // view.
      id = R.id.view_line_5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // Assumes the root of the tree is a ConstraintLayout. If bind is given any other kind of
      // root, this cast throws a ClassCastException even though every child was found.
      return new FragmentDynamicArticleAddBinding((ConstraintLayout) rootView,
          articleRichTextStyleContainer, centerTvAssociationJob, clAddTopic, clAssociationJob,
          clBottom, clButtonList, clFloatLayer, clIsPublic, clPublicIdentity, clScrollContent,
          clSelectChannel, clSetCover, clTitle, communityPrivacyAgreeView, editorContent, etTitle,
          ivAddTopic, ivArrowPublicIdentity, ivCoverDel, ivFontStyleSet, ivInsertImg, ivIsPublic,
          ivPublicIdentity, ivSelectChannel, ivSelectChannelArrowRight, ivSetCover, ivTopicArrowRight,
          nestedScrollView, rvTopicList, tvAdd, tvAddTopic, tvContentCount, tvFinish, tvIsPublic,
          tvPreview, tvPublicIdentity, tvSaveDraft, tvSelectChannel, tvSetCover, tvTitleCount,
          viewLine, viewLine1, viewLine2, viewLine3, viewLine5);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if all
    // lookups before et_title succeed and et_title fails, id still holds that value, and the
    // message ends in <package>:id/et_title.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException reports which required view is missing from the layout, rather than
    // failing later when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
