/*
 * Binds the my_dual_select_list_view layout into a container the caller supplies instead of a root
 * of its own. inflate adds the layout's views straight into the given parent and binds that
 * parent. As a result, getRoot returns the parent, and the PullRefreshLayout and RecyclerView are
 * found among its descendants.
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
import com.yan.pullrefreshlayout.PullRefreshLayout;

public final class MyDualSelectListViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recycler;

  private MyDualSelectListViewBinding(@NonNull View rootView,
      @NonNull PullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout's views need a container to live in, and it
   * is attached to in every call.
   */
  @NonNull
  public static MyDualSelectListViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent and returns parent, so bind receives
    // the container, not a fresh root. bind fails on any view that does not contain both
    // pullRefreshLayout and recycler.
    inflater.inflate(R.layout.my_dual_select_list_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MyDualSelectListViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.pullRefreshLayout;
      PullRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container holding both children is
      // accepted.
      return new MyDualSelectListViewBinding(rootView, pullRefreshLayout, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
