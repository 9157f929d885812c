/*
 * Binds a category item layout whose root is a RelativeLayout holding one SelectedCareerLabelView.
 * inflate inflates the layout and calls bind, which finds that single child by ID and wraps it
 * with the root. A layout without that child makes bind throw instead of returning a binding.
 */
package com.norvozo.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.module_mine.R;
import com.norvozo.module_mine.view.SelectedCareerLabelView;

public final class MineLayoutItemCareerLabelCategoryBinding implements ViewBinding {
  /**
   * Cast from the view handed to bind, so the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the ID selectCareerLabelView. bind types the result as SelectedCareerLabelView, so a
   * view of another class under that ID fails when assigned.
   */
  @NonNull
  public final SelectedCareerLabelView selectCareerLabelView;

  private MineLayoutItemCareerLabelCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull SelectedCareerLabelView selectCareerLabelView) {
    this.rootView = rootView;
    this.selectCareerLabelView = selectCareerLabelView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutItemCareerLabelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutItemCareerLabelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root returned is the item's own
    // RelativeLayout.
    View root = inflater.inflate(R.layout.mine_layout_item_career_label_category, parent, false);
    // Attaching requires a non-null parent; a null one throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutItemCareerLabelCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With only one lookup, any break out of this block means this ID was missing.
      id = R.id.selectCareerLabelView;
      SelectedCareerLabelView selectCareerLabelView = ViewBindings.findChildViewById(rootView, id);
      if (selectCareerLabelView == null) {
        break missingId;
      }

      return new MineLayoutItemCareerLabelCategoryBinding((RelativeLayout) rootView,
          selectCareerLabelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
