/*
 * Binds mine_fragment_clock_in_address_search, holding its ConstraintLayout root, a
 * CommonEditView, a GPRefreshLayout, a RecyclerView and a cancel TextView. Unlike the other
 * fields, clRoot is not looked up: bind reuses the root itself for it, so clRoot and getRoot()
 * return the same object. The binding is constructed only after all four child lookups succeed.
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
import com.tool.common.ui.widget.CommonEditView;
import com.tool.common.ui.widget.GPRefreshLayout;

public final class MineFragmentClockInAddressSearchBinding implements ViewBinding {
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

  private MineFragmentClockInAddressSearchBinding(@NonNull ConstraintLayout rootView,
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
  public static MineFragmentClockInAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentClockInAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_fragment_clock_in_address_search, parent, false);
    // When this is true, parent must be non-null. The view is added only after inflation has
    // finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentClockInAddressSearchBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error with the last looked-up id.
    int id;
    missingId: {
      // The root view fills the clRoot role, so it needs no id lookup or null check. The cast
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.common_edit;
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

      // tv_cancel is the last lookup. If it and an earlier view are both missing, the earlier
      // view's id is the one reported.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new MineFragmentClockInAddressSearchBinding((ConstraintLayout) rootView, clRoot,
          commonEdit, refreshLayout, rvList, tvCancel);
    }
    // getResourceName turns the int id into a "package:id/name" string. For example, the name ends
    // in "id/rv_list" when rvList was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
