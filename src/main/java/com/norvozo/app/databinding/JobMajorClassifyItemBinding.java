/*
 * Gives typed access to the two text views of the job_major_classify_item layout. The inflate
 * overloads build the view tree and hand its root to bind. bind finds each required child by id
 * and either returns a binding holding all of them or throws, naming the one that is missing.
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

/**
 * Binding for job_major_classify_item.
 */
public final class JobMajorClassifyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNature;

  @NonNull
  public final TextView tvTitle;

  private JobMajorClassifyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNature, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvNature = tvNature;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobMajorClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobMajorClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only lends layout params. Attaching is done
    // by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.job_major_classify_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobMajorClassifyItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before it runs, so breaking out of this block leaves id on the
    // first child not found, and the exception below names that child.
    missingId: {
      id = R.id.tv_nature;
      TextView tvNature = ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new JobMajorClassifyItemBinding((ConstraintLayout) rootView, tvNature, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
