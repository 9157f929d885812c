/*
 * Wraps the personal_homepage_flow_tag_item layout, a FrameLayout root holding one required
 * TextView, in a binding object. Both inflate overloads end in bind, which finds the TextView by
 * id and builds the instance through the private constructor, or throws if the TextView is absent.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;

public final class PersonalHomepageFlowTagItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTagItem;

  private PersonalHomepageFlowTagItemBinding(@NonNull FrameLayout rootView,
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
  public static PersonalHomepageFlowTagItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalHomepageFlowTagItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached and added only on request, so the value passed to bind is
    // always the layout's root. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.personal_homepage_flow_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalHomepageFlowTagItemBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block to throw below.
    int id;
    missingId: {
      id = R.id.tv_tag_item;
      TextView tvTagItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTagItem == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new PersonalHomepageFlowTagItemBinding((FrameLayout) rootView, tvTagItem);
    }
    // Reached only through the break, with id still set to tv_tag_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
