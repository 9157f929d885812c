package com.norvozo.module_live.databinding;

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

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_live.R;

/**
 * Wraps the audience live-list row with typed fields for nine child views: a video-identify image,
 * two drawee images for cover and head, a top line and five text views. The inflate overloads
 * create the row and pass it to bind. bind checks all nine IDs in order. It returns a complete
 * instance or throws NullPointerException naming the first absent ID, so callers can use the
 * fields without null checks.
 */
public final class LiveLayoutItemAudienceLiveBinding implements ViewBinding {
  /**
   * The row's root ConstraintLayout; getRoot exposes it for adding to a list.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivVideoIdentify;

  @NonNull
  public final SimpleDraweeView sdvCover;

  @NonNull
  public final SimpleDraweeView sdvHead;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvJobLink;

  @NonNull
  public final TextView tvLiveBeginTime;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, after all nine lookups have succeeded.
   */
  private LiveLayoutItemAudienceLiveBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivVideoIdentify, @NonNull SimpleDraweeView sdvCover,
      @NonNull SimpleDraweeView sdvHead, @NonNull View topLine, @NonNull TextView tvJobLink,
      @NonNull TextView tvLiveBeginTime, @NonNull TextView tvLiveState,
      @NonNull TextView tvNickname, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivVideoIdentify = ivVideoIdentify;
    this.sdvCover = sdvCover;
    this.sdvHead = sdvHead;
    this.topLine = topLine;
    this.tvJobLink = tvJobLink;
    this.tvLiveBeginTime = tvLiveBeginTime;
    this.tvLiveState = tvLiveState;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveLayoutItemAudienceLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent-based LayoutParams and the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveLayoutItemAudienceLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time; when attachToParent is true the next step adds the
    // row, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_layout_item_audience_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveLayoutItemAudienceLiveBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup and a null result breaks out of the block, so after the
    // block id identifies the view that was absent.
    missingId: {
      id = R.id.iv_video_identify;
      ImageView ivVideoIdentify = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIdentify == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      // sdv_cover and sdv_head are both SimpleDraweeView but distinct IDs; each is checked
      // separately and neither stands in for the other.
      SimpleDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.sdv_head;
      SimpleDraweeView sdvHead = ViewBindings.findChildViewById(rootView, id);
      if (sdvHead == null) {
        break missingId;
      }

      id = R.id.top_line;
      // top_line is held as a plain View, so any view type with that ID is accepted.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_job_link;
      TextView tvJobLink = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLink == null) {
        break missingId;
      }

      id = R.id.tv_live_begin_time;
      TextView tvLiveBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_live_state;
      TextView tvLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is another type.
      return new LiveLayoutItemAudienceLiveBinding((ConstraintLayout) rootView, ivVideoIdentify,
          sdvCover, sdvHead, topLine, tvJobLink, tvLiveBeginTime, tvLiveState, tvNickname,
          tvTitle);
    }
    // For example, if only tv_nickname is absent, the first seven lookups succeed, id is
    // R.id.tv_nickname, and the message ends with a name such as "...:id/tv_nickname".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
