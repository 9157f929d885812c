/*
 * Binds mine_fragment_clock_in_address_select, holding its ConstraintLayout root and six required
 * children: a plain background View, a ConstraintLayout search box, a CommonTitleView, an
 * ImageView, a GPRefreshLayout and a RecyclerView. inflate builds the tree, and bind resolves each
 * child by id in the order the fields are declared. The binding is constructed only when every
 * lookup returns a view.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;
import com.tool.common.ui.widget.CommonTitleView;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class MineFragmentClockInAddressSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with id bg satisfies bind.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout clSearchBox;

  @NonNull
  public final CommonTitleView commonTitleView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private MineFragmentClockInAddressSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bg, @NonNull ConstraintLayout clSearchBox,
      @NonNull CommonTitleView commonTitleView, @NonNull ImageView ivSearch,
      @NonNull GPRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.bg = bg;
    this.clSearchBox = clSearchBox;
    this.commonTitleView = commonTitleView;
    this.ivSearch = ivSearch;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentClockInAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentClockInAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterward means parent, if given, only supplies layout params.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mine_fragment_clock_in_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentClockInAddressSelectBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error with the last looked-up id.
    int id;
    // Example: with bg present but cl_search_box absent, bind stops at the second check. id then
    // holds R.id.cl_search_box, and the lookups for commonTitleView through rv_list never run.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cl_search_box;
      ConstraintLayout clSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBox == null) {
        break missingId;
      }

      id = R.id.commonTitleView;
      CommonTitleView commonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (commonTitleView == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // refreshLayout and rv_list are each searched for from the root, not from one another.
      // rv_list is therefore found whether or not it sits inside the refresh layout.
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

      // The root cast requires a ConstraintLayout root; any other root class throws
      // ClassCastException here.
      return new MineFragmentClockInAddressSelectBinding((ConstraintLayout) rootView, bg,
          clSearchBox, commonTitleView, ivSearch, refreshLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
