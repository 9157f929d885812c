/*
 * Typed view references for the create_live_list_item layout: the root ConstraintLayout and ten
 * child views, among them a nested RecyclerView and topLine, which is held only as a plain View.
 * inflate with just an inflater creates an unattached root, and the three-argument form can also
 * add it to a parent. Either way, bind checks the ten ids in a fixed order and returns a binding
 * only if every one is found. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.norvozo.module_live.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_live.R;

/**
 * Binding for create_live_list_item.
 */
public final class CreateLiveListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvEndLive;

  @NonNull
  public final TextView tvJobLink;

  @NonNull
  public final TextView tvStartLive;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this constructor, so every field is set and non-null.
   */
  private CreateLiveListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ivCover, @NonNull ImageView ivMark, @NonNull RecyclerView recycler,
      @NonNull View topLine, @NonNull TextView tvEndLive, @NonNull TextView tvJobLink,
      @NonNull TextView tvStartLive, @NonNull TextView tvSubscribe, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivMark = ivMark;
    this.recycler = recycler;
    this.topLine = topLine;
    this.tvEndLive = tvEndLive;
    this.tvJobLink = tvJobLink;
    this.tvStartLive = tvStartLive;
    this.tvSubscribe = tvSubscribe;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateLiveListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateLiveListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching is a separate step below.
    View root = inflater.inflate(R.layout.create_live_list_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLiveListItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the error path knows which id failed.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // findChildViewById looks only under rootView, so an id set on rootView itself is not found.
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_end_live;
      TextView tvEndLive = ViewBindings.findChildViewById(rootView, id);
      if (tvEndLive == null) {
        break missingId;
      }

      id = R.id.tv_job_link;
      TextView tvJobLink = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLink == null) {
        break missingId;
      }

      id = R.id.tv_start_live;
      TextView tvStartLive = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLive == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root must be a ConstraintLayout, or the
      // cast throws.
      return new CreateLiveListItemBinding((ConstraintLayout) rootView, ivCover, ivMark, recycler,
          topLine, tvEndLive, tvJobLink, tvStartLive, tvSubscribe, tvTime, tvTitle);
    }
    // Turns the failed int id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
