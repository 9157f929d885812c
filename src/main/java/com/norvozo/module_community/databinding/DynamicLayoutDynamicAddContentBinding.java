/*
 * Binds the views of the dynamic_layout_dynamic_add_content layout, whose root is a
 * NestedScrollView, to typed final fields. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or call bind on a root they have already
 * inflated. bind looks up each child by resource id in a fixed order and builds the holder only
 * when every lookup succeeds. Otherwise it throws, naming the first id that was not found. The
 * fields are set once in the private constructor, so a holder always refers to the views that
 * existed when bind ran.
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
import com.norvozo.ui_base_module.view.DrawableCenterTextView;
import com.norvozo.ui_base_module.view.ScrollEditText;

public final class DynamicLayoutDynamicAddContentBinding implements ViewBinding {
  /**
   * Backing field for getRoot. bind passes the same cast root object here and to nestedScrollView,
   * so the two always refer to one view.
   */
  @NonNull
  private final NestedScrollView rootNestedScrollView;

  @NonNull
  public final DrawableCenterTextView centerTvAssociationJob;

  @NonNull
  public final DrawableCenterTextView centerTvSelectLocation;

  @NonNull
  public final ConstraintLayout clAddTopic;

  @NonNull
  public final ConstraintLayout clAssociationJob;

  @NonNull
  public final ConstraintLayout clButtonList;

  @NonNull
  public final ConstraintLayout clIsPublic;

  @NonNull
  public final ConstraintLayout clPublicIdentity;

  @NonNull
  public final ConstraintLayout clSelectChannel;

  @NonNull
  public final ConstraintLayout clSelectLocation;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Declared with the module's own ScrollEditText type, so bind's lookup for et_content must find
   * a view of that class.
   */
  @NonNull
  public final ScrollEditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAddTopic;

  @NonNull
  public final ImageView ivArrowPublicIdentity;

  @NonNull
  public final ImageView ivIsPublic;

  @NonNull
  public final ImageView ivPublicIdentity;

  @NonNull
  public final ImageView ivSelectChannel;

  @NonNull
  public final ImageView ivSelectChannelArrowRight;

  @NonNull
  public final ImageView ivTopicArrowRight;

  /**
   * Unlike the other public fields, this one is not found by an id lookup. bind assigns the root
   * view itself, so it is identical to getRoot().
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvTopicList;

  @NonNull
  public final TextView tvAddTopic;

  @NonNull
  public final TextView tvIsPublic;

  @NonNull
  public final TextView tvPublicIdentity;

  @NonNull
  public final TextView tvSelectChannel;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewLine5;

  private DynamicLayoutDynamicAddContentBinding(@NonNull NestedScrollView rootView,
      @NonNull DrawableCenterTextView centerTvAssociationJob,
      @NonNull DrawableCenterTextView centerTvSelectLocation,
      @NonNull ConstraintLayout clAddTopic, @NonNull ConstraintLayout clAssociationJob,
      @NonNull ConstraintLayout clButtonList, @NonNull ConstraintLayout clIsPublic,
      @NonNull ConstraintLayout clPublicIdentity, @NonNull ConstraintLayout clSelectChannel,
      @NonNull ConstraintLayout clSelectLocation, @NonNull ConstraintLayout clTitle,
      @NonNull ScrollEditText etContent, @NonNull EditText etTitle, @NonNull ImageView ivAddTopic,
      @NonNull ImageView ivArrowPublicIdentity, @NonNull ImageView ivIsPublic,
      @NonNull ImageView ivPublicIdentity, @NonNull ImageView ivSelectChannel,
      @NonNull ImageView ivSelectChannelArrowRight, @NonNull ImageView ivTopicArrowRight,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvTopicList,
      @NonNull TextView tvAddTopic, @NonNull TextView tvIsPublic,
      @NonNull TextView tvPublicIdentity, @NonNull TextView tvSelectChannel,
      @NonNull TextView tvTitleCount, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewLine5) {
    this.rootNestedScrollView = rootView;
    this.centerTvAssociationJob = centerTvAssociationJob;
    this.centerTvSelectLocation = centerTvSelectLocation;
    this.clAddTopic = clAddTopic;
    this.clAssociationJob = clAssociationJob;
    this.clButtonList = clButtonList;
    this.clIsPublic = clIsPublic;
    this.clPublicIdentity = clPublicIdentity;
    this.clSelectChannel = clSelectChannel;
    this.clSelectLocation = clSelectLocation;
    this.clTitle = clTitle;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivAddTopic = ivAddTopic;
    this.ivArrowPublicIdentity = ivArrowPublicIdentity;
    this.ivIsPublic = ivIsPublic;
    this.ivPublicIdentity = ivPublicIdentity;
    this.ivSelectChannel = ivSelectChannel;
    this.ivSelectChannelArrowRight = ivSelectChannelArrowRight;
    this.ivTopicArrowRight = ivTopicArrowRight;
    this.nestedScrollView = nestedScrollView;
    this.rvTopicList = rvTopicList;
    this.tvAddTopic = tvAddTopic;
    this.tvIsPublic = tvIsPublic;
    this.tvPublicIdentity = tvPublicIdentity;
    this.tvSelectChannel = tvSelectChannel;
    this.tvTitleCount = tvTitleCount;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewLine5 = viewLine5;
  }

  /**
   * Satisfies ViewBinding and narrows the return type, so callers get the NestedScrollView without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootNestedScrollView;
  }

  /**
   * Inflates with no parent and no attachment. Under standard LayoutInflater behaviour, the root's
   * layout_ attributes then have no parent to build LayoutParams from.
   */
  @NonNull
  public static DynamicLayoutDynamicAddContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the view.
   */
  @NonNull
  public static DynamicLayoutDynamicAddContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked for it. The parent is still
    // passed so it can supply LayoutParams, and attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dynamic_layout_dynamic_add_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView. A missing-view exception therefore leaves the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static DynamicLayoutDynamicAddContentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed. The message after the block reads it.
    int id;
    // Each failed lookup does "break missingId", which skips the return at the end of the block
    // and falls through to the throw. The lookups are checked strictly in order and stop at the
    // first null. Example: if both center_tv_association_job and et_title are absent, only
    // center_tv_association_job is reported.
    missingId: {
      id = R.id.center_tv_association_job;
      // findChildViewById is generic, so the result is assigned straight to the declared type with
      // no cast. A view found under this id but of another class would fail at this assignment
      // rather than return null.
      DrawableCenterTextView centerTvAssociationJob = ViewBindings.findChildViewById(rootView, id);
      if (centerTvAssociationJob == null) {
        break missingId;
      }

      id = R.id.center_tv_select_location;
      DrawableCenterTextView centerTvSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (centerTvSelectLocation == null) {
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

      id = R.id.cl_button_list;
      ConstraintLayout clButtonList = ViewBindings.findChildViewById(rootView, id);
      if (clButtonList == null) {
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

      id = R.id.cl_select_channel;
      ConstraintLayout clSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (clSelectChannel == null) {
        break missingId;
      }

      id = R.id.cl_select_location;
      ConstraintLayout clSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (clSelectLocation == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      // Same pattern for the two text inputs. Reordering these blocks would change which id is
      // named when several are missing, but not the outcome when all are present.
      id = R.id.et_content;
      ScrollEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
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

      id = R.id.iv_topic_arrow_right;
      ImageView ivTopicArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicArrowRight == null) {
        break missingId;
      }

      // No null check is needed because the root was passed in as non-null. The cast throws
      // ClassCastException, not the missing-view exception, if the layout's root is not a
      // NestedScrollView. Because id is not reassigned here, it still holds iv_topic_arrow_right's
      // id.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // Lookups resume after the root cast. From here on, every lookup sets id again before
      // searching, so a failure reports its own name.
      id = R.id.rv_topic_list;
      RecyclerView rvTopicList = ViewBindings.findChildViewById(rootView, id);
      if (rvTopicList == null) {
        break missingId;
      }

      id = R.id.tv_add_topic;
      TextView tvAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTopic == null) {
        break missingId;
      }

      id = R.id.tv_is_public;
      TextView tvIsPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvIsPublic == null) {
        break missingId;
      }

      id = R.id.tv_public_identity;
      TextView tvPublicIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicIdentity == null) {
        break missingId;
      }

      id = R.id.tv_select_channel;
      TextView tvSelectChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectChannel == null) {
        break missingId;
      }

      id = R.id.tv_title_count;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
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

      id = R.id.view_line_4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // Last required view. Reaching the return below means all the id lookups succeeded and every
      // local is non-null.
      id = R.id.view_line_5;
      View viewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine5 == null) {
        break missingId;
      }

      // rootView is cast a second time for the root parameter. The cast at 309 already succeeded,
      // so this cannot fail, and the root field and nestedScrollView receive the same object.
      return new DynamicLayoutDynamicAddContentBinding((NestedScrollView) rootView,
          centerTvAssociationJob, centerTvSelectLocation, clAddTopic, clAssociationJob,
          clButtonList, clIsPublic, clPublicIdentity, clSelectChannel, clSelectLocation, clTitle,
          etContent, etTitle, ivAddTopic, ivArrowPublicIdentity, ivIsPublic, ivPublicIdentity,
          ivSelectChannel, ivSelectChannelArrowRight, ivTopicArrowRight, nestedScrollView,
          rvTopicList, tvAddTopic, tvIsPublic, tvPublicIdentity, tvSelectChannel, tvTitleCount,
          viewLine1, viewLine2, viewLine3, viewLine4, viewLine5);
    }
    // Reached only through a break. getResourceName turns the int id into its "package:type/entry"
    // form for the message. Example: a missing et_title produces a message ending in
    // ":id/et_title". If the id has no entry in the view's Resources, this call itself throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch it must catch that type. The message
    // is the fixed prefix joined by concat to the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
