/*
 * Binds the item_association_job layout, a ConstraintLayout row, to fourteen required children: a
 * FlowLayout, a select ImageView, six JobLabelView slots label1 to label6, a nested
 * ConstraintLayout and five TextViews. The two inflate overloads produce the tree and pass it to
 * bind. bind resolves each child by id in field-name order and throws at the first one absent. A
 * caller that already holds an inflated row can call bind on it directly to get the same fields.
 */
package com.norvozo.module_community.databinding;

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

import com.norvozo.module_community.R;
import com.tool.common.ui.JobLabelView;
import com.xuexiang.xui.widget.flowlayout.FlowLayout;

public final class ItemAssociationJobBinding implements ViewBinding {
  /**
   * The row root; bind casts its argument to ConstraintLayout, so binding a view of another type
   * fails with ClassCastException, but only after all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flowView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * label1 to label6 are six separate required lookups; a layout lacking any one of them makes
   * bind throw, so a row cannot provide fewer slots.
   */
  @NonNull
  public final JobLabelView label1;

  @NonNull
  public final JobLabelView label2;

  @NonNull
  public final JobLabelView label3;

  @NonNull
  public final JobLabelView label4;

  @NonNull
  public final JobLabelView label5;

  @NonNull
  public final JobLabelView label6;

  /**
   * Lookups search all descendants of the row root, so views nested inside this container are
   * found without going through it.
   */
  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvSalary;

  /**
   * Takes the root and fourteen views in the order the fields are declared; only bind calls it,
   * after every lookup succeeded.
   */
  private ItemAssociationJobBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flowView, @NonNull ImageView ivSelect, @NonNull JobLabelView label1,
      @NonNull JobLabelView label2, @NonNull JobLabelView label3, @NonNull JobLabelView label4,
      @NonNull JobLabelView label5, @NonNull JobLabelView label6,
      @NonNull ConstraintLayout nameContainer, @NonNull TextView tvCondition,
      @NonNull TextView tvDepartment, @NonNull TextView tvName, @NonNull TextView tvPos,
      @NonNull TextView tvSalary) {
    this.rootView = rootView;
    this.flowView = flowView;
    this.ivSelect = ivSelect;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.nameContainer = nameContainer;
    this.tvCondition = tvCondition;
    this.tvDepartment = tvDepartment;
    this.tvName = tvName;
    this.tvPos = tvPos;
    this.tvSalary = tvSalary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssociationJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssociationJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent for its layout params but not attached here, so a caller
    // can pass false and leave attaching to the container.
    View root = inflater.inflate(R.layout.item_association_job, parent, false);
    // With true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssociationJobBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Each break skips the rest of the block, including later lookups, so at most one missing id
    // is reported per call.
    missingId: {
      id = R.id.flowView;
      FlowLayout flowView = ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Labels are checked in numeric order; if label3 and label5 are both absent, the break at
      // label3 leaves id at R.id.label3 and only that name appears in the error.
      id = R.id.label1;
      JobLabelView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      JobLabelView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      JobLabelView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      JobLabelView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      JobLabelView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label6;
      JobLabelView label6 = ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      // The XML id is tv_department while the field is tvDepartment; the error message shows the
      // XML id.
      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      id = R.id.tvSalary;
      TextView tvSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvSalary == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ItemAssociationJobBinding((ConstraintLayout) rootView, flowView, ivSelect, label1,
          label2, label3, label4, label5, label6, nameContainer, tvCondition, tvDepartment, tvName,
          tvPos, tvSalary);
    }
    // Only reached by a break: the id becomes its resource name and is reported as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
