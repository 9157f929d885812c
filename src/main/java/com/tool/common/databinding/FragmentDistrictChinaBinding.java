/*
 * Holds typed references to the views of the fragment_district_china layout, whose root is a
 * ConstraintLayout. It covers two frame containers, three RecyclerViews, a SlideBar and two text
 * views. Callers either inflate the layout, optionally attaching it to a parent, or bind an
 * existing tree. Both routes end in bind, which resolves each child by id in declaration order and
 * throws on the first one that is absent.
 */
package com.tool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tool.common.R;
import com.tool.common.ui.SlideBar;

public final class FragmentDistrictChinaBinding implements ViewBinding {
  /**
   * Private root returned through getRoot. The eight public views are all found beneath it, so it
   * is not looked up by id itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAreaList;

  @NonNull
  public final FrameLayout flIndexList;

  @NonNull
  public final RecyclerView rvAreaList;

  @NonNull
  public final RecyclerView rvAreaSubList;

  @NonNull
  public final RecyclerView rvChinaList;

  @NonNull
  public final SlideBar slideBar;

  @NonNull
  public final TextView tvIndexText;

  @NonNull
  public final TextView tvToIndexList;

  /**
   * Called only from bind, after it has confirmed that every argument was found.
   */
  private FragmentDistrictChinaBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAreaList, @NonNull FrameLayout flIndexList,
      @NonNull RecyclerView rvAreaList, @NonNull RecyclerView rvAreaSubList,
      @NonNull RecyclerView rvChinaList, @NonNull SlideBar slideBar,
      @NonNull TextView tvIndexText, @NonNull TextView tvToIndexList) {
    this.rootView = rootView;
    this.flAreaList = flAreaList;
    this.flIndexList = flIndexList;
    this.rvAreaList = rvAreaList;
    this.rvAreaSubList = rvAreaSubList;
    this.rvChinaList = rvChinaList;
    this.slideBar = slideBar;
    this.tvIndexText = tvIndexText;
    this.tvToIndexList = tvToIndexList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistrictChinaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistrictChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root. Attaching is left to addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_district_china, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistrictChinaBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each failed lookup jumps past the return to the exception code. The return is reached only
    // when all eight views were found.
    missingId: {
      id = R.id.flAreaList;
      FrameLayout flAreaList = ViewBindings.findChildViewById(rootView, id);
      if (flAreaList == null) {
        break missingId;
      }

      id = R.id.flIndexList;
      FrameLayout flIndexList = ViewBindings.findChildViewById(rootView, id);
      if (flIndexList == null) {
        break missingId;
      }

      id = R.id.rvAreaList;
      RecyclerView rvAreaList = ViewBindings.findChildViewById(rootView, id);
      if (rvAreaList == null) {
        break missingId;
      }

      id = R.id.rvAreaSubList;
      RecyclerView rvAreaSubList = ViewBindings.findChildViewById(rootView, id);
      if (rvAreaSubList == null) {
        break missingId;
      }

      id = R.id.rvChinaList;
      RecyclerView rvChinaList = ViewBindings.findChildViewById(rootView, id);
      if (rvChinaList == null) {
        break missingId;
      }

      id = R.id.slideBar;
      // The lookup's result is cast to the assigned type, so a view with this id that is not a
      // SlideBar fails here rather than returning null.
      SlideBar slideBar = ViewBindings.findChildViewById(rootView, id);
      if (slideBar == null) {
        break missingId;
      }

      id = R.id.tvIndexText;
      TextView tvIndexText = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexText == null) {
        break missingId;
      }

      id = R.id.tvToIndexList;
      TextView tvToIndexList = ViewBindings.findChildViewById(rootView, id);
      if (tvToIndexList == null) {
        break missingId;
      }

      // Requires the bound view to be the layout's ConstraintLayout root; another view type fails
      // this cast.
      return new FragmentDistrictChinaBinding((ConstraintLayout) rootView, flAreaList, flIndexList,
          rvAreaList, rvAreaSubList, rvChinaList, slideBar, tvIndexText, tvToIndexList);
    }
    // id still holds the failed lookup. For example, if rvChinaList is absent after the first four
    // lookups succeed, the message names R.id.rvChinaList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
