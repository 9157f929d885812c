/*
 * Binds the add tile layout. Its root ConstraintLayout is exposed twice, as rootView and as
 * clItem, alongside a child view with id view_add. inflate creates
 * R.layout.dynamic_add_item_layout_add and passes the root to bind. bind looks up only view_add
 * and throws a NullPointerException naming that id when it is absent.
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

public final class DynamicAddItemLayoutAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clItem is the same object as rootView, taken from the root cast rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final View viewAdd;

  private DynamicAddItemLayoutAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull View viewAdd) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.viewAdd = viewAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicAddItemLayoutAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicAddItemLayoutAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand, so bind receives the item root itself;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dynamic_add_item_layout_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicAddItemLayoutAddBinding bind(@NonNull View rootView) {
    // The root view itself is clItem.
    ConstraintLayout clItem = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // findChildViewById searches beneath rootView, so view_add must be a descendant of the root,
      // not the root itself.
      id = R.id.view_add;
      View viewAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdd == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, the earlier cast to clItem has already thrown a
      // ClassCastException before this line.
      return new DynamicAddItemLayoutAddBinding((ConstraintLayout) rootView, clItem, viewAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
