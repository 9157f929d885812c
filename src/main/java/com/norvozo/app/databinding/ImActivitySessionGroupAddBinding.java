/*
 * Binds im_activity_session_group_add: a ConstraintLayout root with six required children, namely
 * an EditText, an ImageView, a RecyclerView and three TextViews. inflate builds the tree and
 * passes it to bind, which resolves the six ids in order. bind returns a fully populated instance,
 * or throws a NullPointerException naming the first id that is missing.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for im_activity_session_group_add.
 */
public final class ImActivitySessionGroupAddBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance, and it has already checked all arguments
   * against null.
   */
  private ImActivitySessionGroupAddBinding(@NonNull ConstraintLayout rootView, @NonNull EditText et,
      @NonNull ImageView ivBack, @NonNull RecyclerView recycler, @NonNull TextView tvAdd,
      @NonNull TextView tvRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.et = et;
    this.ivBack = ivBack;
    this.recycler = recycler;
    this.tvAdd = tvAdd;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImActivitySessionGroupAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes wait until a container adds getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivitySessionGroupAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root rather than the parent. The
    // parent only shapes LayoutParams, and attaching is done just below.
    View root = inflater.inflate(R.layout.im_activity_session_group_add, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivitySessionGroupAddBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that it still names the missing view after an early break.
    int id;
    // The success path returns inside this block, so leaving it always means a lookup returned
    // null.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ImActivitySessionGroupAddBinding((ConstraintLayout) rootView, et, ivBack, recycler,
          tvAdd, tvRight, tvTitle);
    }
    // For example, if only tv_title is missing, the five lookups before it succeed and the message
    // ends with id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
