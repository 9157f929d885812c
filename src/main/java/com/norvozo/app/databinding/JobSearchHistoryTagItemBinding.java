/*
 * Binds the job_search_history_tag_item layout. inflate builds it, and bind finds the tvArrow
 * ImageView and the tvItem TextView below its FrameLayout root. bind returns a binding only when
 * both exist and otherwise throws a NullPointerException that names the missing id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class JobSearchHistoryTagItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as ImageView; bind's lookup casts the view found under this id to that class, so a view
   * of another class throws ClassCastException.
   */
  @NonNull
  public final ImageView tvArrow;

  @NonNull
  public final TextView tvItem;

  private JobSearchHistoryTagItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tvArrow, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvArrow = tvArrow;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobSearchHistoryTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSearchHistoryTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the item's own FrameLayout; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.job_search_history_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSearchHistoryTagItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvArrow;
      ImageView tvArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      return new JobSearchHistoryTagItemBinding((FrameLayout) rootView, tvArrow, tvItem);
    }
    // Only a break reaches this line: if tvArrow is absent, id is R.id.tvArrow and tvItem is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
