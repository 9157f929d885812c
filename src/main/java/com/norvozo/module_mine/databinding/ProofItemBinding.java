/*
 * Wraps the proof_item layout, a RelativeLayout root holding two ImageViews, a SimpleDraweeView
 * and an inner RelativeLayout, in a binding object. Both inflate overloads inflate the tree,
 * attach it only when asked, and pass it to bind. bind finds the four children by id in a fixed
 * order, then builds the object. rlRoot and the private root both refer to the same
 * RelativeLayout.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_mine.R;

public final class ProofItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final SimpleDraweeView pic;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlRoot;

  private ProofItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivDel, @NonNull SimpleDraweeView pic, @NonNull RelativeLayout rlImg,
      @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDel = ivDel;
    this.pic = pic;
    this.rlImg = rlImg;
    this.rlRoot = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProofItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProofItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item's own root; attaching it afterwards needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.proof_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProofItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block to throw below.
    int id;
    missingId: {
      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.pic;
      // The generic lookup casts to SimpleDraweeView on assignment, so a plain ImageView with this
      // id throws ClassCastException.
      SimpleDraweeView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.rlImg;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      // rlRoot is the root itself, taken by a cast after the children are found. The same cast
      // supplies the constructor's root argument, so both fields name one object. A root that is
      // not a RelativeLayout throws ClassCastException.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      return new ProofItemBinding((RelativeLayout) rootView, ivAdd, ivDel, pic, rlImg, rlRoot);
    }
    // Reached only through a break, with id set to the first missing child. For example, if ivAdd
    // and ivDel are found but pic is not, the message names pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
