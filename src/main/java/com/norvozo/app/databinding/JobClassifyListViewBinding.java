/*
 * Binds the job_classify_list_view layout: a ConstraintLayout root with a plain placeholder View,
 * a PullRefreshLayout and a RecyclerView. Inflation always runs through bind, which checks the
 * three children in field order and builds the binding only when all of them are found. Otherwise
 * it throws, naming the first id it could not find.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

public final class JobClassifyListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomPlaceholder;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private JobClassifyListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomPlaceholder, @NonNull PullRefreshLayout pullRefreshLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bottomPlaceholder = bottomPlaceholder;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobClassifyListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobClassifyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind expects. Adding
    // it to the parent afterwards gives the same result as attaching during inflation.
    View root = inflater.inflate(R.layout.job_classify_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobClassifyListViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block has two exits: the success path returns from inside it, and any break
    // falls through to the error lines after it. Checks run in the order written, so when several
    // views are absent only the first one is reported.
    missingId: {
      id = R.id.bottom_placeholder;
      View bottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bottomPlaceholder == null) {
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

      // The cast throws ClassCastException if the view passed to bind does not have a
      // ConstraintLayout root.
      return new JobClassifyListViewBinding((ConstraintLayout) rootView, bottomPlaceholder,
          pullRefreshLayout, recyclerView);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. Labels and local variables have separate namespaces, so this variable does not
    // clash with the label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
