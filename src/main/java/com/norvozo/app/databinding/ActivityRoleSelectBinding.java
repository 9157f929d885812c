/*
 * Binds the activity_role_select layout to a holder with eleven typed child views: a title view,
 * two ConstraintLayout items, four images and four texts. inflate builds the tree and hands its
 * root to bind. bind runs one lookup per id in a fixed order and stops at the first one that
 * returns null, so either every field is filled or nothing is built. The root must be a
 * ConstraintLayout because bind casts it to one.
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
import com.tool.common.ui.widget.CommonTitleView;

public final class ActivityRoleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  /**
   * itemCompany and itemEmployee are ConstraintLayouts found below the root;
   * ViewBindings.findChildViewById searches the root's child views and their descendants, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout itemCompany;

  @NonNull
  public final ConstraintLayout itemEmployee;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final ImageView ivIcon2;

  @NonNull
  public final ImageView ivSelectedBlue;

  @NonNull
  public final ImageView ivSelectedRed;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only way to create a holder, and every value stored
   * here has already passed bind's null check.
   */
  private ActivityRoleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull ConstraintLayout itemCompany,
      @NonNull ConstraintLayout itemEmployee, @NonNull ImageView ivIcon1,
      @NonNull ImageView ivIcon2, @NonNull ImageView ivSelectedBlue,
      @NonNull ImageView ivSelectedRed, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvExit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.itemCompany = itemCompany;
    this.itemEmployee = itemEmployee;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivSelectedBlue = ivSelectedBlue;
    this.ivSelectedRed = ivSelectedRed;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvExit = tvExit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_role_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in the order written, so only the first missing view is reported. For example,
    // if both ivIcon2 and tvExit are absent, the break at ivIcon2 leaves id as R.id.ivIcon2 and
    // tvExit is never checked; once ivIcon2 is restored, the next run reports tvExit.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.itemCompany;
      ConstraintLayout itemCompany = ViewBindings.findChildViewById(rootView, id);
      if (itemCompany == null) {
        break missingId;
      }

      id = R.id.itemEmployee;
      ConstraintLayout itemEmployee = ViewBindings.findChildViewById(rootView, id);
      if (itemEmployee == null) {
        break missingId;
      }

      id = R.id.ivIcon1;
      ImageView ivIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.ivIcon2;
      ImageView ivIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon2 == null) {
        break missingId;
      }

      // The ids mix styles, with camelCase such as ivIcon2 next to snake_case such as
      // iv_selected_blue. Each lookup must use the exact id name from the layout, while the field
      // keeps its camelCase form.
      id = R.id.iv_selected_blue;
      ImageView ivSelectedBlue = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedBlue == null) {
        break missingId;
      }

      id = R.id.iv_selected_red;
      ImageView ivSelectedRed = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedRed == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes last, after all eleven children are found. A root of another type therefore
      // throws ClassCastException only when every id is present.
      return new ActivityRoleSelectBinding((ConstraintLayout) rootView, commonTitleView,
          itemCompany, itemEmployee, ivIcon1, ivIcon2, ivSelectedBlue, ivSelectedRed, tv1, tv2,
          tvExit, tvTitle);
    }
    // The same NullPointerException type is thrown whichever view is missing; only the resource
    // name in the message tells the cases apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
