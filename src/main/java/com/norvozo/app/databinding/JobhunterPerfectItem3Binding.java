/*
 * Binds the jobhunter_perfect_item3 layout, whose root must be a LinearLayout, to typed fields:
 * four FillInItemView rows, a step title and a next TextView. Callers either inflate the layout
 * through one of the two inflate overloads, which both end in bind, or call bind on a root they
 * already have. bind resolves every required child by id and throws NullPointerException naming
 * the first missing one, so an instance exists only when all six views were found.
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
import com.tool.common.ui.widget.FillInItemView;

/**
 * Fields are final and non-null, and the constructor is private, so instances come only from bind.
 */
public final class JobhunterPerfectItem3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FillInItemView itemIndustry;

  @NonNull
  public final FillInItemView itemJob;

  @NonNull
  public final FillInItemView itemSalary;

  @NonNull
  public final FillInItemView itemWorkplace;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvStepTitle2;

  private JobhunterPerfectItem3Binding(@NonNull LinearLayout rootView,
      @NonNull FillInItemView itemIndustry, @NonNull FillInItemView itemJob,
      @NonNull FillInItemView itemSalary, @NonNull FillInItemView itemWorkplace,
      @NonNull TextView tvNext, @NonNull TextView tvStepTitle2) {
    this.rootView = rootView;
    this.itemIndustry = itemIndustry;
    this.itemJob = itemJob;
    this.itemSalary = itemSalary;
    this.itemWorkplace = itemWorkplace;
    this.tvNext = tvNext;
    this.tvStepTitle2 = tvStepTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobhunterPerfectItem3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobhunterPerfectItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToParent is false so the inflater can build layout params
    // for that parent type. Attaching is done separately below, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.jobhunter_perfect_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobhunterPerfectItem3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for. For example, if itemSalary is absent, id equals R.id.itemSalary and the exception
    // message ends with that resource name.
    missingId: {
      id = R.id.itemIndustry;
      FillInItemView itemIndustry = ViewBindings.findChildViewById(rootView, id);
      if (itemIndustry == null) {
        break missingId;
      }

      id = R.id.itemJob;
      FillInItemView itemJob = ViewBindings.findChildViewById(rootView, id);
      if (itemJob == null) {
        break missingId;
      }

      id = R.id.itemSalary;
      FillInItemView itemSalary = ViewBindings.findChildViewById(rootView, id);
      if (itemSalary == null) {
        break missingId;
      }

      id = R.id.itemWorkplace;
      FillInItemView itemWorkplace = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkplace == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvStepTitle2;
      TextView tvStepTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new JobhunterPerfectItem3Binding((LinearLayout) rootView, itemIndustry, itemJob,
          itemSalary, itemWorkplace, tvNext, tvStepTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
