/*
 * Binds the views of the talent_job_list_view_item layout: a ConstraintLayout root with three
 * TextViews. Both inflate overloads build the row from the layout and hand its root to bind. bind
 * looks up tv_name, tv_nature and tv_pos in that order and either returns a binding holding all
 * three or throws an exception naming the first missing ID. The fields are final, so each binding
 * keeps the views of one inflated row.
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

public final class TalentJobListViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNature;

  @NonNull
  public final TextView tvPos;

  /**
   * Private, so a binding can exist only after bind has found all three TextViews.
   */
  private TalentJobListViewItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvNature, @NonNull TextView tvPos) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNature = tvNature;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalentJobListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalentJobListViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent's layout parameters apply without adding the
    // view. The later addView runs only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.talent_job_list_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalentJobListViewItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup leaves the failed ID in id when a break exits. For example, if
    // tv_name is found but tv_nature is missing, the message names tv_nature and tv_pos is never
    // searched.
    missingId: {
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nature;
      TextView tvNature = ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new TalentJobListViewItemBinding((ConstraintLayout) rootView, tvName, tvNature, tvPos);
    }
    // The resource name, in package:type/entry form, is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
