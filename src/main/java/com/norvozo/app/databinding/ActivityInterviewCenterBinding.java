/*
 * Gives typed access to the views of the activity_interview_center layout. Either inflate method
 * builds the view tree and hands its root to bind. bind looks up seven children by resource id,
 * stopping at the first one that is absent, and wraps them in a new instance. The activity then
 * reads the views through the public final fields, which never change after construction.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public final class ActivityInterviewCenterBinding implements ViewBinding {
  /**
   * The view the binding was built on; getRoot returns it, and rootView refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same ConstraintLayout as rootLayout: bind takes both from the passed-in view instead of
   * looking them up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final View titleBg;

  private ActivityInterviewCenterBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull EditText editText, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull PullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout searchContainer,
      @NonNull View titleBg) {
    this.rootLayout = rootLayout;
    this.editText = editText;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.titleBg = titleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityInterviewCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_interview_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each step sets id before its lookup and breaks out of this labeled block on null, so control
    // falls to the throw below with id naming the first missing view. For example, if ivSearch is
    // absent, editText and ivBack are found, id is left as R.id.ivSearch, and no later view is
    // looked up.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.pullRefreshLayout;
      PullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before searchContainer and titleBg are checked.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.searchContainer;
      ConstraintLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      // Reached only when all seven child lookups have succeeded.
      return new ActivityInterviewCenterBinding((ConstraintLayout) rootView, editText, ivBack,
          ivSearch, pullRefreshLayout, recyclerView, rootView1, searchContainer, titleBg);
    }
    // Turns the numeric id into its resource name so the exception names the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
