/*
 * Inflates or wraps the fragment_district_global layout and holds its ConstraintLayout root plus
 * four required children: two RecyclerViews, a SlideBar and a TextView. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each child by id and builds the
 * binding only when none is missing.
 */
package com.norvozo.app.databinding;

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

import com.norvozo.app.R;
import com.tool.common.ui.SlideBar;

public final class FragmentDistrictGlobalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView globalList;

  @NonNull
  public final RecyclerView globalSubList;

  @NonNull
  public final SlideBar slideBar;

  @NonNull
  public final TextView indexText;

  private FragmentDistrictGlobalBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView globalList, @NonNull RecyclerView globalSubList,
      @NonNull SlideBar slideBar, @NonNull TextView indexText) {
    this.root = root;
    this.globalList = globalList;
    this.globalSubList = globalSubList;
    this.slideBar = slideBar;
    this.indexText = indexText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDistrictGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistrictGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; adding to it is left to the attachToParent
    // check, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_district_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistrictGlobalBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in the order rvGlobalList, rvGlobalSubList, slideBar, tvIndexText, and
    // id keeps the one last tried, so a break leaves it on the first absent view.
    missingId: {
      id = R.id.rvGlobalList;
      RecyclerView globalList = ViewBindings.findChildViewById(rootView, id);
      if (globalList == null) {
        break missingId;
      }

      id = R.id.rvGlobalSubList;
      RecyclerView globalSubList = ViewBindings.findChildViewById(rootView, id);
      if (globalSubList == null) {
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

      return new FragmentDistrictGlobalBinding((ConstraintLayout) rootView, globalList,
          globalSubList, slideBar, indexText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with a NullPointerException that names the resource, instead of returning a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
