/*
 * Inflates a list row layout with a LinearLayout root and binds eighteen required descendants by
 * ID. These include three LinearLayout groups, a ShadowLayout, an image, a divider and a set of
 * text and image views. The root is also exposed again as llRoot. Both inflate overloads go
 * through bind, the only caller of the private constructor. bind looks up each ID in a fixed order
 * and, on the first one not found, throws a NullPointerException carrying that view's resource
 * name. After a successful bind, every field refers to a view inside this one inflated row.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;
import com.lihang.ShadowLayout;

public final class ClockInListItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollowed;

  @NonNull
  public final LinearLayout llFriend;

  /**
   * Taken in bind from a cast of the root view itself, so it is the same object as rootView and
   * getRoot.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Uses the ShadowLayout class from the imported third-party library, so the layout must declare
   * that exact class (or a subclass) under shadow_layout for the field to hold it.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvFansStatus;

  /**
   * Declared as an ImageView despite its name, so only ImageView methods are available on it. The
   * same is true of tvFriendMore.
   */
  @NonNull
  public final ImageView tvFollowedMore;

  @NonNull
  public final TextView tvFollowedStatus;

  @NonNull
  public final TextView tvFriendChat;

  @NonNull
  public final ImageView tvFriendMore;

  @NonNull
  public final TextView tvFriendStatus;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOtherWithin;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private because bind is the only caller, and it calls this only after all eighteen lookups and
   * the root cast have succeeded.
   */
  private ClockInListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover,
      @NonNull LinearLayout llFans, @NonNull LinearLayout llFollowed,
      @NonNull LinearLayout llFriend, @NonNull LinearLayout llRoot,
      @NonNull ShadowLayout shadowLayout, @NonNull TextView tvDescribe,
      @NonNull TextView tvFansStatus, @NonNull ImageView tvFollowedMore,
      @NonNull TextView tvFollowedStatus, @NonNull TextView tvFriendChat,
      @NonNull ImageView tvFriendMore, @NonNull TextView tvFriendStatus,
      @NonNull TextView tvNickName, @NonNull TextView tvOtherWithin, @NonNull TextView tvProject,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llFans = llFans;
    this.llFollowed = llFollowed;
    this.llFriend = llFriend;
    this.llRoot = llRoot;
    this.shadowLayout = shadowLayout;
    this.tvDescribe = tvDescribe;
    this.tvFansStatus = tvFansStatus;
    this.tvFollowedMore = tvFollowedMore;
    this.tvFollowedStatus = tvFollowedStatus;
    this.tvFriendChat = tvFriendChat;
    this.tvFriendMore = tvFriendMore;
    this.tvFriendStatus = tvFriendStatus;
    this.tvNickName = tvNickName;
    this.tvOtherWithin = tvOtherWithin;
    this.tvProject = tvProject;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent. The row root is inflated with no parent to build layout params from and
   * stays unattached.
   */
  @NonNull
  public static ClockInListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockInListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that the returned view is the row's own root. bind
    // needs that root, and a true attach would return the parent instead.
    View root = inflater.inflate(R.layout.clock_in_list_item, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The caller must pass the row's root view, which must be a LinearLayout containing every
   * required ID. Otherwise the call throws a NullPointerException or a ClassCastException.
   */
  @NonNull
  public static ClockInListItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the ID just searched. The
    // code after the block reports that ID.
    missingId: {
      // id is reassigned before every lookup so that it always names the current view. For
      // example, if iv_cover, llFans and llFollowed are found but llFriend is not, the break
      // leaves id equal to R.id.llFriend, and none of the later views are checked.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llFans;
      LinearLayout llFans = ViewBindings.findChildViewById(rootView, id);
      if (llFans == null) {
        break missingId;
      }

      id = R.id.llFollowed;
      LinearLayout llFollowed = ViewBindings.findChildViewById(rootView, id);
      if (llFollowed == null) {
        break missingId;
      }

      id = R.id.llFriend;
      LinearLayout llFriend = ViewBindings.findChildViewById(rootView, id);
      if (llFriend == null) {
        break missingId;
      }

      // The root cast falls between lookups. A root that is not a LinearLayout fails here with a
      // ClassCastException only if the four earlier lookups succeeded. A missing iv_cover is still
      // reported first as a NullPointerException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvFansStatus;
      TextView tvFansStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFansStatus == null) {
        break missingId;
      }

      id = R.id.tvFollowedMore;
      // Found by ID and returned as an ImageView. The layout must declare an ImageView (or
      // subclass) under tvFollowedMore.
      ImageView tvFollowedMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowedMore == null) {
        break missingId;
      }

      id = R.id.tvFollowedStatus;
      TextView tvFollowedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowedStatus == null) {
        break missingId;
      }

      id = R.id.tvFriendChat;
      TextView tvFriendChat = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendChat == null) {
        break missingId;
      }

      id = R.id.tvFriendMore;
      // Like tvFollowedMore, this is bound as an ImageView, so the view declared under
      // tvFriendMore must be an ImageView.
      ImageView tvFriendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendMore == null) {
        break missingId;
      }

      id = R.id.tvFriendStatus;
      TextView tvFriendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendStatus == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvOtherWithin;
      TextView tvOtherWithin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherWithin == null) {
        break missingId;
      }

      id = R.id.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as llRoot, so both fields refer to one
      // view.
      return new ClockInListItemBinding((LinearLayout) rootView, ivCover, llFans, llFollowed,
          llFriend, llRoot, shadowLayout, tvDescribe, tvFansStatus, tvFollowedMore,
          tvFollowedStatus, tvFriendChat, tvFriendMore, tvFriendStatus, tvNickName, tvOtherWithin,
          tvProject, tvStatus, tvTitle, viewLine);
    }
    // getResourceName converts the stored integer into its full resource name, ending in a form
    // such as id/llFriend, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
