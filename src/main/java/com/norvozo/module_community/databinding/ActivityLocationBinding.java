/*
 * Gives typed access to the activity_location layout. Its LinearLayout root holds a background
 * view, a content frame, a top container, back and search icons and a title. inflate builds the
 * tree and hands it to bind, which resolves the six children in a fixed order. The constructor
 * runs only after all six are found, so every public field is set once bind returns.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvTitle;

  private ActivityLocationBinding(@NonNull LinearLayout rootView, @NonNull View bg,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull ConstraintLayout topContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.topContainer = topContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller must add it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only when asked, keeps parent layout
    // params and avoids a double attach; attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Example: if bg, fl_container and iv_back resolve but iv_search does not, the break leaves id
    // at R.id.iv_search. top_container and tv_title are then never looked up, and the error names
    // iv_search.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a tree with another root type throws ClassCastException
      // here, even though every child was found.
      return new ActivityLocationBinding((LinearLayout) rootView, bg, flContainer, ivBack, ivSearch,
          topContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
