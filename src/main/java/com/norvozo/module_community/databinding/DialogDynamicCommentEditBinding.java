/*
 * Binds the dialog_dynamic_comment_edit layout. Its FrameLayout root holds an EditText, a
 * TextView, two SimpleDraweeViews, three ImageViews and a nested FrameLayout. inflate creates the
 * tree and passes the root to bind, which checks the eight children in order and builds the holder
 * only when all are found.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_community.R;

public final class DialogDynamicCommentEditBinding implements ViewBinding {
  /**
   * Both this root and picContainer are FrameLayouts, but they are distinct views. The root is the
   * cast argument, while picContainer is found by id below it, and because the search skips the
   * root itself, the root is never returned for pic_container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final SimpleDraweeView ivPic;

  @NonNull
  public final ImageView ivPicAdd;

  @NonNull
  public final ImageView ivPicDel;

  @NonNull
  public final SimpleDraweeView ivPortrait;

  @NonNull
  public final FrameLayout picContainer;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final TextView tvSend;

  /**
   * Private and called only from bind once every lookup is non-null. The parameter order must
   * match that call, since several arguments share the same type.
   */
  private DialogDynamicCommentEditBinding(@NonNull FrameLayout rootView, @NonNull EditText edit,
      @NonNull SimpleDraweeView ivPic, @NonNull ImageView ivPicAdd, @NonNull ImageView ivPicDel,
      @NonNull SimpleDraweeView ivPortrait, @NonNull FrameLayout picContainer,
      @NonNull ImageView switchIcon, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edit = edit;
    this.ivPic = ivPic;
    this.ivPicAdd = ivPicAdd;
    this.ivPicDel = ivPicDel;
    this.ivPortrait = ivPortrait;
    this.picContainer = picContainer;
    this.switchIcon = switchIcon;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicCommentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attachment, so the returned root has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicCommentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed here is always false, so inflate returns the layout root itself. A true
    // attachToParent from the caller then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_dynamic_comment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicCommentEditBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    // The first missing view decides the message. For example, if iv_pic_add and tv_send are both
    // absent, edit and iv_pic are found, the third lookup breaks with id set to R.id.iv_pic_add,
    // and tv_send is never looked up.
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      SimpleDraweeView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_add;
      ImageView ivPicAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivPicAdd == null) {
        break missingId;
      }

      id = R.id.iv_pic_del;
      ImageView ivPicDel = ViewBindings.findChildViewById(rootView, id);
      if (ivPicDel == null) {
        break missingId;
      }

      id = R.id.iv_portrait;
      SimpleDraweeView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }

      id = R.id.pic_container;
      FrameLayout picContainer = ViewBindings.findChildViewById(rootView, id);
      if (picContainer == null) {
        break missingId;
      }

      id = R.id.switch_icon;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout, otherwise it throws
      // ClassCastException even though all eight children were found.
      return new DialogDynamicCommentEditBinding((FrameLayout) rootView, edit, ivPic, ivPicAdd,
          ivPicDel, ivPortrait, picContainer, switchIcon, tvSend);
    }
    // id holds the first absent view's id, and getResourceName turns it into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
