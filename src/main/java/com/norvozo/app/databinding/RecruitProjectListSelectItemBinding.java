/*
 * Gives typed access to the recruit_project_list_select_item layout: a ConstraintLayout root with
 * a tick image and a name label. inflate creates the layout and hands its root to bind. bind finds
 * both children or throws a NullPointerException that names the missing id. The root is exposed
 * both through getRoot and as clRoot.
 */
package com.norvozo.app.databinding;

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

import com.norvozo.app.R;

public final class RecruitProjectListSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final TextView tvName;

  private RecruitProjectListSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivTick, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivTick = ivTick;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecruitProjectListSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecruitProjectListSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the item root comes back unattached. Unless attachToParent is true,
    // the caller decides where it goes.
    View root = inflater.inflate(R.layout.recruit_project_list_select_item, parent, false);
    if (attachToParent) {
      // This needs a non-null parent, or it throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecruitProjectListSelectItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // No lookup is done for this field, because it is the root cast to ConstraintLayout. Any
      // other root type throws a ClassCastException here.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // iv_tick is checked before tv_name, so when both are missing the error names iv_tick.
      id = R.id.iv_tick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The first two arguments are the same object.
      return new RecruitProjectListSelectItemBinding((ConstraintLayout) rootView, clRoot, ivTick,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
