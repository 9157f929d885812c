/*
 * Binds the im_my_job_item layout: a LinearLayout root holding a CheckBox and three TextViews. The
 * root is also exposed as llRoot. Callers inflate through either overload or bind an existing
 * view. bind checks each child in field order and throws on the first one missing, naming its id.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ImMyJobItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CheckBox despite its iv prefix. Its checked state lives in the view, so a recycled row keeps
   * the state it last had until it is set again.
   */
  @NonNull
  public final CheckBox ivSelect;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvNature;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * The three TextView parameters share a type, so swapping them still compiles but wires the
   * wrong text. bind must pass them in this order.
   */
  private ImMyJobItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ivSelect,
      @NonNull LinearLayout llRoot, @NonNull TextView tvJobName, @NonNull TextView tvNature,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llRoot = llRoot;
    this.tvJobName = tvJobName;
    this.tvNature = tvNature;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMyJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMyJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and the view is added afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.im_my_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMyJobItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSelect;
      // The generic lookup casts at this assignment. A view with this id that is not a CheckBox
      // throws ClassCastException instead of breaking out.
      CheckBox ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // llRoot is the root itself, with no lookup, so id still holds R.id.ivSelect here. A
      // non-LinearLayout root throws ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvJobName;
      TextView tvJobName = ViewBindings.findChildViewById(rootView, id);
      if (tvJobName == null) {
        break missingId;
      }

      id = R.id.tvNature;
      TextView tvNature = ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new ImMyJobItemBinding((LinearLayout) rootView, ivSelect, llRoot, tvJobName, tvNature,
          tvSubTitle);
    }
    // Example: if ivSelect and tvJobName are found but tvNature is not, id is R.id.tvNature. The
    // message ends with its package:type/name, and tvSubTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
