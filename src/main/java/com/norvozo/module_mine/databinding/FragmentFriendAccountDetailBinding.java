/*
 * Holds typed references to the fragment_friend_account_detail layout, a ConstraintLayout root
 * with a header image, a name container, a list, a switch button, a bottom container and a set of
 * text views. Construction runs inflate → bind → private constructor, or bind alone on a view that
 * is already inflated. bind finds fourteen children by id and takes one more reference by casting
 * the root, then builds the binding only when every lookup succeeded. A missing id ends in a
 * NullPointerException naming it.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_mine.R;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

/**
 * Public fields are final and read directly by callers; rootView is private and reached through
 * getRoot, yet jobTabView refers to the same view.
 */
public final class FragmentFriendAccountDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final SimpleDraweeView ivHead;

  /**
   * Is the root layout itself, obtained by cast in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout jobTabView;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The binding sets no listener or checked state on this switch or on any other view; it only
   * holds the reference.
   */
  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGrantTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRelation;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLimit;

  @NonNull
  public final TextView tvTimeTip;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Only stores the sixteen references; bind guarantees none of them is null before calling this.
   */
  private FragmentFriendAccountDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull SimpleDraweeView ivHead,
      @NonNull ConstraintLayout jobTabView, @NonNull ConstraintLayout nameContainer,
      @NonNull RecyclerView recycler, @NonNull SwitchButton switchBtn, @NonNull TextView tvConfirm,
      @NonNull TextView tvGrantTitle, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvRelation, @NonNull TextView tvTime, @NonNull TextView tvTimeLimit,
      @NonNull TextView tvTimeTip, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.ivHead = ivHead;
    this.jobTabView = jobTabView;
    this.nameContainer = nameContainer;
    this.recycler = recycler;
    this.switchBtn = switchBtn;
    this.tvConfirm = tvConfirm;
    this.tvGrantTitle = tvGrantTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRelation = tvRelation;
    this.tvTime = tvTime;
    this.tvTimeLimit = tvTimeLimit;
    this.tvTimeTip = tvTimeTip;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-based layout params; the caller adds getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_friend_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendAccountDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The fourteen lookups run in this order and the first null breaks out of the block, so later
    // ids are never checked. If name_container and tv_unbind are both missing, the message names
    // only name_container.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.iv_head;
      // The generic lookup's result is cast at this assignment, so a view with this id of another
      // class raises ClassCastException instead of being reported as missing.
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // The root is cast, not looked up, so id keeps the iv_head value; a non-ConstraintLayout
      // root fails here with ClassCastException.
      ConstraintLayout jobTabView = (ConstraintLayout) rootView;

      id = R.id.name_container;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_grant_title;
      TextView tvGrantTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrantTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_relation;
      TextView tvRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRelation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_limit;
      TextView tvTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLimit == null) {
        break missingId;
      }

      id = R.id.tv_time_tip;
      TextView tvTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the first argument and jobTabView are the same
      // root view.
      return new FragmentFriendAccountDetailBinding((ConstraintLayout) rootView, bottomContainer,
          ivHead, jobTabView, nameContainer, recycler, switchBtn, tvConfirm, tvGrantTitle, tvName,
          tvPhone, tvRelation, tvTime, tvTimeLimit, tvTimeTip, tvUnbind);
    }
    // id holds the failed lookup, which getResourceName resolves to a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
