/*
 * Binds the activity_outer_share_to_gp layout into final fields, among them a RecyclerView, a
 * Fresco SimpleDraweeView and a CommonTitleView from com.tool.common. inflate creates the layout,
 * optionally attaches it, and delegates to bind, which resolves ten required views in a fixed
 * order. On success the root, cast to ConstraintLayout, becomes the private rootLayout returned by
 * getRoot. On the first failed lookup, bind throws a NullPointerException naming that view's id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.app.R;
import com.tool.common.ui.widget.CommonTitleView;

public final class ActivityOuterShareToGpBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot; unlike the verification bindings, there is no public
   * rootView field holding it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clSendToCommunity;

  @NonNull
  public final ConstraintLayout clSendToRecentlyChat;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final ImageView ivSendToChat;

  @NonNull
  public final ImageView ivSendToCommunity;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final View viewTop;

  private ActivityOuterShareToGpBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clSendToCommunity,
      @NonNull ConstraintLayout clSendToRecentlyChat, @NonNull CommonTitleView commonTitleView,
      @NonNull ImageView ivSendToChat, @NonNull ImageView ivSendToCommunity,
      @NonNull ImageView ivVideoIcon, @NonNull RecyclerView rvList,
      @NonNull SimpleDraweeView sdvCover, @NonNull View viewTop) {
    this.rootLayout = rootLayout;
    this.clContent = clContent;
    this.clSendToCommunity = clSendToCommunity;
    this.clSendToRecentlyChat = clSendToRecentlyChat;
    this.commonTitleView = commonTitleView;
    this.ivSendToChat = ivSendToChat;
    this.ivSendToCommunity = ivSendToCommunity;
    this.ivVideoIcon = ivVideoIcon;
    this.rvList = rvList;
    this.sdvCover = sdvCover;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityOuterShareToGpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOuterShareToGpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root, not the parent, for bind to search.
    View root = inflater.inflate(R.layout.activity_outer_share_to_gp, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOuterShareToGpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If cl_content and view_top are both missing, the message names cl_content, because it is
      // checked first.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_send_to_community;
      ConstraintLayout clSendToCommunity = ViewBindings.findChildViewById(rootView, id);
      if (clSendToCommunity == null) {
        break missingId;
      }

      id = R.id.cl_send_to_recently_chat;
      ConstraintLayout clSendToRecentlyChat = ViewBindings.findChildViewById(rootView, id);
      if (clSendToRecentlyChat == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      // findChildViewById is generic and its result is cast to CommonTitleView at this assignment,
      // so a view with this id but another type throws ClassCastException here instead of yielding
      // null.
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.iv_send_to_chat;
      ImageView ivSendToChat = ViewBindings.findChildViewById(rootView, id);
      if (ivSendToChat == null) {
        break missingId;
      }

      id = R.id.iv_send_to_community;
      ImageView ivSendToCommunity = ViewBindings.findChildViewById(rootView, id);
      if (ivSendToCommunity == null) {
        break missingId;
      }

      id = R.id.iv_video_icon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new ActivityOuterShareToGpBinding((ConstraintLayout) rootView, clContent,
          clSendToCommunity, clSendToRecentlyChat, commonTitleView, ivSendToChat, ivSendToCommunity,
          ivVideoIcon, rvList, sdvCover, viewTop);
    }
    // The message carries the full resource name, for example "com.norvozo.app:id/view_top",
    // rather than the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
