/*
 * Binds layout_collaspe_textview_layout, rooted in a ConstraintLayout, to its tv_check_detail and
 * tvIntroduction TextViews. Inflation goes through the three-argument inflate, which can attach
 * the root to a parent before passing it to bind. bind looks up both views in order and throws
 * NullPointerException with the resource name of the first one absent. A returned binding
 * therefore always has both fields non-null.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class LayoutCollaspeTextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvIntroduction;

  private LayoutCollaspeTextviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCheckDetail, @NonNull TextView tvIntroduction) {
    this.rootView = rootView;
    this.tvCheckDetail = tvCheckDetail;
    this.tvIntroduction = tvIntroduction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollaspeTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollaspeTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_collaspe_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollaspeTextviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource id here is tv_check_detail while the field is tvCheckDetail, so a failure
      // message uses the underscore form.
      id = R.id.tv_check_detail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      // Reached only once tv_check_detail was found. If this lookup fails, id now holds
      // R.id.tvIntroduction, so that name is reported.
      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws.
      return new LayoutCollaspeTextviewLayoutBinding((ConstraintLayout) rootView, tvCheckDetail,
          tvIntroduction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
