/*
 * Binds layout dual_select_company_job_condition_activity to seven child views: two RecyclerViews,
 * an ImageView, three TextViews and a RegionFilterView from the app's hall.talent package. bind
 * walks the seven ids in alphabetical order of field name and builds the binding only after every
 * lookup succeeds; the first null ends the walk with a NullPointerException naming that id. Both
 * inflate overloads just build the tree from the layout and pass it to bind, so the same checks
 * guard every instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.hall.talent.RegionFilterView;

/**
 * Binding for dual_select_company_job_condition_activity.
 */
public final class DualSelectCompanyJobConditionActivityBinding implements ViewBinding {
  /**
   * Root that bind received, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView eduRecycler;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView jobNatureRecycler;

  /**
   * Typed as RegionFilterView, so the lookup for R.id.place is assigned to that class; a view of
   * another class at that id would fail the cast on assignment.
   */
  @NonNull
  public final RegionFilterView place;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same order as the lookups in bind.
   */
  private DualSelectCompanyJobConditionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView eduRecycler, @NonNull ImageView ivClose,
      @NonNull RecyclerView jobNatureRecycler, @NonNull RegionFilterView place,
      @NonNull TextView tvReset, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.eduRecycler = eduRecycler;
    this.ivClose = ivClose;
    this.jobNatureRecycler = jobNatureRecycler;
    this.place = place;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DualSelectCompanyJobConditionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DualSelectCompanyJobConditionActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below does it when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dual_select_company_job_condition_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DualSelectCompanyJobConditionActivityBinding bind(@NonNull View rootView) {
    int id;
    // Seven checks in a row; for example, a layout lacking tv_reset passes the first four and
    // breaks on the fifth, leaving tv_sure and tv_title unchecked and id equal to R.id.tv_reset.
    missingId: {
      id = R.id.edu_recycler;
      RecyclerView eduRecycler = ViewBindings.findChildViewById(rootView, id);
      if (eduRecycler == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.job_nature_recycler;
      RecyclerView jobNatureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (jobNatureRecycler == null) {
        break missingId;
      }

      id = R.id.place;
      RegionFilterView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven references are non-null; the root cast needs a
      // ConstraintLayout.
      return new DualSelectCompanyJobConditionActivityBinding((ConstraintLayout) rootView,
          eduRecycler, ivClose, jobNatureRecycler, place, tvReset, tvSure, tvTitle);
    }
    // Converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
