/*
 * Binds the job_card_transpond_view layout, whose ConstraintLayout root holds two plain views and
 * two text views. inflate creates the tree and passes its root to bind. bind looks up the four
 * children in order, hLine, top_cover, tvCancel and then tvSend. It either builds the binding or
 * throws an exception naming the first id it could not find.
 */
package com.norvozo.module_job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_job.R;

public final class JobCardTranspondViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View hLine;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it, only general ones such
   * as visibility and click listeners.
   */
  @NonNull
  public final View topCover;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSend;

  private JobCardTranspondViewBinding(@NonNull ConstraintLayout rootView, @NonNull View hLine,
      @NonNull View topCover, @NonNull TextView tvCancel, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.hLine = hLine;
    this.topCover = topCover;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobCardTranspondViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobCardTranspondViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root for bind; when
    // attachToParent is true, the parent passed in must be non-null.
    View root = inflater.inflate(R.layout.job_card_transpond_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCardTranspondViewBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this block with id still naming the view it was looking for;
    // a complete set of four skips the throw entirely.
    missingId: {
      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.top_cover;
      View topCover = ViewBindings.findChildViewById(rootView, id);
      if (topCover == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSend;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; a different root
      // type fails here even though all four children were found.
      return new JobCardTranspondViewBinding((ConstraintLayout) rootView, hLine, topCover, tvCancel,
          tvSend);
    }
    // The numeric id is turned into its resource name, such as one ending in id/tvSend, so the
    // exception message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
