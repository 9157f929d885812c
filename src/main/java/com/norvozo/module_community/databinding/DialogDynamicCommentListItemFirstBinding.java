/*
 * Inflates the comment list item layout and holds its thirteen named child views, so callers can
 * reach them without looking up IDs. Both inflate overloads end in bind. bind finds each view by
 * ID in a fixed order and passes all of them to the private constructor. The first ID that finds
 * no view stops the lookups and makes bind throw with that ID's name, so a binding exists only
 * when every view was found. The root must be a ConstraintLayout, because bind casts it.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

/**
 * Binding for dialog_dynamic_comment_list_item_first.
 */
public final class DialogDynamicCommentListItemFirstBinding implements ViewBinding {
  /**
   * The inflated layout's top view, which getRoot hands out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor and is never null, because bind checks
   * every lookup before it builds the binding.
   */
  @NonNull
  public final SimpleDraweeView commentPic;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final SimpleDraweeView ivPortrait;

  @NonNull
  public final LinearLayout likeContainer;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvReplyTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView vIcon;

  /**
   * Private, so bind, after its checks, is the only way to build a binding.
   */
  private DialogDynamicCommentListItemFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView commentPic, @NonNull ImageView ivLike,
      @NonNull SimpleDraweeView ivPortrait, @NonNull LinearLayout likeContainer,
      @NonNull TextView tvAuthor, @NonNull TextView tvContent, @NonNull TextView tvLikeNum,
      @NonNull TextView tvMajor, @NonNull TextView tvNick, @NonNull TextView tvPos,
      @NonNull TextView tvReplyTip, @NonNull TextView tvTime, @NonNull ImageView vIcon) {
    this.rootView = rootView;
    this.commentPic = commentPic;
    this.ivLike = ivLike;
    this.ivPortrait = ivPortrait;
    this.likeContainer = likeContainer;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvLikeNum = tvLikeNum;
    this.tvMajor = tvMajor;
    this.tvNick = tvNick;
    this.tvPos = tvPos;
    this.tvReplyTip = tvReplyTip;
    this.tvTime = tvTime;
    this.vIcon = vIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicCommentListItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicCommentListItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the view itself when asked, so parent supplies
    // layout params either way. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.dialog_dynamic_comment_list_item_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicCommentListItemFirstBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the missing view.
    int id;
    // Any null lookup breaks out of this labeled block, which skips the constructor and reaches
    // the throw below. For example, without tv_nick the first eight lookups succeed and id is left
    // as R.id.tv_nick.
    missingId: {
      id = R.id.comment_pic;
      // findChildViewById searches rootView's descendants and returns null when none of them has
      // the ID.
      SimpleDraweeView commentPic = ViewBindings.findChildViewById(rootView, id);
      if (commentPic == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      SimpleDraweeView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.like_container;
      LinearLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_like_num;
      TextView tvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeNum == null) {
        break missingId;
      }

      id = R.id.tv_major;
      TextView tvMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvMajor == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tv_reply_tip;
      TextView tvReplyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTip == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_icon;
      ImageView vIcon = ViewBindings.findChildViewById(rootView, id);
      if (vIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new DialogDynamicCommentListItemFirstBinding((ConstraintLayout) rootView, commentPic,
          ivLike, ivPortrait, likeContainer, tvAuthor, tvContent, tvLikeNum, tvMajor, tvNick, tvPos,
          tvReplyTip, tvTime, vIcon);
    }
    // The resource name is in package:type/entry form, such as a name ending in id/tv_nick, and
    // identifies the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
