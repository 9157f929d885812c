/*
 * Binds the job-intention edit layout, rooted in a ConstraintLayout, to eleven typed fields: six
 * FillInItemView entries, an image view, a NestedScrollView and three text views. Control runs
 * from inflate, which builds the tree from its layout resource, into bind. bind looks up each view
 * below the root and calls the private constructor only once all are found. A missing view stops
 * construction with an exception naming it, so no partly filled binding is returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.tool.common.ui.widget.FillInItemView;

public final class ActivityJobIntentionEditBinding implements ViewBinding {
  /**
   * Top ConstraintLayout of the tree; getRoot returns it and every public field is a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FillInItemView itemFavor;

  @NonNull
  public final FillInItemView itemIndustry;

  @NonNull
  public final FillInItemView itemJob;

  @NonNull
  public final FillInItemView itemName;

  @NonNull
  public final FillInItemView itemSalary;

  @NonNull
  public final FillInItemView itemWorkplace;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind after each of the eleven lookups succeeded, so every field
   * is non-null.
   */
  private ActivityJobIntentionEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull FillInItemView itemFavor, @NonNull FillInItemView itemIndustry,
      @NonNull FillInItemView itemJob, @NonNull FillInItemView itemName,
      @NonNull FillInItemView itemSalary, @NonNull FillInItemView itemWorkplace,
      @NonNull ImageView ivBack, @NonNull NestedScrollView scrollView, @NonNull TextView tvDel,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemFavor = itemFavor;
    this.itemIndustry = itemIndustry;
    this.itemJob = itemJob;
    this.itemName = itemName;
    this.itemSalary = itemSalary;
    this.itemWorkplace = itemWorkplace;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.tvDel = tvDel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobIntentionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobIntentionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, which lets parent supply layout params
    // without adding the root.
    View root = inflater.inflate(R.layout.activity_job_intention_edit, parent, false);
    // Attaching happens here and needs a non-null parent; a null parent with true throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobIntentionEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that
    // failed. If itemSalary is missing, itemFavor, itemIndustry, itemJob and itemName were already
    // found, the later seven are never searched, and the error names itemSalary.
    missingId: {
      id = R.id.itemFavor;
      // The generic result is cast to FillInItemView on assignment, so a view with this id but
      // another class throws ClassCastException rather than breaking out.
      FillInItemView itemFavor = ViewBindings.findChildViewById(rootView, id);
      if (itemFavor == null) {
        break missingId;
      }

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

      id = R.id.itemName;
      FillInItemView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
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

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDel;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all lookups succeeded; a root that is not a ConstraintLayout still fails
      // here with ClassCastException.
      return new ActivityJobIntentionEditBinding((ConstraintLayout) rootView, itemFavor,
          itemIndustry, itemJob, itemName, itemSalary, itemWorkplace, ivBack, scrollView, tvDel,
          tvSave, tvTitle);
    }
    // Builds the message from the id left by the last lookup and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
