/*
 * Binds a LinearLayout root to two required children: a LinearLayout with id llApplyList and a
 * TextView with id tvMoreApply. inflate creates the view hierarchy and hands it to bind. bind
 * finds each child by id in a fixed order and either returns a holder of final references or
 * throws an exception naming the first id it could not find.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class CompanyHallItemApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApplyList;

  @NonNull
  public final TextView tvMoreApply;

  private CompanyHallItemApplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApplyList, @NonNull TextView tvMoreApply) {
    this.rootView = rootView;
    this.llApplyList = llApplyList;
    this.tvMoreApply = tvMoreApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyHallItemApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyHallItemApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater only uses parent for layout
    // params; addView below does the actual attach.
    View root = inflater.inflate(R.layout.company_hall_item_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyHallItemApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both children are
    // absent, only llApplyList is reported, because tvMoreApply is never searched.
    missingId: {
      LinearLayout llApplyList = ViewBindings.findChildViewById(rootView, id = R.id.llApplyList);
      if (llApplyList == null) {
        break missingId;
      }

      // Reassigning id before the lookup keeps the error path pointing at this view if it is the
      // one that fails.
      TextView tvMoreApply = ViewBindings.findChildViewById(rootView, id = R.id.tvMoreApply);
      if (tvMoreApply == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, which keeps the @NonNull promise on the
      // public fields.
      return new CompanyHallItemApplyBinding((LinearLayout) rootView, llApplyList, tvMoreApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
