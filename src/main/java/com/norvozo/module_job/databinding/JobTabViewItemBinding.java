/*
 * Holds typed references to the views of the job_tab_view_item layout, including a FlowLayout from
 * the xuexiang UI library and six JobLabelView children. The inflate overloads inflate the layout
 * and pass its root to bind, and bind can also be called alone on an already inflated root. bind
 * looks up each of the 20 required children in a fixed order and builds the instance only when all
 * exist; otherwise it throws, naming the first missing id.
 */
package com.norvozo.module_job.databinding;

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

import com.norvozo.module_job.R;
import com.tool.common.ui.JobLabelView;
import com.xuexiang.xui.widget.flowlayout.FlowLayout;

/**
 * Instances come only from bind, and each final field points into the single view tree that bind
 * was given.
 */
public final class JobTabViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * companyClick is typed as plain View, so only View methods, such as setting a click listener,
   * apply to it without a cast.
   */
  @NonNull
  public final View companyClick;

  @NonNull
  public final ConstraintLayout companyContainer;

  @NonNull
  public final FlowLayout flowView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivUrgency;

  /**
   * label1 through label6 are separate fields rather than an array, so code that fills labels by
   * position must map each index to its field by hand.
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
  public final View topLine;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNature;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvSalary;

  private JobTabViewItemBinding(@NonNull ConstraintLayout rootView, @NonNull View companyClick,
      @NonNull ConstraintLayout companyContainer, @NonNull FlowLayout flowView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivSelect, @NonNull ImageView ivUrgency,
      @NonNull JobLabelView label1, @NonNull JobLabelView label2, @NonNull JobLabelView label3,
      @NonNull JobLabelView label4, @NonNull JobLabelView label5, @NonNull JobLabelView label6,
      @NonNull ConstraintLayout nameContainer, @NonNull View topLine, @NonNull TextView tvCompany,
      @NonNull TextView tvCondition, @NonNull TextView tvName, @NonNull TextView tvNature,
      @NonNull TextView tvPos, @NonNull TextView tvSalary) {
    this.rootView = rootView;
    this.companyClick = companyClick;
    this.companyContainer = companyContainer;
    this.flowView = flowView;
    this.ivLogo = ivLogo;
    this.ivSelect = ivSelect;
    this.ivUrgency = ivUrgency;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.nameContainer = nameContainer;
    this.topLine = topLine;
    this.tvCompany = tvCompany;
    this.tvCondition = tvCondition;
    this.tvName = tvName;
    this.tvNature = tvNature;
    this.tvPos = tvPos;
    this.tvSalary = tvSalary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root's XML layout params are not resolved, and the
   * caller must attach getRoot itself.
   */
  @NonNull
  public static JobTabViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobTabViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, reaches bind; parent only
    // supplies the layout params.
    View root = inflater.inflate(R.layout.job_tab_view_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobTabViewItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and its id is reported below.
    int id;
    // id is updated before each lookup, so a break leaves it holding the first absent view's id.
    // If label3 and tvPos were both missing, only label3 would be reported.
    missingId: {
      id = R.id.companyClick;
      View companyClick = ViewBindings.findChildViewById(rootView, id);
      if (companyClick == null) {
        break missingId;
      }

      id = R.id.companyContainer;
      ConstraintLayout companyContainer = ViewBindings.findChildViewById(rootView, id);
      if (companyContainer == null) {
        break missingId;
      }

      id = R.id.flowView;
      FlowLayout flowView = ViewBindings.findChildViewById(rootView, id);
      if (flowView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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
      // JobLabelView is a custom type, and findChildViewById returns its result through an
      // unchecked generic cast, so a view of another type at this id throws ClassCastException
      // here rather than producing null.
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

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNature;
      TextView tvNature = ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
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

      // Reached only when all 20 lookups return non-null; the root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new JobTabViewItemBinding((ConstraintLayout) rootView, companyClick, companyContainer,
          flowView, ivLogo, ivSelect, ivUrgency, label1, label2, label3, label4, label5, label6,
          nameContainer, topLine, tvCompany, tvCondition, tvName, tvNature, tvPos, tvSalary);
    }
    // The resource name, not the integer id, goes into the message, so the failing view can be
    // located in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
