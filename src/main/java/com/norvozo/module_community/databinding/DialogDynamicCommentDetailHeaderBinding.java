/*
 * Binds the dialog_dynamic_comment_detail_header layout, a ConstraintLayout root with fourteen
 * named children: two SimpleDraweeViews, two ImageViews, a LinearLayout, eight text-based views
 * and one plain View. inflate creates the tree and hands the root to bind. bind resolves the
 * children one after another in field order and builds the holder only when all are present.
 * Nothing else is stored, so each instance mirrors one inflated tree.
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
import com.norvozo.module_community.view.ReadMoreTextView;

public final class DialogDynamicCommentDetailHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed as ConstraintLayout because bind casts the given root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * commentPic and ivPortrait are Fresco SimpleDraweeViews, which display an image from a URI set
   * by the caller; ivLike and vIcon are plain ImageViews.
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

  /**
   * findChildViewById returns an unchecked generic type. If the view at tv_content is not a
   * ReadMoreTextView, the assignment in bind throws ClassCastException rather than returning null.
   */
  @NonNull
  public final ReadMoreTextView tvContent;

  /**
   * Declared as a plain View, so no TextView methods are available on it through this field.
   */
  @NonNull
  public final View tvGap;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMajor;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView vIcon;

  /**
   * Every argument is assigned once to a final field. The parameter order must match bind's call,
   * because swapping two arguments of the same type, such as two TextViews, would compile without
   * error.
   */
  private DialogDynamicCommentDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView commentPic, @NonNull ImageView ivLike,
      @NonNull SimpleDraweeView ivPortrait, @NonNull LinearLayout likeContainer,
      @NonNull TextView tvAuthor, @NonNull ReadMoreTextView tvContent, @NonNull View tvGap,
      @NonNull TextView tvLikeNum, @NonNull TextView tvMajor, @NonNull TextView tvNick,
      @NonNull TextView tvPos, @NonNull TextView tvReply, @NonNull TextView tvTime,
      @NonNull ImageView vIcon) {
    this.rootView = rootView;
    this.commentPic = commentPic;
    this.ivLike = ivLike;
    this.ivPortrait = ivPortrait;
    this.likeContainer = likeContainer;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
    this.tvGap = tvGap;
    this.tvLikeNum = tvLikeNum;
    this.tvMajor = tvMajor;
    this.tvNick = tvNick;
    this.tvPos = tvPos;
    this.tvReply = tvReply;
    this.tvTime = tvTime;
    this.vIcon = vIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicCommentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root has no parent layout parameters until it
    // is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicCommentDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind; attaching happens afterwards and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dynamic_comment_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicCommentDetailHeaderBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    // With fourteen lookups in sequence, only the first gap is reported. For example, if tv_reply
    // and v_icon are both absent, eleven lookups succeed, the twelfth leaves id as R.id.tv_reply,
    // and v_icon is never checked.
    missingId: {
      id = R.id.comment_pic;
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
      ReadMoreTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_gap;
      View tvGap = ViewBindings.findChildViewById(rootView, id);
      if (tvGap == null) {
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

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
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

      // This line is reached only when all fourteen lookups succeed. The cast also requires the
      // root to be a ConstraintLayout.
      return new DialogDynamicCommentDetailHeaderBinding((ConstraintLayout) rootView, commentPic,
          ivLike, ivPortrait, likeContainer, tvAuthor, tvContent, tvGap, tvLikeNum, tvMajor, tvNick,
          tvPos, tvReply, tvTime, vIcon);
    }
    // id names the view whose lookup broke out of the block. Its resource name makes the
    // NullPointerException message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
