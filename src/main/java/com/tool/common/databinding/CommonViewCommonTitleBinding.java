/*
 * Gives typed access to the title-bar layout common_view_common_title: a left icon and left text,
 * a centred title, two right icons each paired with a red-dot view, right-side text and two
 * divider lines. Either inflate path ends in bind. Callers can also pass an already inflated root
 * straight to bind. bind looks up the children in a fixed order and either returns an instance
 * with every field set or throws, so no public field is null afterwards.
 */
package com.tool.common.databinding;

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

import com.tool.common.R;

public final class CommonViewCommonTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot is not looked up as a child. It is the root view itself, cast to ConstraintLayout, so
   * it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final ImageView ivRightIcon2;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvTitle;

  /**
   * The red-dot and line fields are typed as plain View, so a view of any class carrying these IDs
   * satisfies the lookup.
   */
  @NonNull
  public final View vRightIconRedDot;

  @NonNull
  public final View vRightIconRedDot2;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewTitleLine;

  private CommonViewCommonTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivLeftIcon,
      @NonNull ImageView ivRightIcon, @NonNull ImageView ivRightIcon2, @NonNull TextView tvLeft,
      @NonNull TextView tvRightText, @NonNull TextView tvTitle, @NonNull View vRightIconRedDot,
      @NonNull View vRightIconRedDot2, @NonNull View viewBottomLine, @NonNull View viewTitleLine) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivLeftIcon = ivLeftIcon;
    this.ivRightIcon = ivRightIcon;
    this.ivRightIcon2 = ivRightIcon2;
    this.tvLeft = tvLeft;
    this.tvRightText = tvRightText;
    this.tvTitle = tvTitle;
    this.vRightIconRedDot = vRightIconRedDot;
    this.vRightIconRedDot2 = vRightIconRedDot2;
    this.viewBottomLine = viewBottomLine;
    this.viewTitleLine = viewTitleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonViewCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout parameters declared on the layout's root element are not applied
    // to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonViewCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching is done by hand below, which means attachToParent true requires a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.common_view_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonViewCommonTitleBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any child
      // is looked up.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is reassigned before each lookup, so after a break it still holds the ID that was not
      // found. For example, if tv_left is absent, id equals R.id.tv_left and the six lookups after
      // it are skipped.
      id = R.id.iv_left_icon;
      ImageView ivLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.iv_right_icon_2;
      ImageView ivRightIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon2 == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewBindings.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_right_icon_red_dot;
      View vRightIconRedDot = ViewBindings.findChildViewById(rootView, id);
      if (vRightIconRedDot == null) {
        break missingId;
      }

      id = R.id.v_right_icon_red_dot_2;
      View vRightIconRedDot2 = ViewBindings.findChildViewById(rootView, id);
      if (vRightIconRedDot2 == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_title_line;
      View viewTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLine == null) {
        break missingId;
      }

      // Reached only when all ten child lookups found a view.
      return new CommonViewCommonTitleBinding((ConstraintLayout) rootView, clRoot, ivLeftIcon,
          ivRightIcon, ivRightIcon2, tvLeft, tvRightText, tvTitle, vRightIconRedDot,
          vRightIconRedDot2, viewBottomLine, viewTitleLine);
    }
    // getResourceName turns the numeric ID into its full "package:type/name" form, so the message
    // for an absent title ends in id/tv_title rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
