/*
 * Binds the switch_work_status_item_title layout: a ConstraintLayout root with two TextViews,
 * tvGrade and tvTitle, found from the ids tv_grade and tv_title. inflate makes the view detached
 * and adds it to parent only when attachToParent is true. bind then finds both children or throws.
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

public final class SwitchWorkStatusItemTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvTitle;

  private SwitchWorkStatusItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGrade, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvGrade = tvGrade;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchWorkStatusItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's layout parameters are not resolved
    // against any parent and the view is placed in no hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchWorkStatusItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.switch_work_status_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchWorkStatusItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // tv_grade is checked before tv_title, so when both are missing the error names tv_grade.
    missingId: {
      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast requires the root to be a
      // ConstraintLayout.
      return new SwitchWorkStatusItemTitleBinding((ConstraintLayout) rootView, tvGrade, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
