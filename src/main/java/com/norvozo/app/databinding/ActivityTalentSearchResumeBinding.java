/*
 * Binds the views of the activity_talent_search_resume layout to public final fields, one per
 * required child, ten in all with the root. inflate builds the layout and passes the root to bind.
 * bind resolves the nine children by ID in a fixed order, throws naming the first one that is
 * missing, and otherwise hands them all to the private constructor. Every field is therefore set
 * and non-null in any instance that exists.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public final class ActivityTalentSearchResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by ID inside the root; it is a separate view from rootView,
   * which is never looked up and is only cast.
   */
  @NonNull
  public final ConstraintLayout conditionContainer;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View searchBg;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvProcess;

  /**
   * Called solely by bind with views that have each passed a null check; every field is assigned
   * exactly once.
   */
  private ActivityTalentSearchResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conditionContainer, @NonNull EditText etInput,
      @NonNull ImageView ivCancel, @NonNull PullRefreshLayout pullRefreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull View searchBg, @NonNull TextView tvCancel,
      @NonNull TextView tvFilter, @NonNull TextView tvProcess) {
    this.rootView = rootView;
    this.conditionContainer = conditionContainer;
    this.etInput = etInput;
    this.ivCancel = ivCancel;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
    this.searchBg = searchBg;
    this.tvCancel = tvCancel;
    this.tvFilter = tvFilter;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, typed as ConstraintLayout through the covariant override of
    // the ViewBinding method.
    return rootView;
  }

  @NonNull
  public static ActivityTalentSearchResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so size rules set on the XML root are not
    // turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTalentSearchResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's root; attaching, if
    // requested, happens in the next step instead.
    View root = inflater.inflate(R.layout.activity_talent_search_resume, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalentSearchResumeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.condition_container;
      ConstraintLayout conditionContainer = ViewBindings.findChildViewById(rootView, id);
      if (conditionContainer == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.pullRefreshLayout;
      PullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bg;
      // Looked up as a plain View, so unlike the typed children any view class with this ID
      // passes.
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      // The root cast happens only after all nine children are found, so a missing child is
      // reported before a root of the wrong class would be.
      return new ActivityTalentSearchResumeBinding((ConstraintLayout) rootView, conditionContainer,
          etInput, ivCancel, pullRefreshLayout, recyclerView, searchBg, tvCancel, tvFilter,
          tvProcess);
    }
    // Example: with tv_filter absent, the first seven lookups succeed, id still holds
    // R.id.tv_filter, and the thrown message names that ID by its full resource name; any later
    // missing IDs go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
