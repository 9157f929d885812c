/*
 * Binds the live_activity_live_calendar layout: a root ConstraintLayout holding a title view, a
 * refresh layout, two RecyclerViews and a divider view, exposed as final fields. The inflate
 * overloads build the view tree and pass it to bind. bind looks up the five children by id and
 * only then calls the private constructor, so a returned instance always has every field set.
 */
package com.norvozo.module_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_live.R;
import com.tool.common.ui.widget.CommonTitleView;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class LiveActivityLiveCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvDateList;

  @NonNull
  public final RecyclerView rvLiveList;

  @NonNull
  public final View viewDividerLine1;

  private LiveActivityLiveCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView commonTitleView, @NonNull GPRefreshLayout refreshLayout,
      @NonNull RecyclerView rvDateList, @NonNull RecyclerView rvLiveList,
      @NonNull View viewDividerLine1) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.refreshLayout = refreshLayout;
    this.rvDateList = rvDateList;
    this.rvLiveList = rvLiveList;
    this.viewDividerLine1 = viewDividerLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveActivityLiveCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach; the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveActivityLiveCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so bind receives the layout's own root
    // rather than the parent. Setting attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.live_activity_live_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveActivityLiveCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives the method one exit for failure. Any lookup that fails breaks out to
    // the error path below and skips the constructor. findChildViewById searches beneath rootView,
    // not rootView itself.
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_date_list;
      RecyclerView rvDateList = ViewBindings.findChildViewById(rootView, id);
      if (rvDateList == null) {
        break missingId;
      }

      id = R.id.rv_live_list;
      RecyclerView rvLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveList == null) {
        break missingId;
      }

      id = R.id.view_divider_line_1;
      View viewDividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerLine1 == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LiveActivityLiveCalendarBinding((ConstraintLayout) rootView, commonTitleView,
          refreshLayout, rvDateList, rvLiveList, viewDividerLine1);
    }
    // id still holds the value set by the failing step. For example, if refreshLayout is found but
    // rv_date_list is absent, the message names rv_date_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
