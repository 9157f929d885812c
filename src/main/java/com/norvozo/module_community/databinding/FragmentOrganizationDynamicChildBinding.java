/*
 * Gives typed access to the views of the fragment_organization_dynamic_child layout: a counter
 * container, a refresh layout, a list and a count label. inflate builds the view tree and passes
 * it to bind. bind looks up each child in a fixed order and throws on the first one that is
 * absent. Only after all lookups succeed does it construct the binding with the root cast to
 * ConstraintLayout.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentOrganizationDynamicChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike clRoot in sibling bindings, this ConstraintLayout is a child found by id, so it is a
   * different view from getRoot().
   */
  @NonNull
  public final ConstraintLayout clDynamicCount;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDynamicCount;

  private FragmentOrganizationDynamicChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDynamicCount, @NonNull GPRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvDynamicCount) {
    this.rootView = rootView;
    this.clDynamicCount = clDynamicCount;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvDynamicCount = tvDynamicCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrganizationDynamicChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrganizationDynamicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. Whether it is added to parent depends only on
    // attachToParent.
    View root = inflater.inflate(R.layout.fragment_organization_dynamic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrganizationDynamicChildBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_dynamic_count;
      // The search covers descendants of the root only, so this container must sit below the
      // top-level view in the layout.
      ConstraintLayout clDynamicCount = ViewBindings.findChildViewById(rootView, id);
      if (clDynamicCount == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_count;
      TextView tvDynamicCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicCount == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found. A wrong root type surfaces
      // as ClassCastException, not as a missing-view error.
      return new FragmentOrganizationDynamicChildBinding((ConstraintLayout) rootView,
          clDynamicCount, refreshLayout, rvList, tvDynamicCount);
    }
    // The message carries the resource name of whichever lookup failed. If only tv_dynamic_count
    // is missing, the three earlier views resolve and that id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
