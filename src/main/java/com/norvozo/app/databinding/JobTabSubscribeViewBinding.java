/*
 * Binds the job_tab_subscribe_view layout, whose views are inflated directly into a parent that
 * the caller supplies, so the parent itself becomes the binding's root. Unlike the single-root
 * bindings, it has no parentless inflate, and getRoot returns a plain View with no cast. bind
 * finds the six children below the given root in order and throws, naming the first one missing.
 * The declared field types, including the custom broadcast view and the pull-refresh layout, must
 * match the classes in the layout, or assigning the lookup result fails.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.hall.job.JobSubscribeBroadcastView;
import com.yan.pullrefreshlayout.PullRefreshLayout;

import java.util.Objects;

public final class JobTabSubscribeViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was given to bind, and not a view created
   * by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final JobSubscribeBroadcastView broadcastView;

  @NonNull
  public final PullRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView subscribeScrollView;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvPos;

  private JobTabSubscribeViewBinding(@NonNull View rootView,
      @NonNull JobSubscribeBroadcastView broadcastView,
      @NonNull PullRefreshLayout pullRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView subscribeScrollView, @NonNull TextView tvFilter,
      @NonNull TextView tvPos) {
    this.rootView = rootView;
    this.broadcastView = broadcastView;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
    this.subscribeScrollView = subscribeScrollView;
    this.tvFilter = tvFilter;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JobTabSubscribeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave the inflated views with nowhere to go, so it is rejected up front
    // with a NullPointerException whose message is parent.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no flag, LayoutInflater attaches the inflated content to parent.
    // Binding parent afterwards is what lets the lookups find the new children among its
    // descendants.
    inflater.inflate(R.layout.job_tab_subscribe_view, parent);
    return bind(parent);
  }

  @NonNull
  public static JobTabSubscribeViewBinding bind(@NonNull View rootView) {
    int id;
    // Same fail-fast pattern as the other bindings: id is set before each lookup, so a missing
    // recyclerView, for instance, is reported even if tvFilter and tvPos are also absent.
    missingId: {
      id = R.id.broadcast_view;
      JobSubscribeBroadcastView broadcastView = ViewBindings.findChildViewById(rootView, id);
      if (broadcastView == null) {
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

      id = R.id.subscribe_scroll_view;
      NestedScrollView subscribeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (subscribeScrollView == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvPos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views. rootView is stored as given, with no
      // type check.
      return new JobTabSubscribeViewBinding(rootView, broadcastView, pullRefreshLayout, recyclerView,
          subscribeScrollView, tvFilter, tvPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
