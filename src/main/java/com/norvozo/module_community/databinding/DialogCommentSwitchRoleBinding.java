/*
 * Wraps the dialog_comment_switch_role layout so callers reach its ten child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each child by id, stops at the first one that is absent, and
 * otherwise builds the holder through the private constructor. The holder keeps nothing but these
 * references, so each instance belongs to the single tree it was bound to.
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

public final class DialogCommentSwitchRoleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts whatever root it is given to LinearLayout, so a
   * layout whose top view is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View gap1;

  @NonNull
  public final ConstraintLayout item1;

  @NonNull
  public final ConstraintLayout item2;

  @NonNull
  public final ImageView ivOrganSelect;

  @NonNull
  public final ImageView ivPersonalSelect;

  @NonNull
  public final SimpleDraweeView organHead;

  @NonNull
  public final SimpleDraweeView personalHead;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOrganName;

  @NonNull
  public final TextView tvPersonalName;

  private DialogCommentSwitchRoleBinding(@NonNull LinearLayout rootView, @NonNull View gap1,
      @NonNull ConstraintLayout item1, @NonNull ConstraintLayout item2,
      @NonNull ImageView ivOrganSelect, @NonNull ImageView ivPersonalSelect,
      @NonNull SimpleDraweeView organHead, @NonNull SimpleDraweeView personalHead,
      @NonNull TextView tvCancel, @NonNull TextView tvOrganName, @NonNull TextView tvPersonalName) {
    this.rootView = rootView;
    this.gap1 = gap1;
    this.item1 = item1;
    this.item2 = item2;
    this.ivOrganSelect = ivOrganSelect;
    this.ivPersonalSelect = ivPersonalSelect;
    this.organHead = organHead;
    this.personalHead = personalHead;
    this.tvCancel = tvCancel;
    this.tvOrganName = tvOrganName;
    this.tvPersonalName = tvPersonalName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommentSwitchRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommentSwitchRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout root rather than the
    // parent, and bind needs that root. Attaching is done separately afterwards, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comment_switch_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommentSwitchRoleBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block and is reported by its resource name.
    int id;
    // Lookups run in field order and the first null wins. For example, if both tv_cancel and
    // tv_organ_name were absent, id still holds R.id.tv_cancel when the block is left, so only
    // tv_cancel is reported.
    missingId: {
      id = R.id.gap1;
      View gap1 = ViewBindings.findChildViewById(rootView, id);
      if (gap1 == null) {
        break missingId;
      }

      id = R.id.item1;
      ConstraintLayout item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      ConstraintLayout item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.iv_organ_select;
      ImageView ivOrganSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivOrganSelect == null) {
        break missingId;
      }

      id = R.id.iv_personal_select;
      ImageView ivPersonalSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalSelect == null) {
        break missingId;
      }

      id = R.id.organ_head;
      SimpleDraweeView organHead = ViewBindings.findChildViewById(rootView, id);
      if (organHead == null) {
        break missingId;
      }

      id = R.id.personal_head;
      SimpleDraweeView personalHead = ViewBindings.findChildViewById(rootView, id);
      if (personalHead == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_organ_name;
      TextView tvOrganName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganName == null) {
        break missingId;
      }

      id = R.id.tv_personal_name;
      TextView tvPersonalName = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalName == null) {
        break missingId;
      }

      return new DialogCommentSwitchRoleBinding((LinearLayout) rootView, gap1, item1, item2,
          ivOrganSelect, ivPersonalSelect, organHead, personalHead, tvCancel, tvOrganName,
          tvPersonalName);
    }
    // Every break follows an assignment to id, so id is always set here. getResourceName turns
    // that number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
