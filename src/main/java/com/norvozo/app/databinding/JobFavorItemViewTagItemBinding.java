/*
 * Binds job_favor_item_view_tag_item, a FrameLayout root around a single TextView. Inflating calls
 * bind, which finds that TextView by id and returns the binding, or throws with the id's resource
 * name if the view is absent. A returned binding therefore always has a non-null tvTagItem.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class JobFavorItemViewTagItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTagItem;

  private JobFavorItemViewTagItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTagItem) {
    this.rootView = rootView;
    this.tvTagItem = tvTagItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobFavorItemViewTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes get no LayoutParams until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFavorItemViewTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create LayoutParams. Attaching happens afterwards, and
    // only when asked; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.job_favor_item_view_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFavorItemViewTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so whenever the block breaks, id is tv_tag_item.
      id = R.id.tv_tag_item;
      TextView tvTagItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTagItem == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if a view with another root type is bound.
      return new JobFavorItemViewTagItemBinding((FrameLayout) rootView, tvTagItem);
    }
    // Runs only after a failed lookup. The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
