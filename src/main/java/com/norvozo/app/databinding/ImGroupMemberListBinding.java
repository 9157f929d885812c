/*
 * Binds the im_group_member_list layout: a LinearLayout root with a search EditText, a cancel
 * TextView, back and delete icons, three LinearLayout containers, two RecyclerViews, a SlideBar
 * and four TextViews. Callers reach an instance through either inflate overload or by passing an
 * existing view to bind. bind finds the fourteen children one by one and throws on the first
 * missing one, naming its id. Every public field of a returned binding therefore refers to a view
 * that was found.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.tool.common.ui.SlideBar;

public final class ImGroupMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgvDelete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llDel;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llSelectedList;

  /**
   * The main RecyclerView. Its adapter and layout manager are not set here and must be attached by
   * the caller.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * A second RecyclerView, separate from rvList; it is held inside the layout that also holds
   * llSelectedList.
   */
  @NonNull
  public final RecyclerView rvSelectedList;

  /**
   * SlideBar comes from the com.tool.common.ui package. Only a view of that class under the id
   * slideBar satisfies the lookup in bind.
   */
  @NonNull
  public final SlideBar slideBar;

  @NonNull
  public final TextView tvIndexText;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopRight;

  /**
   * Fourteen views, many of them sharing the TextView, LinearLayout or RecyclerView type, so the
   * compiler cannot catch two swapped arguments. The call in bind must list them in exactly this
   * order.
   */
  private ImGroupMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull EditText edtSearch, @NonNull ImageView imgvDelete,
      @NonNull ImageView ivBack, @NonNull LinearLayout llDel, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llSelectedList, @NonNull RecyclerView rvList,
      @NonNull RecyclerView rvSelectedList, @NonNull SlideBar slideBar,
      @NonNull TextView tvIndexText, @NonNull TextView tvSelected, @NonNull TextView tvTitle,
      @NonNull TextView tvTopRight) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.edtSearch = edtSearch;
    this.imgvDelete = imgvDelete;
    this.ivBack = ivBack;
    this.llDel = llDel;
    this.llHead = llHead;
    this.llSelectedList = llSelectedList;
    this.rvList = rvList;
    this.rvSelectedList = rvSelectedList;
    this.slideBar = slideBar;
    this.tvIndexText = tvIndexText;
    this.tvSelected = tvSelected;
    this.tvTitle = tvTitle;
    this.tvTopRight = tvTopRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImGroupMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. This suits a
    // view set directly as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImGroupMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false for attach lets the inflater build layout params for
    // that parent. The add is done separately, only when requested.
    View root = inflater.inflate(R.layout.im_group_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImGroupMemberListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks run in field order. Unlike the item layouts, none of these views is the root
      // itself, so all fourteen are real lookups, and any one of them can end the block.
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.edt_search;
      // The lookup is generic and casts at this assignment. A child with this id that is not an
      // EditText throws ClassCastException instead of breaking out.
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgv_delete;
      ImageView imgvDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgvDelete == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llDel;
      LinearLayout llDel = ViewBindings.findChildViewById(rootView, id);
      if (llDel == null) {
        break missingId;
      }

      id = R.id.llHead;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.llSelectedList;
      LinearLayout llSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedList == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.rvSelectedList;
      RecyclerView rvSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedList == null) {
        break missingId;
      }

      id = R.id.slideBar;
      // A view with id slideBar that is not a SlideBar throws ClassCastException at this
      // assignment. Only an absent id reaches the exception below.
      SlideBar slideBar = ViewBindings.findChildViewById(rootView, id);
      if (slideBar == null) {
        break missingId;
      }

      id = R.id.tvIndexText;
      TextView tvIndexText = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexText == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopRight;
      TextView tvTopRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopRight == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast, so a layout whose root is not a LinearLayout
      // throws ClassCastException here, after all fourteen lookups have succeeded.
      return new ImGroupMemberListBinding((LinearLayout) rootView, cancelButton, edtSearch,
          imgvDelete, ivBack, llDel, llHead, llSelectedList, rvList, rvSelectedList, slideBar,
          tvIndexText, tvSelected, tvTitle, tvTopRight);
    }
    // Example: if the first twelve lookups succeed and tvTitle is absent, id is R.id.tvTitle. The
    // message ends with its package:type/name, and tvTopRight is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
