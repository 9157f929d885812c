/*
 * Binds a list-item layout: a ConstraintLayout root with a selection ImageView and three
 * TextViews, tv_title, tv_des and tv_space_too_long. inflate parses the layout and bind resolves
 * the four children in order. bind then returns a holder of final references, or throws with the
 * name of the first missing id.
 */
package com.norvozo.module_mine.databinding;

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

import com.norvozo.module_mine.R;

public final class MineClockInLocationListItemBinding implements ViewBinding {
  /**
   * rootView is private and is exposed only through getRoot, which returns it typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvSpaceTooLong;

  @NonNull
  public final TextView tvTitle;

  private MineClockInLocationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvDes, @NonNull TextView tvSpaceTooLong,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvDes = tvDes;
    this.tvSpaceTooLong = tvSpaceTooLong;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineClockInLocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineClockInLocationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_clock_in_location_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineClockInLocationListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run iv_selected, tv_des, tv_space_too_long, tv_title; if tv_des and tv_title were
      // both absent, the message would name only tv_des.
      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_space_too_long;
      TextView tvSpaceTooLong = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceTooLong == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a ConstraintLayout; a
      // missing child never reaches this line.
      return new MineClockInLocationListItemBinding((ConstraintLayout) rootView, ivSelected, tvDes,
          tvSpaceTooLong, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
