/*
 * Binds a dialog layout holding three RecyclerViews, a LinearLayout container and three text views
 * under a ConstraintLayout root. The inflate overloads build the tree and hand it to bind. bind
 * searches the seven IDs in a fixed order and creates the binding only when all are present; the
 * first missing one ends the search and raises an exception naming it. References are final, so a
 * binding is tied to the one tree it was built from.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

/**
 * Binding for dialog_company_tree_select.
 */
public final class DialogCompanyTreeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView hierarchyRecycler;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final RecyclerView selectRecycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSure;

  /**
   * Private; every argument has passed bind's null check.
   */
  private DialogCompanyTreeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView hierarchyRecycler, @NonNull RecyclerView recycler,
      @NonNull LinearLayout selectContainer, @NonNull RecyclerView selectRecycler,
      @NonNull TextView tvCancel, @NonNull TextView tvReset, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.hierarchyRecycler = hierarchyRecycler;
    this.recycler = recycler;
    this.selectContainer = selectContainer;
    this.selectRecycler = selectRecycler;
    this.tvCancel = tvCancel;
    this.tvReset = tvReset;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompanyTreeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompanyTreeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind runs on the inflated root itself; with true, inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.dialog_company_tree_select, parent, false);
    // Requires a non-null parent in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompanyTreeSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. For example, if select_container and
    // tv_sure were both missing, the search stops at select_container and the message names only
    // that ID.
    missingId: {
      id = R.id.hierarchy_recycler;
      RecyclerView hierarchyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hierarchyRecycler == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.select_container;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.select_recycler;
      RecyclerView selectRecycler = ViewBindings.findChildViewById(rootView, id);
      if (selectRecycler == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast needs a ConstraintLayout root.
      return new DialogCompanyTreeSelectBinding((ConstraintLayout) rootView, hierarchyRecycler,
          recycler, selectContainer, selectRecycler, tvCancel, tvReset, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
