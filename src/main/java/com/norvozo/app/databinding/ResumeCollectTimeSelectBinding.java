/*
 * Gives typed access to the resume_collect_time_select layout: a ConstraintLayout root holding a
 * ResumeFilterTimeShowView, a divider view and three TextViews. inflate creates the layout and
 * passes its root to bind. bind finds each child in a fixed order and throws a
 * NullPointerException that names the first missing id. After that, the object only returns the
 * stored references.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.hall.talent.ResumeFilterTimeShowView;

public final class ResumeCollectTimeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * It is found under the id collect_time. A view of any other class there fails with a
   * ClassCastException during bind.
   */
  @NonNull
  public final ResumeFilterTimeShowView collectTime;

  /**
   * Typed as plain View, so any view under hLine is accepted.
   */
  @NonNull
  public final View hLine;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private ResumeCollectTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ResumeFilterTimeShowView collectTime, @NonNull View hLine,
      @NonNull TextView tvReset, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.collectTime = collectTime;
    this.hLine = hLine;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResumeCollectTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeCollectTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.resume_collect_time_select, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeCollectTimeSelectBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in the order collect_time, hLine, tvReset, tvSure, tv_title. The first one
    // that returns null ends the block.
    missingId: {
      id = R.id.collect_time;
      ResumeFilterTimeShowView collectTime = ViewBindings.findChildViewById(rootView, id);
      if (collectTime == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five children were found. A root that is not a ConstraintLayout
      // throws a ClassCastException at this cast.
      return new ResumeCollectTimeSelectBinding((ConstraintLayout) rootView, collectTime, hLine,
          tvReset, tvSure, tvTitle);
    }
    // The id kept from the failed step is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
