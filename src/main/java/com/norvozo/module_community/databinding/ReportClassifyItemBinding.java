/*
 * Binds one report_classify_item row, resolving its arrow image, line view and two text views from
 * the row's root. inflate creates that root, attaches it to a parent only when asked, and
 * delegates to bind. bind returns an immutable holder, or throws a NullPointerException naming the
 * first child ID it could not find.
 */
package com.norvozo.module_community.databinding;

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

import com.norvozo.module_community.R;

/**
 * Holds the row root and its four children; getRoot returns the ConstraintLayout that was passed
 * to bind.
 */
public final class ReportClassifyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private ReportClassifyItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull View line, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.line = line;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent supplies only layout params; when attachToParent
    // is true the addView below does the attach and requires a non-null parent.
    View root = inflater.inflate(R.layout.report_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportClassifyItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and each assigns id first so the error path after the block
    // can report exactly which view broke the chain.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // line is resolved as a plain View, so any view type carrying that ID satisfies the binding.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found; the cast still demands that the root be a ConstraintLayout.
      return new ReportClassifyItemBinding((ConstraintLayout) rootView, arrow, line, tvDes,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
