/*
 * Maps the views of a company-hierarchy row layout onto typed final fields. inflate builds the row
 * from its layout resource and hands it to bind, which finds each required child by id and builds
 * the holder, or throws when one is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DialogSwitchCompanyHierarchyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bLine;

  @NonNull
  public final View dot;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View tLine;

  @NonNull
  public final TextView tvContent;

  private DialogSwitchCompanyHierarchyItemBinding(@NonNull ConstraintLayout root,
      @NonNull View bLine, @NonNull View dot, @NonNull ImageView ivArrow, @NonNull View tLine,
      @NonNull TextView tvContent) {
    this.root = root;
    this.bLine = bLine;
    this.dot = dot;
    this.ivArrow = ivArrow;
    this.tLine = tLine;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSwitchCompanyHierarchyItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any failed lookup to the shared error path below, with id still set
    // to the failing id. Lookups run in field order, so the first absent view is the one named.
    missingId: {
      id = R.id.b_line;
      View bLine = ViewBindings.findChildViewById(rootView, id);
      if (bLine == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.t_line;
      View tLine = ViewBindings.findChildViewById(rootView, id);
      if (tLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so an absent child is reported ahead of
      // a root that is not a ConstraintLayout.
      return new DialogSwitchCompanyHierarchyItemBinding((ConstraintLayout) rootView, bLine, dot,
          ivArrow, tLine, tvContent);
    }
    // If b_line and dot are found but iv_arrow is not, id is R.id.iv_arrow here and the message
    // ends with its package:id/iv_arrow resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSwitchCompanyHierarchyItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchCompanyHierarchyItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout parameters for that parent, while
    // false holds off attaching; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_switch_company_hierarchy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
