/*
 * Binds the job_layout_degree_item layout, whose ConstraintLayout root holds the degree text.
 * inflate creates the tree and passes its root to bind. bind uses the root as the item container
 * and looks up tv_degree among its children. It returns a binding only when that text view exists
 * and throws with its resource name otherwise.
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

public final class JobLayoutDegreeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; it is held under a second, public name so callers can
   * reach the item container as a field.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final TextView tvDegree;

  private JobLayoutDegreeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull TextView tvDegree) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.tvDegree = tvDegree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobLayoutDegreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLayoutDegreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_layout_degree_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only the children of rootView, so the root cannot be
   * found by its own id and is taken directly by the cast below. That cast runs before any lookup,
   * so a root that is not a ConstraintLayout throws ClassCastException before tv_degree is
   * checked.
   */
  @NonNull
  public static JobLayoutDegreeItemBinding bind(@NonNull View rootView) {
    // The root layout itself is the item container
    ConstraintLayout clItem = (ConstraintLayout) rootView;

    // Holds the id being looked up, so the throw after the block can name it.
    int id;
    missingId: {
      id = R.id.tv_degree;
      TextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as clItem, so both fields hold the
      // same view.
      return new JobLayoutDegreeItemBinding((ConstraintLayout) rootView, clItem, tvDegree);
    }
    // Reached only when tv_degree is missing; its numeric id is turned into a readable resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
