/*
 * Binds layout_item_volunteer_select, a ConstraintLayout root, to an inner ConstraintLayout
 * cl_item, an ImageView iv_select and a TextView tv_volunteer_content. Both inflate overloads
 * create the root and pass it to bind; the one-argument form gives no parent and never attaches.
 * bind looks up the three children in order and stops at the first absent one, throwing
 * NullPointerException with that id's resource name. A binding is returned only when all three
 * exist.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class LayoutItemVolunteerSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from rootView even though both have the same
   * type.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvVolunteerContent;

  private LayoutItemVolunteerSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivSelect,
      @NonNull TextView tvVolunteerContent) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivSelect = ivSelect;
    this.tvVolunteerContent = tvVolunteerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVolunteerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVolunteerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_volunteer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVolunteerSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If, for example, iv_select is missing, the break happens with id equal to R.id.iv_select,
    // and tv_volunteer_content is never looked up.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_volunteer_content;
      TextView tvVolunteerContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVolunteerContent == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root.
      return new LayoutItemVolunteerSelectBinding((ConstraintLayout) rootView, clItem, ivSelect,
          tvVolunteerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
