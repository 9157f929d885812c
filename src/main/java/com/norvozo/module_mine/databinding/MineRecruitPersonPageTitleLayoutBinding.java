/*
 * Binds the inflated mine_recruit_person_page_title_layout tree to final, typed references so
 * callers can reach its four image views, two text views and a bottom View without repeated
 * lookups. Both inflate overloads lead into bind, and bind can also be called on a view the caller
 * already holds. bind looks up each child by id and passes them all to the private constructor.
 * The object holds only references that are set once, so it reflects the tree as it was when
 * bound.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;

public final class MineRecruitPersonPageTitleLayoutBinding implements ViewBinding {
  /**
   * Same object as clRoot; it is exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAdmin2;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBottomLine;

  /**
   * Private, so instances come only from bind, which has already checked that every child exists.
   */
  private MineRecruitPersonPageTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivAdmin2, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivSetting, @NonNull ImageView ivShareIcon, @NonNull TextView tvAttention,
      @NonNull TextView tvTitle, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAdmin2 = ivAdmin2;
    this.ivLeftIcon = ivLeftIcon;
    this.ivSetting = ivSetting;
    this.ivShareIcon = ivShareIcon;
    this.tvAttention = tvAttention;
    this.tvTitle = tvTitle;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineRecruitPersonPageTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with attach false means no container supplies layout params and the view is
    // never added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineRecruitPersonPageTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, while
    // parent still supplies layout params. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.mine_recruit_person_page_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineRecruitPersonPageTitleLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block to throw below.
    int id;
    missingId: {
      // clRoot is the root view itself, so it is taken by a cast rather than by a child lookup. A
      // root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_admin_2;
      ImageView ivAdmin2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAdmin2 == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new MineRecruitPersonPageTitleLayoutBinding((ConstraintLayout) rootView, clRoot,
          ivAdmin2, ivLeftIcon, ivSetting, ivShareIcon, tvAttention, tvTitle, viewBottomLine);
    }
    // id still holds the id of the first child that was not found, so the message names it. For
    // example, if ivAdmin2 and ivLeftIcon are found but iv_setting is not, the message ends with
    // the full resource name of iv_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
