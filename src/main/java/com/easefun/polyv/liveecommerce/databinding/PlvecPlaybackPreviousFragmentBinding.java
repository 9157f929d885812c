/*
 * Wraps the previous-playback fragment layout in a binding that holds only its root. The root is a
 * ConstraintLayout and the binding exposes no child views. Both inflate overloads lead to bind,
 * which rejects a null view and casts the root.
 */
package com.easefun.polyv.liveecommerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.easefun.polyv.liveecommerce.R;

public final class PlvecPlaybackPreviousFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PlvecPlaybackPreviousFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlvecPlaybackPreviousFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlvecPlaybackPreviousFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. If attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.plvec_playback_previous_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlvecPlaybackPreviousFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
    return new PlvecPlaybackPreviousFragmentBinding((ConstraintLayout) rootView);
  }
}
