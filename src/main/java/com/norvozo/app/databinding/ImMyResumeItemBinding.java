/*
 * Binds the im_my_resume_item layout: a LinearLayout root holding an ImageView, a CheckBox and
 * three TextViews. The root is also exposed as llRoot. Both inflate overloads end in bind, which
 * looks up each child in field order. It throws on the first one missing, so a returned binding
 * has no null fields.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ImMyResumeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSee;

  @NonNull
  public final CheckBox ivSelect;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * tvDefault, tvName and tvTime share a type, so a swapped argument compiles but mis-wires the
   * fields. The call in bind must follow this order.
   */
  private ImMyResumeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSee,
      @NonNull CheckBox ivSelect, @NonNull LinearLayout llRoot, @NonNull TextView tvDefault,
      @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSee = ivSee;
    this.ivSelect = ivSelect;
    this.llRoot = llRoot;
    this.tvDefault = tvDefault;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMyResumeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImMyResumeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attach set to false lets the inflater build layout params for that
    // parent. The add is left to the next step.
    View root = inflater.inflate(R.layout.im_my_resume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMyResumeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivSee;
      // Looked up first, so when several views are missing the exception names ivSee.
      ImageView ivSee = ViewBindings.findChildViewById(rootView, id);
      if (ivSee == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      // A CheckBox despite the iv prefix. A view with this id of another class throws
      // ClassCastException at this assignment.
      CheckBox ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // No lookup, only the root cast. id is unchanged here, and a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ImMyResumeItemBinding((LinearLayout) rootView, ivSee, ivSelect, llRoot, tvDefault,
          tvName, tvTime);
    }
    // Example: if everything through tvName is found but tvTime is not, id is R.id.tvTime, and the
    // message ends with its package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
