/*
 * Binds the clock-in form layout, a LinearLayout root whose ten required children are nine
 * FillInItemView rows and one ClockInDestinationSelectView. Both inflate overloads lead into bind.
 * bind resolves each child by id in a fixed sequence, casting each result to its field's type. It
 * then returns a holder of non-null final fields, or throws on the first id not found, and callers
 * reach the rows through the public fields and the root through getRoot.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;
import com.norvozo.module_mine.view.ClockInDestinationSelectView;
import com.tool.common.ui.widget.FillInItemView;

public final class MineClickInFormLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FillInItemView itemBusinessOpportunity;

  @NonNull
  public final FillInItemView itemCommunicationTargets;

  @NonNull
  public final FillInItemView itemCustom;

  @NonNull
  public final FillInItemView itemCustomerDemand;

  /**
   * Unlike the other rows, this field's type is ClockInDestinationSelectView, so the view with id
   * itemDestination must be of that class or the assignment in bind fails.
   */
  @NonNull
  public final ClockInDestinationSelectView itemDestination;

  @NonNull
  public final FillInItemView itemLocationAddress;

  @NonNull
  public final FillInItemView itemNextPlan;

  @NonNull
  public final FillInItemView itemOtherInternalParticipants;

  @NonNull
  public final FillInItemView itemProject;

  @NonNull
  public final FillInItemView itemVisitingSituation;

  /**
   * Private, so a holder can only come from bind, which checks that every argument was found.
   */
  private MineClickInFormLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FillInItemView itemBusinessOpportunity,
      @NonNull FillInItemView itemCommunicationTargets, @NonNull FillInItemView itemCustom,
      @NonNull FillInItemView itemCustomerDemand, @NonNull ClockInDestinationSelectView itemDestination,
      @NonNull FillInItemView itemLocationAddress, @NonNull FillInItemView itemNextPlan,
      @NonNull FillInItemView itemOtherInternalParticipants, @NonNull FillInItemView itemProject,
      @NonNull FillInItemView itemVisitingSituation) {
    this.rootView = rootView;
    this.itemBusinessOpportunity = itemBusinessOpportunity;
    this.itemCommunicationTargets = itemCommunicationTargets;
    this.itemCustom = itemCustom;
    this.itemCustomerDemand = itemCustomerDemand;
    this.itemDestination = itemDestination;
    this.itemLocationAddress = itemLocationAddress;
    this.itemNextPlan = itemNextPlan;
    this.itemOtherInternalParticipants = itemOtherInternalParticipants;
    this.itemProject = itemProject;
    this.itemVisitingSituation = itemVisitingSituation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineClickInFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineClickInFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent turns the root's layout_* attributes into LayoutParams suited to that parent,
    // while attaching is left to the next step.
    View root = inflater.inflate(R.layout.mine_click_in_form_layout, parent, false);
    // When this is true, parent must be non-null; the one-argument inflate always passes false, so
    // it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineClickInFormLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step overwrites id before searching, so at a break id identifies exactly the view
      // that was missing, and the views already found are dropped.
      id = R.id.itemBusinessOpportunity;
      FillInItemView itemBusinessOpportunity = ViewBindings.findChildViewById(rootView, id);
      if (itemBusinessOpportunity == null) {
        break missingId;
      }

      id = R.id.itemCommunicationTargets;
      FillInItemView itemCommunicationTargets = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunicationTargets == null) {
        break missingId;
      }

      id = R.id.itemCustom;
      FillInItemView itemCustom = ViewBindings.findChildViewById(rootView, id);
      if (itemCustom == null) {
        break missingId;
      }

      id = R.id.itemCustomerDemand;
      FillInItemView itemCustomerDemand = ViewBindings.findChildViewById(rootView, id);
      if (itemCustomerDemand == null) {
        break missingId;
      }

      id = R.id.itemDestination;
      // findChildViewById is generic, so its result is cast to ClockInDestinationSelectView at
      // this assignment; a view of another class under this id throws ClassCastException instead
      // of breaking out.
      ClockInDestinationSelectView itemDestination = ViewBindings.findChildViewById(rootView, id);
      if (itemDestination == null) {
        break missingId;
      }

      id = R.id.itemLocationAddress;
      FillInItemView itemLocationAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationAddress == null) {
        break missingId;
      }

      id = R.id.itemNextPlan;
      FillInItemView itemNextPlan = ViewBindings.findChildViewById(rootView, id);
      if (itemNextPlan == null) {
        break missingId;
      }

      id = R.id.itemOtherInternalParticipants;
      FillInItemView itemOtherInternalParticipants = ViewBindings.findChildViewById(rootView, id);
      if (itemOtherInternalParticipants == null) {
        break missingId;
      }

      id = R.id.itemProject;
      FillInItemView itemProject = ViewBindings.findChildViewById(rootView, id);
      if (itemProject == null) {
        break missingId;
      }

      id = R.id.itemVisitingSituation;
      FillInItemView itemVisitingSituation = ViewBindings.findChildViewById(rootView, id);
      if (itemVisitingSituation == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; swapping two FillInItemView arguments would
      // still compile but would put rows under the wrong fields.
      return new MineClickInFormLayoutBinding((LinearLayout) rootView, itemBusinessOpportunity,
          itemCommunicationTargets, itemCustom, itemCustomerDemand, itemDestination,
          itemLocationAddress, itemNextPlan, itemOtherInternalParticipants, itemProject,
          itemVisitingSituation);
    }
    // Reached only through a break. For example, if only itemNextPlan is missing, the first six
    // lookups succeed, the seventh breaks, and the message names itemNextPlan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
