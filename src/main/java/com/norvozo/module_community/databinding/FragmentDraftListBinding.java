/*
 * Binds the draft list layout, a root holding a refresh layout, a list and a tip text, to final
 * fields. inflate creates R.layout.fragment_draft_list and passes it to bind. bind takes the root
 * as clRoot and looks up the other three views in order, throwing as soon as one is missing.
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

public final class FragmentDraftListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvOrganTip;

  private FragmentDraftListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull GPRefreshLayout refreshLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvOrganTip) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvOrganTip = tvOrganTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView when asked.
    // That call needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_draft_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id. A null result breaks out with id naming the missing view.
    // For example, a missing rv_list leaves id as R.id.rv_list, and tv_organ_tip is never
    // searched.
    missingId: {
      // A cast rather than a lookup; a root of another type throws ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      id = R.id.tv_organ_tip;
      TextView tvOrganTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganTip == null) {
        break missingId;
      }

      return new FragmentDraftListBinding((ConstraintLayout) rootView, clRoot, refreshLayout,
          rvList, tvOrganTip);
    }
    // Builds the message from the resource name of the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
