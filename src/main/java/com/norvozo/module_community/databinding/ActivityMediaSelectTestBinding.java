/*
 * Binds the activity_media_select_test layout. Its ConstraintLayout root holds a LinearLayout
 * switch container, two tab labels and two test labels. The inflate overloads build the tree and
 * call bind. bind looks up the five children in order and stops at the first one that is absent.
 * An instance therefore exists only when all five views were found.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class ActivityMediaSelectTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is looked up against the whole tree under the root, so where a view sits in the
   * layout does not change how it is found.
   */
  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final TextView tabDefault;

  @NonNull
  public final TextView tabNew;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTestPic;

  private ActivityMediaSelectTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout switchContainer, @NonNull TextView tabDefault,
      @NonNull TextView tabNew, @NonNull TextView tvTest, @NonNull TextView tvTestPic) {
    this.rootView = rootView;
    this.switchContainer = switchContainer;
    this.tabDefault = tabDefault;
    this.tabNew = tabNew;
    this.tvTest = tvTest;
    this.tvTestPic = tvTestPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaSelectTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaSelectTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through addView below, and only when asked; asking with a null parent
    // throws.
    View root = inflater.inflate(R.layout.activity_media_select_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaSelectTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Example: with switch_container and tab_default present but tab_new absent, id stays
    // R.id.tab_new, and neither test label is looked up.
    missingId: {
      id = R.id.switch_container;
      LinearLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.tab_default;
      // The variable's type decides the cast at this assignment: a view with this id but of
      // another class throws ClassCastException instead of breaking out.
      TextView tabDefault = ViewBindings.findChildViewById(rootView, id);
      if (tabDefault == null) {
        break missingId;
      }

      id = R.id.tab_new;
      TextView tabNew = ViewBindings.findChildViewById(rootView, id);
      if (tabNew == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_test_pic;
      TextView tvTestPic = ViewBindings.findChildViewById(rootView, id);
      if (tvTestPic == null) {
        break missingId;
      }

      // The cast ties the root to ConstraintLayout; any other root type fails here.
      return new ActivityMediaSelectTestBinding((ConstraintLayout) rootView, switchContainer,
          tabDefault, tabNew, tvTest, tvTestPic);
    }
    // Only reached through a break, so id always holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
