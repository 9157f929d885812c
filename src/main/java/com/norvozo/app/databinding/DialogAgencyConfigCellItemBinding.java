/*
 * Gives typed access to the dialog_agency_config_cell_item layout: a ConstraintLayout root holding
 * an action container, two image views and two text views. Either inflate overload inflates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind resolves the five
 * children by id in a fixed order. It either returns a binding holding all of them or throws
 * naming the first id it could not resolve.
 */
package com.norvozo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvozo.app.R;

public final class DialogAgencyConfigCellItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  /**
   * Reachable only from bind, which guarantees each argument was found and is non-null.
   */
  private DialogAgencyConfigCellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull ImageView ivAdd,
      @NonNull ImageView ivReduce, @NonNull TextView tvContent, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgencyConfigCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller receives a detached
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgencyConfigCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added here
    // with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_agency_config_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgencyConfigCellItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing child view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so on failure id names the view that was
    // missing. For example, if action_container and iv_add resolve but iv_reduce does not, the
    // exception names iv_reduce and tv_content and tv_count are never searched.
    missingId: {
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_reduce;
      ImageView ivReduce = ViewBindings.findChildViewById(rootView, id);
      if (ivReduce == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new DialogAgencyConfigCellItemBinding((ConstraintLayout) rootView, actionContainer,
          ivAdd, ivReduce, tvContent, tvCount);
    }
    // The resource name of the missing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
