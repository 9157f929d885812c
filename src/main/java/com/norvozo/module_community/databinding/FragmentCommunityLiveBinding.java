/*
 * Holds typed, final references to the views of the live community layout, so callers reach each
 * view without repeated id lookups. An instance comes either from inflate, which creates
 * R.layout.fragment_community_live, or from bind on a tree that is already inflated. Both paths
 * end in bind, which looks up eight child views by id and throws as soon as one is absent. Each
 * instance belongs to the one view tree it was bound to.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentCommunityLiveBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLiveCalendar;

  @NonNull
  public final ConstraintLayout clPlayBack;

  @NonNull
  public final ImageView ivLiveCalendar;

  @NonNull
  public final ImageView ivPlayBack;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvLiveList;

  @NonNull
  public final TextView tvLiveCalendar;

  @NonNull
  public final TextView tvPlayBack;

  private FragmentCommunityLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveCalendar, @NonNull ConstraintLayout clPlayBack,
      @NonNull ImageView ivLiveCalendar, @NonNull ImageView ivPlayBack,
      @NonNull GPRefreshLayout refreshLayout, @NonNull RecyclerView rvLiveList,
      @NonNull TextView tvLiveCalendar, @NonNull TextView tvPlayBack) {
    this.rootView = rootView;
    this.clLiveCalendar = clLiveCalendar;
    this.clPlayBack = clPlayBack;
    this.ivLiveCalendar = ivLiveCalendar;
    this.ivPlayBack = ivPlayBack;
    this.refreshLayout = refreshLayout;
    this.rvLiveList = rvLiveList;
    this.tvLiveCalendar = tvLiveCalendar;
    this.tvPlayBack = tvPlayBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by addView below, so the parent only
    // supplies layout params. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_community_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. When a lookup returns null, the break leaves
    // id naming the first missing view in declaration order. For example, if cl_live_calendar is
    // found but cl_play_back is not, the message reports cl_play_back and the later lookups never
    // run.
    missingId: {
      id = R.id.cl_live_calendar;
      ConstraintLayout clLiveCalendar = ViewBindings.findChildViewById(rootView, id);
      if (clLiveCalendar == null) {
        break missingId;
      }

      id = R.id.cl_play_back;
      ConstraintLayout clPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (clPlayBack == null) {
        break missingId;
      }

      id = R.id.iv_live_calendar;
      ImageView ivLiveCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveCalendar == null) {
        break missingId;
      }

      id = R.id.iv_play_back;
      ImageView ivPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_live_list;
      RecyclerView rvLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveList == null) {
        break missingId;
      }

      id = R.id.tv_live_calendar;
      TextView tvLiveCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveCalendar == null) {
        break missingId;
      }

      id = R.id.tv_play_back;
      TextView tvPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBack == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentCommunityLiveBinding((ConstraintLayout) rootView, clLiveCalendar,
          clPlayBack, ivLiveCalendar, ivPlayBack, refreshLayout, rvLiveList, tvLiveCalendar,
          tvPlayBack);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
