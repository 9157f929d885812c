/*
 * Inflates the edu_exp_item_for_dialog layout and keeps typed handles to its ConstraintLayout root
 * and four children: one ImageView and three TextViews. Both inflate overloads end in bind, and
 * bind can also be called on a view inflated elsewhere. bind resolves the children in a fixed
 * order, and the private constructor is reached only when all four were found, so every public
 * field is final, set once and non-null.
 */
package com.norvozo.module_mine.databinding;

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

import com.norvozo.module_mine.R;

/**
 * Binding for edu_exp_item_for_dialog.
 */
public final class EduExpItemForDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNature;

  @NonNull
  public final TextView tvTime;

  private EduExpItemForDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvName, @NonNull TextView tvNature,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvNature = tvNature;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EduExpItemForDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EduExpItemForDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent still supplies layout
    // params but inflate returns the new root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.edu_exp_item_for_dialog, parent, false);
    // A true flag needs a non-null parent; the one-argument inflate passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EduExpItemForDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // missing.
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nature;
      TextView tvNature = ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new EduExpItemForDialogBinding((ConstraintLayout) rootView, ivSelect, tvName, tvNature,
          tvTime);
    }
    // Reached only through a break, for example when tv_nature is absent after iv_select and
    // tv_name were found; the id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
