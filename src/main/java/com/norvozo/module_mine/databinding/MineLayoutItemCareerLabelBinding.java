/*
 * Binds the career label item layout: a label container, a delete icon, a plus icon and a label
 * text view, each found by ID under the root. inflate builds the tree from the layout resource and
 * hands its root to bind. bind either returns a fully populated binding or throws, naming the
 * first missing view.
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

public final class MineLayoutItemCareerLabelBinding implements ViewBinding {
  /**
   * Same object that bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLabel;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlusIcon;

  @NonNull
  public final TextView tvLabel;

  private MineLayoutItemCareerLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLabel, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPlusIcon, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.clLabel = clLabel;
    this.ivDelete = ivDelete;
    this.ivPlusIcon = ivPlusIcon;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutItemCareerLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutItemCareerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here for layout parameters. Adding the view happens below, so the
    // binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.mine_layout_item_career_label, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutItemCareerLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If cl_label is present but iv_delete is not, the break leaves id equal to R.id.iv_delete.
    // The message below then names iv_delete.
    missingId: {
      id = R.id.cl_label;
      ConstraintLayout clLabel = ViewBindings.findChildViewById(rootView, id);
      if (clLabel == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_plus_icon;
      ImageView ivPlusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusIcon == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new MineLayoutItemCareerLabelBinding((ConstraintLayout) rootView, clLabel, ivDelete,
          ivPlusIcon, tvLabel);
    }
    // getResourceName gives the package, type and entry name, so the exception text is readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
