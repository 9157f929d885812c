/*
 * Wraps the live-now row layout with typed fields for seven child views: a cover, a mark image, a
 * bottom line and four text views. inflate creates the row and passes it to bind. bind finds each
 * child by ID and returns a filled instance, or throws NullPointerException with the name of the
 * first ID it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvozo.module_live.R;

public final class LiveCenterItemLiveIngBinding implements ViewBinding {
  /**
   * The inflated row itself; getRoot returns it so the caller can place the row.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final TextView tvJobLink;

  @NonNull
  public final TextView tvMicroLink;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after it has confirmed that all seven children exist.
   */
  private LiveCenterItemLiveIngBinding(@NonNull ConstraintLayout root, @NonNull View bottomLine,
      @NonNull SimpleDraweeView ivCover, @NonNull ImageView ivMark, @NonNull TextView tvJobLink,
      @NonNull TextView tvMicroLink, @NonNull TextView tvStartTime, @NonNull TextView tvTitle) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.ivCover = ivCover;
    this.ivMark = ivMark;
    this.tvJobLink = tvJobLink;
    this.tvMicroLink = tvMicroLink;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveCenterItemLiveIngBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that attaches nothing; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCenterItemLiveIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the row is added at most once, by the explicit addView
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.live_center_item_live_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCenterItemLiveIngBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path after it; id is
    // set before each lookup so it names whichever view was missing.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      // iv_mark is looked up only after bottom_line and iv_cover are found; when both it and a
      // later view are absent, iv_mark is the one named in the error.
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.tv_job_link;
      TextView tvJobLink = ViewBindings.findChildViewById(rootView, id);
      if (tvJobLink == null) {
        break missingId;
      }

      id = R.id.tv_micro_link;
      TextView tvMicroLink = ViewBindings.findChildViewById(rootView, id);
      if (tvMicroLink == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new LiveCenterItemLiveIngBinding((ConstraintLayout) rootView, bottomLine, ivCover,
          ivMark, tvJobLink, tvMicroLink, tvStartTime, tvTitle);
    }
    // getResourceName turns the numeric ID into a readable "package:id/name" form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
