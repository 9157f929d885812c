package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.Objects;

/**
 * Binds resume_classify_list_view. Its root is the parent it was inflated into, not a view of its
 * own, so getRoot returns that parent.
 */
public final class ResumeClassifyListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ResumeClassifyListViewBinding(@NonNull View rootView,
      @NonNull PullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link View} into {@code parent}.
   * <p>
   * Inflated binding is added to {@code parent}. Resulting binding instance is not.
   * @return new instance of {@link ResumeClassifyListViewBinding}
   *
   * @param inflater an inflater to inflate views during binding.
   * @param parent view to be the parent of the inflated views.
   */
  @NonNull
  public static ResumeClassifyListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The children go straight into parent, so there is no parent-less inflate. A null parent
    // fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated children directly to
    // parent.
    inflater.inflate(R.layout.resume_classify_list_view, parent);
    // Lookups cover every child of parent, including views added before. An earlier view with the
    // same id can be matched first.
    return bind(parent);
  }

  @NonNull
  public static ResumeClassifyListViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      return new ResumeClassifyListViewBinding(rootView, pullRefreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
