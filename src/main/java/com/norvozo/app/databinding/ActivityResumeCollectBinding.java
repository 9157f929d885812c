/*
 * Binds the activity_resume_collect layout to a holder with seven typed child views: an edit view,
 * a drop-down menu, two images, a refresh layout, a list and a title text. inflate builds the tree
 * and passes its root to bind. bind looks up each child by id in a fixed order and constructs the
 * holder only once all seven are found. The root is cast to ConstraintLayout, so a layout with
 * another root type fails with ClassCastException rather than the missing-view error.
 */
package com.norvozo.app.databinding;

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

import com.norvozo.app.R;
import com.tool.common.ui.widget.CommonEditView;
import com.tool.common.ui.widget.GPRefreshLayout;
import com.tool.common.ui.widget.SingleDropDownMenu;

public final class ActivityResumeCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonEditView commonEdit;

  @NonNull
  public final SingleDropDownMenu dropdownMenu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ActivityResumeCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonEditView commonEdit, @NonNull SingleDropDownMenu dropdownMenu,
      @NonNull ImageView ivBack, @NonNull ImageView ivFilter,
      @NonNull GPRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.commonEdit = commonEdit;
    this.dropdownMenu = dropdownMenu;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResumeCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's XML layout_ attributes into layout
    // params, so whoever adds the root later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResumeCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_resume_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResumeCollectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step overwrites id before its lookup, so at a break id still names the view that was
    // not found. For example, if common_edit, dropdown_menu and iv_back are found but iv_filter is
    // not, the break leaves id as R.id.iv_filter and the later views are never searched.
    missingId: {
      id = R.id.common_edit;
      CommonEditView commonEdit = ViewBindings.findChildViewById(rootView, id);
      if (commonEdit == null) {
        break missingId;
      }

      id = R.id.dropdown_menu;
      SingleDropDownMenu dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rv_list is this layout's list id; ActivitySealListBinding binds its list through
      // R.id.rvList, a different id, even though the field name is the same.
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups have returned non-null by this point, which is what makes the @NonNull
      // fields hold.
      return new ActivityResumeCollectBinding((ConstraintLayout) rootView, commonEdit,
          dropdownMenu, ivBack, ivFilter, refreshLayout, rvList, tvTitle);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name, so the
    // message shows, say, id/iv_filter and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
