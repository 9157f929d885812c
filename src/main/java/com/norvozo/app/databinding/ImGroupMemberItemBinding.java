/*
 * Binds the im_group_member_item layout: a LinearLayout root holding two ImageViews, a Fresco
 * SimpleDraweeView and four TextViews. The root is also exposed a second time as llItem. Callers
 * inflate through either overload, or pass an existing view to bind. Both routes end in bind,
 * which checks each child in a fixed order. It throws on the first one missing, so a returned
 * binding never has a null field.
 */
package com.norvozo.app.databinding;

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
import com.norvozo.app.R;

public final class ImGroupMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBoleLevel;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final ImageView ivMultiple;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Several parameters share the TextView type, so a swapped argument still compiles but wires the
   * wrong view. The call at the end of bind must keep this order.
   */
  private ImGroupMemberItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBoleLevel,
      @NonNull SimpleDraweeView ivLogo, @NonNull ImageView ivMultiple,
      @NonNull LinearLayout llItem, @NonNull TextView tvName, @NonNull TextView tvSignature,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBoleLevel = ivBoleLevel;
    this.ivLogo = ivLogo;
    this.ivMultiple = ivMultiple;
    this.llItem = llItem;
    this.tvName = tvName;
    this.tvSignature = tvSignature;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImGroupMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. Use the
    // three-argument form for rows placed in a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImGroupMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent with attach set to false makes the inflater build layout params suited to
    // that parent. The add happens only when the caller asked for it.
    View root = inflater.inflate(R.layout.im_group_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImGroupMemberItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that fails decides which id the exception
      // reports.
      id = R.id.iv_bole_level;
      ImageView ivBoleLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivBoleLevel == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      // SimpleDraweeView is the Fresco image view. The generic lookup casts to it at this
      // assignment, so a view with this id but of another class throws ClassCastException.
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMultiple;
      ImageView ivMultiple = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiple == null) {
        break missingId;
      }

      // llItem is the root itself, so there is no lookup and id is not changed here. If the
      // layout's root is not a LinearLayout, this cast throws ClassCastException before any later
      // lookup runs.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // llItem and rootView refer to the same object, so changes made through either field affect
      // one view.
      return new ImGroupMemberItemBinding((LinearLayout) rootView, ivBoleLevel, ivLogo, ivMultiple,
          llItem, tvName, tvSignature, tvTag, tvTitle);
    }
    // Example: if every view through tvSignature is found but tvTag is not, id is R.id.tvTag. The
    // message then ends with that id's package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
