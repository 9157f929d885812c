/*
 * Binds the job-report layout, whose root is a LinearLayout, to typed references for its twelve
 * required child views: four EditTexts, a back ImageView, a RecyclerView and six TextViews.
 * inflate creates the tree from the layout resource and delegates to bind. bind resolves each id
 * in turn and either builds the binding or throws with the name of the first id it could not find.
 * The root appears twice, as the private rootLayout behind getRoot and as the public rootView
 * field, and both hold the same object.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class ActivityJobReportBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final EditText etContactReplenish;

  @NonNull
  public final EditText etDetailDes;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etInfoReplenish;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the root itself, which bind fills by casting rather than by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvClassifyDes;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStrNum;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private and stores references unchecked, so bind must have resolved all of
   * them first.
   */
  private ActivityJobReportBinding(@NonNull LinearLayout rootLayout,
      @NonNull EditText etContactReplenish, @NonNull EditText etDetailDes,
      @NonNull EditText etEmail, @NonNull EditText etInfoReplenish, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootView,
      @NonNull TextView tvClassify, @NonNull TextView tvClassifyDes, @NonNull TextView tvPhone,
      @NonNull TextView tvStrNum, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.etContactReplenish = etContactReplenish;
    this.etDetailDes = etDetailDes;
    this.etEmail = etEmail;
    this.etInfoReplenish = etInfoReplenish;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvClassify = tvClassify;
    this.tvClassifyDes = tvClassifyDes;
    this.tvPhone = tvPhone;
    this.tvStrNum = tvStrNum;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityJobReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off here, with parent used only for layout params. If attachToParent is
    // true, parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.activity_job_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws with the root already in parent.
    return bind(root);
  }

  /**
   * Resolves the ids in a fixed order, reporting only the first one that is absent.
   */
  @NonNull
  public static ActivityJobReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup either succeeds or breaks out of the block with id still holding the failed
    // value. The block never completes normally except through its return.
    missingId: {
      id = R.id.etContactReplenish;
      EditText etContactReplenish = ViewBindings.findChildViewById(rootView, id);
      if (etContactReplenish == null) {
        break missingId;
      }

      id = R.id.etDetailDes;
      EditText etDetailDes = ViewBindings.findChildViewById(rootView, id);
      if (etDetailDes == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etInfoReplenish;
      EditText etInfoReplenish = ViewBindings.findChildViewById(rootView, id);
      if (etInfoReplenish == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root needs no lookup, but the cast runs here, before the remaining six checks. A root
      // that is not a LinearLayout therefore throws ClassCastException even if later ids are also
      // missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tvClassify;
      TextView tvClassify = ViewBindings.findChildViewById(rootView, id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tvClassifyDes;
      TextView tvClassifyDes = ViewBindings.findChildViewById(rootView, id);
      if (tvClassifyDes == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStrNum;
      TextView tvStrNum = ViewBindings.findChildViewById(rootView, id);
      if (tvStrNum == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootLayout and once as rootView_, so both fields
      // point to one object.
      return new ActivityJobReportBinding((LinearLayout) rootView, etContactReplenish,
          etDetailDes, etEmail, etInfoReplenish, ivBack, recyclerView, rootView_, tvClassify,
          tvClassifyDes, tvPhone, tvStrNum, tvSubmit, tvTitle);
    }
    // The numeric id becomes a name such as com.norvozo.app:id/tvTitle for the message. An unnamed
    // id makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
