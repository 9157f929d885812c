/*
 * Inflates fragment_personal_test and binds its ConstraintLayout root, a GPRefreshLayout and a
 * RecyclerView into final fields. bind finds refresh_layout first and rv_list second; if either is
 * absent, it throws before any binding is built, with the message naming the absent id.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;
import com.tool.common.ui.widget.GPRefreshLayout;

/**
 * Binding for fragment_personal_test.
 */
public final class FragmentPersonalTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private FragmentPersonalTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull GPRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, which is what bind casts; the
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_personal_test, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalTestBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup, so after a break out of this block it names exactly the
    // view that was not found.
    missingId: {
      id = R.id.refresh_layout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentPersonalTestBinding((ConstraintLayout) rootView, refreshLayout, rvList);
    }
    // Reached only through a break; for example, a layout lacking rv_list arrives here with id
    // equal to R.id.rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
