/*
 * Binds the dialog_home_page_add_work_exp layout, keeping a RecyclerView and three TextViews found
 * by ID under a ConstraintLayout root. It has the same fields, lookup order and failure behavior
 * as DialogHomePageAddEduExpBinding but inflates its own layout resource.
 */
package com.norvozo.module_mine.databinding;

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

import com.norvozo.module_mine.R;

/**
 * Binding for dialog_home_page_add_work_exp.
 */
public final class DialogHomePageAddWorkExpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so bind is the only way in, and only after all four views were found.
   */
  private DialogHomePageAddWorkExpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView tvCancel, @NonNull TextView tvSkip,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.tvCancel = tvCancel;
    this.tvSkip = tvSkip;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomePageAddWorkExpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomePageAddWorkExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout parameters; the next step attaches the root when asked,
    // and with a true flag parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_home_page_add_work_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomePageAddWorkExpBinding bind(@NonNull View rootView) {
    int id;
    // Stops at the first null lookup with id still on that ID; with recycler absent, no other view
    // is searched and the message names recycler.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogHomePageAddWorkExpBinding((ConstraintLayout) rootView, recycler, tvCancel,
          tvSkip, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
