/*
 * Binds the classify layout, whose FrameLayout root holds a RecyclerView list. bind finds that
 * single child and wraps both in a holder, or throws naming the list's ID.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_community.R;

public final class FragmentDynamicReportClassifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not a separate view: bind assigns it the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout clRoot;

  @NonNull
  public final RecyclerView rvList;

  private FragmentDynamicReportClassifyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout clRoot, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicReportClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicReportClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic_report_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicReportClassifyBinding bind(@NonNull View rootView) {
    // This cast runs before the labeled block, so a root that is not a FrameLayout fails with
    // ClassCastException before the list is looked up.
    FrameLayout clRoot = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new FragmentDynamicReportClassifyBinding((FrameLayout) rootView, clRoot, rvList);
    }
    // Reached only when rv_list, the sole lookup, is absent, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
