/*
 * Inflates the dynamic search layout, a LinearLayout holding an included title layout and a frame
 * container. bind wraps the included view in its own LayoutDynamicSearchTitleBinding before
 * looking up the frame, and throws with the resource name of the first id not found. Callers reach
 * the title's views through clTitle and the frame through flContainer.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class ActivityDynamicSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; the raw included view found by cl_title is not stored in
   * this class.
   */
  @NonNull
  public final LayoutDynamicSearchTitleBinding clTitle;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityDynamicSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutDynamicSearchTitleBinding clTitle, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout parameters. Attaching by hand
    // below means attachToParent must not be true with a null parent.
    View root = inflater.inflate(R.layout.activity_dynamic_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break reports the view that failed. If cl_title is
    // missing, id is R.id.cl_title and fl_container is never searched.
    missingId: {
      id = R.id.cl_title;
      View clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }
      // The included title view is bound right after it is found and before the frame lookup, so
      // the nested binding already exists when fl_container is checked.
      LayoutDynamicSearchTitleBinding binding_clTitle = LayoutDynamicSearchTitleBinding.bind(clTitle);

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw view. The cast to LinearLayout throws if the root
      // has another type.
      return new ActivityDynamicSearchBinding((LinearLayout) rootView, binding_clTitle, flContainer);
    }
    // Resolves the stored id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
