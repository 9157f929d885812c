/*
 * Holds typed references to the views of the fragment_district_global layout: a ConstraintLayout
 * root with two RecyclerViews, a SlideBar and an index text view. inflate builds the view tree and
 * hands it to bind. bind resolves the four children by id in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.tool.common.databinding;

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

import com.tool.common.R;
import com.tool.common.ui.SlideBar;

public final class FragmentDistrictGlobalBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not looked up, because the lookups search beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGlobalList;

  @NonNull
  public final RecyclerView rvGlobalSubList;

  @NonNull
  public final SlideBar slideBar;

  @NonNull
  public final TextView tvIndexText;

  private FragmentDistrictGlobalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGlobalList, @NonNull RecyclerView rvGlobalSubList,
      @NonNull SlideBar slideBar, @NonNull TextView tvIndexText) {
    this.rootView = rootView;
    this.rvGlobalList = rvGlobalList;
    this.rvGlobalSubList = rvGlobalSubList;
    this.slideBar = slideBar;
    this.tvIndexText = tvIndexText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistrictGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistrictGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through parent.addView rather than through the inflater, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_district_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistrictGlobalBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Only the return inside this block avoids the throw below; any break means one of the four
    // views was not found.
    missingId: {
      id = R.id.rvGlobalList;
      RecyclerView rvGlobalList = ViewBindings.findChildViewById(rootView, id);
      if (rvGlobalList == null) {
        break missingId;
      }

      id = R.id.rvGlobalSubList;
      RecyclerView rvGlobalSubList = ViewBindings.findChildViewById(rootView, id);
      if (rvGlobalSubList == null) {
        break missingId;
      }

      id = R.id.slideBar;
      SlideBar slideBar = ViewBindings.findChildViewById(rootView, id);
      if (slideBar == null) {
        break missingId;
      }

      id = R.id.tvIndexText;
      TextView tvIndexText = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexText == null) {
        break missingId;
      }

      // Fails with a ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentDistrictGlobalBinding((ConstraintLayout) rootView, rvGlobalList,
          rvGlobalSubList, slideBar, tvIndexText);
    }
    // For example, with only tvIndexText missing, three lookups succeed first and the message
    // names R.id.tvIndexText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
