/*
 * Binds the dialog_department_select layout, holding a divider view, three RecyclerViews, a
 * LinearLayout container and three text views so callers can set adapters and click handlers
 * without id lookups. Inflation goes through the three-argument inflate, which creates the tree,
 * optionally adds it to a parent and passes it to bind. bind looks up all eight children in a
 * fixed order and builds the holder only when every one is present.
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

public final class DialogDepartmentSelectBinding implements ViewBinding {
  /**
   * Root of the inflated tree; each public field below is a view that bind found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View hLine;

  @NonNull
  public final RecyclerView hRecycler;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final LinearLayout selectContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogDepartmentSelectBinding(@NonNull ConstraintLayout rootView, @NonNull View hLine,
      @NonNull RecyclerView hRecycler, @NonNull RecyclerView recycler1,
      @NonNull RecyclerView recycler2, @NonNull LinearLayout selectContainer,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hLine = hLine;
    this.hRecycler = hRecycler;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.selectContainer = selectContainer;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepartmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepartmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent but attach=false makes it build the root's layout params from
    // that parent; the addView below then attaches it, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_department_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepartmentSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes id before searching, so when a lookup returns null and breaks out, id still
    // names that view; for example if h_line and h_recycler are found but recycler1 is not, the
    // message below reports recycler1 and the later five are not looked up.
    missingId: {
      id = R.id.h_line;
      View hLine = ViewBindings.findChildViewById(rootView, id);
      if (hLine == null) {
        break missingId;
      }

      id = R.id.h_recycler;
      RecyclerView hRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hRecycler == null) {
        break missingId;
      }

      id = R.id.recycler1;
      RecyclerView recycler1 = ViewBindings.findChildViewById(rootView, id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = ViewBindings.findChildViewById(rootView, id);
      if (recycler2 == null) {
        break missingId;
      }

      id = R.id.select_container;
      LinearLayout selectContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogDepartmentSelectBinding((ConstraintLayout) rootView, hLine, hRecycler,
          recycler1, recycler2, selectContainer, tvCancel, tvSure, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
