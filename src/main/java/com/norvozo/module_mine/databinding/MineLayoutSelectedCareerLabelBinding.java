/*
 * Binds the selected career label layout: a RecyclerView list and three text views for the
 * selection count, a tip and a title, under a ConstraintLayout root. inflate creates the view tree
 * and calls bind. bind looks up each child by ID, list first, and either returns a populated
 * binding or throws for the first child not found.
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

public final class MineLayoutSelectedCareerLabelBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSelectCount;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  private MineLayoutSelectedCareerLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull TextView tvSelectCount, @NonNull TextView tvTip,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvSelectCount = tvSelectCount;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutSelectedCareerLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is detached and its layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutSelectedCareerLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned binding tied to this layout's root
    // even when parent is given.
    View root = inflater.inflate(R.layout.mine_layout_selected_career_label, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutSelectedCareerLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is rv_list, tv_select_count, tv_tip, tv_title. If rv_list exists but tv_tip
    // is missing, id is R.id.tv_tip at the break.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      TextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MineLayoutSelectedCareerLabelBinding((ConstraintLayout) rootView, rvList,
          tvSelectCount, tvTip, tvTitle);
    }
    // The full resource name, such as package:id/tv_tip, makes the exception identify the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
