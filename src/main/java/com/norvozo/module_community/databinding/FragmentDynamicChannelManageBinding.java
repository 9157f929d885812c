/*
 * Binds the channel management layout to typed fields: a shared title view, a channel view, a
 * recommendation group with its list and two text views, and a nested scroll view. inflate creates
 * the tree and delegates to bind. bind looks up all seven ids in order and builds the binding only
 * when each one is present. Otherwise it throws, naming the first id that was absent. Unlike the
 * two article bindings, this one exposes the root only through getRoot.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;
import com.norvozo.module_community.view.DynamicMyChannelView;
import com.tool.common.ui.widget.CommonTitleView;

public final class FragmentDynamicChannelManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final DynamicMyChannelView dynamicMyChannelView;

  /**
   * A ConstraintLayout Group applies visibility to the views it references, so toggling it shows
   * or hides those views together rather than acting as a container.
   */
  @NonNull
  public final Group groupRecommend;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only the view is bound here; no adapter or layout manager is set on it.
   */
  @NonNull
  public final RecyclerView rvRecommendList;

  @NonNull
  public final TextView tvRecommendChannelTip;

  @NonNull
  public final TextView tvRecommendChannelTitle;

  private FragmentDynamicChannelManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTitleView commonTitleView,
      @NonNull DynamicMyChannelView dynamicMyChannelView, @NonNull Group groupRecommend,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvRecommendList,
      @NonNull TextView tvRecommendChannelTip, @NonNull TextView tvRecommendChannelTitle) {
    this.rootView = rootView;
    this.commonTitleView = commonTitleView;
    this.dynamicMyChannelView = dynamicMyChannelView;
    this.groupRecommend = groupRecommend;
    this.nestedScrollView = nestedScrollView;
    this.rvRecommendList = rvRecommendList;
    this.tvRecommendChannelTip = tvRecommendChannelTip;
    this.tvRecommendChannelTitle = tvRecommendChannelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicChannelManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicChannelManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params at this call. Attachment, if requested, follows through
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamic_channel_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicChannelManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.dynamicMyChannelView;
      DynamicMyChannelView dynamicMyChannelView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMyChannelView == null) {
        break missingId;
      }

      id = R.id.group_recommend;
      // The Group is found by id like any other child, even though it draws nothing itself.
      Group groupRecommend = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommend == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_recommend_list;
      RecyclerView rvRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendList == null) {
        break missingId;
      }

      id = R.id.tv_recommend_channel_tip;
      TextView tvRecommendChannelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendChannelTip == null) {
        break missingId;
      }

      id = R.id.tv_recommend_channel_title;
      TextView tvRecommendChannelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendChannelTitle == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of the wrong type surfaces as
      // ClassCastException after all lookups pass.
      return new FragmentDynamicChannelManageBinding((ConstraintLayout) rootView, commonTitleView,
          dynamicMyChannelView, groupRecommend, nestedScrollView, rvRecommendList,
          tvRecommendChannelTip, tvRecommendChannelTitle);
    }
    // id still holds the value set just before the failed lookup. For example, a missing
    // rv_recommend_list leaves id at R.id.rv_recommend_list, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
