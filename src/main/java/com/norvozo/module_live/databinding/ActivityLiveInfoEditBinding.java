/*
 * Typed view references for the activity_live_info_edit layout: the root ConstraintLayout and
 * twelve child views found by id. Both inflate overloads end in bind, and bind is the only place
 * an instance is built. bind looks the twelve ids up in a fixed order and builds the binding only
 * if all of them are found. The first missing id ends the search and is named in a
 * NullPointerException, so a layout that drops or renames one of these views fails at bind time.
 */
package com.norvozo.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_live.R;
import com.tool.common.ui.widget.CommonTitleView;

/**
 * Binding for activity_live_info_edit.
 */
public final class ActivityLiveInfoEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final EditText etCloseNotice;

  @NonNull
  public final EditText etLiveName;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCloseNoticeCount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvEditCover;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so every instance comes from bind after each view has been checked for null.
   */
  private ActivityLiveInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull EditText etCloseNotice,
      @NonNull EditText etLiveName, @NonNull SimpleDraweeView ivCover,
      @NonNull SimpleDraweeView ivLogo, @NonNull RecyclerView recycler,
      @NonNull TextView tvCloseNoticeCount, @NonNull TextView tvCount, @NonNull TextView tvCreate,
      @NonNull TextView tvEditCover, @NonNull TextView tvNick, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.etCloseNotice = etCloseNotice;
    this.etLiveName = etLiveName;
    this.ivCover = ivCover;
    this.ivLogo = ivLogo;
    this.recycler = recycler;
    this.tvCloseNoticeCount = tvCloseNoticeCount;
    this.tvCount = tvCount;
    this.tvCreate = tvCreate;
    this.tvEditCover = tvEditCover;
    this.tvNick = tvNick;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching is a
    // separate step below.
    View root = inflater.inflate(R.layout.activity_live_info_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Attached or not, the same root is then searched for the child views.
    return bind(root);
  }

  @NonNull
  public static ActivityLiveInfoEditBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it is the id that was not found.
    int id;
    // Labelled block: a failed lookup breaks out of it to the error path and skips the constructor
    // call.
    missingId: {
      id = R.id.common_title_view;
      // findChildViewById searches the views under rootView, not rootView itself.
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.et_close_notice;
      EditText etCloseNotice = ViewBindings.findChildViewById(rootView, id);
      if (etCloseNotice == null) {
        break missingId;
      }

      id = R.id.et_live_name;
      EditText etLiveName = ViewBindings.findChildViewById(rootView, id);
      if (etLiveName == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      SimpleDraweeView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_close_notice_count;
      TextView tvCloseNoticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseNoticeCount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_edit_cover;
      TextView tvEditCover = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCover == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, id);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout root of another type throws
      // ClassCastException.
      return new ActivityLiveInfoEditBinding((ConstraintLayout) rootView, commonTitleView,
          etCloseNotice, etLiveName, ivCover, ivLogo, recycler, tvCloseNoticeCount, tvCount,
          tvCreate, tvEditCover, tvNick, tvStartTime);
    }
    // Reached only after a break. getResourceName turns the int id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
