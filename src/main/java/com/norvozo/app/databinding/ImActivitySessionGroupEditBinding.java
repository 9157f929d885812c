/*
 * Binds im_activity_session_group_edit: a ConstraintLayout root with four required children,
 * namely an ImageView, a RecyclerView and two TextViews. inflate creates the tree and hands it to
 * bind. bind looks the ids up in order and either returns a binding with every field set, or
 * throws naming the first id that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

/**
 * Binding for im_activity_session_group_edit.
 */
public final class ImActivitySessionGroupEditBinding implements ViewBinding {
  /**
   * Private root behind getRoot, which keeps its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvRight;

  /**
   * Private; only bind constructs this, and only after all four lookups have succeeded.
   */
  private ImActivitySessionGroupEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvAdd,
      @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivitySessionGroupEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root's layout_ attributes are not applied until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySessionGroupEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root; the parent only supplies
    // LayoutParams, and attaching is done below.
    View root = inflater.inflate(R.layout.im_activity_session_group_edit, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySessionGroupEditBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so an early break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw a ClassCastException.
      return new ImActivitySessionGroupEditBinding((ConstraintLayout) rootView, ivBack,
          recyclerView, tvAdd, tvRight);
    }
    // For example, if iv_back is missing, no later lookup runs and the message ends with
    // id/iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
