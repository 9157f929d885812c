/*
 * Holds the views of one job_search_item layout as twenty final fields, so callers reach each
 * child without repeated lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind finds every child by id in a fixed order and builds the instance only when all of
 * them are present. Nothing is reassigned after construction, so a binding can be kept and read
 * any number of times.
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

public final class JobSearchItemBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to ConstraintLayout. getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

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
   * label1 through label6 are six separate required views. A layout that lacks any one of them
   * makes bind throw rather than leave that field null.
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

  /**
   * Only stores its arguments. Null checks are left to bind, which calls this constructor only
   * after every lookup has succeeded.
   */
  private JobSearchItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull View companyClick, @NonNull ConstraintLayout companyContainer,
      @NonNull FlowLayout flowView, @NonNull ImageView ivLogo, @NonNull ImageView ivSelect,
      @NonNull ImageView ivUrgency, @NonNull JobLabelView label1, @NonNull JobLabelView label2,
      @NonNull JobLabelView label3, @NonNull JobLabelView label4, @NonNull JobLabelView label5,
      @NonNull JobLabelView label6, @NonNull ConstraintLayout nameContainer,
      @NonNull TextView tvCompany, @NonNull TextView tvCondition, @NonNull TextView tvName,
      @NonNull TextView tvNature, @NonNull TextView tvPos, @NonNull TextView tvSalary) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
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
   * With a null parent, LayoutInflater has no parent to build layout parameters from, so the
   * root's layout_ attributes are not applied. The view is also not attached.
   */
  @NonNull
  public static JobSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout parameters. The false flag
    // stops the inflater from attaching the view; attaching, when requested, happens below through
    // addView.
    View root = inflater.inflate(R.layout.job_search_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The view is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobSearchItemBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent, only the first in this order
      // is named in the exception. Each result is cast to the declared local type, so a view of
      // another class under the same id throws ClassCastException.
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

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

      // All twenty children were found. This cast requires the root itself to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new JobSearchItemBinding((ConstraintLayout) rootView, bottomLine, companyClick,
          companyContainer, flowView, ivLogo, ivSelect, ivUrgency, label1, label2, label3, label4,
          label5, label6, nameContainer, tvCompany, tvCondition, tvName, tvNature, tvPos, tvSalary);
    }
    // id still holds the first identifier that was not found. getResourceName turns it into a
    // package:type/entry name; for example, when ivLogo is absent, the message ends in id/ivLogo.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces here, when bind runs, rather than later when a field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
