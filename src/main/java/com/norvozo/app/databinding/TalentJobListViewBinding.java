/*
 * Binds the RecyclerView and GPRefreshLayout of the talent_job_list_view layout, using a parent
 * supplied by the caller. Unlike the row bindings, inflate places the layout's views directly
 * inside parent and binds parent itself, so getRoot returns the caller's container. bind looks up
 * the list and the refresh layout by ID and throws an exception naming the first one it cannot
 * find.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.tool.common.ui.widget.GPRefreshLayout;

import java.util.Objects;

public final class TalentJobListViewBinding implements ViewBinding {
  /**
   * When the binding is built through inflate, this is the caller's parent and not a view created
   * here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  private TalentJobListViewBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull GPRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TalentJobListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with a NullPointerException whose message is "parent", before
    // any inflation takes place.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, so no separate addView step
    // follows.
    inflater.inflate(R.layout.talent_job_list_view, parent);
    // Because the search runs over parent, the lookups can reach any child of parent, not only the
    // views just inflated.
    return bind(parent);
  }

  @NonNull
  public static TalentJobListViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // recycler_view is checked first, so if both views are missing the error names recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new TalentJobListViewBinding(rootView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
