/*
 * Binds the live_relate_job_item layout: a ConstraintLayout root with a divider, a FlowLayout, two
 * ImageViews, six JobLabelView labels, a nested ConstraintLayout and five TextViews. The inflate
 * overloads produce the root view and pass it to bind, which resolves the sixteen children one
 * after another and only then calls the private constructor, so every public field of a returned
 * binding is non-null. Callers reach the views through the fields and the root through getRoot.
 */
package com.tool.common.databinding;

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

import com.tool.common.R;
import com.tool.common.ui.JobLabelView;
import com.xuexiang.xui.widget.flowlayout.FlowLayout;

public final class LiveRelateJobItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final FlowLayout flowView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivUrgency;

  /**
   * label1 to label6 are six separate fields, each bound to its own id rather than gathered into a
   * list.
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

  @NonNull
  public final TextView tvDepart;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvSalary;

  private LiveRelateJobItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull FlowLayout flowView, @NonNull ImageView ivSelect, @NonNull ImageView ivUrgency,
      @NonNull JobLabelView label1, @NonNull JobLabelView label2, @NonNull JobLabelView label3,
      @NonNull JobLabelView label4, @NonNull JobLabelView label5, @NonNull JobLabelView label6,
      @NonNull ConstraintLayout nameContainer, @NonNull TextView tvCondition,
      @NonNull TextView tvDepart, @NonNull TextView tvName, @NonNull TextView tvPos,
      @NonNull TextView tvSalary) {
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
  public static LiveRelateJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from. The root's
    // layout_width and layout_height are therefore not applied until the caller adds the view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveRelateJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, when requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_relate_job_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveRelateJobItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in declaration order, and id is updated before each one so the block exit
      // below reports the view that failed. For example, if label3 is absent, the message names
      // label3, and label4 through tvSalary are never searched.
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

      // This id is written tv_depart while its field is tvDepart. Callers use the field name, and
      // the layout must declare the id.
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

      // The root is cast to ConstraintLayout, so binding a view whose root is another type throws
      // ClassCastException even when all sixteen children exist.
      return new LiveRelateJobItemBinding((ConstraintLayout) rootView, bottomLine, flowView,
          ivSelect, ivUrgency, label1, label2, label3, label4, label5, label6, nameContainer,
          tvCondition, tvDepart, tvName, tvPos, tvSalary);
    }
    // Reached only by a break, so id holds the id of the first missing view. The exception thrown
    // is a NullPointerException carrying that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
