/*
 * Binds the views of the activity_unit_hall_filter layout to public final fields for a filter
 * screen made of nine FilterItemView rows plus a header, scroll area and bottom bar. The inflate
 * overloads create the layout and give its root to bind. bind looks up seventeen children by ID in
 * a fixed order, stopping at the first absent one and throwing with its resource name. Only when
 * all are present does it cast the root and call the private constructor. Each field of an
 * existing instance is therefore non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;
import com.norvozo.app.business.view.FilterItemView;

public final class ActivityUnitHallFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child distinct from rootView; it is found by ID, while the root is only
   * cast.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  /**
   * The nine FilterItemView fields from here to filterItemUpdateTime are each bound to their own
   * ID, so the layout must declare all nine for bind to succeed.
   */
  @NonNull
  public final FilterItemView filterItemArea;

  @NonNull
  public final FilterItemView filterItemEducation;

  @NonNull
  public final FilterItemView filterItemFinancingState;

  @NonNull
  public final FilterItemView filterItemIndustry;

  @NonNull
  public final FilterItemView filterItemJobType;

  @NonNull
  public final FilterItemView filterItemMajor;

  @NonNull
  public final FilterItemView filterItemUnitNature;

  @NonNull
  public final FilterItemView filterItemUnitScale;

  @NonNull
  public final FilterItemView filterItemUpdateTime;

  /**
   * Typed only as View, so any view class with this ID is accepted; the same holds for titleBg.
   */
  @NonNull
  public final View hLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView nestedScroolView;

  @NonNull
  public final View titleBg;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance; it passes all seventeen children plus the
   * root, each already checked for null.
   */
  private ActivityUnitHallFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull FilterItemView filterItemArea,
      @NonNull FilterItemView filterItemEducation,
      @NonNull FilterItemView filterItemFinancingState,
      @NonNull FilterItemView filterItemIndustry, @NonNull FilterItemView filterItemJobType,
      @NonNull FilterItemView filterItemMajor, @NonNull FilterItemView filterItemUnitNature,
      @NonNull FilterItemView filterItemUnitScale, @NonNull FilterItemView filterItemUpdateTime,
      @NonNull View hLine, @NonNull ImageView ivClose, @NonNull NestedScrollView nestedScroolView,
      @NonNull View titleBg, @NonNull TextView tvReset, @NonNull TextView tvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.filterItemArea = filterItemArea;
    this.filterItemEducation = filterItemEducation;
    this.filterItemFinancingState = filterItemFinancingState;
    this.filterItemIndustry = filterItemIndustry;
    this.filterItemJobType = filterItemJobType;
    this.filterItemMajor = filterItemMajor;
    this.filterItemUnitNature = filterItemUnitNature;
    this.filterItemUnitScale = filterItemUnitScale;
    this.filterItemUpdateTime = filterItemUpdateTime;
    this.hLine = hLine;
    this.ivClose = ivClose;
    this.nestedScroolView = nestedScroolView;
    this.titleBg = titleBg;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root that bind received and cast, which is not one of the seventeen looked-up
   * children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attaching, so the XML root's layout attributes are not converted
   * into layout parameters.
   */
  @NonNull
  public static ActivityUnitHallFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitHallFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout's root, which is what
    // bind expects; parent is used only for layout parameters.
    View root = inflater.inflate(R.layout.activity_unit_hall_filter, parent, false);
    // When this flag is true, parent must not be null, because addView is called on it without a
    // check and would throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated root, so it also serves views created outside the inflate methods,
   * provided their subtree carries all seventeen IDs.
   */
  @NonNull
  public static ActivityUnitHallFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.filterItemArea;
      // Assigning the lookup result to FilterItemView means a view with this ID but a different
      // class throws ClassCastException here rather than breaking out with the missing-ID message.
      FilterItemView filterItemArea = ViewBindings.findChildViewById(rootView, id);
      if (filterItemArea == null) {
        break missingId;
      }

      id = R.id.filterItemEducation;
      FilterItemView filterItemEducation = ViewBindings.findChildViewById(rootView, id);
      if (filterItemEducation == null) {
        break missingId;
      }

      id = R.id.filterItemFinancingState;
      FilterItemView filterItemFinancingState = ViewBindings.findChildViewById(rootView, id);
      if (filterItemFinancingState == null) {
        break missingId;
      }

      id = R.id.filterItemIndustry;
      FilterItemView filterItemIndustry = ViewBindings.findChildViewById(rootView, id);
      if (filterItemIndustry == null) {
        break missingId;
      }

      id = R.id.filterItemJobType;
      FilterItemView filterItemJobType = ViewBindings.findChildViewById(rootView, id);
      if (filterItemJobType == null) {
        break missingId;
      }

      id = R.id.filterItemMajor;
      FilterItemView filterItemMajor = ViewBindings.findChildViewById(rootView, id);
      if (filterItemMajor == null) {
        break missingId;
      }

      id = R.id.filterItemUnitNature;
      FilterItemView filterItemUnitNature = ViewBindings.findChildViewById(rootView, id);
      if (filterItemUnitNature == null) {
        break missingId;
      }

      id = R.id.filterItemUnitScale;
      FilterItemView filterItemUnitScale = ViewBindings.findChildViewById(rootView, id);
      if (filterItemUnitScale == null) {
        break missingId;
      }

      id = R.id.filterItemUpdateTime;
      FilterItemView filterItemUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (filterItemUpdateTime == null) {
        break missingId;
      }

      id = R.id.hLine;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nestedScroolView;
      NestedScrollView nestedScroolView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroolView == null) {
        break missingId;
      }

      id = R.id.titleBg;
      View titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; the cast to ConstraintLayout then fails with
      // ClassCastException if the root is some other class.
      return new ActivityUnitHallFilterBinding((ConstraintLayout) rootView, clBottom,
          filterItemArea, filterItemEducation, filterItemFinancingState, filterItemIndustry,
          filterItemJobType, filterItemMajor, filterItemUnitNature, filterItemUnitScale,
          filterItemUpdateTime, hLine, ivClose, nestedScroolView, titleBg, tvReset, tvSure,
          tvTitle);
    }
    // Example: if filterItemMajor is missing, cl_bottom and the five FilterItemView lookups before
    // it succeed, id still holds R.id.filterItemMajor, and the message ends with its full resource
    // name; later missing IDs are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
