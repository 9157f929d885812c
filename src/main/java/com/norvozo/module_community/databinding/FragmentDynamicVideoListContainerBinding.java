/*
 * Binds the fragment_dynamic_video_list_container layout to its refresh layout and its ViewPager2.
 * inflate builds the tree and passes the root to bind, which finds both children by ID and throws,
 * naming the missing ID, if either is absent.
 */
package com.norvozo.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norvozo.module_community.R;
import com.tool.common.ui.widget.GPRefreshLayout;

/**
 * Created only by bind, so both public view fields are always non-null.
 */
public final class FragmentDynamicVideoListContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GPRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 vpContainer;

  private FragmentDynamicVideoListContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull GPRefreshLayout refreshLayout, @NonNull ViewPager2 vpContainer) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicVideoListContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicVideoListContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_dynamic_video_list_container, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicVideoListContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before vp_container, so when both are absent the message names refreshLayout.
      id = R.id.refreshLayout;
      GPRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vp_container;
      ViewPager2 vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a non-ConstraintLayout root then throws
      // ClassCastException.
      return new FragmentDynamicVideoListContainerBinding((ConstraintLayout) rootView, refreshLayout,
          vpContainer);
    }
    // id still holds the ID that failed, which getResourceName turns into its "package:id/name"
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
