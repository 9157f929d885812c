/*
 * Binds the friend-account grant layout to typed fields, so calling code reaches its header image,
 * selection icon, two lists, switch, agreement row and text views without doing its own id
 * lookups. Callers get an instance from one of the two inflate methods, which build the view tree
 * and pass it to bind, or they call bind directly on a tree already inflated from the same layout.
 * bind looks up each child view and either hands them all to the private constructor or throws an
 * exception naming the first id it could not find. The fields never change after construction, so
 * one instance stays tied to one view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_mine.R;
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton;

public final class FragmentFriendAccountGrantBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; bind requires the given view to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final SimpleDraweeView ivHead;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout jobTabView;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout relationContainer;

  @NonNull
  public final RecyclerView relationRecycler;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvConfirm;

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

  /**
   * Private so that instances come only from bind, after every child view has been found non-null.
   */
  private FragmentFriendAccountGrantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull SimpleDraweeView ivHead,
      @NonNull ImageView ivSelect, @NonNull ConstraintLayout jobTabView,
      @NonNull LinearLayout llAgreement, @NonNull ConstraintLayout nameContainer,
      @NonNull RecyclerView recycler, @NonNull LinearLayout relationContainer,
      @NonNull RecyclerView relationRecycler, @NonNull SwitchButton switchBtn,
      @NonNull TextView tvAgreement, @NonNull TextView tvConfirm, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvRelation, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLimit, @NonNull TextView tvTimeTip) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.ivHead = ivHead;
    this.ivSelect = ivSelect;
    this.jobTabView = jobTabView;
    this.llAgreement = llAgreement;
    this.nameContainer = nameContainer;
    this.recycler = recycler;
    this.relationContainer = relationContainer;
    this.relationRecycler = relationRecycler;
    this.switchBtn = switchBtn;
    this.tvAgreement = tvAgreement;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRelation = tvRelation;
    this.tvTime = tvTime;
    this.tvTimeLimit = tvTimeLimit;
    this.tvTimeTip = tvTimeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendAccountGrantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back unattached and without parent-derived layout
    // params; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendAccountGrantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply the root's layout params,
    // while attaching is handled separately below so one path serves both cases.
    View root = inflater.inflate(R.layout.fragment_friend_account_grant, parent, false);
    // When this flag is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated trees and trees passed in from elsewhere go through the same checks in
    // bind.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, and checks the views in alphabetic field
   * order.
   */
  @NonNull
  public static FragmentFriendAccountGrantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each null result breaks out of this labeled block, which skips the constructor and falls
    // through to the exception with id still set to the missing view's id. For example, if iv_head
    // is absent, the search stops after bottom_container and iv_head, and later views such as
    // tv_time are never searched.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.iv_head;
      SimpleDraweeView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // The root serves as jobTabView; this cast, like the one in the return below, throws
      // ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout jobTabView = (ConstraintLayout) rootView;

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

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

      id = R.id.relation_container;
      LinearLayout relationContainer = ViewBindings.findChildViewById(rootView, id);
      if (relationContainer == null) {
        break missingId;
      }

      id = R.id.relation_recycler;
      RecyclerView relationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (relationRecycler == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      // Reached only when every lookup succeeded, so none of the @NonNull fields receives null.
      return new FragmentFriendAccountGrantBinding((ConstraintLayout) rootView, bottomContainer,
          ivHead, ivSelect, jobTabView, llAgreement, nameContainer, recycler, relationContainer,
          relationRecycler, switchBtn, tvAgreement, tvConfirm, tvName, tvPhone, tvRelation, tvTime,
          tvTimeLimit, tvTimeTip);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the resource instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
