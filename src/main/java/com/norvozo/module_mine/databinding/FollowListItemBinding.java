/*
 * Holds typed references to the views of the follow_list_item layout, whose root is a LinearLayout
 * carrying an avatar image, a level icon, three status rows and several labels. Construction runs
 * inflate → bind → private constructor, or bind alone on a view that is already inflated, for
 * example one handed back by a list adapter. bind resolves each required child by id in a fixed
 * order and throws on the first one it cannot find, so a binding either holds every view or is
 * never created. The object keeps no state beyond these final references.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_mine.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field is set
 * once and is non-null for the binding's lifetime.
 */
public final class FollowListItemBinding implements ViewBinding {
  /**
   * Exposed through getRoot and the same object as llRoot, because bind takes both from the view
   * it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivAvatars;

  @NonNull
  public final ImageView ivBoleLevel;

  @NonNull
  public final LinearLayout llFans;

  @NonNull
  public final LinearLayout llFollowed;

  @NonNull
  public final LinearLayout llFriend;

  /**
   * Gets no id lookup: bind casts the root itself to LinearLayout, so this field cannot trigger
   * the missing-view error.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvFansStatus;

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
  public final TextView tvIdentityTag;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvZxp;

  @NonNull
  public final View vHeadBg;

  @NonNull
  public final View viewLine;

  /**
   * Only stores references; all null checks happen in bind before this is called.
   */
  private FollowListItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivAvatars,
      @NonNull ImageView ivBoleLevel, @NonNull LinearLayout llFans,
      @NonNull LinearLayout llFollowed, @NonNull LinearLayout llFriend,
      @NonNull LinearLayout llRoot, @NonNull TextView tvFansStatus,
      @NonNull ImageView tvFollowedMore, @NonNull TextView tvFollowedStatus,
      @NonNull TextView tvFriendChat, @NonNull ImageView tvFriendMore,
      @NonNull TextView tvFriendStatus, @NonNull TextView tvIdentityTag,
      @NonNull TextView tvNickName, @NonNull TextView tvZxp, @NonNull View vHeadBg,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivAvatars = ivAvatars;
    this.ivBoleLevel = ivBoleLevel;
    this.llFans = llFans;
    this.llFollowed = llFollowed;
    this.llFriend = llFriend;
    this.llRoot = llRoot;
    this.tvFansStatus = tvFansStatus;
    this.tvFollowedMore = tvFollowedMore;
    this.tvFollowedStatus = tvFollowedStatus;
    this.tvFriendChat = tvFriendChat;
    this.tvFriendMore = tvFriendMore;
    this.tvFriendStatus = tvFriendStatus;
    this.tvIdentityTag = tvIdentityTag;
    this.tvNickName = tvNickName;
    this.tvZxp = tvZxp;
    this.vHeadBg = vHeadBg;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that inflate or bind received; after the one-argument inflate, the caller
    // must add it to a hierarchy itself.
    return rootView;
  }

  @NonNull
  public static FollowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params for the root's layout
    // attributes, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent is passed only so layout params can be
    // resolved, and the view is added below when asked.
    View root = inflater.inflate(R.layout.follow_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowListItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every lookup sets id before searching, and the first null breaks out of this block, so only
    // the first missing view in this order is reported. For example, if both ivAvatars and
    // viewLine are absent, the error names ivAvatars.
    missingId: {
      id = R.id.ivAvatars;
      // The generic result is cast at this assignment, so a view with this id but another class
      // raises ClassCastException instead of returning null.
      SimpleDraweeView ivAvatars = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatars == null) {
        break missingId;
      }

      id = R.id.iv_bole_level;
      ImageView ivBoleLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivBoleLevel == null) {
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

      // The root is this layout's LinearLayout, so a cast replaces the lookup; a root of another
      // type fails here with ClassCastException rather than the missing-view report.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvFansStatus;
      TextView tvFansStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFansStatus == null) {
        break missingId;
      }

      id = R.id.tvFollowedMore;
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
      ImageView tvFriendMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendMore == null) {
        break missingId;
      }

      id = R.id.tvFriendStatus;
      TextView tvFriendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendStatus == null) {
        break missingId;
      }

      id = R.id.tvIdentityTag;
      TextView tvIdentityTag = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTag == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_zxp;
      TextView tvZxp = ViewBindings.findChildViewById(rootView, id);
      if (tvZxp == null) {
        break missingId;
      }

      id = R.id.vHeadBg;
      View vHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeadBg == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so all arguments are non-null; the first
      // argument and llRoot are the same view.
      return new FollowListItemBinding((LinearLayout) rootView, ivAvatars, ivBoleLevel, llFans,
          llFollowed, llFriend, llRoot, tvFansStatus, tvFollowedMore, tvFollowedStatus, tvFriendChat,
          tvFriendMore, tvFriendStatus, tvIdentityTag, tvNickName, tvZxp, vHeadBg, viewLine);
    }
    // id still holds the lookup that returned null, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller of bind or inflate gets the exception; no partly filled binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
