/*
 * Binds the mine_fragment_career_label layout, exposing its ConstraintLayout root, a
 * SelectedCareerLabelView and a RecyclerView. inflate creates the view tree and hands it to bind,
 * which finds both children and fails with a NullPointerException naming the first id it cannot
 * find.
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
import com.norvozo.module_mine.view.SelectedCareerLabelView;

public final class MineFragmentCareerLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectedCareerLabelView careerLabelView;

  @NonNull
  public final RecyclerView rvCategoryList;

  private MineFragmentCareerLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectedCareerLabelView careerLabelView, @NonNull RecyclerView rvCategoryList) {
    this.rootView = rootView;
    this.careerLabelView = careerLabelView;
    this.rvCategoryList = rvCategoryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCareerLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentCareerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true it is added
    // afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_career_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCareerLabelBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error with the last looked-up id.
    int id;
    // Lookups run in a fixed order, careerLabelView then rv_category_list, so if both are missing
    // the error names careerLabelView.
    missingId: {
      id = R.id.careerLabelView;
      // The found view is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException rather than reaching the null check.
      SelectedCareerLabelView careerLabelView = ViewBindings.findChildViewById(rootView, id);
      if (careerLabelView == null) {
        break missingId;
      }

      id = R.id.rv_category_list;
      RecyclerView rvCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryList == null) {
        break missingId;
      }

      return new MineFragmentCareerLabelBinding((ConstraintLayout) rootView, careerLabelView,
          rvCategoryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
