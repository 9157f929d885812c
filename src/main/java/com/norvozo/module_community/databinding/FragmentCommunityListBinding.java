/*
 * Holds typed references to the views of the fragment_community_list layout: a GPRefreshLayout, a
 * RecyclerView, a CommunityPinTopView and a DynamicAddButtonView inside a ConstraintLayout root.
 * Every path to an instance goes through bind, which checks the four child ids in order and throws
 * on the first one absent. clRoot and the private root are the same view, so either can be used to
 * reach it.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.CommunityPinTopView;
import com.tool.common.ui.DynamicAddButtonView;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class FragmentCommunityListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root itself in bind, because the id search covers only views below the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final DynamicAddButtonView dynamicAddButtonView;

  @NonNull
  public final CommunityPinTopView pinTopView;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentCommunityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull DynamicAddButtonView dynamicAddButtonView,
      @NonNull CommunityPinTopView pinTopView, @NonNull GPRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.dynamicAddButtonView = dynamicAddButtonView;
    this.pinTopView = pinTopView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root's layout params are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent only helps build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_community_list, parent, false);
    // Calling with attachToParent true and a null parent makes addView run on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the code after this block with id still set, so the thrown
    // message names the exact missing view.
    missingId: {
      // This cast runs before any lookup; a root of another type throws ClassCastException at
      // once.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.dynamicAddButtonView;
      DynamicAddButtonView dynamicAddButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicAddButtonView == null) {
        break missingId;
      }

      id = R.id.pinTopView;
      CommunityPinTopView pinTopView = ViewBindings.findChildViewById(rootView, id);
      if (pinTopView == null) {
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

      return new FragmentCommunityListBinding((ConstraintLayout) rootView, clRoot,
          dynamicAddButtonView, pinTopView, refreshLayout, rvList);
    }
    // For example, if rv_list is absent, the three earlier lookups succeed, id holds R.id.rv_list,
    // and the message ends with its resource name, ending in id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
