/*
 * Typed holder for one company row of the job_tab_subscribe_view_company_item layout: a name
 * container, a divider line and three text fields, under a ConstraintLayout root. inflate creates
 * the row, optionally adds it to a parent, and passes its root to bind. bind looks up the five
 * children in declaration order and either builds the binding or throws, naming the first id it
 * could not find.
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

public final class JobTabSubscribeViewCompanyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * nameContainer is a ConstraintLayout nested under the root. It is a separate field from getRoot
   * and is found by id, not by cast.
   */
  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyNature;

  @NonNull
  public final TextView tvCondition;

  private JobTabSubscribeViewCompanyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout nameContainer, @NonNull View topLine,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCompanyNature,
      @NonNull TextView tvCondition) {
    this.rootView = rootView;
    this.nameContainer = nameContainer;
    this.topLine = topLine;
    this.tvCompanyName = tvCompanyName;
    this.tvCompanyNature = tvCompanyNature;
    this.tvCondition = tvCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobTabSubscribeViewCompanyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobTabSubscribeViewCompanyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false here, parent supplies layout params without the row being added.
    // The row is added below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.job_tab_subscribe_view_company_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobTabSubscribeViewCompanyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.name_container;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_company_nature;
      TextView tvCompanyNature = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyNature == null) {
        break missingId;
      }

      id = R.id.tv_condition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      // Example: a layout without tv_company_nature passes the first three checks, sets id to
      // R.id.tv_company_nature and breaks. The NullPointerException then names that id, and
      // tv_condition is never searched. The cast below also requires a ConstraintLayout root.
      return new JobTabSubscribeViewCompanyItemBinding((ConstraintLayout) rootView, nameContainer,
          topLine, tvCompanyName, tvCompanyNature, tvCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
