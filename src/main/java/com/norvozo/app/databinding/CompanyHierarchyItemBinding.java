/*
 * Binds one item layout: a ConstraintLayout root with two text views, tvDivide and tvName. inflate
 * builds the tree, and bind checks both IDs before creating the object, throwing if either is
 * absent.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

/**
 * Binding for company_hierarchy_item.
 */
public final class CompanyHierarchyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDivide;

  @NonNull
  public final TextView tvName;

  /**
   * Private; instances come only from bind with both views non-null.
   */
  private CompanyHierarchyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDivide, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvDivide = tvDivide;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyHierarchyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyHierarchyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so that addView below does the attach;
    // parent then must not be null.
    View root = inflater.inflate(R.layout.company_hierarchy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyHierarchyItemBinding bind(@NonNull View rootView) {
    int id;
    // tv_divide is checked first, so if both IDs were missing the message would name tv_divide.
    missingId: {
      id = R.id.tv_divide;
      TextView tvDivide = ViewBindings.findChildViewById(rootView, id);
      if (tvDivide == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new CompanyHierarchyItemBinding((ConstraintLayout) rootView, tvDivide, tvName);
    }
    // id holds the ID whose lookup failed, turned into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
