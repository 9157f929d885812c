/*
 * Inflates the fragment_district_china layout, or wraps a view that already holds it, and exposes
 * its ConstraintLayout root and eight required child views as final fields. Callers use one of the
 * inflate overloads, which inflate the layout and pass the root to bind, or they call bind
 * directly. bind looks up each child by resource id and builds the instance only after every
 * lookup succeeds, so a returned binding never has a null field.
 */
package com.norvozo.app.databinding;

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

import com.norvozo.app.R;
import com.tool.common.ui.SlideBar;

public final class FragmentDistrictChinaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout areaListContainer;

  @NonNull
  public final FrameLayout indexListContainer;

  @NonNull
  public final RecyclerView areaList;

  @NonNull
  public final RecyclerView areaSubList;

  @NonNull
  public final RecyclerView chinaList;

  @NonNull
  public final SlideBar slideBar;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView toIndexListHint;

  private FragmentDistrictChinaBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout areaListContainer, @NonNull FrameLayout indexListContainer,
      @NonNull RecyclerView areaList, @NonNull RecyclerView areaSubList,
      @NonNull RecyclerView chinaList, @NonNull SlideBar slideBar, @NonNull TextView indexText,
      @NonNull TextView toIndexListHint) {
    this.root = root;
    this.areaListContainer = areaListContainer;
    this.indexListContainer = indexListContainer;
    this.areaList = areaList;
    this.areaSubList = areaSubList;
    this.chinaList = chinaList;
    this.slideBar = slideBar;
    this.indexText = indexText;
    this.toIndexListHint = toIndexListHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDistrictChinaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistrictChinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view, so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_district_china, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistrictChinaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each stores its id before searching, so the first failed
    // lookup breaks out with id naming that view, and only that view is reported even if several
    // are absent.
    missingId: {
      id = R.id.flAreaList;
      FrameLayout areaListContainer = ViewBindings.findChildViewById(rootView, id);
      if (areaListContainer == null) {
        break missingId;
      }

      id = R.id.flIndexList;
      FrameLayout indexListContainer = ViewBindings.findChildViewById(rootView, id);
      if (indexListContainer == null) {
        break missingId;
      }

      id = R.id.rvAreaList;
      RecyclerView areaList = ViewBindings.findChildViewById(rootView, id);
      if (areaList == null) {
        break missingId;
      }

      id = R.id.rvAreaSubList;
      RecyclerView areaSubList = ViewBindings.findChildViewById(rootView, id);
      if (areaSubList == null) {
        break missingId;
      }

      id = R.id.rvChinaList;
      RecyclerView chinaList = ViewBindings.findChildViewById(rootView, id);
      if (chinaList == null) {
        break missingId;
      }

      id = R.id.slideBar;
      SlideBar slideBar = ViewBindings.findChildViewById(rootView, id);
      if (slideBar == null) {
        break missingId;
      }

      id = R.id.tvIndexText;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.tvToIndexList;
      TextView toIndexListHint = ViewBindings.findChildViewById(rootView, id);
      if (toIndexListHint == null) {
        break missingId;
      }

      // This is reached only when all eight lookups found a view; the cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDistrictChinaBinding((ConstraintLayout) rootView, areaListContainer,
          indexListContainer, areaList, areaSubList, chinaList, slideBar, indexText,
          toIndexListHint);
    }
    // Turns the numeric id into its resource name, so a missing tvIndexText yields a message
    // ending in id/tvIndexText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
