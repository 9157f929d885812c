/*
 * Holds the views of a related-job row: a ConstraintLayout root and sixteen children, among them a
 * FlowLayout, two image views, six JobLabelView slots, a name container and five text views. The
 * inflate overloads load dynamic_relate_job_item and pass its root to bind, which looks each child
 * up by id in the same order as the fields and stops at the first one missing. The holder is built
 * only when all sixteen are found, so every public field is non-null for its lifetime.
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

public final class DynamicRelateJobItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomLine is typed as plain View, so any view class in the layout with that id binds here.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final FlowLayout flowView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivUrgency;

  /**
   * label1 through label6 are six separate JobLabelView slots bound to the ids label1 to label6.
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

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final TextView tvCondition;

  /**
   * tvDepart is bound to the id tv_depart, unlike its neighbours, whose ids match the field names
   * exactly.
   */
  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvSalary;

  /**
   * Several parameters share a type (six JobLabelView, five TextView), so a reordered argument in
   * bind would still compile yet bind the wrong views; keep the call and this signature in step.
   */
  private DynamicRelateJobItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull FlowLayout flowView, @NonNull ImageView ivSelect,
      @NonNull ImageView ivUrgency, @NonNull JobLabelView label1, @NonNull JobLabelView label2,
      @NonNull JobLabelView label3, @NonNull JobLabelView label4, @NonNull JobLabelView label5,
      @NonNull JobLabelView label6, @NonNull ConstraintLayout nameContainer,
      @NonNull TextView tvCondition, @NonNull TextView tvDepart, @NonNull TextView tvName,
      @NonNull TextView tvPos, @NonNull TextView tvSalary) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.flowView = flowView;
    this.ivSelect = ivSelect;
    this.ivUrgency = ivUrgency;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.nameContainer = nameContainer;
    this.tvCondition = tvCondition;
    this.tvDepart = tvDepart;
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
  public static DynamicRelateJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicRelateJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's own root for bind to cast. The
    // parent, if any, supplies layout params, and adding to it happens below.
    View root = inflater.inflate(R.layout.dynamic_relate_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicRelateJobItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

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

      id = R.id.ivUrgency;
      ImageView ivUrgency = ViewBindings.findChildViewById(rootView, id);
      if (ivUrgency == null) {
        break missingId;
      }

      // Example: if only label4 is missing, the checks pass through label3, id is set to
      // R.id.label4, the null check breaks out, and the message names label4; label5 onward are
      // never looked up.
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

      id = R.id.tv_depart;
      TextView tvDepart = ViewBindings.findChildViewById(rootView, id);
      if (tvDepart == null) {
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

      // The root cast requires a ConstraintLayout at the top of the layout; otherwise this throws
      // ClassCastException after all sixteen lookups have succeeded.
      return new DynamicRelateJobItemBinding((ConstraintLayout) rootView, bottomLine, flowView,
          ivSelect, ivUrgency, label1, label2, label3, label4, label5, label6, nameContainer,
          tvCondition, tvDepart, tvName, tvPos, tvSalary);
    }
    // getResourceName gives the full package:type/entry name for id, so the message identifies
    // which layout child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
