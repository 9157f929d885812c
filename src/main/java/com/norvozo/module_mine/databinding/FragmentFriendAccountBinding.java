/*
 * Holds typed references to the fragment_friend_account layout, a ConstraintLayout root holding a
 * GPRefreshLayout, a RecyclerView and a tip text. inflate passes the new tree to bind, which
 * resolves the three children by id. It then hands them to the private constructor, or throws a
 * NullPointerException naming the first absent id.
 */
package com.norvozo.module_mine.databinding;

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

import com.norvozo.module_mine.R;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentFriendAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, so this field and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout jobTabView;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTip;

  private FragmentFriendAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout jobTabView, @NonNull GPRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.jobTabView = jobTabView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added to it afterwards if attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_friend_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by casting the root rather than by lookup, so it cannot fail the missing-view check.
      // id is not yet assigned here, but every break below comes after an assignment.
      ConstraintLayout jobTabView = (ConstraintLayout) rootView;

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

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Both the first and second arguments come from casting the same root view.
      return new FragmentFriendAccountBinding((ConstraintLayout) rootView, jobTabView,
          refreshLayout, rvList, tvTip);
    }
    // Names the first id whose lookup returned null, in the order refreshLayout, rv_list, tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
