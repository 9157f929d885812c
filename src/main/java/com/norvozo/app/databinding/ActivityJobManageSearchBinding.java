/*
 * Holds typed references to the 13 required child views of the job-management search layout and to
 * its root ConstraintLayout, among them the input field, the pull-to-refresh wrapper and the
 * RecyclerView. inflate turns the layout resource into a view tree and passes it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind finds each id in a fixed sequence and
 * builds the binding in one step, or throws naming the first id that was absent.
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

public final class ActivityJobManageSearchBinding implements ViewBinding {
  /**
   * This is the very view handed to bind, cast to ConstraintLayout. It is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View bottomPlaceholder;

  @NonNull
  public final ConstraintLayout conditionContainer;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivCancel;

  /**
   * The binding keeps only the reference and wires no refresh listener. That is left to whoever
   * uses the binding.
   */
  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View searchBg;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final View topCover;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMulti;

  @NonNull
  public final TextView tvProcess;

  /**
   * The constructor is private, so every instance comes from bind after all 13 lookups have
   * succeeded. It stores references without checking them.
   */
  private ActivityJobManageSearchBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View bottomPlaceholder, @NonNull ConstraintLayout conditionContainer,
      @NonNull EditText etInput, @NonNull ImageView ivCancel,
      @NonNull PullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull View searchBg, @NonNull ConstraintLayout topContainer, @NonNull View topCover,
      @NonNull TextView tvCancel, @NonNull TextView tvFilter, @NonNull TextView tvMulti,
      @NonNull TextView tvProcess) {
    this.rootLayout = rootLayout;
    this.bottomPlaceholder = bottomPlaceholder;
    this.conditionContainer = conditionContainer;
    this.etInput = etInput;
    this.ivCancel = ivCancel;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
    this.searchBg = searchBg;
    this.topContainer = topContainer;
    this.topCover = topCover;
    this.tvCancel = tvCancel;
    this.tvFilter = tvFilter;
    this.tvMulti = tvMulti;
    this.tvProcess = tvProcess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, not a child found by id.
    return rootLayout;
  }

  @NonNull
  public static ActivityJobManageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root's layout_ attributes are not applied against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobManageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout params, and attach is forced off. When
    // attachToParent is true, the view is added by hand below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_job_manage_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception is thrown with
    // the root already attached.
    return bind(root);
  }

  /**
   * The checks run in a fixed order, and only the first missing id is reported. rootView must be a
   * ConstraintLayout, which is checked by the cast only after every lookup succeeds.
   */
  @NonNull
  public static ActivityJobManageSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Control leaves this block either by returning the finished binding or by a break carrying
    // the failed id. The code after it handles only the failure.
    missingId: {
      id = R.id.bottom_placeholder;
      View bottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlaceholder == null) {
        break missingId;
      }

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

      // This id is camel case, unlike most ids here, and it must match the id written in the
      // layout. Renaming it in one place requires the same rename in the other.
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
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.top_cover;
      View topCover = ViewBindings.findChildViewById(rootView, id);
      if (topCover == null) {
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

      id = R.id.tv_multi;
      TextView tvMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvMulti == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is some other type.
      return new ActivityJobManageSearchBinding((ConstraintLayout) rootView, bottomPlaceholder,
          conditionContainer, etInput, ivCancel, pullRefreshLayout, recyclerView, searchBg,
          topContainer, topCover, tvCancel, tvFilter, tvMulti, tvProcess);
    }
    // The integer id becomes a readable name such as com.norvozo.app:id/tv_process. An id with no
    // name makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here guarantees that every public field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
