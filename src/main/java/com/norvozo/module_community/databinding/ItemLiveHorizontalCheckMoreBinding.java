/*
 * Binds the item_live_horizontal_check_more layout, whose only required child is the view under
 * view_space_left, kept as a plain View. inflate creates the ConstraintLayout tree, and bind
 * checks for that child before building the holder. bind can also wrap a tree inflated elsewhere.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class ItemLiveHorizontalCheckMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with that id passes the lookup.
   */
  @NonNull
  public final View viewSpaceLeft;

  private ItemLiveHorizontalCheckMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewSpaceLeft) {
    this.rootView = rootView;
    this.viewSpaceLeft = viewSpaceLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveHorizontalCheckMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveHorizontalCheckMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Needs a non-null parent when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_live_horizontal_check_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveHorizontalCheckMoreBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.view_space_left;
      View viewSpaceLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewSpaceLeft == null) {
        break missingId;
      }

      // The cast makes a root of any type other than ConstraintLayout throw ClassCastException
      // here.
      return new ItemLiveHorizontalCheckMoreBinding((ConstraintLayout) rootView, viewSpaceLeft);
    }
    // With a single lookup, this path can only report view_space_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
