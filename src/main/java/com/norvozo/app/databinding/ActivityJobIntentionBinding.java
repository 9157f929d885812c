/*
 * Binds the job-intention layout, whose root is a LinearLayout, to eight typed fields: a
 * RecyclerView, a ConstraintLayout, two image views and four text views. inflate builds the tree
 * from its layout resource and hands it to bind. bind finds each child by id in a fixed order and
 * builds the binding only when all eight are present; otherwise it throws, naming the first
 * missing id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ActivityJobIntentionBinding implements ViewBinding {
  /**
   * Top view of the tree, cast to LinearLayout in bind and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout jobStatusContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAddIntention;

  @NonNull
  public final TextView tvJobStatus;

  @NonNull
  public final TextView tvJobStatusDes;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once all eight lookups are non-null, so no public field is ever null.
   */
  private ActivityJobIntentionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout jobStatusContainer,
      @NonNull RecyclerView recycler, @NonNull TextView tvAddIntention,
      @NonNull TextView tvJobStatus, @NonNull TextView tvJobStatusDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivBack = ivBack;
    this.jobStatusContainer = jobStatusContainer;
    this.recycler = recycler;
    this.tvAddIntention = tvAddIntention;
    this.tvJobStatus = tvJobStatus;
    this.tvJobStatusDes = tvJobStatusDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only lends layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_job_intention, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobIntentionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // On a miss, break leaves id at the failing lookup. For example, if recycler is absent, id is
    // R.id.recycler, and ivArrow, ivBack and jobStatusContainer were already found but are
    // discarded.
    missingId: {
      id = R.id.ivArrow;
      // findChildViewById searches only below rootView, so the root itself never matches, and a
      // root that is not a ViewGroup makes this first lookup fail.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jobStatusContainer;
      ConstraintLayout jobStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvAddIntention;
      TextView tvAddIntention = ViewBindings.findChildViewById(rootView, id);
      if (tvAddIntention == null) {
        break missingId;
      }

      id = R.id.tvJobStatus;
      TextView tvJobStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatus == null) {
        break missingId;
      }

      id = R.id.tvJobStatusDes;
      TextView tvJobStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvJobStatusDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing view is reported before a wrong root type;
      // a root that is not a LinearLayout throws ClassCastException here.
      return new ActivityJobIntentionBinding((LinearLayout) rootView, ivArrow, ivBack,
          jobStatusContainer, recycler, tvAddIntention, tvJobStatus, tvJobStatusDes, tvTitle);
    }
    // getResourceName maps the id to its full resource name for the message; an id with no such
    // resource makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
