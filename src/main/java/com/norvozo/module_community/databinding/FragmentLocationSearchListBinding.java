/*
 * Gives typed access to the views of the fragment_location_search_list layout, so callers avoid
 * repeated id lookups. Callers get an instance from inflate, which builds the view tree and passes
 * it to bind, or they call bind on a tree they already have. bind looks up each required child by
 * id in a fixed order. If a child is missing, it throws with the name of the first missing id;
 * otherwise every field refers to a view in the same tree.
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
import com.tool.common.ui.widget.CommonEditView;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentLocationSearchListBinding implements ViewBinding {
  /**
   * The top-level view, returned by getRoot. clRoot holds this same object, because bind casts the
   * root itself instead of searching for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CommonEditView commonEdit;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancel;

  private FragmentLocationSearchListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CommonEditView commonEdit,
      @NonNull GPRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.commonEdit = commonEdit;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent while the
    // branch below handles attachment. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_location_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationSearchListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as clRoot. This cast, and the one in the constructor call, throw
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.common_edit;
      // findChildViewById searches below the root, so an id placed on the root view itself would
      // not be found here.
      CommonEditView commonEdit = ViewBindings.findChildViewById(rootView, id);
      if (commonEdit == null) {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new FragmentLocationSearchListBinding((ConstraintLayout) rootView, clRoot, commonEdit,
          refreshLayout, rvList, tvCancel);
    }
    // Reached only through a break. For example, if common_edit and refreshLayout resolve but
    // rv_list does not, id still holds R.id.rv_list and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
